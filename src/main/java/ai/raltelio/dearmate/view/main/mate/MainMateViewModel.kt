/*
 * Builds the home screen of the mate tab as a ViewModel that combines many use-case results into
 * one list of HomeItem values. On creation it watches the user flow and then runs one loading
 * coroutine. That coroutine fetches categories, sub categories, chat bots, event info and a module
 * order in parallel. Categories and sub categories are stored in ProfileCache, and chat bot
 * animation JSON is cached as files in appFileDir. If the module order is empty, a fixed layout is
 * emitted. Otherwise each module type is turned into its own item. State holds only the loading
 * flag and the user, and it can be saved through a Parcelable.
 */
package ai.raltelio.dearmate.view.main.mate

import ai.raltelio.dearmate.R
import analytics.AnalyticsEvents
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chatbot.model.*
import app.mate.usecase2.*
import app.model.Category
import app.model.EventConfig
import app.model.RecommendBanner
import app.model.Shorts
import app.model.User2
import app.platform.FontProvider
import app.ui.base.BaseViewModel
import app.usecase.EventInfoListUseCase
import app.usecase.UiModuleUseCase
import app.chatbot.model.toDtoList
import format.toCountText
import format.toDateText
import app.domain.user.FetchUserUseCase
import data.Checker
import data.ProfileCache
import interactor.GetMainContentListUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import main.mate.screen.updateAvatarList
import main.mate.screen.updateCustomChatBotList
import java.io.File

class MainMateViewModel(
    stateHandle: SavedStateHandle,
    fetchUserUseCase: FetchUserUseCase,
    private val resourceProvider: FontProvider,
    private val categoryUseCase: GetCategoryUseCase,
    val chatBotUseCase: ChatBotUseCase,
    private val recommendBannerUseCase: RecommendBannerUseCase,
    val avatarListUseCase: AvatarListUseCase,
    private val subCategoryListUseCase: GetSubCategoryUseCase,
    private val eventInfoListUseCase: EventInfoListUseCase,
    private val uiModuleUseCase: UiModuleUseCase,
    private val getChatBotShortsUseCase: GetChatBotShortsUseCase,
    private val mateRecommendPosterUseCase: MateRecommendPosterUseCase,
    private val animationJsonFileUseCase: AnimationJsonFileUseCase,
    private val mateRecommendZzalUseCase: MateRecommendZzalUseCase,
    private val getMainContentListUseCase: GetMainContentListUseCase,
    private val appFileDir: File,
    private val chattingRoomGenerator: Checker
) : BaseViewModel<MainMateViewModel.State>(stateHandle), Checker {

    /**
     * Home items in display order; the init coroutine replaces this list once, in one of its two
     * branches.
     */
    private val _contentsFlow = MutableStateFlow<List<HomeItem>>(emptyList())
    val contentsFlow: StateFlow<List<HomeItem>> = _contentsFlow

    /**
     * Starts empty and is never written here; it is exposed as a MutableStateFlow, so collectors
     * can also change it.
     */
    private val _secondaryFlow = MutableStateFlow<Set<Int>>(emptySet())
    val secondaryFlow: MutableStateFlow<Set<Int>> = _secondaryFlow

    /**
     * Holds the whole EventConfig from eventInfoListUseCase, while the contents list uses only its
     * banners.
     */
    private var _bannerFlow = MutableStateFlow<EventConfig>(EventConfig())
    val bannerFlow: StateFlow<EventConfig> = _bannerFlow

    init {
        // Collected in viewModelScope for the ViewModel's lifetime; each emitted user rebuilds
        // State with that user.
        fetchUserUseCase().onEach { userInfo ->
            updateState {
                State(isLoading, userInfo)
            }
        }.launchIn(viewModelScope)

        // Failures in this coroutine or its children go to errorHandler, and a failure in one
        // child cancels the rest of the load.
        viewModelScope.launch(errorHandler) {
            // Loading is set before any request starts and cleared only at the end of this block.
            onLoadingChanged(true)

            // These two updates run alongside the rest, and nothing below waits for them.
            launch { updateAvatarList(this@MainMateViewModel) }
            launch { updateCustomChatBotList(this@MainMateViewModel) }
            // Both layouts below look up sub categories through ProfileCache.findBanner, so this
            // job is joined before either layout is built.
            val subCategoryJob = launch {
                val subCategoryResponse = subCategoryListUseCase.getSubCategories()
                ProfileCache.banners.clear()
                ProfileCache.banners += subCategoryResponse
            }

            val categoryDeferred = async {
                val categoryResponse = categoryUseCase.getCategories()
                // The cache is cleared before the new items are added, so a reload replaces the
                // old categories instead of adding to them.
                ProfileCache.items.clear()
                ProfileCache.items += categoryResponse
                categoryResponse.map { CategoryParcel(it) }
            }
            // Each bot's animation JSON is written to disk once and then reused by file name. For
            // example, a profileJsonUrl ending in "/x.json" maps to appFileDir/profile_x.json and
            // is downloaded only if that file is missing. Two URLs with the same last segment
            // share one file. A null or empty URL gives a null path.
            val chatBotDeferred = async {
                val chatBotResponse = chatBotUseCase(null)
                val parsedChatBotList = chatBotResponse.map { origin ->
                    val profileJsonFilePath = if (!origin.profileJsonUrl.isNullOrEmpty()) {
                        val suffix = origin.profileJsonUrl.substringAfterLast("/")
                        val output = File(appFileDir, "profile_$suffix")
                        if (!output.exists()) {
                            val content = animationJsonFileUseCase(origin.profileJsonUrl)
                            output.writeText(content)
                        }
                        output.path
                    } else null
                    // Same caching as above, with the "bigProfile_" prefix so the two file kinds
                    // never share a name.
                    val bigProfileJsonFilePath = if (!origin.bigProfileJsonUrl.isNullOrEmpty()) {
                        val suffix = origin.bigProfileJsonUrl.substringAfterLast("/")
                        val output = File(appFileDir, "bigProfile_$suffix")
                        if (!output.exists()) {
                            val content = animationJsonFileUseCase(origin.bigProfileJsonUrl)
                            output.writeText(content)
                        }
                        output.path
                    } else null
                    ChatBotUiModel(
                        origin = origin,
                        profileJsonFilePath = profileJsonFilePath,
                        bigProfileJsonFilePath = bigProfileJsonFilePath
                    )
                }
                // The raw responses, not the UI models, go to the cache.
                ProfileCache.setOrigins(chatBotResponse)
                parsedChatBotList
            }
            val eventInfosDeferred = async { eventInfoListUseCase() }
            val uiModuleOrderDeferred = async { uiModuleUseCase() }

            // Awaits happen in this order, but all four requests are already running.
            val categoryList = categoryDeferred.await()
            val chatBotList = chatBotDeferred.await()
            val eventInfos = eventInfosDeferred.await()
            _bannerFlow.value = eventInfos
            val eventInfoList = eventInfos.banners
            val uiModuleOrder = uiModuleOrderDeferred.await()
            subCategoryJob.join()
            // With no module order, a fixed layout is emitted: the event banner first, then the
            // category details from categoryDetails, then one recommend banner item.
            if (uiModuleOrder.isEmpty()) {
                val featuredDeferred = async { categoryDetails(categoryList, chatBotList) }
                val recommendedDeferred = async {
                    // The use case result is cast unchecked to List<RecommendBanner>, so a list of
                    // another element type fails only when an element is read.
                    val recommendList =
                        @Suppress("UNCHECKED_CAST")
                        (recommendBannerUseCase.getRecommendBannerList() as List<RecommendBanner>).map { origin ->
                            RecommendBannerUiModel(
                                origin.chatBotId,
                                origin.name,
                                origin.profileImg,
                                origin.bgImg,
                                origin.desc
                            )
                        }
                    HomeItem.RecommendBanner(recommendList).let(::listOf)
                }
                val bannerMiddle =
                    HomeItem.EventBanner(eventInfoList.toDtoList()).let(::listOf)
                _contentsFlow.value = bannerMiddle +
                        (featuredDeferred.await() + recommendedDeferred.await())
            } else {
                // Module types with a null type are left out of the labels, but they still produce
                // an EmptyHomeItem below.
                AnalyticsEvents.defaultLabels = uiModuleOrder.mapNotNull { it.type }
                // Each list is requested only after the previous one has arrived
                val chatBotShortsDeferred = async { getChatBotShortsUseCase.getChatBotShorts() }
                val chatBotShorts = chatBotShortsDeferred.await()
                val mateRecommendPosterDeferred =
                    async { mateRecommendPosterUseCase.getMateRecommendPoster() }
                val mateRecommendPoster = mateRecommendPosterDeferred.await()
                val mateRecommendZzalDeferred =
                    async { mateRecommendZzalUseCase.getMateRecommendZzal() }
                val mateRecommendZzal = mateRecommendZzalDeferred.await()
                val mateFeedDeferred = async { getMainContentListUseCase() }
                val mateFeed = mateFeedDeferred.await()

                // Each module maps to exactly one item, so the emitted list has the same size and
                // order as uiModuleOrder. A type not listed here becomes EmptyHomeItem. A null
                // title becomes an empty string.
                _contentsFlow.emit(uiModuleOrder.map {
                    val title = it.title ?: ""
                    when (it.type) {
                        "cb_circle_cat" -> CbCircleCat(title)
                        "catlist_circle" -> {
                            // A top-level category gets the favorite bots whose chatBotNumber is
                            // null and whose chatBotId equals the category id. A sub category gets
                            // the favorite bots whose chatBotNumber equals the sub category id.
                            val categoryDetailList = mutableListOf<HomeItem.CategoryDetail>()
                            categoryList.forEach { category ->
                                categoryDetailList.add(
                                    HomeItem.CategoryDetail(
                                        categoryInfo = category,
                                        chatBotList = chatBotList
                                            .filter { it.chatBotNumber == null && it.chatBotId == category.categoryId && it.isFavorite }
                                            .partitionAndShuffle()
                                    )
                                )
                                // Sub categories are shown as categories of their own
                                ProfileCache.findItem(category.categoryId)
                                    ?.subCategoryIdList
                                    ?.forEach { subCategoryId ->
                                        ProfileCache.findBanner(subCategoryId)?.let { banner ->
                                            categoryDetailList.add(
                                                HomeItem.CategoryDetail(
                                                    categoryInfo = CategoryParcel(
                                                        Category(
                                                            id = banner.id,
                                                            title = banner.title,
                                                            buttonTitle = banner.buttonTitle,
                                                            description = banner.description,
                                                            rank = 0,
                                                            sortOrder = banner.mateCount,
                                                            subCategoryIdList = emptyList(),
                                                            imageUrl = banner.pressedIconUrl,
                                                            iconUrl = banner.iconUrl,
                                                            subtitle = banner.iconTitle
                                                        )
                                                    ),
                                                    chatBotList = chatBotList
                                                        .filter { it.chatBotNumber == subCategoryId && it.isFavorite }
                                                        .partitionAndShuffle()
                                                )
                                            )
                                        }
                                    }
                            }
                            // After the shuffle, an extra item with id -10 and all favorite bots
                            // goes to index 0 under the "total" button title. Items with a null
                            // buttonTitle or subtitle are then dropped. Items that share a
                            // buttonTitle are merged: the first item's category info is kept and
                            // their bot lists are joined. groupBy keeps first-seen order, so the
                            // extra item's group comes first. If any category uses the same button
                            // title, it merges into that group.
                            categoryDetailList
                                .apply {
                                    shuffle()
                                    val dummyItem = HomeItem.CategoryDetail(
                                        CategoryParcel(
                                            Category(
                                                id = -10,
                                                title = "",
                                                buttonTitle = resourceProvider.getString(R.string.fr_main_mate_txt_button_banner_total),
                                                description = "",
                                                rank = 0,
                                                sortOrder = -1,
                                                subCategoryIdList = emptyList(),
                                                imageUrl = null,
                                                iconUrl = null,
                                                subtitle = ""
                                            )
                                        ),
                                        chatBotList
                                            .filter { it.isFavorite }
                                            .partitionAndShuffle()
                                    )
                                    add(0, dummyItem)
                                }
                                .filter { it.categoryInfo.buttonTitle != null && it.categoryInfo.subtitle != null }
                                .groupBy { it.categoryInfo.buttonTitle }
                                .values
                                .map { catDetailList ->
                                    HomeItem.CategoryDetail(
                                        categoryInfo = catDetailList.first().categoryInfo,
                                        chatBotList = catDetailList.flatMap { it.chatBotList }
                                    )
                                }
                                .let { CatListCircle(it) }
                        }
                        "cb_shorts_recd" ->
                            CbShortsRecd(
                                title = title,
                                videoList = chatBotShorts.mapNotNull { shorts ->
                                    val chatBot =
                                        chatBotList.firstOrNull { it.listOrder == shorts.chatBotId }
                                            ?: return@mapNotNull null
                                    // Shorts are matched to bots by comparing shorts.chatBotId
                                    // with the bot's listOrder, and shorts with no match are
                                    // dropped.
                                    Shorts(
                                        id = shorts.id,
                                        title = shorts.title,
                                        videoUrl = shorts.videoUrl,
                                        chatBotId = shorts.chatBotId,
                                        btnText = shorts.btnText,
                                        chatBotName = chatBot.chatBotName,
                                        chatBotProfileImg = chatBot.chatBotImgUrl,
                                        previewImg = shorts.previewImg
                                    )
                                }
                            )
                        "cb_poster_outtext_recd" ->
                            CbPosterOuttextRecd(
                                title = title,
                                zzalItems = mateRecommendPoster
                                    .mapNotNull { posterId ->
                                        chatBotList.firstOrNull { it.listOrder == posterId }
                                    }
                                    .map {
                                        // Poster ids with no bot of that listOrder were dropped
                                        // above. imgPath is the big profile JSON path, which is
                                        // null when that bot had no big profile URL.
                                        ZzalItem(
                                            chatBotId = it.listOrder,
                                            imgPath = it.bigProfileJsonFilePath,
                                            speed = 1f
                                        )
                                    }
                            )
                        "cb_zzal_recd" ->
                            CbZzalRecd(
                                zzalItems = mateRecommendZzal.map {
                                    // Cached the same way as profile files, under a "zzal_" prefix
                                    // plus the last URL segment, and downloaded only when missing.
                                    val outputJson =
                                        File(appFileDir, "zzal_${it.jsonUrl.substringAfterLast("/")}")
                                    if (!outputJson.exists()) {
                                        val content = animationJsonFileUseCase(it.jsonUrl)
                                        outputJson.writeText(content)
                                    }
                                    ZzalItem(
                                        chatBotId = it.id,
                                        imgPath = outputJson.path,
                                        speed = it.animSpeed
                                    )
                                }
                            )
                        "feed_slimcard" ->
                            SlimCard(
                                title = title,
                                feedList = mateFeed.map {
                                    // Only the first feed image is used, or null if there are
                                    // none. The date and counts are turned into display text here.
                                    FeedItem(
                                        chatBotId = it.mate.id,
                                        chatBotName = it.mate.name,
                                        chatBotImgUrl = it.mate.profileImage,
                                        feedImgUrl = it.images.firstOrNull(),
                                        feedId = it.id,
                                        feedDetail = it.content,
                                        timeText = it.publishedAt.toDateText(),
                                        replyCnt = it.commentCount.toCountText(),
                                        likeCnt = it.likeCount.toCountText(),
                                        comment = it.comment,
                                        childComment = it.childComment
                                    )
                                }
                            )
                        "banner_middle" ->
                            BannerMiddle(
                                title = title,
                                eventList = eventInfoList.toDtoList().filter { info -> info.eventBigImgUrl != null },
                            )
                        else -> EmptyHomeItem
                    }
                })
            }
            // Runs once the contents are emitted. The two launched list updates above are not
            // awaited here.
            onLoadingChanged(false)
        }
    }

    /**
     * Keeps every element and only reorders it: bots that are neither visible nor active come
     * first, then bots that are visible or active, and each group is shuffled on its own. For
     * example, [A enabled, B disabled, C enabled] becomes B followed by A and C in random order.
     * An empty list stays empty.
     */
    private fun List<ChatBotUiModel>.partitionAndShuffle(): List<ChatBotUiModel> {
        // 이지챗이나 메이트톡 사용가능, 사용불가 분리
        val enableList = filter { it.isVisible || it.isActive }.shuffled()
        val disableList = filter { !it.isVisible && !it.isActive }.shuffled()
        val newList = disableList + enableList
        return newList
    }

    /**
     * Used only by the fixed layout. Each category is followed by its sub categories as
     * SubCategoryDetail items that carry the parent's title and button title. Bots are filtered as
     * in the module layout but not reordered. Sub category ids with no cached banner, or a
     * category with no cached item, add nothing.
     */
    private fun categoryDetails(
        categoryList: List<CategoryParcel>,
        chatBotList: List<ChatBotUiModel>
    ) = categoryList.flatMap { category ->
        listOf(
            HomeItem.CategoryDetail(
                categoryInfo = category,
                chatBotList = chatBotList
                    .filter { it.chatBotNumber == null && it.chatBotId == category.categoryId && it.isFavorite }
            )
        ) + (ProfileCache.findItem(category.categoryId)
            ?.subCategoryIdList
            ?.mapNotNull { subCategoryId ->
                ProfileCache.findBanner(subCategoryId)?.let { banner ->
                    subCategoryId to banner
                }
            }
            ?.map { (categoryId, banner) ->
                HomeItem.SubCategoryDetail(
                    categoryName = SubCategoryUiModel(
                        categoryId = banner.id,
                        title = banner.title,
                        description = banner.description,
                        mateCount = banner.mateCount,
                        parentTitle = category.categoryName,
                        parentButtonTitle = category.buttonTitle
                    ),
                    chatBotList = chatBotList
                        .filter { it.chatBotNumber == categoryId && it.isFavorite }
                )
            }
            ?: listOf())
    }

    /**
     * Starts not loading and with no user.
     */
    override fun getInitialState(): State = State()

    /**
     * Answers by delegating to chattingRoomGenerator; this class adds no checks of its own.
     */
    override suspend fun isAllowed(parentId: Int, relId: Int): Boolean {
        return chattingRoomGenerator.isAllowed(parentId, relId)
    }

    /**
     * Rebuilds State with the given flag and keeps userInfo as resolved in the updateState scope.
     * Any exception from the update is printed and then ignored, so the loading flag can stay
     * stale.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        try {
            updateState {
                State(isLoading, userInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Equality covers both fields, so two states with the same flag and an equal user are the same
     * value.
     */
    class State(
        val isLoading: Boolean = false,
        val userInfo: User2? = null
    ) : BaseViewModel.ViewState {
        /**
         * Copies both fields into a Parcelable so the state can be written into the saved state.
         */
        override fun getSavedState(): Parcelable = SavedState(isLoading, userInfo)

        override fun toString(): String {
            return "State(isLoading=$isLoading, userInfo=$userInfo)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is State) return false

            if (isLoading != other.isLoading) return false

            if (userInfo != other.userInfo) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, a state that is loading with no user hashes to 1*31 + 0 = 31.
            return ((if (isLoading) 1 else 0) * 31) + (userInfo?.hashCode() ?: 0)
        }

        /**
         * Parcelable copy of State. Its fields, equals and hashCode match State's so that a
         * restored value compares equal.
         */
        class SavedState(
            val isLoading: Boolean,
            val userInfo: User2?
        ) : Parcelable {

            override fun toString(): String {
                return "SavedState(isLoading=$isLoading, userInfo=$userInfo)"
            }

            override fun describeContents(): Int {
                // Returns 0 because the parcel holds no file descriptors.
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is SavedState) return false

                if (isLoading != other.isLoading) return false

                if (userInfo != other.userInfo) return false

                return true
            }

            override fun hashCode(): Int {
                return ((if (isLoading) 1 else 0) * 31) + (userInfo?.hashCode() ?: 0)
            }

            /**
             * Written as an int flag followed by the user. SavedStateCreator reads them back in
             * the same order, so the two must change together.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (isLoading) 1 else 0)
                out.writeParcelable(userInfo, flags)
            }

            class SavedStateCreator : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    // Any nonzero int reads back as true. The user is read with this class's class
                    // loader.
                    return SavedState(
                        parcel.readInt() != 0,
                        parcel.readParcelable(SavedState::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
            }
        }
    }
}
