/*
 * Holds the on flags, background colors and icons for three hidden buttons. The two-argument
 * constructor sets isFirst to false and fills in fixed colors and icons, so callers choose only
 * the second and third flags.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R

data class HiddenButtonData(
    val isFirst: Boolean,
    val isSecond: Boolean,
    val isThird: Boolean,
    val firstBgColorResId: Int,
    val secondBgColorResId: Int,
    val thirdBgColorResId: Int,
    val firstIconResData: Triple<Boolean, Int, Int>,
    val secondIconResData: Triple<Boolean, Int, Int>,
    val thirdIconRes: Int,
) {
    /**
     * Each icon triple here sets its boolean to true and repeats the same drawable in its second
     * and third slots.
     */
    constructor(isSecond: Boolean, isThird: Boolean) : this(
        isFirst = false,
        isSecond = isSecond,
        isThird = isThird,
        firstBgColorResId = R.color.keycolor03,
        secondBgColorResId = R.color.etc_badge_new,
        thirdBgColorResId = R.color.etc_link,
        firstIconResData = Triple(true, R.drawable.icon_all, R.drawable.icon_all),
        secondIconResData = Triple(true, R.drawable.ic_unlike_24, R.drawable.ic_unlike_24),
        thirdIconRes = R.drawable.ic_share,
    )

    /** The icon triples and the third icon under the names the swipe row reads. */
    val firstIcon: Triple<Boolean, Int, Int> get() = firstIconResData
    val secondIcon: Triple<Boolean, Int, Int> get() = secondIconResData
    val thirdIconResId: Int get() = thirdIconRes
}
