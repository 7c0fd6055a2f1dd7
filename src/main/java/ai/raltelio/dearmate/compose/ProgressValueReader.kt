package ai.raltelio.dearmate.compose

class ProgressValueReader(
    progressState: jc.b_2
) : () -> Float {
    private val progressState: jc.h_2 = progressState

    /**
     * Reads the state on every call instead of capturing one value at construction.
     */
    override fun invoke(): Float = progressState.value.toFloat()
}
