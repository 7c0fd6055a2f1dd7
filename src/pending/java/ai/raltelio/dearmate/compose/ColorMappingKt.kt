package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.model.Language

private val fontFamily = FontFamily(
    Font(2131296256, r8.y_2.z),
    Font(2131296257, r8.y_2.x),
    Font(2131296259, r8.y_2.y),
    Font(2131296258),
)

/**
 * Only English and Korean map to a colour. Any other Language throws NoWhenBranchMatchedException.
 */
fun Language.toColorRes(): Int = when(this) {
    Language.English -> R.color.etc_link
    Language.Korean -> R.color.etc_error
    else -> throw NoWhenBranchMatchedException()
}
