package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.view.ScreensGraph
import ai.raltelio.dearmate.view.awaitMain
import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel
import ai.raltelio.dearmate.view.todaylist.TodayListViewModel
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.domain.answer.CommentReactionUseCase
import app.domain.answer.DeleteAnswerUseCase
import app.domain.answer.DeleteCommentUseCase
import app.domain.answer.FetchAnswerEventUseCase
import app.domain.answer.FetchCommentEventUseCase
import app.domain.answer.GetAnswerCommentsUseCase
import app.domain.answer.GetQuestionUseCase
import app.domain.answer.GetQuestionsUseCase
import app.domain.answer.SetAnswerLikeUseCase
import app.domain.answer.SetAnswerUseCase
import app.domain.answer.SetCommentUseCase
import app.domain.answer.UpdateCommentUseCase
import app.domain.user.BlockUseCase
import app.domain.user.FetchBlockEventUseCase
import app.domain.user.FetchUserUseCase
import app.domain.user.GetUserProfileUseCase
import app.mate.usecase.MateFlowSource
import app.mate.usecase.RepositoryInvoker
import app.platform.ContextFontProvider
import data.Checker
import feed.ListItem
import feed2.FeedItem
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
import java.time.LocalDate

/** Today's question jobs: the month's list, the day's question with answering, an answer's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionJobsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val graph = ScreensGraph(context)
    private val questions = graph.questionRepository
    private val users = graph.data.userRepository
    private val profile = GetUserProfileUseCase(users, graph.data.mateRepository, graph.data.session)
    private val reports = MateFlowSource(graph.reportRepository)

    private fun today() = TodayDetailViewModel(
        SavedStateHandle(mapOf("date" to LocalDate.now())), ContextFontProvider(context), FetchUserUseCase(users),
        GetQuestionUseCase(questions), SetAnswerUseCase(questions), profile, BlockUseCase(users), SetAnswerLikeUseCase(questions),
        RepositoryInvoker(graph.reportRepository), DeleteAnswerUseCase(questions), FetchAnswerEventUseCase(questions),
        FetchCommentEventUseCase(questions), FetchBlockEventUseCase(users), reports,
        object : Checker { override suspend fun isAllowed(fromId: Int, toId: Int) = true },
    )

    @Test
    fun monthListShowsTodaysQuestion() {
        runBlocking { graph.signUp() }
        val vm = TodayListViewModel(SavedStateHandle(), GetQuestionsUseCase(questions), ContextFontProvider(context))
        awaitMain { vm.uiState.value.isNotEmpty() }
        val todays = vm.uiState.value.first { it.date == LocalDate.now() }
        assertEquals("요즘 듣는 노래는?", todays.content)
        assertTrue(todays.title.toString().endsWith("오늘의 질문 "))
    }

    @Test
    fun answeringTodaysQuestionShowsTheAnswerAsMine() {
        runBlocking { graph.signUp() }
        val vm = today()
        awaitMain { vm.stateFlow.value.any { it is FeedItem.QuestionFeedItem } }
        vm.setMessage("잔잔한 노래요")
        assertTrue(vm.state.value.isEnableConfirm)
        vm.sendAnswer()
        awaitMain { vm.stateFlow.value.any { it is FeedItem.MineFeedItem && it.content == "잔잔한 노래요" } }
        assertEquals("", vm.state.value.userMessage)
    }

    @Test
    fun answerDetailShowsTheLikeCountAndAPostedComment() {
        runBlocking { graph.signUp() }
        val day = today()
        awaitMain { day.stateFlow.value.any { it is FeedItem.QuestionFeedItem } }
        day.setMessage("산책이요")
        day.sendAnswer()
        awaitMain { day.stateFlow.value.any { it is FeedItem.MineFeedItem } }
        val answerId = (day.stateFlow.value.first { it is FeedItem.MineFeedItem } as FeedItem.MineFeedItem).id
        day.like(answerId)
        awaitMain { (day.stateFlow.value.first { it is FeedItem.MineFeedItem } as FeedItem.MineFeedItem).likeCount == "1" }

        val vm = EvnoTroViewModel(
            SavedStateHandle(mapOf("STATE_ANSWER_ID" to answerId)), ContextFontProvider(context), GetAnswerCommentsUseCase(questions),
            SetAnswerLikeUseCase(questions), CommentReactionUseCase(questions), CommentReactionUseCase(questions), DeleteCommentUseCase(questions),
            RepositoryInvoker(graph.reportRepository), profile, BlockUseCase(users), SetCommentUseCase(questions), UpdateCommentUseCase(questions),
            FetchAnswerEventUseCase(questions), FetchCommentEventUseCase(questions), FetchBlockEventUseCase(users), reports,
        )
        awaitMain { vm.listItems.value.isNotEmpty() }
        val header = vm.listItems.value.last() as ListItem.Header
        assertEquals("산책이요", header.answer)
        assertEquals("1", header.likeCount)

        vm.setMessage("좋은 습관이네요")
        vm.updateMessage()
        awaitMain { vm.listItems.value.any { it is ListItem.Comment && it.content.toString() == "좋은 습관이네요" } }
        assertEquals("1", (vm.listItems.value.last() as ListItem.Header).commentCount)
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
