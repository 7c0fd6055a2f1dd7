/*
 * Declares three named thread modes as a plain enum with no fields.
 */
package actions

enum class ThreadMode { UI_THREAD, NEW_THREAD, HANDLER }
