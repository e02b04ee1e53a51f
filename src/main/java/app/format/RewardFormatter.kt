/*
 * Turns a number into display text, and isCash picks the form.
 */
package app.format

import java.util.Locale

/**
 * Cash amounts are shown with two decimals, other counts (tokens) as whole numbers.
 */
object RewardFormatter {

    @JvmStatic
    fun format(value: Number, isCash: Boolean): String {
        return if (isCash) {
            // Locale.US keeps the decimal point a dot in every device language: 3.456 gives
            // "3.46".
            String.format(Locale.US, "%.2f", value.toDouble())
        } else {
            // toLong drops any fraction: 12.9 gives "12".
            value.toLong().toString()
        }
    }

    @JvmStatic
    fun formatCount(value: Number, isCash: Boolean): String = format(value, isCash)
}

fun Number.formatBalance(isCash: Boolean): String = RewardFormatter.format(this, isCash)
