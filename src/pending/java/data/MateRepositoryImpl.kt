package data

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
import model.ChatHistory
import app.model.ChatRoomDetailInfo
import app.model.CustomBot
import app.model.CustomEmotionSymbol
import app.model.FollowAction
import app.model.Language
import app.model.Mate
import app.model.MateRecommend
import app.model.RecommendBanner
import app.model.Shorts
import storage.MateLocal
import storage.UserSession
import java.io.Serializable

/**
 * Implements ChannelRepository over ProductApi, maps response types to app models, and keeps the
 * per-user mate cache in step with follow changes.
 */
class MateRepositoryImpl(
    private val remote: ProductApi,
    private val local: MateLocal,
    private val session: UserSession,
) : ChannelRepository {

    /**
     * No replay and no extra buffer, so emit suspends until every current collector has taken the
     * event. An event emitted while nobody is collecting is lost.
     */
    private val events = MutableSharedFlow<FollowAction>()

    /**
     * Read-only view, so outside code can collect follow events but only this class can emit them.
     */
    override val eventFlow: SharedFlow<FollowAction> = events.asSharedFlow()

    override suspend fun cacheMates(userId: Long, mates: List<Mate>) {
        // Tags are always cached as an empty list, whatever the Mate holds; the other fields copy
        // across unchanged.
        val mapped = mates.map { mate ->
            MateData(
                id = mate.id,
                sendbirdId = mate.sendbirdId,
                name = mate.name,
                profileImage = mate.profileImage,
                backgroundImage = mate.backgroundImage,
                description = mate.description,
                dm = mate.dm,
                createdAt = mate.createdAt,
                followerCount = mate.followerCount,
                tags = emptyList(),
                likeCount = mate.likeCount,
                isFollow = mate.isFollow,
                feedbackTitle = mate.feedbackTitle,
                feedbackMaxRating = mate.feedbackMaxRating
            )
        }
        local.cacheMates(userId, mapped)
    }

    /**
     * A failed call is returned as is, with no event and no cache change.
     */
    override suspend fun addMateFollow(mateId: Int): Result<Unit> {
        return remote.fetchProductA(mateId).onSuccess {
            // This runs only when the remote call succeeded. The event goes out before the cache
            // write below, so collectors may read the cache while it still holds the old follow
            // state.
            events.emit(FollowAction.AddFollow(mateId))
            // Mirror the follow state into the signed-in user's local cache
            session.userIdFlow().firstOrNull()?.let { id ->
                local.updateFollowCache(id, mateId, true)
            }
        }
    }

    /**
     * Same order as addMateFollow, with false: emit first, then the cache write, skipped when no
     * user id is known.
     */
    override suspend fun removeMateFollow(mateId: Int): Result<Unit> {
        return remote.fetchProductB(mateId).onSuccess {
            events.emit(FollowAction.RemoveFollow(mateId))
            session.userIdFlow().firstOrNull()?.let { id ->
                local.updateFollowCache(id, mateId, false)
            }
        }
    }

    override suspend fun getRecommendBannerList(): Result<List<RecommendBanner>> {
        // Fields are passed by position, so RecommendBanner's parameter order must stay id, name,
        // profileImage, description, backgroundImage.
        return remote.fetchCategories().map {
            it.map { data ->
                RecommendBanner(
                    data.id,
                    data.name,
                    data.profileImage,
                    data.description,
                    data.backgroundImage
                )
            }
        }
    }

    override suspend fun isChatRoomExisted(
        chatBotId: Int,
        avatarId: Int,
    ): Result<Boolean> {
        // The remote Result is returned unchanged, failures included.
        return remote.fetchProductStock(chatBotId, avatarId)
    }

    override suspend fun getSubCategories(): Result<List<Banner>> {
        return remote.fetchBrands().map { list ->
            list.map { data ->
                Banner(
                    id = data.categoryId,
                    title = data.title,
                    buttonTitle = data.buttonTitle,
                    description = data.description,
                    sortOrder = data.sortOrder,
                    mateCount = data.mateCount,
                    parentCategoryId = data.parentCategoryId,
                    iconTitle = data.icon.title,
                    iconUrl = data.icon.iconUrl,
                    pressedIconUrl = data.icon.pressedIconUrl,
                )
            }
        }
    }

    override suspend fun getShorts(): Result<List<Shorts>> {
        return remote.fetchProductSummary().map { list ->
            list.map { short ->
                Shorts(
                    id = short.id,
                    title = short.title,
                    videoUrl = short.videoUrl,
                    dmId = short.chatBotId,
                    btnText = short.btnText,
                    previewUrl = short.previewUrl,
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
        // The remote call's return value is dropped, so callers get no success or failure signal.
        // The same holds for updateMateOptions, saveMateOptions and sendMessages.
        remote.fetchProductPrice(
            mateId = mateId,
            eventName = eventName,
            action = action,
            param = param,
        )
    }

    override suspend fun getMateCustomByMateIdAndChannelUrl(
        id: Int,
        channelUrl: String,
    ): Result<CustomBot> {
        // The CustomBot takes id and channelUrl from the request, not from the response. The rest
        // is passed by position, so it must follow the constructor's parameter order.
        return remote.fetchProductDetail(id, channelUrl).map { CustomBot(id, it.chatbotName, it.profileUrl, channelUrl, it.userName, it.feature, it.selectableNicknames) }
    }

    override suspend fun readNotice(noticeId: Int): Result<Unit> {
        return remote.fetchProductImages(noticeId)
    }

    override suspend fun deleteChatRoom(channelUrl: String): Result<Unit> {
        return remote.searchProducts(channelUrl)
    }

    override suspend fun getMateRecommendPoster(): Result<List<Int>> {
        return remote.fetchProductIds()
    }

    override suspend fun updateMateOptions(
        mateId: Int,
        channelUrl: String,
        priorTag1: String,
        priorTag2: String,
        notThisTag1: String,
        notThisTag2: String,
    ) {
        remote.updateProduct(mateId, channelUrl, priorTag1, priorTag2, notThisTag1, notThisTag2)
    }

    override suspend fun updateMateFeedback(
        mateId: Int,
        starRating: Int,
        feedbackText: String,
    ): Result<Unit> {
        return remote.fetchProductVariants(
            mateId = mateId,
            starRating = starRating,
            feedbackText = feedbackText
        )
    }

    override suspend fun getMateId(mateId: Int): Result<Int> {
        return remote.fetchProductTags(mateId)
    }

    override suspend fun getChatRoomUrl(
        chatBotId: Int,
        mateId: Int,
        nickname: String,
    ): Result<String> {
        return remote.fetchProductReviews(chatBotId, mateId, nickname)
    }

    override suspend fun getMateEmotionSymbolByMateIdAndChannelUrl(
        id: Int,
        userChannelUrl: String,
    ): Result<List<CustomEmotionSymbol>> {
        // The inner it shadows the list; each option maps by position to key, title, description,
        // defaultImageUrl, images.
        return remote.fetchProductOptions(id, userChannelUrl).map { it.map { CustomEmotionSymbol(it.key, it.title, it.description, it.defaultImageUrl, it.images) } }
    }

    override suspend fun getAnimationJsonString(jsonUrl: String): Result<String> {
        return remote.fetchRelatedProducts(jsonUrl)
    }

    override suspend fun getCustomChatBotList(): Result<List<CustomBot>> {
        return remote.fetchFeaturedProducts().map { it.map { CustomBot(it.id, it.name, it.profileImage, it.channelUrl, it.userName, it.description) } }
    }

    override suspend fun saveMateOptions(
        mateId: Int,
        channelUrl: String,
        priorTag1: String,
        priorTag2: String,
        notThisTag1: String,
        notThisTag2: String,
    ) {
        remote.createProduct(mateId, channelUrl, priorTag1, priorTag2, notThisTag1, notThisTag2)
    }

    override suspend fun getMateRecommendZzal(): Result<List<MateRecommend>> {
        return remote.fetchProductBanner().map { it.map { MateRecommend(it.id, it.jsonUrl, it.animSpeed) } }
    }

    override suspend fun getMates(userId: Boolean?): Result<List<Mate>> {
        // The cache write sits inside map, so it runs only on success. It stores the raw response
        // under the session's user, not under the Boolean argument, which the lambda's userId
        // shadows.
        return remote.fetchProductsByFlag(userId).map { data ->
            // Cache the fetched mates for the signed-in user
            session.userIdFlow().firstOrNull()?.let { userId ->
                local.cacheMates(userId, data)
            }
            data.map { it.toModel() }
        }
    }

    override suspend fun getChatRoomDetailInfo(channelUrl: String): Result<ChatRoomDetailInfo> {
        return remote.fetchProductByCode(channelUrl).map { data ->
            ChatRoomDetailInfo(
                data.mateId,
                data.avatarId,
                data.invitedChatbotList,
                data.channelBackGroundImage,
                data.minInput,
                data.limitInput,
                menus = data.menus.map {
                    // This Menu2 mapping is repeated for menus, plusMenus, chatReplies and both
                    // chatMenus lists, so a field added to Menu2 must be passed in all five
                    // places.
                    ChatRoomDetailInfo.Menu2(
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
                    ChatRoomDetailInfo.Menu2(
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
                    ChatRoomDetailInfo.Menu2(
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
                chatMenus = ChatRoomDetailInfo.ChatMenuModel(
                    lastList = data.chatMenus.lastList.map {
                        ChatRoomDetailInfo.Menu2(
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
                    commonList = data.chatMenus.commonList.map {
                        ChatRoomDetailInfo.Menu2(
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
        return remote.fetchProductById(mateId).map { it.toModel() }
    }

    override suspend fun getCategories(): Result<List<Category>> {
        return remote.fetchProductFilters().map {
            it.map { category ->
                Category(
                    categoryId = category.categoryId,
                    title = category.title,
                    buttonTitle = category.buttonTitle,
                    description = category.description,
                    sortOrder = category.sortOrder,
                    mateCount = category.mateCount,
                    subCategoryIdList = category.subCategoryIdList,
                    iconTitle = category.icon.title,
                    iconUrl = category.icon.iconUrl,
                    pressedIconUrl = category.icon.pressedIconUrl,
                )
            }
        }
    }

    override suspend fun getChatBotList(categoryId: Int?): Result<List<ChatBot>> {
        return remote.fetchProductsByCategory(categoryId).map {
            it.map {
                // A null personality becomes an empty string. Missing zzalData, profile or
                // bigProfile leaves the matching animation fields null.
                ChatBot.BasicChatBot(
                    id = it.id,
                    marketingChatBotId = it.marketingChatBotId,
                    name = it.name,
                    profileImage = it.profileImage,
                    bigProfileImage = it.bigProfileImage,
                    personality = it.personality ?: "",
                    profileJsonUrl = it.zzalData?.profile?.jsonUrl,
                    profileAnimSpeed = it.zzalData?.profile?.animSpeed,
                    bigProfileJsonUrl = it.zzalData?.bigProfile?.jsonUrl,
                    bigProfileAnimSpeed = it.zzalData?.bigProfile?.animSpeed,
                    description = it.description,
                    sendbirdId = it.sendbirdId,
                    categoryId = it.categoryId,
                    subCategoryId = it.subCategoryId,
                    mbti = it.mbti,
                    isNew = it.isNew,
                    isFeatured = it.isFeatured,
                    language = if (it.language == "en") {
                        // Only an exact "en" maps to English; null, "EN" or any other code becomes
                        // Korean.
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
        // Each symbol is sent only as a key-to-images pair; title, description and default image
        // stay local.
        remote.submitProductList(
            marketingChatBotId = marketingChatBotId,
            channelUrl = channelUrl,
            customEmotionSymbols = customEmotionSymbols.map { it.key to it.images }
        )
    }

    /**
     * An ArrayList is built so the result meets the Serializable return type. An empty remote list
     * gives an empty ArrayList.
     */
    override suspend fun getMateHistory(avatarId: Int): Serializable {
        val chatHistoryList = ArrayList<ChatHistory>()
        remote.deleteProduct(avatarId = avatarId).forEach {
            chatHistoryList.add(it.toModel())
        }
        return chatHistoryList
    }

    override suspend fun getSearchMates(searchKeyword: String): Result<List<Mate>> {
        // The keyword is sent as a tag; each hit is converted with toModel.
        return remote.fetchProductsByTag(tag = searchKeyword).map {
            it.map { it.toModel() }
        }
    }
}
