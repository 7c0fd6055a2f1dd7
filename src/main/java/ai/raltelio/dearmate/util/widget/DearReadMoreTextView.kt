/*
 * TextView that cuts text running past moreMaxLines lines down to those lines, ending it with an
 * ellipsis and a smaller, coloured read-more label. setText hides the view and schedules a
 * ReadMoreTruncator, either right away if layout is current or after the next layout. The
 * truncator trims the last visible line until it fits alongside the label, sets the spanned
 * result, and makes the view visible again. That result goes back through setText, and the check
 * against truncatedText stops it from being truncated twice.
 */
package ai.raltelio.dearmate.util.widget

import ai.raltelio.dearmate.R
import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

class DearReadMoreTextView(
    context : Context, attrs : AttributeSet? = null
) : AppCompatTextView(context, attrs, DEFAULT_FLAGS) {
    /**
     * The truncator reads line moreMaxLines - 2, so a pass assumes a value of 2 or more.
     */
    var moreMaxLines = 2
    var moreText = "More"
    var readMoreColor : Int = ContextCompat.getColor(context, R.color.keycolor03)
        private set
    var originalText : CharSequence = ""
    var truncatedText : CharSequence = ""

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.ReadMoreTextView, DEFAULT_FLAGS, DEFAULT_FLAGS
        ).apply {
            // Attributes are read by styleable index: 1 is the line limit, 2 the label and 0 the
            // colour. Missing attributes keep the defaults above.
            moreMaxLines = getInt(1, moreMaxLines)
            moreText = getString(2) ?: moreText
            readMoreColor = getColor(0, readMoreColor)
            recycle()
        }
    }

    /**
     * Takes a colour resource id and resolves it, not a packed colour int.
     */
    fun setMainTextColor(color : Int) {
        setTextColor(
            ContextCompat.getColor(context, color)
        )
    }

    /**
     * Affects only the next truncation pass; text already shown is not re-truncated.
     */
    fun setMoreMaxLine(maxLine : Int) {
        moreMaxLines = maxLine
    }

    /**
     * Takes a colour resource id; the new colour shows up at the next truncation.
     */
    fun setReadMoreColor(color : Int) {
        readMoreColor = ContextCompat.getColor(context, color)
    }

    override fun setText(text : CharSequence?, type : TextView.BufferType?) {
        // Stay hidden until the truncation pass has run
        visibility = View.INVISIBLE
        super.setText(text, type)

        // When layout is current and no relayout is pending, lineCount and layout are valid now;
        // otherwise truncation waits for the next layout.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            post(ReadMoreTruncator(this))
        } else addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v : View,
                left : Int,
                top : Int,
                right : Int,
                bottom : Int,
                oldLeft : Int,
                oldTop : Int,
                oldRight : Int,
                oldBottom : Int
            ) {
                // The listener removes itself on its first call, so each setText triggers one
                // truncation pass.
                v.removeOnLayoutChangeListener(this)
                post(ReadMoreTruncator(this@DearReadMoreTextView))
            }
        })
    }

    fun setTextSizeFloat(size : Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setListener(listener : ReadMoreListener) {
    }

    interface ReadMoreListener

    class ReadMoreTruncator(
        private val textView : DearReadMoreTextView
    ) : Runnable {
        @Suppress("NAME_SHADOWING")
        override fun run() {
            with (textView) {
                // Truncation runs only while the view is hidden and the text overflows. Text equal
                // to truncatedText is skipped, so the second pass caused by this runnable's own
                // setText only reveals the view.
                if (
                    visibility == View.INVISIBLE &&
                    lineCount > moreMaxLines && text != null && text != truncatedText
                ) {
                    // The full text is kept here before it is replaced.
                    originalText = text
                    maxLines = moreMaxLines

                    // Shorten the last visible line until it fits together with the read-more text
                    val moreText = moreText
                    val start = layout.getLineVisibleEnd(moreMaxLines - 2) + 1
                    val end = layout.getLineVisibleEnd(moreMaxLines - 1)
                    val partialLastLine = text.subSequence(start, end).toString()

                    val textBound = Rect()
                    paint.getTextBounds(partialLastLine, 0, partialLastLine.length, textBound)
                    var index = -1

                    // Each round drops one more trailing character and measures the rest with the
                    // label appended. The loop stops once that fits the view width or keptLength
                    // goes negative, leaving index as the count of dropped characters.
                    do {
                        index++
                        val keptLength = partialLastLine.length - index
                        val wordsMissing =
                            partialLastLine.substring(0, keptLength.coerceAtLeast(0)) + moreText

                        paint.getTextBounds(
                            wordsMissing, 0, wordsMissing.length, textBound
                        )

                        val newWidth = textBound.width()
                    } while (keptLength >= 0 && newWidth > width)

                    // The cut is the last line's visible end minus index minus 2. For example, an
                    // end of 80 with index 5 keeps characters 0 to 72.
                    val lastLineEndIndex = layout.getLineVisibleEnd(moreMaxLines - 1)
                    val textWithoutReadMore =
                        originalText.subSequence(0, lastLineEndIndex - 2 - index)

                    truncatedText = SpannableStringBuilder().run {
                        append(textWithoutReadMore)
                        append("... ")

                        val spans = arrayOf(
                            ForegroundColorSpan(readMoreColor),
                            AbsoluteSizeSpan(11, true)
                        )
                        val spanStart = length
                        append(moreText)
                        for (span in spans) {
                            // Spans cover only the label, from spanStart to the end, not the
                            // ellipsis.
                            setSpan(span, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }

                        // The builder is frozen into an immutable SpannedString.
                        SpannedString(this)
                    }

                    // This goes through the overridden setText, which hides the view and schedules
                    // another pass.
                    setText(truncatedText)
                }

                // Reached on every run, so the view is shown even when no truncation was needed.
                visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
