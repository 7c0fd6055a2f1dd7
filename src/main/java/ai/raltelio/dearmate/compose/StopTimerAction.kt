package ai.raltelio.dearmate.compose

class StopTimerAction(
    val timer : ef.o_2?
) : () -> Unit {

    /**
     * A null timer makes this a no-op. v(0) always runs before h().
     */
    override fun invoke() {
        timer?.v(0)
        timer?.h()
    }
}
