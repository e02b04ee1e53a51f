/*
 * Joins the send and receive ends of a channel into one interface over R.
 */
package ads

interface AdCallbacks<R> : kotlinx.coroutines.channels.SendChannel<R>, kotlinx.coroutines.channels.ReceiveChannel<R>
