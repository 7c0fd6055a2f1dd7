/*
 * Turns a batch of chat messages into the item list of a chat screen: a date header first, then at
 * most one item per message, emitted into a Kotlin sequence. ChatDetailTransform walks the wrapped
 * messages in order and splits them by class (UserMessage, FileMessage, anything else), then by
 * whether the signed-in user sent them, and received text by its custom type string. Most
 * structured types carry JSON in the message data, which is parsed through MessageConverter's
 * Gson, first into ChatResponseModel and then its msgTypeData into a type-specific model; a failed
 * parse falls back to a plain text item. Sender name and image come from ProfileCache, keyed by
 * the room id and the chat bot id found in senderMap. The private extensions at the end rename
 * message and model fields and format epoch milliseconds as text.
 */
package app.chat.mapper

import app.alert.FileMessage
import app.alert.SendingStatus
import app.alert.UserMessage
import app.chat4.ChatMessage
import app.chat4.ChatResponseModel
import app.chat4.QuickReplyUiModel
import actions.AppSettings
import app.model.Emoji
import data.ProfileCache
import java.time.format.DateTimeFormatter
import java.util.Locale
import android.util.Patterns
import app.alert.BaseMessage
import app.chat4.ChatContext
import app.chat4.QuickReply
import app.chat4.Thumbnail
import app.model.ChatBot
import app.room.member.User2
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Holds the inputs of one mapping pass. _date is the epoch-millisecond time shown in the header.
 * filterMessage supplies the messages in display order, each with a type value copied into its
 * item. senderMap maps a sender's user id to a chat bot id, and roomId is the channel passed to
 * ProfileCache with that id. nickname and profile are the name and image placed on items the
 * current user sent, and emojiList is searched by key for text, system notice and BIRDY_IMAGE
 * items.
 */
class ChatDetailTransform(
    private val _date: Long,
    private val filterMessage: List<BaseMessageWrapper>,
    private val senderMap: Map<String, Int>,
    private val roomId: String,
    private val gsonInstance: MessageConverter,
    private val nickname: String,
    private val profile: String,
    private val emojiList: List<Emoji>
) {

    /**
     * Runs as the body of a sequence builder. The header is yielded before any message is touched,
     * so pulling one element costs no mapping. Pulling the second element runs the whole loop,
     * because messages are buffered in messageBox and yielded only after every one is mapped. Each
     * message gives exactly one item, except a "bot" message whose data cannot be parsed, which
     * gives none.
     */
    suspend fun SequenceScope<ChatMessage>.invoke() {
        val _date = _date

        // Formats the header in the device's default time zone as a short English month name, a
        // two-digit day and a four-digit year. Locale.ENGLISH keeps the month text the same
        // whatever language the device uses.
        val dataTimeInfo = _date.toDateTime().format(
            DateTimeFormatter.ofPattern("MMM dd, yyyy")
                .withLocale(Locale.ENGLISH)
        )

        // This item comes first even when filterMessage is empty, so the sequence always holds at
        // least the header.
        yield(
            ChatMessage.DateMessage(
                text = dataTimeInfo,
            )
        )

        // Collects the items of every message so they can be yielded together; its order is
        // exactly the order of filterMessage, because each message appends its own list in turn.
        val messageBox = mutableListOf<ChatMessage>()

        // ProfileCache and the current user are read again for each message, so a message mapped
        // later sees any change made to them in the meantime.
        filterMessage.forEach { message ->
            val baseMessage = message.message
            // The wrapper's type is never inspected here; it is passed unchanged as messageType,
            // or as the last toUiMessage argument, into whatever item the message becomes.
            val replyType = message.type
            // Looks up the sender's user id and turns the number into text; a sender mapped to 7
            // gives "7", while an unmapped or missing sender gives "0". Items receive this chat
            // bot id text as senderName, not a person's name.
            val senderName = senderMap[baseMessage.getSender()?.id].orDefault()

            val groups = ProfileCache.getGroups()
            // findOrigin turns the text back into a number, so "7" is looked up as 7 and "0" as 0
            // in this room.
            val group = ProfileCache.findOrigin(roomId, senderName)

            // When no bot is found, both values are empty text, and every received item built
            // below still gets built, just with empty cached name and image.
            val groupName = group?.getName().orEmpty()
            val groupImg = group?.getProfileImg().orEmpty()

            // Each branch gives a list so that a branch can also give nothing; every shown branch
            // gives one item except a "bot" message with unreadable data, which gives an empty
            // list.
            val type: List<ChatMessage> = when (baseMessage) {
                is UserMessage -> {
                    // Own versus received is decided only by comparing user ids. With no current
                    // user and no sender on the message, both sides are null, compare equal, and
                    // the message is treated as the user's own.
                    val myInfo = AppSettings.currentUser()
                    if (myInfo?.id == baseMessage.getSender()?.id) {
                        // Own text is always a SendTextMessage, whatever its custom type, and uses
                        // the nickname and profile passed in rather than cached bot values.
                        // PENDING sets isSending, FAILED sets isFailed, and any other status
                        // leaves both false.
                        listOf(
                            ChatMessage.SendTextMessage(
                                reqId = baseMessage.getRequestId(),
                                profileImg = profile,
                                nickname = nickname,
                                content = baseMessage.getContent(),
                                messageTime = baseMessage.createdAt.toDateTime().toTimeText(),
                                isSending = baseMessage.getSendingStatus() == SendingStatus.PENDING,
                                isFailed = baseMessage.getSendingStatus() == SendingStatus.FAILED,
                                messageType = replyType
                            )
                        )
                    } else {
                        // Received text is split by its custom type, matched exactly and
                        // case-sensitively; a value such as "text" or "card" in lower case, or an
                        // empty one, reaches the plain text branch at the end.
                        when (baseMessage.getMessageType()) {
                            "SYS_NOTI" -> {
                                // The first mentioned user's nickname serves as the emoji key.
                                // With no mention the tag is null, so only an emoji whose key is
                                // null could match, and otherwise emoji is null. reqId receives
                                // the chat bot id text.
                                val tag = baseMessage.mentions.firstOrNull()?.nickname
                                listOf(
                                    ChatMessage.ReceiveSysNotiMessage(
                                        senderId = baseMessage.getSender()?.id.orEmpty(),
                                        reqId = senderName,
                                        messageId = baseMessage.messageId,
                                        content = baseMessage.getContent(),
                                        messageTime = baseMessage.createdAt.toDateTime().toTimeText(),
                                        emoji = emojiList.firstOrNull { it.key == tag }
                                    )
                                )
                            }

                            "TEXT" -> listOf(
                                gsonInstance
                                    .toUiMessage(
                                        baseMessage,
                                        senderName,
                                        groupName,
                                        groupImg,
                                        emojiList,
                                        replyType
                                    )
                            )

                            "CARD" -> {
                                // First of two parse steps: the whole message data is read as a
                                // ChatResponseModel. Any thrown error is caught and turned into
                                // null, so a parse error and a null result take the same fallback
                                // path.
                                val cardData = try {
                                    gsonInstance
                                        .fromJson(
                                            json = baseMessage.getJson(),
                                            type = ChatResponseModel::class.java
                                        )
                                } catch (e: Throwable) {
                                    null
                                }

                                // Unreadable outer data turns the message into a plain text item.
                                // Unlike the "TEXT" branch, it passes an empty emoji list rather
                                // than emojiList.
                                if (cardData == null) {
                                    listOf(
                                        gsonInstance
                                            .toUiMessage(
                                                baseMessage,
                                                senderName,
                                                groupName,
                                                groupImg,
                                                listOf(),
                                                replyType
                                            )
                                    )
                                } else {
                                    // Second step: msgTypeData is turned into text and parsed
                                    // again as CardData. A null msgTypeData becomes the text
                                    // "null" inside the string template, which Gson reads as a
                                    // JSON null, so card is null and the text fallback runs.
                                    val card = try {
                                        gsonInstance
                                            .fromJson(
                                                json = "${cardData.getChatTypeTemplate()}",
                                                type = ChatResponseModel.NextAction.CardData::class.java
                                            )
                                    } catch (e: Throwable) {
                                        null
                                    }

                                    // A card whose inner template cannot be read still yields one
                                    // item, the same plain text item as when the outer parse
                                    // fails.
                                    if (card == null) {
                                        listOf(
                                            gsonInstance
                                                .toUiMessage(
                                                    baseMessage,
                                                    senderName,
                                                    groupName,
                                                    groupImg,
                                                    listOf(),
                                                    replyType
                                                )
                                        )
                                    } else {
                                        // topImg takes the thumbnail's imageUrl through
                                        // getAltText, and a missing description becomes empty
                                        // text. Every button becomes a QuickReplyUiModel that
                                        // carries cardData's contexts, from the outer model and
                                        // not from CardData, so all buttons of one card share one
                                        // context list.
                                        listOf(
                                            ChatMessage.ReceiveCardMessage(
                                                messageId = baseMessage.messageId,
                                                senderName = senderName,
                                                username = groupImg,
                                                userNickname = groupName,
                                                topImg = card.getThumbnail().getAltText(),
                                                topTitle = card.getTitle(),
                                                topDescription = card.description.orEmpty(),
                                                btns = card.buttons.map { button ->
                                                    QuickReplyUiModel(
                                                        type = button.getLabel2(),
                                                        label = button.getLabel(),
                                                        msg = button.userReturnText,
                                                        contexts = cardData.contexts,
                                                        extra = button.getExtra(),
                                                        version = button.version
                                                    )
                                                },
                                                sendTime = baseMessage.createdAt
                                                    .toDateTime()
                                                    .toTimeText(),
                                                messageType = replyType
                                            )
                                        )
                                    }
                                }
                            }

                            "IMAGE" -> {
                                // Uses the same outer parse as the card branch; only the inner
                                // model changes, here ImageData. A new custom type following this
                                // pattern needs its own inner class and its own item.
                                val image = try {
                                    gsonInstance
                                        .fromJson(
                                            json = baseMessage.getJson(),
                                            type = ChatResponseModel::class.java
                                        )
                                } catch (e: Throwable) {
                                    null
                                }

                                // A failed outer parse gives the plain text item with no emojis,
                                // as in every two-step branch.
                                if (image == null) {
                                    listOf(
                                        gsonInstance
                                            .toUiMessage(
                                                baseMessage,
                                                senderName,
                                                groupName,
                                                groupImg,
                                                listOf(),
                                                replyType
                                            )
                                    )
                                } else {
                                    // ImageData supplies both the picture's url and its altText; a
                                    // null msgTypeData again ends as null through the "null" text.
                                    val card = try {
                                        gsonInstance
                                            .fromJson(
                                                json = "${image.getChatTypeTemplate()}",
                                                type = ChatResponseModel.NextAction.ImageData::class.java
                                            )
                                    } catch (e: Throwable) {
                                        null
                                    }

                                    if (card == null) {
                                        listOf(
                                            gsonInstance
                                                .toUiMessage(
                                                    baseMessage,
                                                    senderName,
                                                    groupName,
                                                    groupImg,
                                                    listOf(),
                                                    replyType
                                                )
                                        )
                                    } else {
                                        // The image address comes from the parsed template, not
                                        // from a file attachment, and the template's altText is
                                        // passed as errorMessage.
                                        listOf(
                                            ChatMessage.ReceiveImageMessage(
                                                messageId = baseMessage.messageId,
                                                senderName = senderName,
                                                username = groupImg,
                                                userNickname = groupName,
                                                image = card.getUrl(),
                                                sendTime = baseMessage.createdAt
                                                    .toDateTime()
                                                    .toTimeText(),
                                                errorMessage = card.getAltText(),
                                                messageType = replyType
                                            )
                                        )
                                    }
                                }
                            }

                            "LETTER" -> {
                                // Letters are parsed like cards, but the inner model is
                                // LetterData, which supplies a thumbnail, title, optional
                                // description and buttons.
                                val letterData = try {
                                    gsonInstance
                                        .fromJson(
                                            json = baseMessage.getJson(),
                                            type = ChatResponseModel::class.java
                                        )
                                } catch (e: Throwable) {
                                    null
                                }

                                if (letterData == null) {
                                    listOf(
                                        gsonInstance
                                            .toUiMessage(
                                                baseMessage,
                                                senderName,
                                                groupName,
                                                groupImg,
                                                listOf(),
                                                replyType
                                            )
                                    )
                                } else {
                                    // The second parse reads the same msgTypeData text of
                                    // letterData; a failure here falls back to plain text just
                                    // like a failure of the outer parse.
                                    val letter = try {
                                        gsonInstance.fromJson(
                                            json = "${letterData.getChatTypeTemplate()}",
                                            type = ChatResponseModel.NextAction.LetterData::class.java
                                        )
                                    } catch (e: Throwable) {
                                        null
                                    }

                                    if (letter == null) {
                                        listOf(
                                            gsonInstance
                                                .toUiMessage(
                                                    baseMessage,
                                                    senderName,
                                                    groupName,
                                                    groupImg,
                                                    listOf(),
                                                    replyType
                                                )
                                        )
                                    } else {
                                        // Built in the same shape as ReceiveCardMessage: topImg is
                                        // the thumbnail's imageUrl, a missing description becomes
                                        // empty text, and each button carries letterData's
                                        // contexts from the outer model.
                                        listOf(
                                            ChatMessage.ReceiveLetterMessage(
                                                messageId = baseMessage.messageId,
                                                senderName = senderName,
                                                username = groupImg,
                                                userNickname = groupName,
                                                topImg = letter.getThumbnail().getAltText(),
                                                topTitle = letter.getTitle(),
                                                topDescription = letter.description.orEmpty(),
                                                btns = letter.buttons.map { template ->
                                                    QuickReplyUiModel(
                                                        type = template.getLabel2(),
                                                        label = template.getLabel(),
                                                        msg = template.userReturnText,
                                                        contexts = letterData.contexts,
                                                        extra = template.getExtra(),
                                                        version = template.version
                                                    )
                                                },
                                                sendTime = baseMessage
                                                    .createdAt.toDateTime()
                                                    .toTimeText(),
                                                messageType = replyType
                                            )
                                        )
                                    }
                                }
                            }

                            "N_VERSE" -> {
                                // N_VERSE messages use the same two-step parse, with N_VerseData
                                // as the inner model.
                                val nVerseData = try {
                                    gsonInstance
                                        .fromJson(
                                            json = baseMessage.getJson(),
                                            type = ChatResponseModel::class.java
                                        )
                                } catch (e: Throwable) {
                                    null
                                }

                                if (nVerseData == null) {
                                    listOf(
                                        gsonInstance
                                            .toUiMessage(
                                                baseMessage,
                                                senderName,
                                                groupName,
                                                groupImg,
                                                listOf(),
                                                replyType
                                            )
                                    )
                                } else {
                                    // A null or unreadable template leaves nVerse null and gives
                                    // the plain text item instead.
                                    val nVerse = try {
                                        gsonInstance
                                            .fromJson(
                                                json = "${nVerseData.getChatTypeTemplate()}",
                                                type = ChatResponseModel.NextAction.N_VerseData::class.java
                                            )
                                    } catch (e: Throwable) {
                                        null
                                    }

                                    if (nVerse == null) {
                                        listOf(
                                            gsonInstance
                                                .toUiMessage(
                                                    baseMessage,
                                                    senderName,
                                                    groupName,
                                                    groupImg,
                                                    listOf(),
                                                    replyType
                                                )
                                        )
                                    } else {
                                        // verseList receives the parsed verses exactly as they
                                        // come, with no filtering, counting or reordering here.
                                        listOf(
                                            ChatMessage.ReceiveNVerseMessage(
                                                messageId = baseMessage.messageId,
                                                senderName = senderName,
                                                username = groupImg,
                                                userNickname = groupName,
                                                verseList = nVerse.verses,
                                                sendTime = baseMessage
                                                    .createdAt.toDateTime()
                                                    .toTimeText(),
                                                messageType = replyType
                                            )
                                        )
                                    }
                                }
                            }

                            "bot" -> {
                                // Bot messages are parsed only once; their outputs are read from
                                // template directly, with no second parse of msgTypeData.
                                val bot = try {
                                    gsonInstance
                                        .fromJson(
                                            json = baseMessage.getJson(),
                                            type = ChatResponseModel::class.java
                                        )
                                } catch (e: Throwable) {
                                    null
                                }

                                // Unlike every other structured type, unreadable bot data drops
                                // the message entirely: an empty list is added, so no item, not
                                // even a text fallback, appears for it.
                                if (bot == null) emptyList()
                                else {
                                    // The first non-empty output kind decides how the bot message is shown
                                    when {
                                        // Only the first media entry is used. When media is
                                        // present, further media entries and any card or letter
                                        // outputs are ignored.
                                        bot.template.outputs?.media?.isNotEmpty() == true -> {
                                            val media =
                                                bot.template.outputs!!.media.first()
                                            // The media type is matched by a case-sensitive
                                            // prefix: "IMAGE" or "IMAGE_PNG" gives an image item,
                                            // while "image", "VIDEO" or any other value gives a
                                            // video item.
                                            if (media.getMediaType().startsWith("IMAGE")) {
                                                listOf(
                                                    ChatMessage.ReceiveImageMessage(
                                                        messageId = baseMessage.messageId,
                                                        senderName = senderName,
                                                        username = groupImg,
                                                        userNickname = groupName,
                                                        image = media.getUrl(),
                                                        sendTime = baseMessage
                                                            .createdAt.toDateTime()
                                                            .toTimeText(),
                                                        errorMessage = media.getAltText(),
                                                        messageType = replyType
                                                    )
                                                )
                                            } else {
                                                // urlInfo is read from the message's attachment and
                                                // is empty text unless the message is also a
                                                // FileMessage; videoUrl is the media entry's url,
                                                // and its altText is passed as errorMessage.
                                                listOf(
                                                    ChatMessage.ReceiveVideoMessage(
                                                        messageId = baseMessage.messageId,
                                                        senderName = senderName,
                                                        username = groupImg,
                                                        userNickname = groupName,
                                                        urlInfo = baseMessage
                                                            .attachment
                                                            ?.file
                                                            ?.url.orEmpty(),
                                                        sendTime = baseMessage
                                                            .createdAt.toDateTime()
                                                            .toTimeText(),
                                                        errorMessage = media.getAltText(),
                                                        videoUrl = media.getUrl(),
                                                        messageType = replyType
                                                    )
                                                )
                                            }
                                        }

                                        // Cards are reached only when media is absent or empty;
                                        // the first card is used, and its buttons carry the bot
                                        // model's contexts.
                                        bot.template.outputs?.card?.isNotEmpty() == true -> {
                                            val card =
                                                bot.template.outputs!!.card.first()
                                            listOf(
                                                ChatMessage.ReceiveCardMessage(
                                                    messageId = baseMessage.messageId,
                                                    senderName = senderName,
                                                    username = groupImg,
                                                    userNickname = groupName,
                                                    topImg = card.getThumbnail().getAltText(),
                                                    topTitle = card.title,
                                                    topDescription = card.description.orEmpty(),
                                                    btns = card.buttons.map { button ->
                                                        QuickReplyUiModel(
                                                            type = button.getLabel2(),
                                                            label = button.label,
                                                            msg = button.userReturnText,
                                                            contexts = bot.contexts,
                                                            extra = button.extra,
                                                            version = button.version
                                                        )
                                                    },
                                                    sendTime = baseMessage.createdAt
                                                        .toDateTime()
                                                        .toTimeText(),
                                                    messageType = replyType
                                                )
                                            )
                                        }

                                        // Letters are reached only when both media and card are
                                        // absent or empty; again only the first letter and the bot
                                        // model's contexts are used.
                                        bot.template.outputs?.letter?.isNotEmpty() == true -> {
                                            val letter =
                                                bot.template.outputs!!.letter.first()
                                            listOf(
                                                ChatMessage.ReceiveLetterMessage(
                                                    messageId = baseMessage.messageId,
                                                    senderName = senderName,
                                                    username = groupImg,
                                                    userNickname = groupName,
                                                    topImg = letter.getThumbnail().getAltText(),
                                                    topTitle = letter.getTitle(),
                                                    topDescription = letter.description.orEmpty(),
                                                    btns = letter.buttons.map { button ->
                                                        QuickReplyUiModel(
                                                            type = button.getLabel2(),
                                                            label = button.label,
                                                            msg = button.userReturnText,
                                                            contexts = bot.contexts,
                                                            extra = button.extra,
                                                            version = button.version
                                                        )
                                                    },
                                                    sendTime = baseMessage.createdAt
                                                        .toDateTime()
                                                        .toTimeText(),
                                                    messageType = replyType
                                                )
                                            )
                                        }

                                        else -> {
                                            // A bot message with no media, card or letter outputs,
                                            // or with no outputs at all, becomes a plain text item
                                            // with the full emoji list, as in the "TEXT" branch.
                                            listOf(
                                                gsonInstance
                                                    .toUiMessage(
                                                        baseMessage,
                                                        senderName,
                                                        groupName,
                                                        groupImg,
                                                        emojiList,
                                                        replyType
                                                    )
                                            )
                                        }
                                    }
                                }
                            }

                            "COACHES_SHOWHOST" -> {
                                // The inner template is read as LabelsLinkData, whose buttons
                                // (exposed as contexts by an extension below) become
                                // labelAndLinkList.
                                val labelWithLinkData = try {
                                    gsonInstance
                                        .fromJson(
                                            json = baseMessage.getJson(),
                                            type = ChatResponseModel::class.java
                                        )
                                } catch (e: Throwable) {
                                    null
                                }

                                if (labelWithLinkData == null) {
                                    listOf(
                                        gsonInstance
                                            .toUiMessage(
                                                baseMessage,
                                                senderName,
                                                groupName,
                                                groupImg,
                                                listOf(),
                                                replyType
                                            )
                                    )
                                } else {
                                    val labelWithLink = try {
                                        gsonInstance
                                            .fromJson(
                                                json = "${labelWithLinkData.getChatTypeTemplate()}",
                                                type = ChatResponseModel.NextAction.LabelsLinkData::class.java
                                            )
                                    } catch (e: Throwable) {
                                        null
                                    }

                                    // Without a readable LabelsLinkData the message falls back to
                                    // plain text, with no emojis.
                                    if (labelWithLink == null) {
                                        listOf(
                                            gsonInstance
                                                .toUiMessage(
                                                    baseMessage,
                                                    senderName,
                                                    groupName,
                                                    groupImg,
                                                    listOf(),
                                                    replyType
                                                )
                                        )
                                    } else {
                                        // No send time is passed to this item, unlike the other
                                        // received item types built here.
                                        listOf(
                                            ChatMessage.ReceiveLabelWithLinkMessage(
                                                messageId = baseMessage.messageId,
                                                senderName = senderName,
                                                username = groupImg,
                                                userNickname = groupName,
                                                labelAndLinkList = labelWithLink.contexts,
                                                messageType = replyType
                                            )
                                        )
                                    }
                                }
                            }

                            "BIRDY_IMAGE" -> {
                                // Parsed like "IMAGE", with ImageData as the inner model, but the
                                // item also carries the sender id and an emoji.
                                val birdyImageData = try {
                                    gsonInstance
                                        .fromJson(
                                            json = baseMessage.getJson(),
                                            type = ChatResponseModel::class.java
                                        )
                                } catch (e: Throwable) {
                                    null
                                }

                                if (birdyImageData == null) {
                                    listOf(
                                        gsonInstance
                                            .toUiMessage(
                                                baseMessage,
                                                senderName,
                                                groupName,
                                                groupImg,
                                                listOf(),
                                                replyType
                                            )
                                    )
                                } else {
                                    // The inner parse reads ImageData again, so a BIRDY_IMAGE
                                    // template has the same url and altText fields as an IMAGE
                                    // template.
                                    val birdyImage = try {
                                        gsonInstance
                                            .fromJson(
                                                json = "${birdyImageData.getChatTypeTemplate()}",
                                                type = ChatResponseModel.NextAction.ImageData::class.java
                                            )
                                    } catch (e: Throwable) {
                                        null
                                    }
                                    if (birdyImage == null) {
                                        listOf(
                                            gsonInstance
                                                .toUiMessage(
                                                    baseMessage,
                                                    senderName,
                                                    groupName,
                                                    groupImg,
                                                    listOf(),
                                                    replyType
                                                )
                                        )
                                    } else {
                                        // The emoji is picked by the first mentioned user's
                                        // nickname, the same rule as for system notices; no
                                        // mention or no matching key leaves emoji null.
                                        val senderTag =
                                            baseMessage.mentions.firstOrNull()?.nickname
                                        listOf(
                                            ChatMessage.ReceiveBirdyImageMessage(
                                                messageId = baseMessage.messageId,
                                                senderId = baseMessage.getSender()?.id.orEmpty(),
                                                senderName = senderName,
                                                username = groupImg,
                                                userNickname = groupName,
                                                image = birdyImage.getUrl(),
                                                sendTime = baseMessage
                                                    .createdAt.toDateTime()
                                                    .toTimeText(),
                                                errorMessage = birdyImage.getAltText(),
                                                emoji = emojiList.firstOrNull { it.key == senderTag },
                                                messageType = replyType
                                            )
                                        )
                                    }
                                }
                            }

                            else -> {
                                // Any custom type not listed above, including an empty one,
                                // becomes a plain text item with the full emoji list.
                                listOf(
                                    gsonInstance
                                        .toUiMessage(
                                            baseMessage,
                                            senderName,
                                            groupName,
                                            groupImg,
                                            emojiList,
                                            replyType
                                        )
                                )
                            }
                        }
                    }
                }

                is FileMessage -> {
                    // File messages use the same id comparison as text messages, and the file type
                    // decides between image and video in both directions.
                    val myInfo = AppSettings.currentUser()
                    if (myInfo?.id == baseMessage.getSender()?.id) {
                        // The prefix "image" is matched in lower case and case-sensitively; any
                        // other type, including an empty one or a non-video file, is mapped to a
                        // video item.
                        if (baseMessage.getFileType().startsWith("image")) {
                            listOf(
                                ChatMessage.SendImageMessage(
                                    reqId = baseMessage.requestId,
                                    profileImg = profile,
                                    nickname = nickname,
                                    filePath = baseMessage.getFileUrl(),
                                    messageTime = baseMessage.createdAt.toDateTime().toTimeText(),
                                    isSending = baseMessage.status == SendingStatus.PENDING,
                                    isFailed = baseMessage.status == SendingStatus.FAILED,
                                    messageType = replyType
                                )
                            )
                        } else {
                            // filePath and videoUrl both end up as the message's url, because
                            // attachment and file both return this same FileMessage.
                            listOf(
                                ChatMessage.SendVideoMessage(
                                    reqId = baseMessage.requestId,
                                    profileImg = profile,
                                    nickname = nickname,
                                    filePath = baseMessage.attachment?.file?.url.orEmpty(),
                                    messageTime = baseMessage.createdAt.toDateTime().toTimeText(),
                                    isSending = baseMessage.status == SendingStatus.PENDING,
                                    isFailed = baseMessage.status == SendingStatus.FAILED,
                                    videoUrl = baseMessage.getFileUrl(),
                                    messageType = replyType
                                )
                            )
                        }
                    } else {
                        if (baseMessage.getFileType().startsWith("image")) {
                            // errorMessage is a fixed Korean text here, not anything read from the
                            // message.
                            listOf(
                                ChatMessage.ReceiveImageMessage(
                                    messageId = baseMessage.messageId,
                                    senderName = senderName,
                                    username = groupImg,
                                    userNickname = groupName,
                                    image = baseMessage.getFileUrl(),
                                    sendTime = baseMessage.createdAt.toDateTime().toTimeText(),
                                    errorMessage = "이미지를 불러오는데 실패했습니다.",
                                    messageType = replyType
                                )
                            )
                        } else {
                            // urlInfo and videoUrl hold the same url for the same reason as in
                            // SendVideoMessage. For data ending in art_text:"Hi" the caption
                            // becomes Hi. Without that marker, substringAfter returns the whole
                            // data, and only a trailing quote, if present, is stripped.
                            listOf(
                                ChatMessage.ReceiveVideoMessage(
                                    messageId = baseMessage.messageId,
                                    senderName = senderName,
                                    username = groupImg,
                                    userNickname = groupName,
                                    urlInfo = baseMessage.attachment?.file?.url.orEmpty(),
                                    sendTime = baseMessage.createdAt.toDateTime().toTimeText(),
                                    // The caption sits in the message data as art_text:"..."
                                    errorMessage = baseMessage.getJson().substringAfter("art_text:\"")
                                        .removeSuffix("\""),
                                    videoUrl = baseMessage.getFileUrl(),
                                    messageType = replyType
                                )
                            )
                        }
                    }
                }

                else -> listOf(
                    gsonInstance.toUiMessage(
                        baseMessage,
                        senderName,
                        groupName,
                        groupImg,
                        emojiList,
                        replyType
                    )
                )
            }
            // Appending the whole list keeps the zero-or-one result of each branch without any
            // special case.
            messageBox.addAll(type)
        }

        // All mapped items follow the header in message order.
        yieldAll(messageBox)
    }
}

// The message and model pieces this mapper reads, under the names it reads them.
private fun <T> MessageConverter.fromJson(json: String, type: Class<T>): T? = gson.fromJson(json, type)

/** A plain text reply of [senderId]'s chat bot; isLink is 1 when the text holds a web link. */
private fun MessageConverter.toUiMessage(
    message: BaseMessage, senderId: String, name: String, image: String, emojis: List<Emoji>, type: Int,
): ChatMessage = MessageConverter.toUiMessage(
    message, type, senderId, name, emojis, if (Patterns.WEB_URL.matcher(message.message).find()) 1 else 0
)

/**
 * Places the epoch milliseconds in the device's default zone at each call, so the header and every
 * time text follow the zone in effect when the sequence runs.
 */
private fun Long.toDateTime(): ZonedDateTime = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault())
/**
 * Gives Korean time-of-day text: the AM/PM marker first, then the hour 1 to 12 without padding and
 * two-digit minutes. So 15:05 gives the afternoon marker and 3:05, and 09:30 the morning marker
 * and 9:30.
 */
private fun ZonedDateTime.toTimeText(): String = format(DateTimeFormatter.ofPattern("a h:mm", Locale.KOREAN))
/** The sender's chat bot id as text (0 for a sender not in the room). */
private fun Int?.orDefault(): String = (this ?: 0).toString()

/**
 * data is the JSON that the structured types parse and the text that the received video caption is
 * cut from.
 */
private fun BaseMessage.getJson(): String = data
private fun BaseMessage.getSender(): User2? = sender
private fun BaseMessage.getContent(): String = message
private fun BaseMessage.getRequestId(): String = requestId
private fun BaseMessage.getSendingStatus(): SendingStatus = sendingStatus
/**
 * customType is the value the received text branches switch on.
 */
private fun BaseMessage.getMessageType(): String = customType
private val BaseMessage.mentions: List<User2> get() = mentionedUsers
private val BaseMessage.status: SendingStatus get() = sendingStatus
/**
 * An as? cast: for a FileMessage it is the message itself, for any other message null, which
 * callers turn into empty text with orEmpty.
 */
private val BaseMessage.attachment: FileMessage? get() = this as? FileMessage
/**
 * Returns the message itself, so attachment?.file?.url on a FileMessage reads the same url as
 * getFileUrl.
 */
private val FileMessage.file: FileMessage get() = this
/**
 * Exposes LabelsLinkData's buttons under the name contexts for the COACHES_SHOWHOST branch.
 */
private val ChatResponseModel.NextAction.LabelsLinkData.contexts get() = buttons
private fun FileMessage.getFileUrl(): String = url
private fun FileMessage.getFileType(): String = type
/**
 * userId is the value compared with the current user and looked up in senderMap.
 */
private val User2.id: String get() = userId

private fun ProfileCache.getGroups() = groups
/**
 * Converts the chat bot id text back to a number for the member findOrigin: "0" gives 0, and text
 * that is not a number gives null.
 */
private fun ProfileCache.findOrigin(channelUrl: String, chatBotId: String) = findOrigin(channelUrl, chatBotId.toIntOrNull())
private fun ChatBot.getName(): String = name
private fun ChatBot.getProfileImg(): String = profileImg

/**
 * Template text for the second parse; a null msgTypeData stays null here and becomes the text
 * "null" in the callers' string templates.
 */
private fun ChatResponseModel.getChatTypeTemplate(): String? = msgTypeData?.toString()
/**
 * Returns the thumbnail's imageUrl, which cards and letters pass as topImg.
 */
private fun Thumbnail.getAltText(): String = imageUrl
private fun ChatResponseModel.NextAction.CardData.getThumbnail(): Thumbnail = thumbnail
private fun ChatResponseModel.NextAction.CardData.getTitle(): String = title
private fun ChatResponseModel.NextAction.LetterData.getThumbnail(): Thumbnail = thumbnail
private fun ChatResponseModel.NextAction.LetterData.getTitle(): String = title
private fun ChatResponseModel.Template.Output.Card.getThumbnail(): Thumbnail = thumbnail
private fun ChatResponseModel.Template.Output.Card.getTitle(): String = title
/**
 * The template's url becomes the image address of IMAGE and BIRDY_IMAGE items.
 */
private fun ChatResponseModel.NextAction.ImageData.getUrl(): String = url
/**
 * altText is passed on as the errorMessage of image items.
 */
private fun ChatResponseModel.NextAction.ImageData.getAltText(): String = altText
private fun ChatResponseModel.Template.Output.Media.getUrl(): String = url
private fun ChatResponseModel.Template.Output.Media.getAltText(): String = altText
/**
 * mediaType is the string the bot branch tests for the "IMAGE" prefix.
 */
private fun ChatResponseModel.Template.Output.Media.getMediaType(): String = mediaType
private fun QuickReply.getLabel(): String = label
/**
 * getLabel2 returns the button's action, which becomes the type of QuickReplyUiModel.
 */
private fun QuickReply.getLabel2(): String = action
/**
 * extra is passed to QuickReplyUiModel unchanged.
 */
private fun QuickReply.getExtra(): Map<String, Any> = extra

/** A reply button: [type] is the action the button runs, [msg] what the user is shown to send. */
private fun QuickReplyUiModel(
    type: String, label: String, msg: String, contexts: List<ChatContext>, extra: Map<String, Any>, version: Int,
) = QuickReplyUiModel(label, type, msg, contexts, extra, version)
