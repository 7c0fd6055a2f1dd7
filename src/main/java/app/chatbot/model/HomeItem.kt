/*
 * Sealed root for home screen items: banners, and category or subcategory details paired with
 * their chatbot lists.
 */
package app.chatbot.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Being sealed, it only admits subtypes from this module and package, so a `when` over it can be
 * exhaustive.
 */
sealed interface HomeItem : Parcelable, Serializable {

    @Parcelize
    data class EventBanner(val eventBanner: List<EventBannerUiModel>) : HomeItem

    @Parcelize
    data class RecommendBanner(val list: List<RecommendBannerUiModel>) : HomeItem

    @Parcelize
    data class CategoryDetail(
        val categoryInfo: CategoryParcel,
        val chatBotList: List<ChatBotUiModel>
    ) : HomeItem

    @Parcelize
    data class SubCategoryDetail(
        val categoryName: SubCategoryUiModel,
        val chatBotList: List<ChatBotUiModel>
    ) : HomeItem

}
