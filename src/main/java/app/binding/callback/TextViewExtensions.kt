/*
 * Sets text parsed as HTML in legacy mode; null clears it.
 */
package app.binding.callback

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.parseAsHtml

fun TextView.setHtmlText(text: String?) {
    setText(text?.parseAsHtml(HtmlCompat.FROM_HTML_MODE_LEGACY))
}
