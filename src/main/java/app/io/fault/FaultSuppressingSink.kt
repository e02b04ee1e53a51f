package app.io.fault

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

/**
 * Forwards to [delegate] until the first IOException, which is reported once through [onError].
 * After that, writes are discarded and flush and close do nothing.
 */
class FaultSuppressingSink(
    delegate: Sink,
    val onError: (IOException) -> Unit
) : ForwardingSink(delegate) {

    private var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Consume the bytes anyway, so the caller's buffer drains as if the write had
            // succeeded.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            // Set before calling onError, so any write, flush or close made from the callback is
            // already ignored.
            failed = true
            onError(e)
        }
    }

    override fun close() {
        if (failed) {
            return
        }

        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        if (failed) {
            return
        }

        try {
            delegate.flush()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
