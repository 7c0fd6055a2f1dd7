package ai.raltelio.dearmate.compose

class StopTimerAction(
    val timer : com.google.android.exoplayer2.ExoPlayer?
) : () -> Unit {

    /**
     * A null timer makes this a no-op. The seek to 0 always runs before play.
     */
    override fun invoke() {
        timer?.seekTo(0)
        timer?.play()
    }
}
