/*
 * Lets a RadioGroup be checked by enum tag and wires its change listener through
 * RadioGroupListener.
 */
package app.binding.callback

import android.widget.RadioGroup
import androidx.core.view.children
import app.binding.listener.IntObjectCallback

fun RadioGroup.setCheckedEnum(data: Enum<*>?) {
    if (data == null) {
        clearCheck()
        return
    }

    // With no match the selection stays; with several matches, the last one is checked.
    children.filter(RadioButtonTagPredicate(data)).forEach {
        check(it.id)
    }
}

fun RadioGroup.setOnCheckedChangeListener(callback: IntObjectCallback) =
    setOnCheckedChangeListener(RadioGroupListener(callback))
