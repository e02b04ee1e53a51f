package app.progress

import com.norroro.money.service.TodayProgressItem

/**
 * Holds the handler that ProgressItemClickListener calls with the clicked item.
 */
class ProgressItemOwner(@JvmField val onItemClick: (TodayProgressItem) -> Unit)
