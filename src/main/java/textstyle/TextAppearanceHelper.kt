package textstyle

import android.widget.TextView

/**
 * LiteTextView's appearance helper. The view declares no appearance attributes of its own, so
 * the platform's setTextAppearance (run before this) has already applied everything.
 */
class TextAppearanceHelper(val view: TextView) : TextAppearanceStyleable {
    override fun applyAppearance(resId: Int) {}
}
