/*
 * Contract for mates and chat bots. It covers follow and unfollow with their event flow, mate
 * lists, search and caching, chat room lookup and deletion, and per-mate options, feedback and
 * emotion symbols. It also covers banners, shorts, recommendations and animation JSON. Most reads
 * return Result, so callers either handle the failure or unwrap it. ChatBotUseCase and
 * AnimationJsonFileUseCase, for example, unwrap with getOrThrow.
 */
package app.repository

import app.model.Category
import app.model.ChatBot
import app.model.ChatRoomDetailInfo
import app.model.CustomBot
import app.model.CustomEmotionSymbol
import app.model.FollowAction
import app.model.Mate
import app.model.MateRecommendZzal
import app.model.RecommendBanner
import app.model.Shorts
import java.io.Serializable
import kotlinx.coroutines.flow.SharedFlow
import model.Banner

/**
 * Implemented by data.MateRepositoryImpl.
 */
interface ChannelRepository {
    /**
     * Emits FollowAction events to any number of collectors; as a SharedFlow it never completes.
     */
    val eventFlow: SharedFlow<FollowAction>
    suspend fun cacheMates(userId: Long, mates: List<Mate>)
    suspend fun addMateFollow(mateId: Int): Result<Unit>
    suspend fun removeMateFollow(mateId: Int): Result<Unit>
    suspend fun getRecommendBannerList(): Result<List<RecommendBanner>>
    suspend fun isChatRoomExisted(chatBotId: Int, avatarId: Int): Result<Boolean>
    suspend fun getSubCategories(): Result<List<Banner>>
    suspend fun getShorts(): Result<List<Shorts>>
    suspend fun logMateEvent(mateId: Long, eventName: String, action: String, param: String)
    suspend fun getMateCustomByMateIdAndChannelUrl(id: Int, channelUrl: String?): Result<CustomBot>
    suspend fun readNotice(noticeId: Int): Result<Unit>
    suspend fun deleteChatRoom(channelUrl: String): Result<Unit>
    suspend fun getMateRecommendPoster(): Result<List<Int>>
    suspend fun updateMateOptions(mateId: Int, channelUrl: String, priorTag1: String, priorTag2: String, notThisTag1: String, notThisTag2: String)
    suspend fun updateMateFeedback(mateId: Int, starRating: Int, feedbackText: String): Result<Unit>
    suspend fun getMateId(mateId: Int): Result<Int>
    suspend fun getChatRoomUrl(chatBotId: Int, mateId: Int, nickname: String): Result<String>
    suspend fun getMateEmotionSymbolByMateIdAndChannelUrl(id: Int, userChannelUrl: String?): Result<List<CustomEmotionSymbol>>
    /**
     * Returns the JSON as one String; AnimationJsonFileUseCase rethrows a failure with getOrThrow.
     */
    suspend fun getAnimationJsonString(jsonUrl: String): Result<String>
    /**
     * ChatBotUseCase.fetchCustomChatBots returns this list unchanged, or throws its failure.
     */
    suspend fun getCustomChatBotList(): Result<List<CustomBot>>
    suspend fun saveMateOptions(mateId: Int, channelUrl: String, priorTag1: String, priorTag2: String, notThisTag1: String, notThisTag2: String)
    suspend fun getMateRecommendZzal(): Result<List<MateRecommendZzal>>
    suspend fun getMates(userId: Boolean?): Result<List<Mate>>
    suspend fun getChatRoomDetailInfo(channelUrl: String): Result<ChatRoomDetailInfo>
    suspend fun getMate(mateId: Int): Result<Mate>
    suspend fun getCategories(): Result<List<Category>>
    /**
     * ChatBotUseCase passes its nullable category id straight here and keeps only the BasicChatBot
     * items of the result.
     */
    suspend fun getChatBotList(categoryId: Int?): Result<List<ChatBot>>
    suspend fun sendMessages(marketingChatBotId: Int, channelUrl: String, customEmotionSymbols: List<CustomEmotionSymbol>)
    suspend fun getMateHistory(avatarId: Int): Serializable
    suspend fun getSearchMates(searchKeyword: String?): Result<List<Mate>>
}
