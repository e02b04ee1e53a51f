package app.coroutine

import android.os.CancellationSignal
import md.t0_2

class CancellationHandler(
    val signal: CancellationSignal,
    val continuation: t0_2,
) : Function1<Throwable?, Unit> {
    /**
     * The signal is cancelled on every call, whatever the throwable, even null.
     */
    override fun invoke(t: Throwable?) {
        signal.cancel()
        continuation.J(null)
    }
}
