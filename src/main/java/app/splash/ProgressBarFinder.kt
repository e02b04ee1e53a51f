/*
 * Lazy initializer for SplashView.viewProgress that looks up the progress bar in the inflated
 * splash layout.
 */
package app.splash

import android.widget.ProgressBar
import com.belnotix.money.R

class ProgressBarFinder(private val splashView: SplashView): () -> ProgressBar {
    override fun invoke(): ProgressBar {
        return splashView.findViewById<ProgressBar>(R.id.progressbar_splash)
    }
}
