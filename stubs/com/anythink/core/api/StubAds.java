// Stand-in for the AnyThink (TopOn) ad SDK: shared plumbing of the plain stand-ins in com.anythink.*.
// Loads finish on the main thread after a short delay; full-screen ads are a plain full-screen
// dialog with the word "Ad" on it. No network; the only revenue figure is ATAdInfo's fixed ecpm.
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StubAds {
    /** When true, every load of the stand-ins fails with an AdError. */
    public static boolean fail = false;
    /** Delay of a load, in milliseconds. */
    public static long loadDelayMs = 300L;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StubAds() {
    }

    public static void later(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void cancel(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static AdError loadError() {
        return new AdError("3001", "stand-in load failure");
    }

    /** A full-screen dialog: a big "Ad" text (tap = click), a status line and a close button. */
    public static Dialog fullScreen(Activity activity, final Runnable onClick, final Runnable onClose, TextView status) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.DKGRAY);
        TextView word = new TextView(activity);
        word.setText("Ad");
        word.setTextSize(48f);
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        word.setOnClickListener(v -> onClick.run());
        root.addView(word, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (status != null) {
            status.setTextColor(Color.WHITE);
            status.setGravity(Gravity.CENTER);
            root.addView(status);
        }
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d -> onClose.run());
        return dialog;
    }
}
