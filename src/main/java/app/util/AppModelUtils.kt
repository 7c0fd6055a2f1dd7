/*
 * Top-level helpers that @JvmMultifileClass and @JvmName merge into the shared AppUtilsKt class
 * with the other files that name it. They cover chat bot form checking, the flags of a
 * message-list query, and handing waiting connection handlers their outcome.
 */
@file:JvmMultifileClass
@file:JvmName("AppUtilsKt")

package app.util

// The parts of the AppUtils facade that map data-layer and chat-SDK models; they come into the
// build with those models.

import ai.raltelio.dearmate.R
import app.chatbot.model.EventBannerUiModel
import app.chatbot.ui.ChatBotUiModel
import handlers.PendingRequest as ConnectHandler
import app.connection.ConnectionControl
import app.logging.Logger
import app.model.Comment
import app.model.EventInfo
import app.model.MentionedMate
import app.model2.CommentData
import app.model2.MentionedMateData
import app.platform.FontProvider
import app.room.member.User2
import errors.ChatException
import mapper.UserMapper
import filter.MessageListFlags
import app.connection2.ConnectHandlers
import java.util.HashMap

fun ChatBotUiModel.isInputValid(res: FontProvider): Boolean {
    // All four fields must be filled before any length is checked, so an empty desc fails here.
    val isEach = chatBotImg.isNotEmpty() && desc.isNotEmpty() && name.isNotEmpty() && !userName.isNullOrEmpty()
    if (!isEach) {
        return false
    }
    // Inside let, userName is non-null, and the block always returns, so the final false is
    // reached only for a null userName, which the check above has already rejected. For example,
    // userName "Jo", name "Max" and a desc of 19 characters fail only on desc length.
    userName?.let {
        // Length rules: userName 2..10 and not the "not selected" placeholder text, name 2..9,
        // desc 20..100.
        return it.isNotEmpty() && res.getString(R.string.not_selected) != it && it.length in 2..10
                && name.length in 2..9 && desc.length in 20..100
    }
    return false
}

// CommentData.toPersistenceModel (with MentionedMateData's) lives with the data layer's other
// model mappings, in mapper/DomainMappers.kt.

fun HashMap<String, Any?>.setFilterValues(messagePayloadFilter: MessageListFlags) {
    // Only true flags add an entry. A false flag leaves its key absent rather than set to "false".
    messagePayloadFilter.withSortedMetaArray.takeIf { it }?.let {
        // If only withSortedMetaArray is true, the map gains the single entry
        // with_sorted_meta_array to "true".
        put("with_sorted_meta_array", "true")
    }
    messagePayloadFilter.includeReactions.takeIf { it }?.let {
        put("include_reactions", "true")
    }
    messagePayloadFilter.includeThreadInfo.takeIf { it }?.let {
        put("include_thread_info", "true")
    }
    messagePayloadFilter.includeParentMessageInfo.takeIf { it }?.let {
        put("include_parent_message_info", "true")
    }
}

/**
 * The extension form lets callers write handlers.flush(...); ConnectHandlers.flush does all the
 * work on this very list.
 */
fun ArrayList<ConnectHandler>.flush(
    connectionControl: ConnectionControl,
    user: User2?,
    exception: ChatException?,
) {
    // Each waiting handler hears the outcome once and the list is emptied.
    ConnectHandlers.flush(this, connectionControl, user, exception)
}
