/*
 * Builds the main screen's mate, feed and profile view models by hand against a BackendServer
 * started for the class, with each test signing up a new user first through ScreensGraph. Besides
 * the graph's repositories, the class wires its own Retrofit stack from NetworkModule on the
 * graph's session, so its calls carry the signed-in user, and builds content and avatar
 * repositories over that stack. Each test waits with awaitMain until its view model's state fills,
 * then checks it against ProfileCache or the contents the backend serves.
 */
package ai.raltelio.dearmate.view.main

import ai.raltelio.dearmate.view.ScreensGraph
import ai.raltelio.dearmate.view.awaitMain
import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel
import ai.raltelio.dearmate.view.main.mate.MainMateViewModel
import ai.raltelio.dearmate.view.main.profile.MainProfileViewModel
import android.app.Application
import android.net.ConnectivityManager
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.chatbot.model.HomeItem
import app.domain.user.BlockUseCase
import app.domain.user.FetchUserUseCase
import app.domain.user.GetUserProfileUseCase
import app.mate.usecase.MateFlowSource
import app.mate.usecase2.AnimationJsonFileUseCase
import app.mate.usecase2.AvatarListUseCase
import app.mate.usecase2.ChatBotUseCase
import app.mate.usecase2.GetCategoryUseCase
import app.mate.usecase2.GetChatBotShortsUseCase
import app.mate.usecase2.GetMateListUseCase
import app.mate.usecase2.GetSubCategoryUseCase
import app.mate.usecase2.MateRecommendPosterUseCase
import app.mate.usecase2.MateRecommendZzalUseCase
import app.mate.usecase2.RecommendBannerUseCaseImpl
import app.platform.ContextFontProvider
import app.remote.AvatarRemoteDataSourceImpl
import app.remote.ContentRemoteDataSourceImpl
import app.service.ExceptionLogger
import app.platform.NetworkStateChecker
import app.usecase.EventInfoListUseCase
import app.usecase.UiModuleUseCase
import data.AvatarRepositoryImpl
import data.Checker
import data.ContentRepositoryImpl
import data.ProfileCache
import di.NetworkModule
import interactor.CommentLikeV2UseCase
import interactor.ContentBookmarkUseCase
import interactor.ContentFeedHolder
import interactor.ContentFlowUseCase
import interactor.ContentLikeUseCase
import interactor.GetMainContentListUseCase
import interactor.GetNewContentListUseCase
import interactor.GetPopularContentListUseCase
import interactor.NoticeFlowUseCase
import kotlinx.coroutines.runBlocking
import mate.FetchMateEventUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendServer

/** The main screen's tabs, through their view models built as the app's graph builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabsJobsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val graph = ScreensGraph(context)
    private val data = graph.data
    /**
     * NetworkModule is used as a plain object: its provider functions are called directly to build
     * the client, the Gson and the Retrofit instance.
     */
    private val network = NetworkModule()
    /**
     * The OkHttp client is given the graph's session, a network checker over the system
     * ConnectivityManager, and an ExceptionLogger that records nothing.
     */
    private val retrofit = network.provideRetrofit(
        network.provideOkHttpClient(
            data.session,
            NetworkStateChecker(context.getSystemService(ConnectivityManager::class.java)!!),
            object : ExceptionLogger { override fun recordException(e: Exception) {} },
        ),
        network.provideGson(),
    )
    /**
     * A content repository of its own over the Retrofit content API; every content use case in
     * this class wraps this one instance.
     */
    private val contentRepository = ContentRepositoryImpl(ContentRemoteDataSourceImpl(network.provideContentApi(retrofit)))
    private val mates = data.mateRepository
    /**
     * Lets every pair of ids through, for the view models that take a Checker.
     */
    private val noChatRoomCheck = object : Checker {
        override suspend fun isAllowed(fromId: Int, toId: Int) = true
    }

    @Test
    fun theMateTabListsTheStandInsMatesOnTheirCards() {
        // Sign up before building the view model, because its loads begin without any further call
        // and read the session.
        runBlocking { graph.signUp() }
        val viewModel = MainMateViewModel(
            SavedStateHandle(), FetchUserUseCase(data.userRepository), ContextFontProvider(context),
            GetCategoryUseCase(mates), ChatBotUseCase(mates), RecommendBannerUseCaseImpl(mates),
            AvatarListUseCase(AvatarRepositoryImpl(AvatarRemoteDataSourceImpl(network.provideAvatarApi(retrofit)))),
            GetSubCategoryUseCase(mates), EventInfoListUseCase(data.commonRepository), UiModuleUseCase(data.commonRepository),
            GetChatBotShortsUseCase(mates), MateRecommendPosterUseCase(mates), AnimationJsonFileUseCase(mates),
            MateRecommendZzalUseCase(mates), GetMainContentListUseCase(contentRepository), context.filesDir, noChatRoomCheck,
        )
        // Any non-empty list of home items ends the wait, whatever kinds of items it holds.
        awaitMain { viewModel.contentsFlow.value.isNotEmpty() }

        // Cards come from two item kinds, a category detail's chat bot list and the lists of each
        // category in a circle item; every other kind adds none.
        val cards = viewModel.contentsFlow.value.flatMap { item ->
            when (item) {
                is HomeItem.CategoryDetail -> item.chatBotList
                is app.chatbot.model.CatListCircle -> item.catList.flatMap { it.chatBotList }
                else -> emptyList()
            }
        }
        // Read after the wait, once the mates have been loaded.
        val origins = ProfileCache.originsState.value
        assertTrue(origins.map { it.name }.containsAll(listOf("하루", "지수", "몽이")))
        // A card shows its mate's own name and picture.
        cards.forEach { card ->
            val origin = origins.first { it.chatBotId == card.origin.chatBotId }
            // Each card's mate is found in the cache by chatBotId; first throws if a card's mate
            // is missing from it.
            assertEquals(origin.name, card.chatBotName)
            assertEquals(origin.profileImg, card.chatBotImgUrl)
        }
        // Without this check, the loop above would pass trivially on an empty card list.
        assertTrue(cards.isNotEmpty())
    }

    @Test
    fun theFeedTabShowsTheNewContents() {
        runBlocking { graph.signUp() }
        val viewModel = MainFeedViewModel(
            SavedStateHandle(), FetchUserUseCase(data.userRepository), GetMateListUseCase(mates),
            GetPopularContentListUseCase(contentRepository), GetNewContentListUseCase(contentRepository),
            ContentBookmarkUseCase(contentRepository), ContentLikeUseCase(contentRepository), FetchMateEventUseCase(mates),
            NoticeFlowUseCase(contentRepository), ContentFlowUseCase(contentRepository), MateFlowSource(graph.reportRepository),
            ContentFeedHolder(contentRepository), noChatRoomCheck,
        )
        // The feed fills in on its own after construction; the test waits until it holds contents.
        awaitMain { viewModel.state.value.contents.isNotEmpty() }

        assertTrue(viewModel.state.value.contents.any { it.content == "오늘 아침 하늘이 정말 맑았어!" })
        // Liking a content counts it once in the list, through the repository's event.
        val first = viewModel.state.value.contents.first()
        viewModel.like(first.id)
        // Waits for the like flag to flip rather than for a set value, since the content may start
        // either liked or not liked.
        awaitMain { viewModel.state.value.contents.first { it.id == first.id }.isLike != first.isLike }
        val liked = viewModel.state.value.contents.first { it.id == first.id }
        // like toggles the flag, so the expected count depends on the way it went: a content with
        // 5 likes that becomes liked shows 6, and one that becomes unliked shows 4.
        assertEquals(if (liked.isLike) first.likeCount + 1 else first.likeCount - 1, liked.likeCount)
    }

    @Test
    fun theProfileTabShowsTheSignedInUser() {
        // The last six digits of the nanosecond clock give a nickname unlikely to clash with
        // earlier sign-ups on the same backend.
        val nickname = "tab" + System.nanoTime().toString().takeLast(6)
        runBlocking { graph.signUp(nickname = nickname) }
        val viewModel = MainProfileViewModel(
            SavedStateHandle(), FetchUserUseCase(data.userRepository), GetUserProfileUseCase(data.userRepository, mates, data.session),
            BlockUseCase(data.userRepository), CommentLikeV2UseCase(contentRepository), MateFlowSource(graph.reportRepository),
            noChatRoomCheck,
        )
        // Waits for loading to end as well as for a nickname, so the comments are checked after
        // the load has finished, not before it.
        awaitMain { viewModel.state.value.nickname != null && !viewModel.state.value.isLoading }

        assertEquals(nickname, viewModel.state.value.nickname)
        // A user who has just signed up has written no comments, so the list is empty.
        assertEquals(emptyList<Any>(), viewModel.comments.value)
    }

    companion object {
        /**
         * The backend runs once for the whole class and is stopped after its last test, so all
         * three tests share its data.
         */
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
