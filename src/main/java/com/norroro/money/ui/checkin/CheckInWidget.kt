/*
 * Shows a row of seven daily check-in cards and opens a check-in dialog when a card is tapped.
 * onInitView collects the seven card bindings into itemViews and hides them. onInitData then walks
 * itemViews and, for each card, sets its reward label, highlights the current check-in position,
 * picks the checked or unchecked icon and wires the click. The current position comes from the
 * stored records: the latest record's index if it falls on today, otherwise the following index.
 * onInitData draws nothing until onInitView has filled itemViews.
 */
package com.norroro.money.ui.checkin

import android.view.View
import util.DateUtils
import app.binding.CheckInBaseBinding
import app.binding.RoundCardBinding
import app.render.DefaultRenderer
import app.render.ValueRenderer
import app.reward.CheckInComparator
import app.reward.CheckInData
import app.reward.CheckInService
import app.locale.LocaleUtils
import app.viewmodel.ApplicationViewModel
import com.norroro.app.libcommon.ui.base.view.BaseWidget
import com.norroro.money.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 每日签到组件
 *
 */
class CheckInWidget : BaseWidget<CheckInBaseBinding, ApplicationViewModel>() {

    override fun getLayoutId(): Int = R.layout.layout_widget_check_in

    // 每天的文字、未签到图标、已签到图标
    private
    /**
     * Built on first access through context. Entry i gives card i its label, unchecked icon and
     * checked icon, so this list must keep the same length and order as itemViews.
     */
    val checkInRewards = lazy {
        listOf(
                Triple(context.getString(R.string.lite_coin_50), R.drawable.ic_check_in_1, R.drawable.ic_check_in_checked_1),
                Triple(context.getString(R.string.lite_coin_60), R.drawable.ic_check_in_2, R.drawable.ic_check_in_checked_2),
                Triple(context.getString(R.string.lite_coin_70), R.drawable.ic_check_in_3, R.drawable.ic_check_in_checked_3),
                Triple(context.getString(R.string.lite_coin_80), R.drawable.ic_check_in_4, R.drawable.ic_check_in_checked_4),
                Triple(context.getString(R.string.lite_coin_90), R.drawable.ic_check_in_5, R.drawable.ic_check_in_checked_5),
                Triple(context.getString(R.string.lite_coin_110), R.drawable.ic_check_in_6, R.drawable.ic_check_in_checked_6),
                Triple(context.getString(R.string.lite_coin_120), R.drawable.ic_check_in_7, R.drawable.ic_check_in_checked_7)
        )
    }

    private
    /**
     * Card bindings in display order; a card's position here is the day index matched against
     * stored records.
     */
    val itemViews = arrayListOf<RoundCardBinding>()

    override fun onInitView() {
        // Cleared first so a repeated onInitView does not append a second set of seven cards.
        itemViews.clear()
        itemViews.add(binding.checkInItem1)
        itemViews.add(binding.checkInItem2)
        itemViews.add(binding.checkInItem3)
        itemViews.add(binding.checkInItem4)
        itemViews.add(binding.checkInItem5)
        itemViews.add(binding.checkInItem6)
        itemViews.add(binding.checkInItem7)

        for (itemView in itemViews) {
            // Hidden until onInitData fills them; INVISIBLE keeps their layout space, so the row
            // does not shift when they appear.
            itemView.card.visibility = View.INVISIBLE
        }
    }

    override fun onInitData() {
        itemViews.forEachIndexed { index, view ->
            val checkInRewardItem = checkInRewards.value[index] ?: return@forEachIndexed

            // When nothing is stored yet, an empty CheckInData is created and saved, so later
            // reads find it.
            var checkInData = CheckInService.checkInDataPref.get()
            if (checkInData == null) {
                checkInData = CheckInData()
                CheckInService.checkInDataPref.set(checkInData)
            }

            // 签到天
            view.card.visibility = View.VISIBLE
            view.label.text = checkInRewardItem.first

            // The record that sorts last under CheckInComparator is treated as the latest
            // check-in; with no records, the position starts at day 0.
            val lastData = checkInData.checkedData.sortedWith(CheckInComparator<Any>()).lastOrNull()
            val lastCheckedIndex: Int
            if (lastData == null) {
                lastCheckedIndex = 0
            } else {
                val checkedDate = lastData.checkedDate
                val currentTimestamp = System.currentTimeMillis()

                val date = Date(checkedDate)
                // The last check-in time is formatted as a yyyy-MM-dd string in the app locale and
                // passed, with this same formatter, to DateUtils.isSameDay.
                val formatter = SimpleDateFormat(
                        "yyyy-MM-dd",
                        LocaleUtils.getLocale()
                )

                val isSameDay = DateUtils.isSameDay(currentTimestamp, formatter, formatter.format(date))
                // If DateUtils.isSameDay holds for now and the last record's date, stay on that index.
                // Otherwise move to the next day, e.g. last index 2 becomes 3.
                // After the seventh day it wraps to the first card.
                lastCheckedIndex = if (isSameDay) lastData.index else (lastData.index + 1) % itemViews.size
            }

            // Only the card at the current position gets the primaryContainer divider. For
            // example, last index 2 recorded on an earlier day gives position 3, so the fourth
            // card is marked and the rest use textColorSecondary.
            val dividerRenderer = if (lastCheckedIndex == index) ValueRenderer(R.color.primaryContainer) else DefaultRenderer
            val dividerBackground = when (dividerRenderer) {
                is DefaultRenderer -> R.color.textColorSecondary
                is ValueRenderer -> dividerRenderer.value
            }
            view.divider.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, dividerBackground))

            // The checked icon depends only on whether any stored record has this index with
            // isChecked set, not on the highlighted position.
            val isChecked = checkInData.checkedData.any { it.index == index && it.isChecked }
            val iconRenderer = if (isChecked) ValueRenderer(checkInRewardItem.third) else DefaultRenderer
            val icon = when (iconRenderer) {
                is DefaultRenderer -> checkInRewardItem.second
                is ValueRenderer -> iconRenderer.value
            }

            view.icon.setImageResource(icon)

            view.card.setOnClickListener {
                // The values passed here are the tapped index, the position computed during this
                // onInitData pass and this widget.
                val checkInDialog = CheckInDialog
                        .obtain(
                                currentIndex = index,
                                lastCheckedIndex = lastCheckedIndex,
                                widget = this
                        )

                checkInDialog.show(context)
            }
        }
    }
}
