/*
 * Maps a language to a color resource and builds a font family from four bundled font files.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.model.Language

/**
 * The regular font has no weight set, so it takes Font's default normal weight.
 */
private val fontFamily = FontFamily(
    Font(R.font.pretendard_bold, FontWeight.Bold),
    Font(R.font.pretendard_medium, FontWeight.Medium),
    Font(R.font.pretendard_semibold, FontWeight.SemiBold),
    Font(R.font.pretendard_regular),
)

/**
 * Only English and Korean have colors; any other Language value throws
 * NoWhenBranchMatchedException.
 */
fun Language.toColorRes(): Int = when(this) {
    Language.English -> R.color.etc_link
    Language.Korean -> R.color.etc_error
    else -> throw NoWhenBranchMatchedException()
}
