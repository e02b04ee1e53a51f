/*
 * Sealed base for the Handler-backed main dispatchers, so only classes in this package and module
 * can extend it.
 */
package handler

import kotlinx.coroutines.MainCoroutineDispatcher

sealed class HandlerDispatcherBase : MainCoroutineDispatcher()
