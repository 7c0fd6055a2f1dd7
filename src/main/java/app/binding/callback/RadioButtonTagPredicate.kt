/*
 * Matches only RadioButton views whose tag equals the given enum value.
 */
package app.binding.callback

import android.view.View
import android.widget.RadioButton

class RadioButtonTagPredicate(private val tag: Enum<*>) : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view is RadioButton && view.tag == tag
    }
}
