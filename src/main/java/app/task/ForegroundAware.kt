package app.task

/**
 * Marks the app's own activities, the ones [ForegroundTracker] follows to tell when the user comes
 * back to the app from the background.
 */
interface ForegroundAware
