package ai.raltelio.dearmate.view.chat

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.DearMateApplication
import ai.raltelio.dearmate.StartTest
import ai.raltelio.dearmate.view.main.NewChatBotProfileActivity
import ai.raltelio.dearmate.view.main.NewChatBotProfileViewModel
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest.Companion.awaitMain
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.nextStarted
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ai.raltelio.dearmate.R
import app.databinding.ProfileHeaderBinding
import org.robolectric.Shadows.shadowOf
import app.adapter.ChatMessageAdapter
import app.chat4.ChatMessage
import app.component.AppComponent
import app.mate.usecase2.ChatBotUseCase
import app.model.LoginType
import data.ProfileCache
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The chat jobs through their screens (chatbot profile → chat, the chat list), on the start's stand-ins. */
@RunWith(AndroidStart::class)
class ChatScreensTest {

    private val app get() = ApplicationProvider.getApplicationContext<DearMateApplication>()
    private val graph get() = app.generatedComponent() as AppComponent

    /** A signed-in user, and the mates the mate tab puts in the app's cache when Main opens. */
    private fun signedIn() = runBlocking {
        graph.verificationApiProvider.get()(
            "c${UUID.randomUUID().toString().take(8)}@example.com", "secret1!", null, LoginType.EMAIL, false,
            "c" + UUID.randomUUID().toString().take(6), null, "1990-01-01", null,
        )
        ProfileCache.setOrigins(ChatBotUseCase(graph.mateRepositoryImplProvider.get())(null))
    }

    /** The mate's card opens its profile; 대화하기 there opens the chat. */
    private fun openChat(mateId: Int): ChatDetailActivity {
        val intent = NewChatBotProfileActivity.launcher.createIntent(app).putExtra(NewChatBotProfileViewModel.EXTRA_ID, mateId)
        val profile = Robolectric.buildActivity(NewChatBotProfileActivity::class.java, intent).setup().get()
        awaitMain { composeNode(profile, "대화하기") != null }
        composeNode(profile, "대화하기")!!.config[SemanticsActions.OnClick].action!!.invoke()
        return Robolectric.buildActivity(ChatDetailActivity::class.java, nextStarted(profile)).setup().get()
    }

    private fun rows(chat: ChatDetailActivity): List<ChatMessage> =
        (ChatDetailActivity.getBinding(chat).noticeList.adapter as ChatMessageAdapter).currentList.map { it as ChatMessage }

    /** The texts of the chat's message rows, oldest first. */
    private fun texts(chat: ChatDetailActivity) = rows(chat).reversed().mapNotNull {
        when (it) {
            is ChatMessage.SendTextMessage -> "me: " + it.content
            is ChatMessage.ReceiveMessage -> "bot: " + it.content
            else -> null
        }
    }

    @Test
    fun aMateCardsProfileOpensTheChatWhereTheBotAnswersEachMessageInOrder() {
        signedIn()
        val chat = openChat(2)
        awaitMain { texts(chat).isNotEmpty() }
        assertEquals(listOf("bot: 안녕! 나는 지수야. 오늘 이야기를 들려줘."), texts(chat))

        val binding = ChatDetailActivity.getBinding(chat)
        for (text in listOf("첫 번째 이야기", "두 번째 이야기")) {
            binding.messageInput.setText(text)
            binding.ibSend.performClick()
            awaitMain { texts(chat).lastOrNull() == "bot: \"$text\"에 대해 더 이야기해 주세요." }
        }
        assertEquals(
            listOf(
                "bot: 안녕! 나는 지수야. 오늘 이야기를 들려줘.",
                "me: 첫 번째 이야기", "bot: \"첫 번째 이야기\"에 대해 더 이야기해 주세요.",
                "me: 두 번째 이야기", "bot: \"두 번째 이야기\"에 대해 더 이야기해 주세요.",
            ),
            texts(chat),
        )

        // a quick reply under the bot's answer is tapped and sent
        val quick = awaitRow(binding.messageList, 0)
        quick.performClick()
        awaitMain { texts(chat).lastOrNull() == "bot: \"두 번째 이야기 더 이야기할래\"에 대해 더 이야기해 주세요." }
        assertEquals("me: 두 번째 이야기 더 이야기할래", texts(chat).dropLast(1).last())

        // a long press on the bot's answer opens its popup: a reaction, then a report
        val channel = StartTest.chat.channels.values.single { it.url == chat.viewModel.state.value.channelUrl }
        val answer = rows(chat).first() as ChatMessage.ReceiveMessage
        fun pressAnswer() = DataBindingUtil.getBinding<ProfileHeaderBinding>(awaitRow(binding.noticeList, 0))!!.bioView.performLongClick()
        pressAnswer()
        awaitRow(popupList(R.id.chatReplyRecyclerView), 0).performClick()
        awaitMain { channel.messages.any { it.get("msg_id").asLong == answer.messageId && it.has("reactions") } }
        pressAnswer()
        awaitRow(popupList(R.id.chatMenuRecyclerView), 0).performClick()
        var sheet: ReportBottomSheetFragment? = null
        awaitMain {
            sheet = chat.supportFragmentManager.findFragmentByTag(ReportBottomSheetFragment.tag) as ReportBottomSheetFragment?
            sheet?.view != null
        }
        val report = sheet!!
        report.getBinding().messageInput.setText("부적절한 답변")
        report.getBinding().sendButton.performClick()
        awaitMain { StartTest.chat.reports[answer.messageId] != null }
    }

    private fun popupList(id: Int): RecyclerView {
        awaitMain { shadowOf(app).latestPopupWindow?.isShowing == true }
        return shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(id)!!
    }

    /** The row at [position] of [list], once laid out. */
    private fun awaitRow(list: RecyclerView, position: Int): View {
        var row: View? = null
        awaitMain {
            list.scrollToPosition(position)
            list.forceLayout()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
            row = list.layoutManager!!.findViewByPosition(position)
            row != null
        }
        return row!!
    }

    companion object {
        fun composeNode(activity: Activity, text: String) = composeRoots(activity.window.decorView).flatMap {
            it.semanticsOwner.getAllSemanticsNodes(true)
        }.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

        private fun composeRoots(view: View): List<ViewRootForTest> = when {
            view is ViewRootForTest -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
            else -> emptyList()
        }

        @BeforeClass @JvmStatic
        fun up() = StartTest.up()

        @AfterClass @JvmStatic
        fun down() = StartTest.down()
    }
}
