package app.platform

/**
 * Shared no-op handler: any Throwable passed in is dropped without logging.
 */
val throwableIgnoreLambda: (Throwable) -> Unit = {
    // do nothing
}
