package analytics

/** An event that is built but not sent to Amplitude: the [NoopEvent] marker. */
typealias NonAmplitudeEvent = NoopEvent
