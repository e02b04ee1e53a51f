package app.event

/**
 * Posted after the user's asset (tokens, cash) was changed and saved.
 */
class UserAssetEvent
