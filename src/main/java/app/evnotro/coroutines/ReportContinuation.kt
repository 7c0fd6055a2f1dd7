/*
 * Reports an answer comment with a reason, then emits answerLoadTrigger.
 */
package app.evnotro.coroutines

import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel
import app.model.ReportType2

suspend fun EvnoTroViewModel.report(answerId: Long, reasonCode: Int) {
    // optionalValue passes the view model's answerId, not the answerId parameter.
    setReportUseCase.requestMateData(answerId, ReportType2.ANSWER_COMMENT, reasonCode, optionalValue = this.answerId)
    answerLoadTrigger.emit(Unit)
}
