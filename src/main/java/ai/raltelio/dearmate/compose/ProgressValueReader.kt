/*
 * Reads the Lottie animatable's current progress each time it is invoked, so callers always get
 * the latest value.
 */
package ai.raltelio.dearmate.compose

class ProgressValueReader(
    progressState: com.airbnb.lottie.compose.LottieAnimatable
) : () -> Float {
    private val progressState: com.airbnb.lottie.compose.LottieAnimationState = progressState

    override fun invoke(): Float = progressState.value.toFloat()
}
