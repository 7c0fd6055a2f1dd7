/*
 * Question record with a date string, creation time, an optional user and its answers.
 */
package app.model2

import java.time.ZonedDateTime

data class QuestionData(
    val id: Int,
    val date: String,
    val question: String,
    val createdAt: ZonedDateTime,
    val user: UserData?,
    val answers: List<AnswerData>
)
