/*
 * Wraps a remote mate API behind the ProductApi interface. Each method makes one call on the
 * injected MateApi and turns the response models into the app's data classes, such as MateData,
 * ChatBotData, CategoryData and ChatRoomDetailInfoData. Most methods return a Kotlin Result:
 * runCatching holds failures from the call itself, and mapCatching also holds failures from the
 * mapping step. The class keeps no state of its own, so its methods can be called in any order and
 * at the same time.
 */
package app.remote

import app.mapper.MatesMapper.toMates

import app.mapper.MateMapper.toMate

import ai.raltelio.dearmate.remote.model.request.ChatMessageRegenerationRequest
import ai.raltelio.dearmate.remote.model.request.ChatRoomExistedRequest
import ai.raltelio.dearmate.remote.model.request.ChatRoomUrlRequest
import ai.raltelio.dearmate.remote.model.request.MateCustomRequest
import ai.raltelio.dearmate.remote.model.request.MateEmotionSymbolRequest
import ai.raltelio.dearmate.remote.model.request.MateFeedbackRequest
import api.MateApi
import net.ellazo.ProductApi
import app.model2.AnswerData
import app.model2.CategoryData
import app.model2.ChatBotData
import app.model2.ChatRoomDetailInfoData
import app.model2.CustomChatBotData
import app.model2.CustomMateData
import app.model2.CustomMateEmotionSymbolData
import app.model2.Icon
import app.model2.JsonAnimationItemData
import app.model2.MateData
import app.model2.MateRecommendZzalData
import app.model2.QuestionData
import app.model2.RecommendBannerData
import app.model2.ShortsData
import app.model2.SubCategoryData
import app.model2.UserData
import app.model2.ZzalData
import app.error.ErrorInfo
import java.sql.Date
import app.mapper.MateMapper
import app.mapper.MatesMapper
import app.model.Navigation

/**
 * Every method sends one request through api. Because runCatching catches every Throwable, a
 * cancelled coroutine shows up as a failed Result in the wrapped methods instead of propagating.
 * Result.map rethrows exceptions from its lambda, so in the map-based methods a mapping error
 * escapes to the caller, while mapCatching turns it into a failure.
 */
class MateRemoteDataSourceImpl(private val api: MateApi) : ProductApi {
    /**
     * Sends a null first argument and the keyword to the same getMates endpoint as fetchMates,
     * with the same constant third argument. The toMates extension from MatesMapper converts the
     * response.
     */
    override suspend fun fetchSearchMates(keyword: String?): Result<List<MateData>> {
        return runCatching { api.getMates(null, keyword, 2) }
            .map { response ->
                response.toMates()
            }
    }

    /**
     * Uses the same endpoint as fetchSearchMates, but fills the first slot with dmV2 and leaves
     * the keyword null.
     */
    override suspend fun fetchMates(dmV2: Boolean?): Result<List<MateData>> {
        return runCatching { api.getMates(dmV2, null, 2) }
            .map { response ->
                response.toMates()
            }
    }

    /**
     * Maps each item field by field. The three flags isNew, isFeatured and isDisplayLanguageTag
     * come from checking badge for "NEW", "FEATURED" and "LANGUAGE_TAG", and the == true
     * comparison makes a null badge give false for all three. A null language or languageTagName
     * becomes "". For dmType, "redirect" with a redirectMateId of 42 gives Redirect(42), and a
     * missing redirectMateId gives Redirect(0). "deactivate" gives Dismiss, and any other value,
     * including a null dmType, gives Back. A null zzal gives a null zzalData, and its profile and
     * bigProfile animations are mapped separately, so either one can be null.
     */
    override suspend fun fetchMatesV2(categoryId: Int?): Result<List<ChatBotData>> {
        return runCatching { api.getMateV2List(categoryId) }
            .map { response ->
                response.data.map { item ->
                    ChatBotData(
                        id = item.id,
                        marketingChatBotId = item.marketingChatBotId,
                        name = item.name,
                        profileImage = item.profileImage,
                        backGroundImage = item.backGroundImage,
                        description = item.description,
                        dm = item.dm,
                        maxRating = item.maxRating,
                        feedbackTitle = item.feedbackTitle,
                        status = item.status,
                        dbSchema = item.dbSchema,
                        avatarIdList = item.avatarIdList,
                        categoryId = item.categoryId,
                        subCategoryId = item.subCategoryId,
                        isShow = item.isShow,
                        isChatFreeze = item.isChatFreeze,
                        isSelectAvatar = item.isSelectAvatar,
                        channelBackGroundImage = item.channelBackGroundImage,
                        isNew = item.badge?.contains("NEW") == true,
                        isFeatured = item.badge?.contains("FEATURED") == true,
                        language = item.language ?: "",
                        languageTagName = item.languageTagName ?: "",
                        isDisplayLanguageTag = item.badge?.contains("LANGUAGE_TAG") == true,
                        createdAt = item.createdAt,
                        mbti = item.mbti,
                        hashtags = item.hashtags.map { hashtag ->
                            ChatBotData.Hashtag(hashtag.id, hashtag.name, hashtag.createdAt)
                        },
                        dmType = when (item.dmType?.type) {
                            "redirect" -> Navigation.Redirect(
                                item.dmType?.redirectData?.redirectMateId ?: 0
                            )
                            "deactivate" -> Navigation.Dismiss
                            else -> Navigation.Back
                        },
                        bigProfileImage = item.bigProfileImage,
                        personality = item.personality,
                        zzalData = item.zzal?.let { LottieData ->
                            ZzalData(
                                profile = LottieData.profile?.let { lottieItem ->
                                    JsonAnimationItemData(lottieItem.jsonUrl, lottieItem.animSpeed)
                                },
                                bigProfile = LottieData.bigProfile?.let { lottieItem ->
                                    JsonAnimationItemData(lottieItem.jsonUrl, lottieItem.animSpeed)
                                },
                            )
                        },
                        sendbirdId = item.sendbirdId,
                    )
                }
            }
    }

    /**
     * Renames the response fields while copying them: mateId becomes id, profileImg becomes
     * profileImage and bgImg becomes backGroundImage.
     */
    override suspend fun fetchRecommendList(): Result<List<RecommendBannerData>> {
        return runCatching { api.getRecommendMateList() }
            .map { response ->
                response.data.map { item ->
                    RecommendBannerData(
                        id = item.mateId,
                        name = item.name,
                        profileImage = item.profileImg,
                        backGroundImage = item.bgImg,
                        description = item.description,
                    )
                }
            }
    }

    /**
     * Fetches a single mate by id and converts the response with the toMate extension from
     * MateMapper.
     */
    override suspend fun fetchMate(mateId: Int): Result<MateData> {
        return runCatching { api.getMate(mateId) }
            .map { response ->
                response.toMate()
            }
    }

    /**
     * Sends the id as a string, then takes the first entry in ids whose chatbotId matches. For
     * example, with ids [{chatbotId 5, mateId 12}], passing 5 gives success(12), and passing 7
     * gives a failure holding ErrorInfo(404). Because the throw happens inside mapCatching, it
     * becomes a failed Result rather than escaping. A match whose mateId is null is handled the
     * same way as no match.
     */
    override suspend fun fetchMateIds(chatbotId: Int): Result<Int> {
        return runCatching { api.getMateIds(chatbotId.toString()) }
            .mapCatching { response ->
                response.ids.find { it.chatbotId == chatbotId }?.mateId
                    ?: throw ErrorInfo(404, "Cannot find matched mateId.")
            }
    }

    override suspend fun fetchChatRoom(
        userId: Int,
        chatbotId: Int,
        channelUrl: String?,
    ): Result<String> {
        // The request is built by position with chatbotId first and userId second, which is the
        // reverse of this method's parameter order. The Result holds only the returned url.
        return runCatching { api.getChatRoomUrl(ChatRoomUrlRequest(chatbotId, userId, channelUrl)) }
            .mapCatching { response ->
                response.url
            }
    }

    /**
     * The response body is thrown away; map { } reduces a successful call to Unit.
     */
    override suspend fun deleteChatRoom(url: String): Result<Unit> {
        return runCatching { api.deleteChatRoom(url) }
            .map { }
    }

    override suspend fun isChatRoomCreate(accountId: Int, chatbotId: Int): Result<Boolean> {
        return runCatching {
            // The method's chatbotId is sent as mateId and its accountId as avatarId. The Result
            // carries the server's isCreate flag.
            api.checkChatRoomExisted(
                ChatRoomExistedRequest(mateId = chatbotId, avatarId = accountId)
            )
        }
            .mapCatching { response ->
                response.isCreate
            }
    }

    /**
     * Success means only that the follow call returned without throwing; the response is
     * discarded.
     */
    override suspend fun fetchFollow(mateId: Int): Result<Unit> {
        return runCatching { api.addMateFollow(mateId) }
            .map { }
    }

    /**
     * Mirrors fetchFollow, but calls the remove endpoint.
     */
    override suspend fun fetchUnfollow(mateId: Int): Result<Unit> {
        return runCatching { api.removeMateFollow(mateId) }
            .map { }
    }

    /**
     * Unlike most methods here, there is no runCatching, so network and mapping errors are thrown
     * straight to the caller and a plain list is returned. Each response item becomes one
     * QuestionData whose answers list always holds exactly one AnswerData, built from item.answer.
     */
    override suspend fun fetchMateQuestions(mateId: Int): List<QuestionData> {
        return api.getMateAnswers(mateId).data.map { item ->
            QuestionData(
                id = item.question.id,
                question = item.question.question,
                date = item.question.date,
                createdAt = item.question.createdAt,
                user = item.question.user?.let {
                    // The asking user's createdAt is not read from the response; it is fixed at
                    // Date(0L), the Unix epoch. A null question user gives a null user.
                    UserData(
                        id = it.id,
                        sendbirdId = it.sendbirdId,
                        nickname = it.nickname,
                        profileImage = it.profileImage,
                        createdAt = Date(0L),
                    )
                },
                answers = listOf(
                    AnswerData(
                        id = item.answer.id,
                        user = item.answer.user?.let {
                            // Built the same way as the question's user, including the fixed epoch
                            // createdAt. A null answer user leaves user null.
                            UserData(
                                id = it.id,
                                sendbirdId = it.sendbirdId,
                                nickname = it.nickname,
                                profileImage = it.profileImage,
                                createdAt = Date(0L),
                            )
                        },
                        mate = item.answer.mate?.let {
                            // Built by position. Only the fields up to createdAt come from the
                            // response; the rest are filled with the fixed values that follow.
                            // Reordering MateData's constructor parameters would silently change
                            // this mapping.
                            MateData(
                                it.id,
                                it.sendbirdId,
                                it.name,
                                it.profileImage,
                                it.backGroundImage,
                                it.description,
                                it.dm,
                                it.createdAt,
                                0,
                                emptyList(),
                                0,
                                false,
                                "",
                                10,
                            )
                        },
                        createdAt = item.answer.createdAt,
                        answer = item.answer.answer,
                        likeCount = item.answer.likeCount,
                        commentCount = item.answer.commentCount,
                        isLike = item.answer.isLike,
                        isBlock = item.answer.isBlocked,
                        isDelete = item.answer.isDelete,
                        isHidden = item.answer.hidden,
                        publisherType = item.answer.publisherType,
                    )
                ),
            )
        }
    }

    override suspend fun fetchMateFeedback(
        mateId: Int,
        maxRating: Int,
        feedbackTitle: String,
    ): Result<Unit> {
        // mateId is passed as a named argument, and maxRating and feedbackTitle go in the request
        // body. The response is discarded.
        return runCatching {
            api.updateMateFeedback(
                mateId = mateId,
                MateFeedbackRequest(maxRating, feedbackTitle)
            )
        }
            .map { }
    }

    /**
     * An Icon is always built, even when item.icon is null. In that case title, iconUrl and
     * pressedIconUrl are all null, so callers get an empty Icon rather than a null one.
     */
    override suspend fun fetchCategories(): Result<List<CategoryData>> {
        return runCatching { api.getCategories() }
            .map { response ->
                response.data.map { item ->
                    CategoryData(
                        categoryId = item.categoryId,
                        title = item.title,
                        buttonTitle = item.buttonTitle,
                        description = item.description,
                        sortOrder = item.sortOrder,
                        mateCount = item.mateCount,
                        subCategoryIdList = item.subCategoryIdList,
                        icon = Icon(
                            title = item.icon?.title,
                            iconUrl = item.icon?.iconUrl,
                            pressedIconUrl = item.icon?.pressedIconUrl,
                        ),
                    )
                }
            }
    }

    /**
     * Same mapping as fetchCategories, plus parentCategoryId. The null-icon case likewise gives an
     * Icon whose fields are all null.
     */
    override suspend fun fetchSubCategories(): Result<List<SubCategoryData>> {
        return runCatching { api.getSubCategories() }
            .map { response ->
                response.data.map { item ->
                    SubCategoryData(
                        categoryId = item.categoryId,
                        title = item.title,
                        buttonTitle = item.buttonTitle,
                        description = item.description,
                        sortOrder = item.sortOrder,
                        mateCount = item.mateCount,
                        parentCategoryId = item.parentCategoryId,
                        icon = Icon(
                            title = item.icon?.title,
                            iconUrl = item.icon?.iconUrl,
                            pressedIconUrl = item.icon?.pressedIconUrl,
                        ),
                    )
                }
            }
    }

    /**
     * Not wrapped in runCatching, so a failed post throws to the caller. Each (title, images) pair
     * becomes one EmotionSymbolRequest, in the order given.
     */
    override suspend fun setEmoji(chatbotId: Int, chatBotSendbirdId: String, emojis: List<Pair<String, List<String>>>) {
        api.postMateEmotionSymbols(MateEmotionSymbolRequest(
            chatbotId,
            chatBotSendbirdId,
            emojis.map { (title, images) ->
                MateEmotionSymbolRequest.EmotionSymbolRequest(title, images)
            },
        ))
    }

    override suspend fun getEmoji(chatbotId: Int, chatBotSendbirdId: String?): Result<List<CustomMateEmotionSymbolData>> {
        // Reading data happens inside runCatching, so an error while reading it is also held in
        // the Result. The later map is not protected that way.
        return runCatching { api.getCustomMateEmotionSymbols(chatbotId, chatBotSendbirdId).data }
            .map { response ->
                response.map { item ->
                    CustomMateEmotionSymbolData(
                        key = item.key,
                        title = item.title,
                        description = item.description,
                        defaultImageUrl = item.defaultImageUrl,
                        images = item.images,
                    )
                }
            }
    }

    /**
     * An empty URL returns success("") without any network call.
     */
    override suspend fun getOnlineAnimation(onlineLottieUrl: String): Result<String> {
        val jsonString = ""

        if (onlineLottieUrl.isEmpty()) {
            return Result.success(jsonString)
        }
        // The body is read into a String inside runCatching, so errors while reading are held in
        // the Result as well as request errors.
        return runCatching { api.getAnimationJson(onlineLottieUrl).string() }
    }

    /**
     * Marks the notice as read for this mate; the response is discarded.
     */
    override suspend fun fetchNoticeRead(mateId: Int): Result<Unit> {
        return runCatching { api.readNotice(mateId) }
            .map { }
    }

    override suspend fun createPersonalMate(
        mateId: Int,
        channelUrl: String?,
        nickname: String,
        profileUrl: String,
        feature: String,
        userName: String,
    ) {
        // Not wrapped, so errors are thrown. nickname is sent as botName and profileUrl as
        // profileImage; the other fields keep their names.
        api.createMateCustom(MateCustomRequest(
            mateId,
            channelUrl,
            MateCustomRequest.ConfigRequest(
                botName = nickname,
                profileImage = profileUrl,
                feature = feature,
                userName = userName,
            )
        ))
    }

    override suspend fun updatePersonalMate(
        mateId: Int,
        channelUrl: String?,
        nickname: String,
        profileUrl: String,
        feature: String,
        userName: String,
    ) {
        // Builds the same request as createPersonalMate but sends it to the update endpoint, so
        // the two stay in step only if both are edited together.
        api.updateMateCustom(MateCustomRequest(
            mateId,
            channelUrl,
            MateCustomRequest.ConfigRequest(
                botName = nickname,
                profileImage = profileUrl,
                feature = feature,
                userName = userName,
            )
        ))
    }

    /**
     * mapCatching means an error while building the list also becomes a failed Result.
     */
    override suspend fun fetchPersonalList(): Result<List<MateRecommendZzalData>> {
        return runCatching { api.getMateZzalList() }
            .mapCatching { response ->
                response.data.map { item ->
                    MateRecommendZzalData(
                        id = item.mateId,
                        jsonUrl = item.jsonUrl,
                        animSpeed = item.animSpeed,
                    )
                }
            }
    }

    /**
     * A null channelUrl is left out of the request, as in fetchChatRoom and createPersonalMate.
     */
    override suspend fun getPersonalMate(mateId: Int, channelUrl: String?): Result<CustomMateData> {
        // Copies the five response fields one to one into CustomMateData.
        return runCatching { api.getCustomMate(mateId, channelUrl) }
            .map { response ->
                CustomMateData(
                    chatbotName = response.chatbotName,
                    profileUrl = response.profileUrl,
                    feature = response.feature,
                    userName = response.userName,
                    selectableNicknames = response.selectableNicknames,
                )
            }
    }

    /**
     * The null-safe orEmpty turns missing config strings into "". For example, a config with a
     * null feature gives description "". channelUrl is copied as it is and can still be null.
     */
    override suspend fun getPersonalMateList(): Result<List<CustomChatBotData>> {
        return runCatching { api.getCustomChatBotList() }
            .map { response ->
                response.data.map { item ->
                    CustomChatBotData(
                        id = item.mateId,
                        name = item.config.chatbotName.orEmpty(),
                        profileImage = item.config.profileUrl.orEmpty(),
                        description = item.config.feature.orEmpty(),
                        userName = item.config.userName.orEmpty(),
                        channelUrl = item.channelUrl,
                    )
                }
            }
    }

    /**
     * Returns the response's data list of ids as it is, with no mapping.
     */
    override suspend fun listPosterIds(): Result<List<Int>> {
        return runCatching { api.getMateRecommendPoster().data }
    }

    override suspend fun fetchPoster(): Result<List<ShortsData>> {
        // Renames fields while mapping: thumbnailUrl becomes previewUrl and mateId becomes
        // chatBotId. mapCatching keeps mapping errors inside the Result.
        return runCatching { api.getShorts().data }
            .mapCatching { response ->
                response.map { item ->
                    ShortsData(
                        id = item.id,
                        title = item.title,
                        videoUrl = item.videoUrl,
                        previewUrl = item.thumbnailUrl,
                        chatBotId = item.mateId,
                        btnText = item.btnText,
                    )
                }
            }
    }

    override suspend fun setMateMessage(
        messageId: Long,
        chatRoomUrl: String,
        message: String,
        type: String,
    ) {
        // Not wrapped, so errors are thrown. The parameters are sent under different names: type
        // goes as action, message as botUserId and chatRoomUrl as channelUrl.
        api.regenerateChatMessage(ChatMessageRegenerationRequest(action = type, messageId = messageId, botUserId = message, channelUrl = chatRoomUrl))
    }

    override suspend fun getChatRoomInfo(url: String): Result<ChatRoomDetailInfoData> {
        // menus, plusMenus, chatReplies and both chatMenus lists copy the same eight fields into
        // separate target types, so a new field must be added in all five places. chatMenus is
        // read without a null check, while a null notice gives a null notice. Because this uses
        // map, a mapping exception escapes instead of becoming a failure.
        return runCatching { api.getChatRoomDetailInfo(url) }
            .map { response ->
                ChatRoomDetailInfoData(
                    mateId = response.mateId,
                    avatarId = response.avatarId,
                    invitedChatbotList = response.invitedChatbotList,
                    channelBackGroundImage = response.channelBackGroundImage,
                    minInput = response.minInput,
                    limitInput = response.limitInput,
                    menus = response.menus.map { item ->
                        ChatRoomDetailInfoData.MenuData(
                            buttonType = item.buttonType,
                            action = item.action,
                            label = item.label,
                            actionType = item.actionType,
                            requestPath = item.requestPath,
                            sendbirdEmojiId = item.sendbirdEmojiId,
                            imageUrl = item.imageUrl,
                            locationType = item.locationType,
                        )
                    },
                    plusMenus = response.plusMenus.map { item ->
                        ChatRoomDetailInfoData.MenuData(
                            buttonType = item.buttonType,
                            action = item.action,
                            label = item.label,
                            actionType = item.actionType,
                            requestPath = item.requestPath,
                            sendbirdEmojiId = item.sendbirdEmojiId,
                            imageUrl = item.imageUrl,
                            locationType = item.locationType,
                        )
                    },
                    chatReplies = response.chatReplies.map { item ->
                        ChatRoomDetailInfoData.ChatReplyData(
                            buttonType = item.buttonType,
                            action = item.action,
                            label = item.label,
                            actionType = item.actionType,
                            requestPath = item.requestPath,
                            sendbirdEmojiId = item.sendbirdEmojiId,
                            imageUrl = item.imageUrl,
                            locationType = item.locationType,
                        )
                    },
                    chatMenus = ChatRoomDetailInfoData.ChatMenuData(
                        lastList = response.chatMenus.lastList.map { item ->
                            ChatRoomDetailInfoData.ChatMenuData.LastData(
                                buttonType = item.buttonType,
                                action = item.action,
                                label = item.label,
                                actionType = item.actionType,
                                requestPath = item.requestPath,
                                sendbirdEmojiId = item.sendbirdEmojiId,
                                imageUrl = item.imageUrl,
                                locationType = item.locationType,
                            )
                        },
                        commonList = response.chatMenus.commonList.map { item ->
                            ChatRoomDetailInfoData.ChatMenuData.CommonData(
                                buttonType = item.buttonType,
                                action = item.action,
                                label = item.label,
                                actionType = item.actionType,
                                requestPath = item.requestPath,
                                sendbirdEmojiId = item.sendbirdEmojiId,
                                imageUrl = item.imageUrl,
                                locationType = item.locationType,
                            )
                        },
                    ),
                    notice = response.notice?.let { item ->
                        ChatRoomDetailInfoData.NoticeData(
                            title = item.title,
                            description = item.description,
                        )
                    },
                    maxRating = response.maxRating,
                    feedbackTitle = response.feedbackTitle,
                    isShow = response.isShow,
                    isChatFreeze = response.isChatFreeze,
                    placeHoldInputText = response.placeHoldInputText,
                )
            }
    }
}
