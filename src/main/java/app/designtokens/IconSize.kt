package app.designtokens

/**
 * 令牌类型：尺寸
 * 原令牌值：24
 */
object IconSize {
    /**
     * A plain Float with no unit attached, so callers supply the unit.
     */
    val value = 24.0f // 图标尺寸值

}
