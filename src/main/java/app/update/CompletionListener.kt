/*
 * Callback contract with four notifications for a task's start, failure, cancellation and
 * completion.
 */
package app.update

interface CompletionListener {
    fun onStart()
    fun onFailed()
    fun onCanceled()
    fun onCompleted()
}
