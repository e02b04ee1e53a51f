/*
 * Immutable event, posted by NetworkChangeReceiver, carrying the new connectivity state.
 */
package app.core

data class NetworkChangeEvent(val isConnected: Boolean)
