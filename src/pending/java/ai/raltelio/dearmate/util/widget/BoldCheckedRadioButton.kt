package ai.raltelio.dearmate.util.widget

import ai.raltelio.dearmate.R
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import fonts.loadFont

class BoldCheckedRadioButton(
    context : Context, attrs : AttributeSet?
) : AppCompatRadioButton(context, attrs, 0) {
    /**
     * Switches between bold and regular Ubuntu on every check change.
     */
    override fun setChecked(isChecked : Boolean) {
        super.setChecked(isChecked)

        typeface =
            if (isChecked) {
                loadFont(R.font.ubuntu_bold, context.applicationContext)
            } else loadFont(R.font.ubuntu_regular, context.applicationContext)
    }
}
