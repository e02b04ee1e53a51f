package network

/**
 * Network settings object that CashApplication touches at start; it holds no settings of its own.
 */
object NetworkConfig
