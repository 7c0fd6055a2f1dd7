package app.model

/**
 * Every flag defaults to false, so NotificationData() means all are off.
 */
data class NotificationData(
   val isDm: Boolean = false,
   val isActivity: Boolean = false,
   val isAnnouncement: Boolean = false,
   val isMarketing: Boolean = false
)
