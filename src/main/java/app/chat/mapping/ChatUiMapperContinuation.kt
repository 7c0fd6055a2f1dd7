package app.chat.mapping

import ai.raltelio.dearmate.view.main.chat.model.SendbirdMetaData
import android.webkit.MimeTypeMap
import chat.ChatUiModel
import com.google.gson.Gson
import com.sendbird.android.SendbirdChat
import channel.GroupChannel
import com.sendbird.android.message.FileMessage
import data.ProfileCache
import mapper.toUiList
import media.MimeUtils
import app.model.Avatar
import app.model.ChatBot
import model.ReportList
import util.DateUtils
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class ChatUiMapperContinuation(
    private val channels: List<GroupChannel>,
    private val filter: ReportList?,
    private val defaultName: String,
) {

    /**
     * Gson returns null for null or empty channel data, so an empty SendbirdMetaData stands in and
     * its ids default to 0 below.
     */
    suspend operator fun invoke() = channels.map { channel ->
        val metaData: SendbirdMetaData = Gson().fromJson(channel.data, SendbirdMetaData::class.java)
            ?: SendbirdMetaData()
        val myId = SendbirdChat.currentUser?.userId

        val avatar: Avatar? = ProfileCache.findAvatar(metaData.avatarId)

        val mate: ChatBot? = ProfileCache.findMate(
            channel.url,
            metaData.mateId,
        )
        ChatUiModel(
            mateId = metaData.mateId ?: 0,
            channelUrl = channel.url,

            mateImage = mate?.getImage() ?: (channel
                .members
                .find {
                    // Falls back to the first member who is not the current user. With no current
                    // user, that is simply the first member.
                    it.userId != myId
                }
                ?.profileUrl ?: ""),
            mateName = mate?.getName() ?: (channel
                .members
                .find {
                    it.userId != myId
                }
                ?.nickname ?: ""),
            avatarId = metaData.avatarId ?: 0,
            avatarName = avatar?.name ?: "",
            avatarImage = avatar?.profileImage ?: defaultName,
            // File messages and links are shown by their MIME type
            lastMessage = channel.lastMessage.let {
                when {
                    it is FileMessage -> MimeUtils.toPreviewText(it.type)
                    // Only https links are previewed by the MIME type of their URL extension. That
                    // type may be null when the extension is unknown.
                    it?.message?.startsWith("https://") == true -> MimeUtils.toPreviewText(
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(it.message)
                        )
                    )
                    else -> it?.message ?: ""
                }
            },
            lastMessageTime = channel.lastMessage?.let {
                val utcDate = DateUtils
                    .toZonedDateTime(it.createdAt)

                val now = ZonedDateTime.now()

                // Counts calendar days, not 24-hour spans. For example, 23:50 yesterday against
                // 00:10 today gives 1, which shows the "yesterday" label.
                val days = ChronoUnit.DAYS.between(
                    utcDate.toLocalDate(),
                    now.toLocalDate()
                )

                when {
                    // A year change wins first, so a Dec 31 message seen on Jan 1 shows the full
                    // date.
                    now.year != utcDate.year -> {
                        utcDate.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
                    }
                    days > 1 -> {
                        utcDate.format(DateTimeFormatter.ofPattern("MM/dd"))
                    }
                    days == 1L -> {
                        "어제"
                    }
                    else -> {
                        // Same-day messages show the time, and future timestamps (negative days)
                        // also land here.
                        utcDate.format(DateTimeFormatter.ofPattern("a hh:mm"))
                    }
                }
            } ?: "",
            unreadMessageCount = if (channel.unreadMessageCount > 200) "200+"
            else channel.unreadMessageCount.toString(),
            hasUnreadMessage = channel.unreadMessageCount > 0,
            raw = channel,
            isReported = filter?.contains(metaData.mateId ?: 0) ?: false,
            isOpened = channel.customType == "pinned",
            isFollowed = channel.myPushTriggerOption != GroupChannel.PushTriggerOption.OFF,
            hasAvatarSelection = (mate as? ChatBot.BasicChatBot)?.isSelectAvatar ?: false
        )
    }.toUiList()
}
