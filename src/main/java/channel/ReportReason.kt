/*
 * Enumerates four report reasons, with no string values or parsing.
 */
package channel

public enum class ReportReason {
    SUSPICIOUS,
    HARASSING,
    SPAM,
    INAPPROPRIATE,
}
