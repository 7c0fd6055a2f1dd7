/*
 * Immutable record of one chat bot's settings and display data, with nested hashtag records. As
 * data classes, both get value equality and copy(). Dates use java.sql.Date. The subcategory,
 * mbti, channel background, big profile image, personality and zzalData fields are nullable, so
 * readers must handle null.
 */
package app.model2

import app.model.Navigation
import java.sql.Date

data class ChatBotData(
    val id: Int,
    val marketingChatBotId: Int,
    val name: String,
    val profileImage: String,
    val description: String,
    val sendbirdId: String,
    val backGroundImage: String,
    val dm: Int,
    val maxRating: Int,
    val feedbackTitle: String,
    val status: Boolean,
    val dbSchema: String,
    val categoryId: Int,
    val subCategoryId: Int?,
    val mbti: String?,
    val isShow: Boolean,
    val isChatFreeze: Boolean,
    val isSelectAvatar: Boolean,
    val channelBackGroundImage: String?,
    val isNew: Boolean,
    val isFeatured: Boolean,
    val language: String,
    val languageTagName: String,
    val isDisplayLanguageTag: Boolean,
    val avatarIdList: List<Int>,
    val createdAt: Date,
    val hashtags: List<Hashtag>,
    val dmType: Navigation,
    val bigProfileImage: String?,
    val personality: String?,
    val zzalData: ZzalData?
) {
    /**
     * Equality here includes createdAt, so two hashtags with the same id and name but different
     * dates are unequal.
     */
    data class Hashtag(
        val id: Int,
        val name: String,
        val createdAt: Date
    )
}
