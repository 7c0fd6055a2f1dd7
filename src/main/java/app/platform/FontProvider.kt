package app.platform

import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * Lets callers get the font, colors and strings without holding a Context themselves.
 */
interface FontProvider {
    val typeface: Typeface

    /**
     * 컬러리소스로부터 colorInt 값을 얻어낸다.
     */
    fun getColor(@ColorRes colorRes: Int): Int

    fun getString(@StringRes stringRes: Int): String
}
