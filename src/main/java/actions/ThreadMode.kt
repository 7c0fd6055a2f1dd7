package actions

/**
 * Enum constants; reordering changes each ordinal and the order of values().
 */
internal enum class ThreadMode { UI_THREAD, NEW_THREAD, HANDLER }
