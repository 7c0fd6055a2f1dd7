/*
 * Binds notice rows. Each entry is cast to InfoModel and bound by the base adapter. For a
 * ChatRowBinding, its content becomes HTML with URLs as anchors, timeText shows it with tappable
 * links, and a container click passes the notice to the listener.
 */
package notice

import ai.raltelio.dearmate.view.setting.notice.NoticeClickHandler

import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod

import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry
import app.databinding.ChatRowBinding

import info.InfoModel

import java.util.regex.Pattern

class NoticeListAdapter constructor(
    listener: NoticeClickHandler
): BaseRecyclerViewAdapter<ListEntry>(
    *NoticeItemType.values()
) {

    @JvmField
    val listener: NoticeItemListener = listener

    override fun bindItem(holder: BaseRecyclerViewAdapter.BindingViewHolder<ListEntry>, item: ListEntry, position: Int) {
        // Any entry that is not an InfoModel throws here.
        val info = (item as InfoModel)
        super.bindItem(holder, info, position)

        when(val binding = holder.binding) {
            is ChatRowBinding -> {
                // wraps every URL of the content in an anchor tag
                val formattedBody =
                    try {
                        val linkPattern = Pattern.compile(
                            "(http(s)?)[:\\/\\/(www\\.)?a-zA-Z0-9@:%.\\-_\\+~#=]{1,256}" +
                                    "\\.[A-Za-z]{2,6}\\b([-a-zA-Z0-9@:%_\\+.~#?&//=]*)",
                            Pattern.CASE_INSENSITIVE)

                        var formattedBody = ""
                        val message = info.content
                        val matcher = linkPattern.matcher(message)
                        var start = 0
                        try {
                            while (matcher.find(start)) {
                                val end = matcher.end()
                                val urlSpan = matcher.group()
                                val textBefore = message.substring(start, matcher.start())
                                val encodedUrl = TextUtils.htmlEncode(urlSpan)
                                val link = "<a href=\"$encodedUrl\">$encodedUrl</a>"
                                formattedBody += TextUtils.htmlEncode(textBefore) + link
                                start = end
                            }
                            formattedBody += TextUtils.htmlEncode(message.substring(start))
                        }
                        catch (se: Exception) {
                            // An error inside the loop is printed, and the text built so far is
                            // used as the body.
                            se.printStackTrace()
                        }
                        formattedBody
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If building fails outside the loop, the whole content is shown encoded,
                        // with no links.
                        TextUtils.htmlEncode(info.content)
                    }
                // Newlines become <br> after encoding, since HTML rendering would otherwise
                // collapse them.
                val body = formattedBody.replace("\n", "<br>")
                binding.timeText.text =
                    Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)

                // Without this movement method, the anchors render but do not respond to taps.
                binding.timeText.movementMethod = LinkMovementMethod.getInstance()

                binding.container.setOnClickListener {
                    listener.onItemClick(info)
                }
            }
        }

    }

    interface NoticeItemListener {
        fun onItemClick(item: InfoModel)
    }
}
