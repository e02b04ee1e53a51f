/*
 * On invocation, with any cause or none, cancels both the Android CancellationSignal and the given
 * Job.
 */
package app.coroutine

import android.os.CancellationSignal
import kotlinx.coroutines.Job

class CancellationHandler(
    val signal: CancellationSignal,
    val job: Job,
) : Function1<Throwable?, Unit> {
    override fun invoke(t: Throwable?) {
        signal.cancel()
        job.cancel(null)
    }
}
