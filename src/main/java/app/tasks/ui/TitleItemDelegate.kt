/*
 * Binds TitleItem rows for MultiTypeAdapter. onCreateViewHolder inflates label_item into a holder
 * that looks up tv_task_title once. onBindViewHolder then copies each item's title into that view.
 */
package app.tasks.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belnotix.money.R
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

class TitleItemDelegate : ItemViewBinder<TitleItem, TitleItemDelegate.TitleViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): TitleViewHolder {
        // The view is inflated with attachToRoot set to false, because RecyclerView adds it to the
        // parent itself.
        val view = LayoutInflater.from(group.context)
            .inflate(R.layout.label_item, group, false)
        return TitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, item: TitleItem) {
        holder.titleView.text = item.title
    }

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_task_title)
    }
}
