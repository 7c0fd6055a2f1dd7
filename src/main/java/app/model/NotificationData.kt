package app.model

/**
 * Every flag defaults to false, so NotificationV2Data() means all are off.
 */
data class NotificationV2Data(
   val isDm: Boolean = false,
   val isActivity: Boolean = false,
   val isAnnouncement: Boolean = false,
   val isMarketing: Boolean = false
)
