/*
 * Supplies a new SpinnerView on the stored context at each invoke.
 */
package ui.loader

import android.content.Context

class SpinnerViewFactory(val context: Context) : Function0<SpinnerView> {
    override fun invoke(): SpinnerView {
        return SpinnerView(context)
    }
}
