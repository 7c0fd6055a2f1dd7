package app.platform

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ai.raltelio.dearmate.R

class ContextFontProvider(context: Context) : FontProvider {
    /**
     * Stores the application context, so a passed Activity is not kept.
     */
    private val applicationContext = context.applicationContext

    /**
     * Looked up on each access; falls back to Typeface.DEFAULT when loading returns null.
     */
    override val typeface: Typeface
        get() = ResourcesCompat.getFont(applicationContext, R.font.sam3kr_gothic_bd) ?: Typeface.DEFAULT

    override fun getColor(colorRes: Int): Int =
        ContextCompat.getColor(applicationContext, colorRes)

    override fun getString(@StringRes stringRes: Int): String =
        applicationContext.getString(stringRes)
}
