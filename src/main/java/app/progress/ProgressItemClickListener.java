/*
 * Forwards a click to the owner's onItemClick function, passing the TodayProgressItem captured
 * when the listener was built, so each listener reports its own item.
 */
package app.progress;

import android.view.View;

import com.norroro.money.service.TodayProgressItem;

public final class ProgressItemClickListener implements View.OnClickListener{

    public final ProgressItemOwner owner;

    public final TodayProgressItem item;

    public ProgressItemClickListener(ProgressItemOwner owner, TodayProgressItem item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        owner.onItemClick.invoke(item);
    }

}
