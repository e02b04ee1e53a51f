package util;

import android.webkit.WebView;

/**
 * Loads a URL (here a javascript: call) into a WebView when run on its thread.
 */
public final class LoadUrlRunnable implements Runnable {

    public final Object owner;
    public final WebView webView;
    public final String url;

    public LoadUrlRunnable(Object owner, WebView webView, String url) {
        this.owner = owner;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        webView.loadUrl(url);
    }
}
