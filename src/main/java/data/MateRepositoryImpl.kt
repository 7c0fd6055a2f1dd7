/*
 * Implements ChannelRepository by forwarding each call to the ProductApi remote and turning its
 * responses into app models, keeping Kotlin Result wrappers so that failures pass through
 * unchanged. Following or unfollowing a mate succeeds only if the remote call succeeds, and only
 * then does it emit a FollowAction and update the follow flag in MateLocal for the user id read
 * from UserSession. getMates also writes the fetched data into MateLocal for that user before
 * mapping it, and cacheMates converts domain Mates back into MateData for the same store. Most
 * other methods are direct pass-throughs or field-by-field mappings.
 */
package data

import app.repository.ChannelRepository
import app.model2.MateData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import net.ellazo.ProductApi
import mapper.toModel
import model.Banner
import app.model.Category
import app.model.ChatBot
import app.model.Question
import app.model.ChatRoomDetailInfo
import app.model.CustomBot
import app.model.CustomEmotionSymbol
import app.model.FollowAction
import app.model.Language
import app.model.Mate
import app.model.MateRecommendZzal
import app.model.RecommendBanner
import app.model.Shorts
import app.datasource.UserSession
import app.local.MateLocal
import java.io.Serializable

/**
 * Holds no mutable state of its own apart from the follow event flow; caching goes to MateLocal,
 * and the current user id is read from UserSession each time it is needed.
 */
class MateRepositoryImpl(
    private val remote: ProductApi,
    private val local: MateLocal,
    private val session: UserSession,
) : ChannelRepository {

    /**
     * Has no replay and no extra buffer, so emit suspends until every active collector has taken
     * the value, and with no collectors the event is dropped. A collector that subscribes after a
     * follow call never sees that action.
     */
    private val events = MutableSharedFlow<FollowAction>()

    /**
     * A read-only view, so callers can collect follow actions but cannot emit them.
     */
    override val eventFlow: SharedFlow<FollowAction> = events.asSharedFlow()

    override suspend fun cacheMates(userId: Long, mates: List<Mate>) {
        // Rebuilds each Mate as MateData field by field, and hashtags are stored as an empty list
        // for every entry.
        val mapped = mates.map { mate ->
            MateData(
                id = mate.id,
                sendbirdId = mate.sendbirdId,
                name = mate.name,
                profileImage = mate.profileImage,
                backGroundImage = mate.backGroundImage,
                description = mate.description,
                dm = mate.dm,
                createdAt = mate.createdAt,
                followerCount = mate.followerCount,
                hashtags = emptyList(),
                likeCount = mate.likeCount,
                isFollow = mate.isFollow,
                feedbackTitle = mate.feedbackTitle,
                feedbackMaxRating = mate.feedbackMaxRating
            )
        }
        // Stored under the userId passed in by the caller, while the follow and getMates paths
        // look the id up from the session.
        local.cacheMates(userId, mapped)
    }

    override suspend fun addMateFollow(mateId: Int): Result<Unit> {
        // onSuccess runs the block only when the request succeeded and returns the original
        // Result, so a failed follow emits nothing and leaves the cache untouched.
        return remote.fetchFollow(mateId).onSuccess {
            // Because the emit comes first, collectors are notified, and emit may wait for them,
            // before the local cache changes.
            events.emit(FollowAction.AddFollow(mateId))
            // Mirror the follow state into the signed-in user's local cache
            session.observeUserId().firstOrNull()?.let { id ->
                local.updateFollowCache(id, mateId, true)
            }
        }
    }

    override suspend fun removeMateFollow(mateId: Int): Result<Unit> {
        // Follows the same sequence as addMateFollow, with RemoveFollow and a false flag.
        return remote.fetchUnfollow(mateId).onSuccess {
            events.emit(FollowAction.RemoveFollow(mateId))
            // firstOrNull takes the current session id. If the flow completes without a value, the
            // cache update is skipped; if the flow never emits, the call suspends here.
            session.observeUserId().firstOrNull()?.let { id ->
                local.updateFollowCache(id, mateId, false)
            }
        }
    }

    override suspend fun getRecommendBannerList(): Result<List<RecommendBanner>> {
        // Result.map transforms only a success, so a failure from fetchRecommendList is returned
        // as is.
        return remote.fetchRecommendList().map {
            // The server id becomes chatBotId, and the image and description fields are renamed to
            // the banner's shorter names.
            it.map { data ->
                RecommendBanner(
                    chatBotId = data.id,
                    name = data.name,
                    profileImg = data.profileImage,
                    bgImg = data.backGroundImage,
                    desc = data.description
                )
            }
        }
    }

    override suspend fun isChatRoomExisted(
        chatBotId: Int,
        avatarId: Int,
    ): Result<Boolean> {
        // The Boolean comes straight from the remote call, with no further checks.
        return remote.isChatRoomCreate(chatBotId, avatarId)
    }

    override suspend fun getSubCategories(): Result<List<Banner>> {
        // The icon title and URLs fall back to an empty string when null, so a Banner never holds
        // null icon fields.
        return remote.fetchSubCategories().map { list ->
            list.map { data ->
                Banner(
                    id = data.categoryId,
                    title = data.title,
                    buttonTitle = data.buttonTitle,
                    description = data.description,
                    sortOrder = data.sortOrder,
                    mateCount = data.mateCount,
                    parentCategoryId = data.parentCategoryId,
                    iconTitle = data.icon.title.orEmpty(),
                    iconUrl = data.icon.iconUrl.orEmpty(),
                    pressedIconUrl = data.icon.pressedIconUrl.orEmpty(),
                )
            }
        }
    }

    override suspend fun getShorts(): Result<List<Shorts>> {
        // Each poster becomes a Shorts whose chatBotName and chatBotProfileImg are always null;
        // its preview URL becomes previewImg.
        return remote.fetchPoster().map { list ->
            list.map { short ->
                Shorts(
                    id = short.id,
                    title = short.title,
                    videoUrl = short.videoUrl,
                    chatBotId = short.chatBotId,
                    btnText = short.btnText,
                    chatBotName = null,
                    chatBotProfileImg = null,
                    previewImg = short.previewUrl,
                )
            }
        }
    }

    override suspend fun logMateEvent(
        mateId: Long,
        eventName: String,
        action: String,
        param: String,
    ) {
        // Nothing is returned to the caller, and whatever setMateMessage yields is discarded.
        remote.setMateMessage(mateId, eventName, action, param)
    }

    override suspend fun getMateCustomByMateIdAndChannelUrl(
        id: Int,
        channelUrl: String?,
    ): Result<CustomBot> {
        // A null channelUrl is sent to the remote as null but stored in the CustomBot as an empty
        // string. The bot id comes from the argument, not from the response.
        return remote.getPersonalMate(id, channelUrl).map { CustomBot(id, it.chatbotName, it.profileUrl, channelUrl.orEmpty(), it.userName, it.feature, it.selectableNicknames) }
    }

    override suspend fun readNotice(noticeId: Int): Result<Unit> {
        return remote.fetchNoticeRead(noticeId)
    }

    override suspend fun deleteChatRoom(channelUrl: String): Result<Unit> {
        return remote.deleteChatRoom(channelUrl)
    }

    override suspend fun getMateRecommendPoster(): Result<List<Int>> {
        // The id list from listPosterIds is returned unchanged.
        return remote.listPosterIds()
    }

    override suspend fun updateMateOptions(
        mateId: Int,
        channelUrl: String,
        priorTag1: String,
        priorTag2: String,
        notThisTag1: String,
        notThisTag2: String,
    ) {
        remote.updatePersonalMate(mateId, channelUrl, priorTag2, priorTag1, notThisTag2, notThisTag1)
    }

    override suspend fun updateMateFeedback(
        mateId: Int,
        starRating: Int,
        feedbackText: String,
    ): Result<Unit> {
        // starRating and feedbackText are forwarded as given; this code does not check them
        // against any range.
        return remote.fetchMateFeedback(mateId, starRating, feedbackText)
    }

    override suspend fun getMateId(mateId: Int): Result<Int> {
        return remote.fetchMateIds(mateId)
    }

    override suspend fun getChatRoomUrl(
        chatBotId: Int,
        mateId: Int,
        nickname: String,
    ): Result<String> {
        return remote.fetchChatRoom(chatBotId, mateId, nickname)
    }

    override suspend fun getMateEmotionSymbolByMateIdAndChannelUrl(
        id: Int,
        userChannelUrl: String?,
    ): Result<List<CustomEmotionSymbol>> {
        // Each emoji item becomes a CustomEmotionSymbol carrying its key, title, description,
        // default image and image list, in that order.
        return remote.getEmoji(id, userChannelUrl).map { it.map { CustomEmotionSymbol(it.key, it.title, it.description, it.defaultImageUrl, it.images) } }
    }

    override suspend fun getAnimationJsonString(jsonUrl: String): Result<String> {
        return remote.getOnlineAnimation(jsonUrl)
    }

    override suspend fun getCustomChatBotList(): Result<List<CustomBot>> {
        // Here the id and channelUrl come from each response item, and the six-argument CustomBot
        // call is used, not the seven-argument one in getMateCustomByMateIdAndChannelUrl.
        return remote.getPersonalMateList().map { it.map { CustomBot(it.id, it.name, it.profileImage, it.channelUrl, it.userName, it.description) } }
    }

    override suspend fun saveMateOptions(
        mateId: Int,
        channelUrl: String,
        priorTag1: String,
        priorTag2: String,
        notThisTag1: String,
        notThisTag2: String,
    ) {
        remote.createPersonalMate(mateId, channelUrl, priorTag2, priorTag1, notThisTag2, notThisTag1)
    }

    override suspend fun getMateRecommendZzal(): Result<List<MateRecommendZzal>> {
        // Each item keeps only its id, animation JSON URL and speed.
        return remote.fetchPersonalList().map { it.map { MateRecommendZzal(it.id, it.jsonUrl, it.animSpeed) } }
    }

    override suspend fun getMates(userId: Boolean?): Result<List<Mate>> {
        // Result.map does not catch exceptions thrown inside its block, so a failing cache write
        // escapes getMates as an exception instead of becoming a failed Result.
        return remote.fetchMates(userId).map { data ->
            // Cache the fetched mates for the signed-in user
            session.observeUserId().firstOrNull()?.let { userId ->
                local.cacheMates(userId, data)
            }
            // The mapping runs after the caching step, so the cache receives the raw response
            // items, not the Mate models.
            data.map { it.toModel() }
        }
    }

    override suspend fun getChatRoomDetailInfo(channelUrl: String): Result<ChatRoomDetailInfo> {
        // The first six arguments are positional, so their order must match the ChatRoomDetailInfo
        // constructor; the rest are named. A null notice stays null, and a present one keeps only
        // its title and description.
        return remote.getChatRoomInfo(channelUrl).map { data ->
            ChatRoomDetailInfo(
                data.mateId,
                data.avatarId,
                data.invitedChatbotList,
                data.channelBackGroundImage,
                data.minInput,
                data.limitInput,
                menus = data.menus.map {
                    // This Menu mapping is repeated for menus, plusMenus, chatReplies and both
                    // chatMenus lists, so a field added to Menu must be passed in all five
                    // places.
                    ChatRoomDetailInfo.Menu(
                        it.buttonType,
                        it.action,
                        it.label,
                        it.actionType,
                        it.requestPath,
                        it.sendbirdEmojiId,
                        it.imageUrl,
                        it.locationType
                    )
                },
                plusMenus = data.plusMenus.map {
                    ChatRoomDetailInfo.Menu(
                        it.buttonType,
                        it.action,
                        it.label,
                        it.actionType,
                        it.requestPath,
                        it.sendbirdEmojiId,
                        it.imageUrl,
                        it.locationType
                    )
                },
                chatReplies = data.chatReplies.map {
                    ChatRoomDetailInfo.Menu(
                        it.buttonType,
                        it.action,
                        it.label,
                        it.actionType,
                        it.requestPath,
                        it.sendbirdEmojiId,
                        it.imageUrl,
                        it.locationType
                    )
                },
                chatMenusModel = ChatRoomDetailInfo.ChatMenuModel(
                    menusOfLastChat = data.chatMenus.lastList.map {
                        // lastList and commonList are wrapped together in one ChatMenuModel
                        // instead of being passed as two separate lists.
                        ChatRoomDetailInfo.Menu(
                            it.buttonType,
                            it.action,
                            it.label,
                            it.actionType,
                            it.requestPath,
                            it.sendbirdEmojiId,
                            it.imageUrl,
                            it.locationType
                        )
                    },
                    menusOfCommonChat = data.chatMenus.commonList.map {
                        ChatRoomDetailInfo.Menu(
                            it.buttonType,
                            it.action,
                            it.label,
                            it.actionType,
                            it.requestPath,
                            it.sendbirdEmojiId,
                            it.imageUrl,
                            it.locationType
                        )
                    }
                ),
                notice = data.notice?.let { notice ->
                    ChatRoomDetailInfo.Notice(
                        title = notice.title,
                        description = notice.description,
                    )
                },
                maxRating = data.maxRating,
                feedbackTitle = data.feedbackTitle,
                isShow = data.isShow,
                isChatFreeze = data.isChatFreeze,
                placeHoldInputText = data.placeHoldInputText,
            )
        }
    }

    override suspend fun getMate(mateId: Int): Result<Mate> {
        // Uses the same toModel mapper as getMates and getSearchMates, so all three build Mates in
        // the same way.
        return remote.fetchMate(mateId).map { it.toModel() }
    }

    override suspend fun getCategories(): Result<List<Category>> {
        return remote.fetchCategories().map {
            // rank is filled from mateCount, imageUrl from the pressed icon and subtitle from the
            // icon title. Unlike getSubCategories, no empty-string fallback is applied to the icon
            // fields.
            it.map { category ->
                Category(
                    id = category.categoryId,
                    title = category.title,
                    buttonTitle = category.buttonTitle,
                    description = category.description,
                    rank = category.mateCount,
                    sortOrder = category.sortOrder,
                    subCategoryIdList = category.subCategoryIdList,
                    imageUrl = category.icon.pressedIconUrl,
                    iconUrl = category.icon.iconUrl,
                    subtitle = category.icon.title,
                )
            }
        }
    }

    override suspend fun getChatBotList(categoryId: Int?): Result<List<ChatBot>> {
        // A null categoryId is passed to fetchMatesV2 unchanged.
        return remote.fetchMatesV2(categoryId).map {
            it.map {
                // A null personality becomes an empty string. Each zzal profile field stays null
                // when zzalData, or its profile or bigProfile part, is missing.
                ChatBot.BasicChatBot(
                    chatBotId = it.id,
                    marketingChatBotId = it.marketingChatBotId,
                    name = it.name,
                    profileImg = it.profileImage,
                    bigProfileImage = it.bigProfileImage,
                    personality = it.personality ?: "",
                    profileJsonUrl = it.zzalData?.profile?.jsonUrl,
                    profileJsonSpeed = it.zzalData?.profile?.animSpeed,
                    bigProfileJsonUrl = it.zzalData?.bigProfile?.jsonUrl,
                    bigProfileJsonSpeed = it.zzalData?.bigProfile?.animSpeed,
                    desc = it.description,
                    sendbirdId = it.sendbirdId,
                    categoryId = it.categoryId,
                    subCategoryId = it.subCategoryId,
                    mbti = it.mbti,
                    isNew = it.isNew,
                    isFeatured = it.isFeatured,
                    language = if (it.language == "en") {
                        // Only the exact code "en" selects English. "EN", null or any other value
                        // falls through to Korean.
                        Language.English
                    } else {
                        Language.Korean
                    },
                    languageTagName = it.languageTagName,
                    isDisplayLanguageTag = it.isDisplayLanguageTag,
                    isSelectAvatar = it.isSelectAvatar,
                    isShow = it.isShow,
                    isChatFreeze = it.isChatFreeze,
                    avatarIdList = it.avatarIdList,
                    hashtags = it.hashtags.map { hashtag ->
                        ChatBot.BasicChatBot.Hashtag(
                            id = hashtag.id,
                            name = hashtag.name,
                            createdAt = hashtag.createdAt,
                        )
                    },
                    dmType = it.dmType,
                )
            }
        }
    }

    override suspend fun sendMessages(
        marketingChatBotId: Int,
        channelUrl: String,
        customEmotionSymbols: List<CustomEmotionSymbol>,
    ) {
        // Each symbol is reduced to a pair of its key and its image list; no other fields are
        // sent.
        remote.setEmoji(marketingChatBotId, channelUrl, customEmotionSymbols.map { it.key to it.imgs })
    }

    override suspend fun getMateHistory(avatarId: Int): Serializable {
        // Builds an ArrayList, which is Serializable, by mapping each question with toModel. No
        // questions gives an empty list. There is no Result wrapper here, so anything thrown by
        // fetchMateQuestions reaches the caller directly.
        val chatHistoryList = ArrayList<Question>()
        remote.fetchMateQuestions(avatarId).forEach {
            chatHistoryList.add(it.toModel())
        }
        return chatHistoryList
    }

    override suspend fun getSearchMates(searchKeyword: String?): Result<List<Mate>> {
        // A null searchKeyword is forwarded unchanged, and each result is mapped with the shared
        // toModel mapper.
        return remote.fetchSearchMates(searchKeyword).map {
            it.map { it.toModel() }
        }
    }
}
