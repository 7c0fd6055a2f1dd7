package analytics

/** Marks an [AnalyticsEvent] that is built but never sent to the tracker. */
interface NoopEvent
