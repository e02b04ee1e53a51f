/*
 * Shows a rating prompt that cannot be cancelled and whose panels swap once the user answers
 * "like". showIfEligible decides from stored preferences whether to show it: never after a dislike
 * or a rating, not twice on the same calendar day, and not before the session index reaches 3. The
 * show time is saved right after showing, which feeds the same-day check.
 */
package app.money.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import util.DateUtils
import app.base.reflect.BaseDialog
import app.binding.InfoPanelBinding
import app.common.RatingLikeListener
import app.feature.RatingDislikeListener
import app.listener.DismissClickListener
import app.listener.RewardClickListener
import app.locale.LocaleUtils
import app.prefs.Preference
import app.session.SessionTracker
import com.norroro.money.R
import java.text.SimpleDateFormat
import java.util.Date

class RatingDialog(context: Context) : BaseDialog<InfoPanelBinding>(context) {
    override fun initView() {
        // Back presses and touches outside the dialog do not close it.
        setCancelable(false)
    }

    override fun initData() {
        // Question state: icon and left panel visible, arrow and right panel hidden; showRatePanel
        // inverts all four.
        binding.iconView.visibility = View.VISIBLE
        binding.arrowView.visibility = View.GONE
        binding.rightLabel.setText(R.string.rating_dialog_right_label)
        // The app name from LocaleUtils fills the left label's format argument.
        binding.leftLabel.text = context.getString(R.string.rating_dialog_left_label, LocaleUtils.getAppName())
        binding.leftPanel.visibility = View.VISIBLE
        binding.rightPanel.visibility = View.GONE
        binding.valueView.setOnClickListener(RatingLikeListener(this, 2))
        binding.captionView.setOnClickListener(RatingDislikeListener(this, 1))
        binding.titleView.setOnClickListener(RewardClickListener(this, 1))
        binding.subtitleView.setOnClickListener(DismissClickListener(this, 1))
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.dialog_money_rating
    }

    /**
     * After a "like" answer: the rate and close buttons replace the question's buttons.
     */
    fun showRatePanel() {
        binding.iconView.visibility = View.GONE
        binding.arrowView.visibility = View.VISIBLE
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
    }

    companion object {
        @JvmField
        val PREF_RATING_US_DISLIKE = Preference("pref_rating_us_dislike", false)
        @JvmField
        val PREF_RATING_US_RATED = Preference("pref_rating_us_rated", false)
        @JvmField
        val PREF_RATING_US_LAST_SHOW_TIME = Preference("pref_rating_us_last_show_time", 0L)

        @JvmStatic
        fun showIfEligible(context: Context) {
            if (PREF_RATING_US_DISLIKE.value) {
                return
            }
            if (PREF_RATING_US_RATED.value) {
                return
            }
            // Shown at most once per day
            val lastShowTime = PREF_RATING_US_LAST_SHOW_TIME.value
            val currentTimeMillis = System.currentTimeMillis()
            // With the default of 0 the date is the epoch, so the first call never matches today.
            val date = Date(lastShowTime)
            val format = SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getLocale())
            if (DateUtils.isSameDay(currentTimeMillis, format, format.format(date))) {
                return
            }
            // Session indexes 0, 1 and 2 return here, so the prompt can first appear at index 3.
            if (SessionTracker.sessionIndexPreference.value.toInt() < 3) {
                return
            }
            RatingDialog(context).run {
                setOnShowListener(RatingShowListener)
                show()
                // Stored after show(), so a second call on the same day returns at the day check.
                PREF_RATING_US_LAST_SHOW_TIME.put(System.currentTimeMillis())
            }
        }
    }
}
