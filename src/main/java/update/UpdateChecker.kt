package update

/**
 * Touched by the welcome callback before the update check; it holds no state of its own.
 */
object UpdateChecker
