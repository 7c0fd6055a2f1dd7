/*
 * Radio button that swaps its typeface whenever its checked state is set: the bold font when
 * checked, the regular font when unchecked.
 */
package ai.raltelio.dearmate.util.widget

import ai.raltelio.dearmate.R
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat

class BoldCheckedRadioButton(
    context : Context, attrs : AttributeSet?
) : AppCompatRadioButton(context, attrs, 0) {
    override fun setChecked(isChecked : Boolean) {
        super.setChecked(isChecked)

        typeface =
            if (isChecked) {
                // Each call loads the font through the application context instead of the view's
                // own context.
                ResourcesCompat.getFont(context.applicationContext, R.font.ubuntu_bold)
            } else ResourcesCompat.getFont(context.applicationContext, R.font.ubuntu_regular)
    }
}
