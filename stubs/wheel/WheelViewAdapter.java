// Stand-in for the item adapter of the Android-Wheel widget (not served): the number of items and
// the view that shows one of them.
package wheel;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the Android-Wheel adapter, this declares no getEmptyItem or data-set-observer methods.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
