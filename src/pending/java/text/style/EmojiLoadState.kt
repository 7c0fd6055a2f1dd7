/*
 * Exposes EmojiCompat's load progress as a State<Boolean>. emojiLoaded stays null when EmojiCompat
 * is not configured. An already successful load gives a constant true. Otherwise a mutable false
 * state is returned, and a registered callback later settles it.
 */
package text.style

import androidx.emoji2.text.EmojiCompat
import colors.ColorUtils
import compose.internal.MutableState
import compose.internal.State
import snapshot.SnapshotStates

/**
 * Manage the emojiCompat load state.
 */
class EmojiLoadState {
    @JvmField
    var emojiLoaded: State<Boolean>? =
        if (EmojiCompat.isConfigured()) {
            loadEmojiState()
        } else {
            null
        }

    fun loadEmojiState(): State<Boolean> {
        val emojiCompat = EmojiCompat.get()
        return if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            ConstantBooleanValue(true)
        } else {
            SnapshotStates.mutableStateOf(false).also {
                // On success the callback sets this same state to true and replaces emojiLoaded
                // with a constant. On failure emojiLoaded becomes ColorUtils.failedState, while
                // the returned state stays false.
                emojiCompat.registerInitCallback(EmojiInitCallback(it, this))
            }
        }
    }

    private class EmojiInitCallback(
        private val result: MutableState<Boolean>,
        private val emojiLoadState: EmojiLoadState
    ) :
        EmojiCompat.InitCallback() {
        override fun onInitialized() {
            result.value = true
            emojiLoadState.emojiLoaded = ConstantBooleanValue(true)
        }

        override fun onFailed() {
            emojiLoadState.emojiLoaded = ColorUtils.failedState
        }
    }
}
