package ai.raltelio.dearmate.util.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The TextInputLayout of the sign-up, password and profile forms; the validation binding adapters
 * set its error and helper texts.
 */
class TextInputLayoutExt(
    context : Context, attrs : AttributeSet?
) : TextInputLayout(context, attrs)
