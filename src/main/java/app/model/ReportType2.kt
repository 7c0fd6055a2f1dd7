/*
 * Kinds of content a report can target, as used by AddReport.
 */
package app.model

enum class ReportType2 {
    COMMENT,

    ANSWER,

    ANSWER_COMMENT,

    GUESTBOOK,
}
