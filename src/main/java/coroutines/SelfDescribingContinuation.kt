package coroutines

/**
 * Marks a continuation whose own toString already describes it for debugging.
 */
interface SelfDescribingContinuation
