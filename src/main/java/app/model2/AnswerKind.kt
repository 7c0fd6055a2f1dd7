/*
 * Enumerates four kinds, with ordinals following declaration order.
 */
package app.model2

enum class AnswerKind {
    COMMENT, ANSWER, ANSWER_COMMENT, GUESTBOOK
}
