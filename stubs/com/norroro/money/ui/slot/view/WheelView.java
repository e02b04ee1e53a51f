// Stand-in for the WheelView of the Android-Wheel widget (not served): a vertical wheel of adapter
// views that shows its current item in the middle row, can be cyclic, scrolls a number of items
// over a given time and tells its scrolling listeners when a scroll starts and finishes.
package com.norroro.money.ui.slot.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.LinkedList;
import java.util.List;

import wheel.OnWheelScrollListener;
import wheel.WheelViewAdapter;

/**
 * Unlike the Android-Wheel widget, this stub handles no touch or fling, so the wheel moves only
 * through setCurrentItem and scroll. It also always shows three rows, while the widget's row count
 * can be set.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 3;

    public WheelViewAdapter viewAdapter;
    public final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();

    private int currentItem;
    private boolean cyclic;
    /** Part of the way, in items, from the current item to the next one while scrolling. */
    private float scrollOffset;
    private ValueAnimator scroller;
    private final SparseArray<View> itemViews = new SparseArray<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        itemViews.clear();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Here a non-cyclic index out of range is clamped to the first or last item, while the widget
     * leaves the current item unchanged. This stub also tells no changing listeners, which the
     * widget does.
     */
    public void setCurrentItem(int index) {
        currentItem = itemIndex(index);
        scrollOffset = 0f;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Scrolls itemsToScroll items forward (backward when negative) in time milliseconds. */
    public void scroll(final int itemsToScroll, int time) {
        if (scroller != null) {
            scroller.cancel();
        }
        final int start = currentItem;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, itemsToScroll);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int whole = (int) Math.floor(value);
                currentItem = itemIndex(start + whole);
                scrollOffset = value - whole;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(WheelView.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                currentItem = itemIndex(start + itemsToScroll);
                scrollOffset = 0f;
                invalidate();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(WheelView.this);
                }
            }
        });
        scroller = animator;
        animator.start();
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int itemIndex(int index) {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        int width = getWidth();
        int itemHeight = getHeight() / VISIBLE_ITEMS;
        if (count == 0 || width == 0 || itemHeight == 0) {
            return;
        }
        canvas.save();
        canvas.clipRect(0, 0, width, getHeight());
        // The current item sits in the middle row; the rows around it show its neighbours.
        for (int row = -1; row <= VISIBLE_ITEMS - 1; row++) {
            int index = currentItem + row;
            if (!cyclic && (index < 0 || index >= count)) {
                continue;
            }
            index = itemIndex(index);
            View view = itemViews.get(index);
            if (view == null) {
                view = viewAdapter.getItem(index, null, null);
                itemViews.put(index, view);
            }
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemHeight);
            canvas.save();
            canvas.translate(0f, (VISIBLE_ITEMS / 2 + row - scrollOffset) * itemHeight);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }
}
