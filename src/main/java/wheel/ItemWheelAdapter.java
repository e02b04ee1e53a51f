package wheel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows each slot symbol of a wheel as its icon.
 */
public class ItemWheelAdapter implements WheelViewAdapter {

    public final Context context;
    public final List<SlotWheel> items;

    public ItemWheelAdapter(Context context, List<SlotWheel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(items.get(index).iconRes);
        return view;
    }
}
