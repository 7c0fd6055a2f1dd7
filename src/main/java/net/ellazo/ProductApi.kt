/*
 * Declares suspend calls for mates, chatbots, categories, chat rooms, follows, emoji sets and
 * personal mates. Every call except five returns a Result for callers to unwrap. setEmoji,
 * createPersonalMate, updatePersonalMate and setMateMessage return Unit, and fetchMateQuestions
 * returns a bare list, so those five give no Result to inspect.
 */
package net.ellazo

import ai.raltelio.dearmate.remote.model.request.ChatMessageRegenerationRequest
import ai.raltelio.dearmate.remote.model.request.ChatRoomExistedRequest
import ai.raltelio.dearmate.remote.model.request.ChatRoomUrlRequest
import ai.raltelio.dearmate.remote.model.request.MateCustomRequest
import ai.raltelio.dearmate.remote.model.request.MateEmotionSymbolRequest
import ai.raltelio.dearmate.remote.model.request.MateFeedbackRequest
import app.error.ErrorInfo
import app.mapper.MateMapper
import app.mapper.MateMapper.toMate
import app.mapper.MatesMapper
import app.mapper.MatesMapper.toMates
import app.model.Navigation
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
import java.sql.Date

/**
 * Mates and chatbots: lists, categories, chat rooms, follows, custom mates (implemented by app.remote.MateRemoteDataSourceImpl).
 */
interface ProductApi {
    suspend fun fetchSearchMates(keyword: String?): Result<List<MateData>>
    /**
     * fetchMates yields MateData while fetchMatesV2 yields ChatBotData, so the two lists cannot be
     * used in place of each other without mapping.
     */
    suspend fun fetchMates(dmV2: Boolean?): Result<List<MateData>>
    suspend fun fetchMatesV2(categoryId: Int?): Result<List<ChatBotData>>
    suspend fun fetchRecommendList(): Result<List<RecommendBannerData>>
    suspend fun fetchMate(mateId: Int): Result<MateData>
    /**
     * Given a chatbot id, this returns a single Int inside Result.
     */
    suspend fun fetchMateIds(chatbotId: Int): Result<Int>
    /**
     * channelUrl may be null, and the String answer comes back wrapped in Result.
     */
    suspend fun fetchChatRoom(userId: Int, chatbotId: Int, channelUrl: String?): Result<String>
    suspend fun deleteChatRoom(url: String): Result<Unit>
    suspend fun isChatRoomCreate(accountId: Int, chatbotId: Int): Result<Boolean>
    suspend fun fetchFollow(mateId: Int): Result<Unit>
    suspend fun fetchUnfollow(mateId: Int): Result<Unit>
    suspend fun fetchMateQuestions(mateId: Int): List<QuestionData>
    suspend fun fetchMateFeedback(mateId: Int, maxRating: Int, feedbackTitle: String): Result<Unit>
    suspend fun fetchCategories(): Result<List<CategoryData>>
    suspend fun fetchSubCategories(): Result<List<SubCategoryData>>
    /**
     * Each emoji entry pairs a String with a list of Strings. The call returns Unit, so a failure
     * is not carried in a Result. getEmoji below accepts a null Sendbird id where this call
     * requires one.
     */
    suspend fun setEmoji(chatbotId: Int, chatBotSendbirdId: String, emojis: List<Pair<String, List<String>>>)
    suspend fun getEmoji(chatbotId: Int, chatBotSendbirdId: String?): Result<List<CustomMateEmotionSymbolData>>
    suspend fun getOnlineAnimation(onlineLottieUrl: String): Result<String>
    suspend fun fetchNoticeRead(mateId: Int): Result<Unit>
    /**
     * createPersonalMate and updatePersonalMate take identical parameter lists, so a call site can
     * switch between them by changing only the method.
     */
    suspend fun createPersonalMate(mateId: Int, channelUrl: String?, nickname: String, profileUrl: String, feature: String, userName: String)
    suspend fun updatePersonalMate(mateId: Int, channelUrl: String?, nickname: String, profileUrl: String, feature: String, userName: String)
    suspend fun fetchPersonalList(): Result<List<MateRecommendZzalData>>
    suspend fun getPersonalMate(mateId: Int, channelUrl: String?): Result<CustomMateData>
    suspend fun getPersonalMateList(): Result<List<CustomChatBotData>>
    /**
     * listPosterIds returns only Int ids, while fetchPoster returns full ShortsData.
     */
    suspend fun listPosterIds(): Result<List<Int>>
    suspend fun fetchPoster(): Result<List<ShortsData>>
    /**
     * messageId is a Long, unlike the Int ids used by the other calls here.
     */
    suspend fun setMateMessage(messageId: Long, chatRoomUrl: String, message: String, type: String)
    suspend fun getChatRoomInfo(url: String): Result<ChatRoomDetailInfoData>
}
