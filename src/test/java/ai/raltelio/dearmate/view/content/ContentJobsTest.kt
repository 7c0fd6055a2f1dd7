/*
 * Drives the content view models against a BackendServer started once for the class, with every
 * collaborator built by hand from a ScreensGraph over the Robolectric application. Each test first
 * signs a new user up through the graph, so the session the use cases read belongs to that fresh
 * user. It then builds the view models, which load on their own, and polls with awaitMain until
 * their state flows hold data before asserting. In the bookmark test the detail and the saved list
 * wrap the graph's one content repository, so the bookmark made through the first is what the
 * second lists.
 */
package ai.raltelio.dearmate.view.content

import ai.raltelio.dearmate.view.ScreensGraph
import ai.raltelio.dearmate.view.awaitMain
import ai.raltelio.dearmate.view.setting.reply.MyReplyViewModel
import ai.raltelio.dearmate.view.setting.saved.SavedContentViewModel
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.domain.content.FetchBookmarkedContentsUseCase
import app.domain.user.BlockUseCase
import app.domain.user.FetchBlockEventUseCase
import app.domain.user.FetchUserUseCase
import app.domain.user.GetCommentsUseCase
import app.domain.user.GetUserProfileUseCase
import app.mate.usecase.MateFlowSource
import app.mate.usecase.RepositoryInvoker
import app.platform.ContextFontProvider
import data.Checker
import interactor.CommentLikeV2UseCase
import interactor.ContentBookmarkUseCase
import interactor.ContentFlowUseCase
import interactor.ContentLikeUseCase
import interactor.ContentRepositoryHolder
import interactor.GetContentUseCase
import interactor.NoticeFlowUseCase
import interactor.SetContentCommentUseCase
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendServer

/** The content jobs not yet driven through their screens (bookmarks, my comments), view models down to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentJobsTest {

    /**
     * JUnit makes a new instance for each test, so the graph and every repository below are
     * rebuilt per test; only what the backend stores carries from one test to the next.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val graph = ScreensGraph(context)
    private val contents = graph.contentRepository
    private val users = graph.data.userRepository
    private val session = graph.data.session
    /**
     * A Checker that allows every pair of ids, handed to each view model that takes one, so no
     * check between two ids holds a load back.
     */
    private val anyRoom = object : Checker { override suspend fun isAllowed(fromId: Int, toId: Int) = true }

    /**
     * Builds the detail view model for [contentId], passed in through the SavedStateHandle under
     * the key contentId. Every content use case wraps the same repository, so a change made
     * through one of them is read by the others.
     */
    private fun detail(contentId: Int) = ContentDetailViewModel(
        SavedStateHandle(mapOf("contentId" to contentId)), GetContentUseCase(contents, session), ContentBookmarkUseCase(contents),
        ContentLikeUseCase(contents), CommentLikeV2UseCase(contents), ContentRepositoryHolder(contents), RepositoryInvoker(graph.reportRepository),
        GetUserProfileUseCase(users, graph.data.mateRepository, session), BlockUseCase(users), FetchUserUseCase(users), ContextFontProvider(context),
        NoticeFlowUseCase(contents), ContentFlowUseCase(contents), FetchBlockEventUseCase(users), MateFlowSource(graph.reportRepository), anyRoom,
    )

    @Test
    fun bookmarkMarksTheBookmarkNotTheLikeAndListsTheContentAsSaved() {
        // Sign up first, so the session the use cases are built with already holds a user before
        // any load starts.
        runBlocking { graph.signUp() }
        val vm = detail(2)
        // The detail loads after construction, so updateBookmark is called only once the state is
        // non-null and there is loaded content for it to act on.
        awaitMain { vm.detailState.value != null }
        runBlocking { vm.updateBookmark() }
        awaitMain { vm.detailState.value!!.isBookmark }
        // Bookmarking must leave the like flag untouched: the two flags are set by separate use
        // cases on the same repository.
        assertFalse(vm.detailState.value!!.isLike)

        // Built only after the bookmark has landed, so its first load of bookmarked contents
        // already includes content 2.
        val saved = SavedContentViewModel(
            SavedStateHandle(), FetchUserUseCase(users), FetchBookmarkedContentsUseCase(contents),
            ContentBookmarkUseCase(contents), ContentLikeUseCase(contents), NoticeFlowUseCase(contents), anyRoom,
        )
        awaitMain { saved.uiState.value.isNotEmpty() }
        // Exactly content 2 is expected, because the user was just signed up and has bookmarked
        // nothing else.
        assertEquals(listOf(2), saved.uiState.value.map { it.id })
    }

    @Test
    fun myCommentsListTheCommentWithItsContent() {
        runBlocking {
            graph.signUp()
            // Writes the comment on content 3 as the signed-in user before the view model exists,
            // so the view model's first load of the user's comments finds it.
            SetContentCommentUseCase(contents)(3, "내가 쓴 댓글")
        }
        val vm = MyReplyViewModel(SavedStateHandle(), GetCommentsUseCase(users), CommentLikeV2UseCase(contents), ContentFlowUseCase(contents))
        awaitMain { vm.commentsFlow.value.isNotEmpty() }
        // single() requires exactly one comment, which holds because the user signed up moments
        // before and wrote only this one.
        val mine = vm.commentsFlow.value.single()
        assertEquals("내가 쓴 댓글", mine.content)
        assertEquals(3, mine.contentId)
    }

    /**
     * The backend runs once for the whole class and is stopped after its last test, so both tests
     * and all the data they write share it.
     */
    companion object {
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
