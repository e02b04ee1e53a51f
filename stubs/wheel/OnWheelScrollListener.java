// Stand-in for the scrolling listener of the Android-Wheel widget (not served): told when a wheel
// starts and stops scrolling.
package wheel;

import com.norroro.money.ui.slot.view.WheelView;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
