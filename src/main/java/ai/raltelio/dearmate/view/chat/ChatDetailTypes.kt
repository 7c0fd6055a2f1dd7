/*
 * Gives the chat screen short names for the types, collaborators and views it uses. Most entries
 * are extension members that read straight through to one underlying member. Two hold real logic.
 * One turns channel messages into list rows grouped by day. The other uploads picked images and
 * sends each as a file message.
 */
package ai.raltelio.dearmate.view.chat

import android.app.Activity
import app.logging.Logger
import app.model.Avatar
import app.model.ChatBot
import app.model.ChatRoomDetailInfo
import app.task.ForegroundTracker
import data.ProfileCache
import kotlinx.coroutines.flow.StateFlow

/** The chat screen's state, as its pieces (reducers, selectors) name it. */
typealias State = ChatDetailViewModel.ChatState

/** Gives the next state from the current one. */
typealias Reducer<S> = (S) -> S

/** Reads one value out of a state. */
typealias Selector<S, R> = (S) -> R

// The names the chat screen reads its collaborators under.

internal fun Logger.d(msg: String?) = debug(msg)

/**
 * A StateFlow, so a collector gets the current list at once and then each later one.
 */
internal val ProfileCache.chatBotsFlow: StateFlow<List<ChatBot>> get() = originsState

internal val ProfileCache.chatBots: Set<ChatBot> get() = origins

internal fun ProfileCache.update(chatBots: List<ChatBot>) = setOrigins(chatBots)

internal fun ForegroundTracker.currentActivity(): Activity? = getForegroundActivity()

/** The room's chat bot (the mate the user chats with). */
internal val ChatRoomDetailInfo.mateId: Int get() = chatBotId

/** The room's menus. */
internal val ChatRoomDetailInfo.subscriptions: List<ChatRoomDetailInfo.Menu>? get() = menus

internal val ChatRoomDetailInfo.Menu.title: String get() = label

internal val ChatBot.BasicChatBot.category: Int get() = categoryId

internal val Avatar.imageUrl: String get() = profileImage

internal val ChatBot.id: Int get() = chatBotId

internal val app.model.Emoji.imageUrl: String get() = url

/** The bot's reply template; its quick replies are the buttons offered under the reply. */
internal val app.chat4.ChatResponseModel.content get() = template

internal val app.chat4.ChatResponseModel.Template.buttons get() = quickReplies

/** Sends an uploaded file (its info and url, as the upload use case gives them) to the channel. */
internal fun channel.GroupChannel.sendFileMessage(
    uploaded: Pair<app.model.FileInfo, String>,
    handler: channel.BaseChannel.FileMessageHandler?,
) = sendFileMessage(
    com.sendbird.android.params.FileMessageCreateParams().apply {
        // Unlike uploadImages, the name, size and type all come from the uploaded file's info.
        fileUrl = uploaded.second
        fileName = uploaded.first.name
        fileSize = uploaded.first.size
        mimeType = uploaded.first.mime
    },
    handler,
)

/** The room's chat bots by their chat user id, which tells whose reply a message is. */
internal val ChatRoomDetailInfo.emojiCounts: Map<String, Int> get() = invitedChatbotList

/**
 * The day key: messages whose dates format alike share a group, in the device's time zone.
 * SimpleDateFormat is not thread-safe, so this shared instance must be used from one thread at a
 * time.
 */
private val dateHeaderFormat = java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.ENGLISH)

/**
 * The message list's rows, newest first (the list is laid out from the bottom): each day's messages
 * go through the chat's mapper ([app.chat.mapper.ChatDetailTransform], which gives the day's header
 * and then its rows, oldest first), and the whole is turned round.
 */
internal fun app.chat.mapper.MessageConverter.convert(
    messages: List<app.alert.BaseMessage>,
    userName: String,
    userProfileImageUrl: String,
    emojis: List<app.model.Emoji>,
    emojiCounts: Map<String, Int>,
    channelUrl: String,
): List<app.chat4.ChatMessage> = messages.groupBy { dateHeaderFormat.format(java.util.Date(it.createdAt)) }.values.flatMap { day ->
    val transform = app.chat.mapper.ChatDetailTransform(
        day.first().createdAt, day.reversed().map { app.chat.mapper.BaseMessageWrapper(it, 0) }, emojiCounts, channelUrl,
        this, userName, userProfileImageUrl, emojis,
    )
    // groupBy keeps days and the messages within each day in input order. Example: a day given as
    // m3, m2, m1 reaches the mapper as m1, m2, m3. The mapper yields header, m1, m2, m3, and the
    // reversal gives m3, m2, m1, header, so with reverseLayout the header sits above its day.
    sequence { with(transform) { invoke() } }.toList().reversed()
}

/** What tells two copies of one message apart from other messages: its id once sent, else its request id. */
internal fun app.alert.BaseMessage.dedupeKey(): Any = if (messageId > 0) messageId else requestId

/** A chat user's id, which is the id the backend keeps as the user's or bot's sendbird id. */
internal val app.room.member.User2.sendbirdId: String get() = userId

internal val app.model.Language.value: String get() = languageCode

// The chat screen's views under the names its layout gives them (ids of activity_chat_detail)
// and its pieces use.

internal val app.databinding.ChatDetailBinding2.blockInputView get() = avatarView

internal val app.databinding.ChatDetailBinding2.messageCount get() = primaryText

internal val app.databinding.ChatDetailBinding2.noticeTitle get() = subtitleView

internal val app.databinding.ChatDetailBinding2.noticeDescription get() = titleView

internal val app.databinding.ChatDetailBinding2.tvDismissNotice get() = emptyView

internal val app.databinding.ChatDetailBinding2.ibSend get() = rightIcon

internal val app.databinding.ChatDetailBinding2.ibMenu get() = actionButton

internal val app.databinding.ChatDetailBinding2.viewPager get() = pager

/**
 * rvChat and the activity's noticeList are the same RecyclerView.
 */
internal val app.databinding.ChatDetailBinding2.rvChat get() = noticeList

internal val app.databinding.ChatDetailBinding2.layoutBottom get() = actionView

/** Logs at the android.util.Log priority given (errors as errors, anything else as debug). */
internal fun Logger.log(priority: Int, msg: String?) = if (priority >= android.util.Log.ERROR) error(msg) else debug(msg)

/**
 * Uploads the pictures and sends each to the channel as a file message (its uploaded url, name and
 * type).
 */
internal suspend fun app.di.DependencyHolder.uploadImages(uris: List<android.net.Uri>, channel: channel.GroupChannel) {
    // Uploads and sends one picture at a time, so messages go out in pick order. If an upload
    // throws, the loop stops and the later pictures are not sent.
    for (uri in uris) {
        val url = fileRep.uploadImage(uri)
        sendBirdProvider.sendFileMessage(
            channel,
            com.sendbird.android.params.FileMessageCreateParams().apply {
                fileUrl = url
                // The uri's last path segment is the file name; Uri gives null when the uri has no
                // path segments.
                fileName = uri.lastPathSegment
                mimeType = "image/*"
            },
        )
    }
}
