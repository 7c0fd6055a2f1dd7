package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.view.ScreensGraph
import ai.raltelio.dearmate.view.awaitMain
import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.domain.user.BlockUseCase
import app.domain.user.CommentLikeUseCase
import app.domain.user.DeleteGuestbookUseCase
import app.domain.user.FetchGuestbookEventUseCase
import app.domain.user.GetUserListUseCase
import app.domain.user.GetUserProfileUseCase
import app.domain.user.SetGuestbookUseCase
import app.domain.user.UpdateGuestbookUseCase
import app.mate.usecase.MateFlowSource
import app.mate.usecase.RepositoryInvoker
import data.Checker
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendServer

/** Another user's profile and guestbook: writing and deleting an entry, blocking and unblocking. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestbookJobsTest {

    private val graph = ScreensGraph(ApplicationProvider.getApplicationContext())
    private val users = graph.data.userRepository
    private val session = graph.data.session
    private val profile = GetUserProfileUseCase(users, graph.data.mateRepository, session)

    @Test
    fun entryIsWrittenAndDeleted() {
        val owner = runBlocking { graph.signUp() }
        runBlocking { graph.signUp() }
        val vm = GuestBookViewModel(
            SavedStateHandle(mapOf("USER_ID" to owner)), GetUserListUseCase(session, users), SetGuestbookUseCase(session, users),
            UpdateGuestbookUseCase(users), DeleteGuestbookUseCase(users, session), BlockUseCase(users), RepositoryInvoker(graph.reportRepository),
            profile, CommentLikeUseCase(users), FetchGuestbookEventUseCase(users), MateFlowSource(graph.reportRepository),
        )
        awaitMain { !vm.state.value.isLoading }
        vm.updateState(SetInputTextUpdate("놀러 왔어요"))
        assertTrue(vm.state.value.isEnableComment)
        vm.updateComment()
        awaitMain { vm.comments.value.any { it.content == "놀러 왔어요" } }
        val entry = vm.comments.value.first { it.content == "놀러 왔어요" }
        assertTrue(entry.isMine)
        assertEquals("", vm.state.value.userComment)

        vm.deleteComment(entry.id)
        awaitMain { vm.comments.value.none { it.id == entry.id } }
        assertTrue(runBlocking { users.getGuestbookPage(0, owner) }.first.none { it.id == entry.id })
    }

    @Test
    fun profileIsBlockedAndUnblocked() {
        val other = runBlocking { graph.signUp(nickname = "다른사람") }
        runBlocking { graph.signUp() }
        val vm = ProfileDetailViewModel(
            SavedStateHandle(mapOf("StateUserId" to other)), BlockUseCase(users), DeleteGuestbookUseCase(users, session),
            RepositoryInvoker(graph.reportRepository), profile, SetGuestbookUseCase(session, users), CommentLikeUseCase(users),
            MateFlowSource(graph.reportRepository), FetchGuestbookEventUseCase(users),
            object : Checker { override suspend fun isAllowed(fromId: Int, toId: Int) = true },
        )
        awaitMain { vm.state.value.userName != null }
        assertEquals("다른사람", vm.state.value.userName)

        runBlocking { vm.report() }
        assertTrue(vm.state.value.isBlocked)
        assertEquals(listOf(other), runBlocking { users.getUserList() }.map { it.userId })
        runBlocking { vm.unblock(other) }
        assertTrue(runBlocking { users.getUserList() }.isEmpty())
    }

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
