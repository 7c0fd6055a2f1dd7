/*
 * Report actions; AddReport carries a comment id, report kind and optional parent id.
 */
package app.model

sealed interface ReportAction {
    data class AddReport(val commentId: Int, val type: ReportType2, val parentId: Int?) : ReportAction
}
