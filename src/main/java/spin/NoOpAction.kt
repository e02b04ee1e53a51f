/*
 * A no-argument callback whose invocation does nothing at all.
 */
package spin

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
