/*
 * Swapping a and b in compareValuesBy sorts both keys descending: isMine true comes before false,
 * then later createdAt comes first.
 */
package app.todaydetail.mapper

import app.model.Answer

/**
 * The user's own answer first, then the newest answers first.
 */
class AnswerComparator : Comparator<Answer> {
    override fun compare(a: Answer, b: Answer): Int =
        compareValuesBy(b, a, { it.isMine }, { it.createdAt })
}
