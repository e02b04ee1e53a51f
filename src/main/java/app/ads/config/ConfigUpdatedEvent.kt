package app.ads.config

/**
 * Posted after a downloaded config was saved.
 */
class ConfigUpdatedEvent
