package app.designtokens

/**
 * 令牌类型：不透明度
 * 原令牌值：1.0
 */
object FullOpacity {
    /**
     * A Float of 1.0, full opacity.
     */
    val value = 1.0f // 不透明度值

}
