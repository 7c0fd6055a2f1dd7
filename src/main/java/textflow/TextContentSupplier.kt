/*
 * Reads the EditText's text on every call, so each caller sees its current contents.
 */
package textflow

import android.widget.EditText
import android.widget.TextView

class TextContentSupplier(
    textView: EditText
) : () -> CharSequence {

    private val textView: TextView = textView
    
    override fun invoke(): CharSequence = textView.text
}
