/*
 * Text helpers covering upload notices chosen by MIME prefix, whitespace collapsing, strict date
 * parsing, and background highlighting of regex matches.
 */
package app.insets

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.annotation.ColorInt
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

/*----------- Text / Misc -----------*/

val IMAGE_EXTENSIONS = setOf("jpeg", "jpg", "png", "gif")

/**
 * Prefixes are tested in order, and a null type yields the link message. Unmatched types such as
 * "application/pdf" fall through to the generic file message.
 */
fun mediaUploadMessage(mimeType: String?) = when {
    mimeType == null            -> "링크를 보냈습니다."
    mimeType.startsWith("image")-> "사진을 보냈습니다."
    mimeType.startsWith("video")-> "동영상을 보냈습니다."
    mimeType.startsWith("audio")-> "음악을 보냈습니다."
    else                        -> "파일을 보냈습니다."
}


/** 다중 공백 → 한 칸 + trim */
fun String.collapseWhitespace(): String =
    this.replace("\\s+".toRegex(), " ").trim()

/** yyyy-MM-dd → LocalDate 변환(파싱 실패 시 null) */
fun String.parseDate(): LocalDate? =
    runCatching { LocalDate.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd")) }.getOrNull()

/** pattern 에 맞는 부분마다 배경색 적용 */
fun String.highlightMatches(pattern: Pattern, @ColorInt color: Int): SpannableStringBuilder {
    val matcher = pattern.matcher(this)
    val spannable = SpannableStringBuilder()
    var lastEnd = 0

    // Each pass appends the unmatched gap, then the match, and spans only the match. For example,
    // "a1b2" with \d highlights "1" and "2".
    while (matcher.find()) {
        spannable.append(this, lastEnd, matcher.start())
        val start = spannable.length
        spannable.append(this, matcher.start(), matcher.end())
        spannable.setSpan(BackgroundColorSpan(color), start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        lastEnd = matcher.end()
    }
    // Appends the text after the last match, or the whole string when nothing matched.
    spannable.append(this, lastEnd, this.length)
    return spannable
}
