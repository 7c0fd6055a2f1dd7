package app.chat

import app.ui.layout.a3_2

class ResetTabCountCAction(
    private val count: a3_2<Int>,
) {
    suspend operator fun invoke() {
        a3_2.b(count, 0)
    }
}
