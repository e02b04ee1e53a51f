/*
 * Creates a fresh SpinWidget on every call; used for lazy initialization.
 */
package spin

import com.norroro.money.ui.spin.SpinWidget

object SpinWidgetFactory : () -> SpinWidget {
    override fun invoke(): SpinWidget = SpinWidget()
}
