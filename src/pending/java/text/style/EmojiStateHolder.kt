package text.style

/**
 * Holds the shared EmojiLoadState.
 */
object EmojiStateHolder {
    /**
     * One shared instance. Reassigning it changes what every reader sees.
     */
    @JvmField
    var emojiSupport = EmojiLoadState()
}
