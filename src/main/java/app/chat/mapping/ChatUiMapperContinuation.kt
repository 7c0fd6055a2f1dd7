package app.chat.mapping

import ai.raltelio.dearmate.view.main.chat.model.SendbirdMetaData
import android.webkit.MimeTypeMap
import chat.ChatUiModel
import com.google.gson.Gson
import com.sendbird.android.SendbirdChat
import channel.GroupChannel
import app.alert.FileMessage
import data.ProfileCache
import app.insets.mediaUploadMessage
import app.model.Avatar
import app.model.ChatBot
import app.model.User2
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class ChatUiMapperContinuation(
    private val channels: List<GroupChannel>,
    private val userInfo: User2?,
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

        val avatar: Avatar? = ProfileCache.findGroup(metaData.avatarId)

        val mate: ChatBot? = ProfileCache.findOrigin(
            channel.url,
            metaData.mateId,
        )
        ChatUiModel(
            mateId = metaData.mateId ?: 0,
            channelUrl = channel.url,

            chatBotProfileImage = mate?.profileImg ?: (channel
                .members
                .find {
                    // Falls back to the first member who is not the current user. With no current
                    // user, that is simply the first member.
                    it.userId != myId
                }
                ?.profileUrl ?: ""),
            mateName = mate?.name ?: (channel
                .members
                .find {
                    it.userId != myId
                }
                ?.nickname ?: ""),
            avatarId = metaData.avatarId ?: 0,
            avatarName = avatar?.name ?: "",
            userProfileImage = avatar?.profileImage ?: defaultName,
            // File messages and links are shown by their MIME type
            content = channel.lastMessage.let {
                when {
                    it is FileMessage -> mediaUploadMessage(it.type)
                    // Only https links are previewed by the MIME type of their URL extension. That
                    // type may be null when the extension is unknown.
                    it?.message?.startsWith("https://") == true -> mediaUploadMessage(
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(it.message)
                        )
                    )
                    else -> it?.message ?: ""
                }
            },
            time = channel.lastMessage?.let {
                val utcDate = Instant.ofEpochMilli(it.createdAt)
                    .atZone(ZoneId.systemDefault())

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
            unreadCount = if (channel.unreadMessageCount > 200) "200+"
            else channel.unreadMessageCount.toString(),
            isUnread = channel.unreadMessageCount > 0,
            groupChannelInfo = channel,
            isFollowed = userInfo?.isMateEnabled(metaData.mateId ?: 0) ?: false,
            isPinned = channel.customType == "pinned",
            isAlarmOn = channel.myPushTriggerOption != GroupChannel.PushTriggerOption.OFF,
            isChatFreeze = (mate as? ChatBot.BasicChatBot)?.isChatFreeze ?: false
        )
    }
}
