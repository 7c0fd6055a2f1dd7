/*
 * Turns screen actions into analytics events: each log function builds a map from property names
 * to values and hands it to AppAnalytics.tracker inside an Amplitude BaseEvent. The earlier
 * functions repeat the send steps inline with a hand-written event type. The later ones go through
 * recordEvent, which takes the type from the event's own name. Both paths stop without sending
 * when the event is a NoopEvent or the tracker is null, so a call made while the tracker is null
 * is dropped without error. The mutable fields defaultContentOrder and defaultLabels are shared
 * state that several functions read at call time, and inside every function with a category
 * parameter that parameter shadows the object-level category constant.
 */
package analytics

import app.AppAnalytics
import com.amplitude.core.events.BaseEvent

object AnalyticsEvents {
@JvmField
var defaultContentOrder = "latest"
/**
 * Ordered labels that logVideoStop and logMateListViewDetail search to derive a 1-based 'module
 * order'. A label missing from the list gives index -1 and so the order "0", which is also what
 * every lookup returns while the list is still empty.
 */
var defaultLabels: List<String> = emptyList()

/**
 * Sends rank as an Int, unlike the string 'module order' used elsewhere; a null eventName or
 * clickPage is still kept as a key with a null value.
 */
fun logBannerClick(rank: Int, eventName: String?, clickPage: String?) {
    val event: AnalyticsEvent = AnalyticsEvent.BannerBtn
    val params = mapOf(
        "event name" to eventName,
        "rank" to rank,
        "click page" to clickPage
    )

    // Events that are NoopEvent are built but never sent.
    if (event !is NoopEvent) {
        // The tracker is read fresh on each call, so an event logged before it is assigned is
        // dropped, not held back for later.
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "banner btn"
            // toMutableMap builds a new map, so the event gets its own property map that later
            // changes to params do not reach.
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * Converts follow to "Y" or "N" and passes the other arguments through unchanged; logImage reuses
 * this function with a fixed chat type.
 */
fun logChat(
    chatType: String?,
    mateName: String?,
    category: String?,
    follow: Boolean,
    user: String?,
    language: String?,
    subCategory: String?
) {
    val event: AnalyticsEvent = AnalyticsEvent.Chat
    val params = mutableMapOf(
        "chat type" to chatType,
        "mate name" to mateName,
        "category" to category,
        "follow" to (if (follow) "Y" else "N"),
        "user" to user,
        "language" to language
    )
    // Set unconditionally, so a null subCategory still adds a 'sub category' key with a null
    // value, whereas most other functions here leave the key out when it is null.
    params["sub category"] = subCategory

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "chat"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

fun logChatClick(
    chatClickType: String?,
    category: String?,
    mateName: String?,
    user: String?,
    subCategory: String?
) {
    val event: AnalyticsEvent = AnalyticsEvent.ChatClick
    val params = mutableMapOf(
        "chat click type" to chatClickType,
        "mate name" to mateName,
        "category" to category,
        "user" to user
    )
    // Unlike in logChat, the key is added only when subCategory is non-null, so a null leaves it
    // absent.
    if (subCategory != null) {
        params["sub category"] = subCategory
    }

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "chat_click"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * Logs a chat event with chat type "image" and sends avatarName as 'user'. The arguments come in a
 * different order from logChat's: follow is last here but fourth there.
 */
fun logImage(
    mateName: String,
    category: String?,
    avatarName: String,
    language: String?,
    subCategory: String?,
    follow: Boolean
) {
    logChat(
        "image",
        mateName,
        category,
        follow,
        avatarName,
        language,
        subCategory
    )
}

/**
 * Takes follow as a ready-made string and sends it unchanged, unlike logChat, which converts a
 * Boolean to Y/N. The 'chat menu type' and 'sub category' keys are omitted when null.
 */
fun logChatMenu(
    chatBotName: String,
    category: String?,
    avatarName: String,
    chatMenuType: String?,
    follow: String?,
    language: String?,
    subCategory: String?
) {
    val event: AnalyticsEvent = AnalyticsEvent.ChatMenu
    val params = mutableMapOf(
        "mate name" to chatBotName,
        "category" to category,
        "follow" to follow,
        "user" to avatarName,
        "language" to language
    )
    if (chatMenuType != null) {
        params["chat menu type"] = chatMenuType
    }
    if (subCategory != null) {
        params["sub category"] = subCategory
    }

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "chat_menu"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * Sends the chat_reply type with an 'nverse type' key, and always puts 'sub category', whether or
 * not it is null.
 */
fun logChatReply(nverseType: String, mateName: String, category: String?, subCategory: String?) {
    val event: AnalyticsEvent = AnalyticsEvent.ChatReply
    val params = mutableMapOf(
        "mate name" to mateName,
        "category" to category,
        "nverse type" to nverseType
    )
    params["sub category"] = subCategory

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "chat_reply"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * Shares the ChatReply event and the chat_reply type with logChatReply, but has no 'nverse type'
 * key and puts a fixed literal under 'user'. In the data the two are told apart only by these
 * keys.
 */
fun logUserChatReply(mateName: String, category: String?, subCategory: String?) {
    val event: AnalyticsEvent = AnalyticsEvent.ChatReply
    val params = mutableMapOf(
        "mate name" to mateName,
        "category" to category,
        "user" to "유저"
    )
    if (subCategory != null) {
        params["sub category"] = subCategory
    }

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "chat_reply"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * Builds the map before choosing the event, and always sends a fixed literal under 'disclaimer
 * type'.
 */
fun logChatRoomStart(
    selectPage: String,
    avatarName: String,
    mateName: String,
    category: String?,
    language: String?,
    subCategory: String?,
    contentsType: CardType,
    label: ModuleLabel,
    moduleOrder: Int
) {
    val params = mutableMapOf(
        "select page" to selectPage,
        "mate name" to mateName,
        "category" to category,
        "user" to avatarName,
        "language" to language,
        "disclaimer type" to "기존 동의"
    )
    if (subCategory != null) {
        params["sub category"] = subCategory
    }
    // module parameters are only logged when a module order is given
    if (moduleOrder != -1) {
        // The .label strings of contentsType and label are what get sent, not the objects
        // themselves.
        params["module type"] = contentsType.label
        params["module label"] = label.label
        // The order is sent as a string, so moduleOrder 3 gives "3". Only -1 counts as absent, so
        // 0 or another negative value still adds all three keys; putModule applies the same rule
        // for the later functions.
        params["module order"] = moduleOrder.toString()
    }

    val event: AnalyticsEvent = AnalyticsEvent.ChatRoomStart
    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "chat room start"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * Sends a fixed literal as 'chat click type' under the chat_share type, reusing the key name that
 * logChatClick fills from its argument.
 */
fun logChatShare(category: String?, mateName: String, avatarName: String, subCategory: String?) {
    val event: AnalyticsEvent = AnalyticsEvent.ChatShare
    val params = mutableMapOf(
        "chat click type" to "편지지",
        "mate name" to mateName,
        "category" to category,
        "user" to avatarName
    )
    if (subCategory != null) {
        params["sub category"] = subCategory
    }

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "chat_share"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * The 'write type' value "comment" is what separates this from logReplyDelete, which sends the
 * same comment_delete type.
 */
fun logCommentDelete(
    contentId: Int,
    mateName: String,
    category: String?,
    subCategory: String?,
    follow: Boolean
) {
    val event: AnalyticsEvent = AnalyticsEvent.CommentDelete
    val params = mutableMapOf(
        "content id" to contentId,
        "write type" to "comment",
        "follow" to (if (follow) "Y" else "N"),
        "mate name" to mateName,
        "category" to category
    )
    if (subCategory != null) {
        params["sub category"] = subCategory
    }

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "comment_delete"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * Carries two sets of mate and category keys, the plain ones and the ones suffixed _c, each with
 * its own optional sub category. Both go into one comment_delete event with 'write type' "reply".
 */
fun logReplyDelete(
    contentId: Int,
    follow: Boolean,
    mateNameC: String,
    categoryC: String?,
    subCategoryC: String?,
    mateName: String,
    category: String?,
    subCategory: String?
) {
    val event: AnalyticsEvent = AnalyticsEvent.CommentDelete
    val params = mutableMapOf(
        "content id" to contentId,
        "write type" to "reply",
        "follow" to (if (follow) "Y" else "N"),
        "mate name_c" to mateNameC,
        "category_c" to categoryC,
        "mate name" to mateName,
        "category" to category
    )
    if (subCategory != null) {
        params["sub category"] = subCategory
    }
    if (subCategoryC != null) {
        params["sub category_c"] = subCategoryC
    }

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "comment_delete"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * bookmarked true sends "unbookmark" and false sends "bookmark". The order type is fixed to
 * "popular", and no content id or sub category is sent.
 */
fun logBookmark(mateName: String, category: String?, language: String?, bookmarked: Boolean) {
    val event: AnalyticsEvent = AnalyticsEvent.ContentBookmark
    val params = mapOf(
        "bookmark type" to (if (bookmarked) "unbookmark" else "bookmark"),
        "content order type" to "popular",
        "mate name" to mateName,
        "category" to category,
        "language" to language
    )

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "content_bookmark"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * Uses the same flag mapping as logBookmark but adds the content id. The order type is taken from
 * defaultContentOrder at the moment of the call, so assigning that field beforehand changes what
 * is logged.
 */
fun logContentBookmark(
    category: String?,
    mateName: String,
    language: String?,
    subCategory: String?,
    bookmarked: Boolean,
    contentId: Int
) {
    val event: AnalyticsEvent = AnalyticsEvent.ContentBookmark
    val params = mutableMapOf(
        "content id" to contentId,
        "bookmark type" to (if (bookmarked) "unbookmark" else "bookmark"),
        "mate name" to mateName,
        "category" to category,
        "language" to language,
        "content order type" to defaultContentOrder
    )
    if (subCategory != null) {
        params["sub category"] = subCategory
    }

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "content_bookmark"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * The order type is fixed to "popular", and no content id, language or sub category is sent.
 */
fun logPopularContentDetailView(mateName: String, category: String?) {
    val event: AnalyticsEvent = AnalyticsEvent.ContentDetailView
    val params = mapOf(
        "content order type" to "popular",
        "mate name" to mateName,
        "category" to category
    )

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "content detail_view"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * Sends a fixed literal as 'select page' and the current defaultContentOrder as the order type.
 */
fun logProfileContentDetailView(
    contentId: Int,
    mateName: String,
    category: String?,
    subCategory: String?
) {
    val event: AnalyticsEvent = AnalyticsEvent.ContentDetailView
    val params = mutableMapOf(
        "content id" to contentId,
        "content order type" to defaultContentOrder,
        "mate name" to mateName,
        "category" to category,
        "select page" to "메이트 프로필"
    )
    if (subCategory != null) {
        params["sub category"] = subCategory
    }

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "content detail_view"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * liked true sends "unlike" and false sends "like"; otherwise the keys match logContentBookmark's.
 */
fun logContentLike(
    category: String?,
    mateName: String,
    language: String?,
    subCategory: String?,
    liked: Boolean,
    contentId: Int
) {
    val event: AnalyticsEvent = AnalyticsEvent.ContentLike
    val params = mutableMapOf(
        "content id" to contentId,
        "like type" to (if (liked) "unlike" else "like"),
        "mate name" to mateName,
        "category" to category,
        "language" to language,
        "content order type" to defaultContentOrder
    )
    if (subCategory != null) {
        params["sub category"] = subCategory
    }

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "content_like"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * Popular counterpart of logContentLike: the same flag mapping with a fixed "popular" order, and
 * no content id or sub category.
 */
fun logPopularContentLike(mateName: String, category: String?, language: String?, liked: Boolean) {
    val event: AnalyticsEvent = AnalyticsEvent.ContentLike
    val params = mapOf(
        "like type" to (if (liked) "unlike" else "like"),
        "mate name" to mateName,
        "category" to category,
        "language" to language,
        "content order type" to "popular"
    )

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "content_like"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * A null accountType is still sent as a key with a null value.
 */
fun logLogin(accountType: String?) {
    val event: AnalyticsEvent = AnalyticsEvent.Login
    val params = mapOf("account type" to accountType)

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "login"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * userId stays a Long in the properties and is not turned into a string.
 */
fun logOtherProfileView(userId: Long, profileViewType: String?) {
    val event: AnalyticsEvent = AnalyticsEvent.OtherProfileView
    val params = mapOf(
        "other user id" to userId,
        "other profile view type" to profileViewType
    )

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "other profile_view"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * hated true sends "unhate" and false sends "hate".
 */
fun logProfileGuestHate(userId: Long, hated: Boolean) {
    val event: AnalyticsEvent = AnalyticsEvent.ProfileGuestHate
    val params = mapOf(
        "other user id" to userId,
        "hate type" to (if (hated) "unhate" else "hate")
    )

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "profile_guest hate"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * liked true sends "unlike". The profile_guest like type separates it from content_like, which
 * shares the 'like type' key.
 */
fun logProfileGuestLike(userId: Long, liked: Boolean) {
    val event: AnalyticsEvent = AnalyticsEvent.ProfileGuestLike
    val params = mapOf(
        "other user id" to userId,
        "like type" to (if (liked) "unlike" else "like")
    )

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "profile_guest like"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * The page name goes under 'emoji set page', the same key that logRainbowpuppyEmojiSetComplete
 * uses.
 */
fun logEmojiSetStart(eventPageName: String) {
    val event: AnalyticsEvent = AnalyticsEvent.RainbowpuppyEmojiSetStart
    val params = mapOf("emoji set page" to eventPageName)

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "rainbowpuppy emoji set _start"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * Sends its argument unchanged under the 'like type' key, with null kept as a null value.
 */
fun logScreenLock(likeType: String?) {
    val event: AnalyticsEvent = AnalyticsEvent.SetScreenLock
    val params = mapOf("like type" to likeType)

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "set_screen lock"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/**
 * Every value except 'module order' is a fixed literal.
 */
fun logVideoStop() {
    val event: AnalyticsEvent = AnalyticsEvent.VideoStop
    // 'module order' is the 1-based position of "cb_shorts_recd" in defaultLabels, looked up at
    // call time. With defaultLabels ["feed", "cb_shorts_recd"], indexOf gives 1 and the order is
    // "2"; if the label is absent, indexOf gives -1 and the order is "0".
    val params = mapOf(
        "stop type" to "창 종료",
        "video type" to "쇼츠",
        "select page" to "메이트 리스트",
        "module type" to "cb_shorts_recd",
        "module label" to "cb",
        "module order" to (defaultLabels.indexOf("cb_shorts_recd") + 1).toString()
    )

    if (event !is NoopEvent) {
        val tracker = AppAnalytics.tracker
        if (tracker != null) {
            val builder = BaseEvent()
            builder.eventType = "video_stop"
            builder.eventProperties = params.toMutableMap()
            tracker.track(builder)
        }
    }
}

/** Sends [event] under its own name with [properties]. */
fun recordEvent(event: AnalyticsEvent, properties: Map<String, Any?> = emptyMap()) {
    // Uses the same two guards as the inline copies above: a NoopEvent or a null tracker each ends
    // the call without sending.
    if (event is NoopEvent) return
    val tracker = AppAnalytics.tracker ?: return
    val builder = BaseEvent()
    // The type string is event.name, not a literal, so moving an older function onto recordEvent
    // changes the type it sends unless the two strings match.
    builder.eventType = event.name
    builder.eventProperties = properties.toMutableMap()
    tracker.track(builder)
}

/**
 * Used only by logRainbowpuppyInfoSetComplete; the other functions spell out the same Y/N mapping
 * inline.
 */
private fun yn(flag: Boolean) = if (flag) "Y" else "N"

/** Adds the home-module keys that the chat-room start carries, when the tap came from a module. */
private fun MutableMap<String, Any?>.putModule(type: CardType, label: ModuleLabel, order: Int) {
    // -1 is the no-module value and matches the defaults of logCharacterSelectStart and
    // logCharacterSelectComplete. With order 2 the map gets 'module order' "2" plus the two
    // labels.
    if (order != -1) {
        this["module type"] = type.label
        this["module label"] = label.label
        this["module order"] = order.toString()
    }
}

/**
 * A caller that omits the module arguments gets the -1 default and sends no module keys. Passing
 * an order but keeping the default label would send "none_label".
 */
fun logCharacterSelectStart(
    mateName: String,
    category: String?,
    selectPage: String,
    language: String?,
    subCategory: String?,
    contentsType: CardType = CardType.NoneType,
    label: ModuleLabel = ModuleLabel.NoneLabel,
    moduleOrder: Int = -1,
) {
    val params = mutableMapOf<String, Any?>(
        "select page" to selectPage, "mate name" to mateName, "category" to category, "language" to language
    )
    if (subCategory != null) params["sub category"] = subCategory
    params.putModule(contentsType, label, moduleOrder)
    recordEvent(AnalyticsEvent.CharacterSelectStart, params)
}

/**
 * Same as logCharacterSelectStart, with the avatar added under 'user'.
 */
fun logCharacterSelectComplete(
    selectPage: String,
    avatarName: String,
    mateName: String,
    category: String?,
    language: String?,
    subCategory: String?,
    contentsType: CardType = CardType.NoneType,
    label: ModuleLabel = ModuleLabel.NoneLabel,
    moduleOrder: Int = -1,
) {
    val params = mutableMapOf<String, Any?>(
        "select page" to selectPage, "mate name" to mateName, "category" to category,
        "user" to avatarName, "language" to language
    )
    if (subCategory != null) params["sub category"] = subCategory
    params.putModule(contentsType, label, moduleOrder)
    recordEvent(AnalyticsEvent.CharacterSelectComplete, params)
}

/**
 * feedbackScore is typed Any? and put in as given, so its type in the event is whatever the caller
 * passes.
 */
fun logChatFeedback(mateName: String, category: String?, user: String?, feedbackScore: Any?, language: String?, subCategory: String?) {
    val params = mutableMapOf<String, Any?>(
        "mate name" to mateName, "category" to category, "user" to user,
        "feedback score" to feedbackScore, "language" to language
    )
    if (subCategory != null) params["sub category"] = subCategory
    recordEvent(AnalyticsEvent.ChatFeedback, params)
}

/**
 * Maps the bot and title argument names onto the shared 'mate name', 'category', 'user' and
 * 'language' keys.
 */
fun logChatReport(chatBotName: String, userName: String?, categoryTitle: String?, subCategoryTitle: String?, botLanguage: String?) {
    val params = mutableMapOf<String, Any?>(
        "mate name" to chatBotName, "category" to categoryTitle, "user" to userName, "language" to botLanguage
    )
    if (subCategoryTitle != null) params["sub category"] = subCategoryTitle
    recordEvent(AnalyticsEvent.ChatReport, params)
}

/**
 * Same key set as logChatReport; 'sub category' is omitted when null.
 */
fun logChatRoomDelete(mateName: String, category: String?, user: String?, language: String?, subCategory: String?) {
    val params = mutableMapOf<String, Any?>(
        "mate name" to mateName, "category" to category, "user" to user, "language" to language
    )
    if (subCategory != null) params["sub category"] = subCategory
    recordEvent(AnalyticsEvent.ChatRoomDelete, params)
}

/**
 * liked true sends "unlike"; the page goes under 'like page', and no sub category is sent.
 */
fun logCommentLike(liked: Boolean, contentId: Int, mateName: String, category: String?, page: String) {
    recordEvent(AnalyticsEvent.CommentLike, mapOf(
        "content id" to contentId, "like type" to (if (liked) "unlike" else "like"),
        "mate name" to mateName, "category" to category, "like page" to page
    ))
}

/**
 * hated true sends "unhate"; the page goes under 'hate page'.
 */
fun logCommentHate(hated: Boolean, contentId: Int, mateName: String, category: String?, page: String) {
    recordEvent(AnalyticsEvent.CommentHate, mapOf(
        "content id" to contentId, "hate type" to (if (hated) "unhate" else "hate"),
        "mate name" to mateName, "category" to category, "hate page" to page
    ))
}

/**
 * Write-side counterpart of logCommentDelete: 'write type' "comment", without the follow key.
 */
fun logCommentWrite(contentId: Int, mateName: String, category: String?, subCategory: String?) {
    val params = mutableMapOf<String, Any?>(
        "content id" to contentId, "write type" to "comment", "mate name" to mateName, "category" to category
    )
    if (subCategory != null) params["sub category"] = subCategory
    recordEvent(AnalyticsEvent.CommentWrite, params)
}

/**
 * Sends the CommentWrite event with 'write type' "reply" and the same plain and _c key sets as
 * logReplyDelete, without follow.
 */
fun logReplyWrite(
    contentId: Int,
    mateNameC: String,
    categoryC: String?,
    subCategoryC: String?,
    mateName: String,
    category: String?,
    subCategory: String?,
) {
    val params = mutableMapOf<String, Any?>(
        "content id" to contentId, "write type" to "reply", "mate name_c" to mateNameC,
        "category_c" to categoryC, "mate name" to mateName, "category" to category
    )
    if (subCategory != null) params["sub category"] = subCategory
    if (subCategoryC != null) params["sub category_c"] = subCategoryC
    recordEvent(AnalyticsEvent.CommentWrite, params)
}

/**
 * The order type goes under 'content order', not under the 'content order type' key that the like
 * and bookmark functions use.
 */
fun logContentMateProfile(contentId: Int, contentOrderType: String?, category: String?, mateName: String, subCategory: String?, language: String?) {
    val params = mutableMapOf<String, Any?>(
        "content id" to contentId, "content order" to contentOrderType, "mate name" to mateName,
        "category" to category, "language" to language
    )
    if (subCategory != null) params["sub category"] = subCategory
    recordEvent(AnalyticsEvent.ContentMateProfile, params)
}

/** The "mate" button of a chat message card: the mate profile opened from the chat room. */
fun logMateEvent(selectPage: String, category: String?, mateName: String, user: String?, subCategory: String?) {
    // Sends the MateProfileView event with the caller's selectPage under 'select page'.
    val params = mutableMapOf<String, Any?>(
        "select page" to selectPage, "mate name" to mateName, "category" to category, "user" to user
    )
    if (subCategory != null) params["sub category"] = subCategory
    recordEvent(AnalyticsEvent.MateProfileView, params)
}

/** A home module scrolled into view: its card type, label and 1-based order among the modules. */
fun logMateListViewDetail(contentsType: CardType, label: ModuleLabel) {
    // The order comes from looking up contentsType.label, not label.label, in defaultLabels. If
    // the card type's label sits at index 1, the order is "2"; a label not in the list gives "0".
    recordEvent(AnalyticsEvent.MateListViewDetail, mapOf(
        "module type" to contentsType.label, "module label" to label.label,
        "module order" to (defaultLabels.indexOf(contentsType.label) + 1).toString()
    ))
}

/**
 * One-line wrappers: each sends a single identifying property through recordEvent and returns its
 * Unit result.
 */
fun logOtherProfileGuestAllBtn(userId: Long) =
    recordEvent(AnalyticsEvent.OtherProfileGuestAllBtn, mapOf("other user id" to userId))

fun logOtherProfileMateProfile(mateName: String) =
    recordEvent(AnalyticsEvent.OtherProfileMateProfile, mapOf("mate name" to mateName))

fun logOtherProfileReport(userId: Long) =
    recordEvent(AnalyticsEvent.OtherProfileReport, mapOf("other user id" to userId))

fun logRainbowpuppyInfoSetStart(eventPageName: String) =
    recordEvent(AnalyticsEvent.RainbowpuppyInfoSetStart, mapOf("info set page" to eventPageName))

/**
 * Each Boolean becomes "Y" or "N" through yn; if only the image changed, the four change keys are
 * "N", "N", "N", "Y".
 */
fun logRainbowpuppyInfoSetComplete(eventPageName: String, nameChanged: Boolean, userNameChanged: Boolean, descChanged: Boolean, imgChanged: Boolean) {
    recordEvent(AnalyticsEvent.RainbowpuppyInfoSetComplete, mapOf(
        "info set page" to eventPageName, "name change" to yn(nameChanged), "user name change" to yn(userNameChanged),
        "description change" to yn(descChanged), "image change" to yn(imgChanged)
    ))
}

/** [changedKeys]: the emotion symbols whose emoji differs from what the server had. */
fun logRainbowpuppyEmojiSetComplete(eventPageName: String, changedKeys: Collection<Any?>) {
    // Elements are joined with commas using their toString, so keys [a, b] give "a,b" and a null
    // element appears as "null".
    recordEvent(AnalyticsEvent.RainbowpuppyEmojiSetComplete, mapOf(
        "emoji set page" to eventPageName, "emoji change" to changedKeys.joinToString(",")
    ))
}

/** Name under which the search screen's events are read. */
@JvmField
val EVENT_NAME = "search"
val eventName: String get() = EVENT_NAME

/** Name under which a search rank tap is read. */
@JvmField
val RANK_CLICK = "search_rank click"

/** Category under which the question-of-the-day events are read. */
@JvmField
val category = "todayq"
}
