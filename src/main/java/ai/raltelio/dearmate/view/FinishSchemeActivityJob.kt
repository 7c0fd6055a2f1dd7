/*
 * Finishes the wrapped SchemeActivity when invoked, unless it is already finishing or destroyed.
 */
package ai.raltelio.dearmate.view

class FinishSchemeActivityJob(private val activity: SchemeActivity) {
    suspend operator fun invoke() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
    }
}
