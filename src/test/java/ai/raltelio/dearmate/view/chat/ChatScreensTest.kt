/*
 * Drives the chat features end to end through real activities under Robolectric. Each test signs
 * in a fresh user, opens Main, walks from a mate's card to its profile and into
 * ChatDetailActivity, then acts on views and checks both what the screens show and what
 * StartTest's chat and backend objects recorded. StartTest.up and down bracket the whole class;
 * within a test, signedIn must come before openChat, and leaveTheScreens clears the profile cache
 * and closes Main afterwards. The helpers find Compose nodes by text across every compose root in
 * a view tree, force RecyclerView layouts to reach rows not yet drawn, and poll with awaitMain so
 * asynchronous view-model work can land.
 */
package ai.raltelio.dearmate.view.chat

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.DearMateApplication
import ai.raltelio.dearmate.StartTest
import ai.raltelio.dearmate.view.main.MainActivity
import main.mate.screen.MainMateFragment
import ai.raltelio.dearmate.view.main.MainScreenTest
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.awaitShown
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.awaitStarted
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.openMain
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.scrollDown
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.tab
import ai.raltelio.dearmate.view.main.NewChatBotProfileActivity
import ai.raltelio.dearmate.view.main.NewChatBotProfileViewModel
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest.Companion.awaitMain
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.nextStarted
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.dialogMessage
import android.app.Activity
import android.app.DownloadManager
import android.os.Looper
import org.robolectric.android.controller.ActivityController
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsNode
import app.chat.ChatFragment
import channel.GroupChannel
import java.time.Duration
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import ai.raltelio.dearmate.view.setting.privatesetting.PrivateActivity
import app.databinding.PrivateSettingBinding
import app.ui.base.ButtonAlertDialog
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import app.databinding.IconTextBinding
import app.databinding.ImageTextBinding
import app.databinding.ListBinding4
import app.databinding.ChatDetailBinding8
import app.databinding.ProfileBinding3
import app.video.ui.VideoDialogFragment
import imagedialog.ImageDialogFragment
import java.io.File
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
import app.adapter.ActionListAdapter
import app.adapter.ChatMessageAdapter
import app.chat4.QuickReplyUiModel
import app.chat4.ChatMessage
import app.component.AppComponent
import app.mate.usecase2.ChatBotUseCase
import app.model.LoginType
import data.ProfileCache
import java.util.UUID
import com.sendbird.android.SendbirdChat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.TextView
import app.databinding.DetailContentBinding
import app.databinding.ListBinding
import app.databinding.PlayerControlBinding
import app.databinding.RecyclerBinding
import app.databinding.TwoTextBinding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The chat jobs through their screens from the launcher (Main's mate tab → a mate's profile → chat; Main's chat tab), on the start's stand-ins. */
@RunWith(AndroidStart::class)
class ChatScreensTest {

    /**
     * Both are getters, so each use reads the application current at that moment, which is a
     * different one in each test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<DearMateApplication>()
    /**
     * The cast to AppComponent gives access to its providers and fails the test if the
     * application's component is of another type.
     */
    private val graph get() = app.generatedComponent() as AppComponent

    /** A signed-in user, and the mates the mate tab puts in the app's cache when Main opens. */
    private fun signedIn(): String {
        // Registration goes through the verification provider's function with a random address and
        // nickname. The mate list is then fetched through ChatBotUseCase with a null argument and
        // stored in ProfileCache. Finally the Sendbird id is read from the first session value.
        val sendbirdId = runBlocking {
            graph.verificationApiProvider.get()(
                "c${UUID.randomUUID().toString().take(8)}@example.com", "secret1!", null, LoginType.EMAIL, false,
                "c" + UUID.randomUUID().toString().take(6), null, "1990-01-01", null,
            )
            ProfileCache.setOrigins(ChatBotUseCase(graph.mateRepositoryImplProvider.get())(null))
            graph.userRepositoryImplProvider.get().observeSession().first()!!.sendbirdId
        }
        // the app connects the signed-in user to the chat (after the previous test's user, when one is connected)
        awaitMain { SendbirdChat.currentUser?.userId == sendbirdId }
        return sendbirdId
    }

    /** The mates this test cached are not there for the next test, which has its own app; the Mains it opened close. */
    @After
    fun leaveTheScreens() {
        // Emptying the cache after each test keeps one test's mates from being found by the next.
        ProfileCache.setOrigins(emptyList())
        MainScreenTest.closeMain()
    }

    /**
     * These are set by openChat. profile is read later by tapOpensTheMate and by the reopen step,
     * and chatScreen lets a test destroy the chat activity it opened; reading either before
     * openChat throws.
     */
    private lateinit var main: MainActivity
    private lateinit var profile: NewChatBotProfileActivity
    private lateinit var chatScreen: ActivityController<ChatDetailActivity>

    /** From the launcher, Main's mate tab: the mate's card opens its profile; 대화하기 there opens the chat. */
    private fun openChat(name: String): ChatDetailActivity {
        main = openMain()
        val mates = main.tab(MainMateFragment.tag)
        awaitShown(mates, "봄맞이 이벤트") // the banner, then the mates' cards below it
        // Scrolling brings the cards below the banner into composition, so the named card can then
        // be awaited.
        scrollDown(mates)
        awaitShown(mates, name)
        tapCardPicture(mates, name)
        // The profile is built from the intent Main started, so it gets the extras the card click
        // supplied.
        profile = Robolectric.buildActivity(NewChatBotProfileActivity::class.java, awaitStarted(NewChatBotProfileActivity::class.java)).setup().get()
        // The button is polled until its compose node exists. Its OnClick semantic action is then
        // invoked directly rather than through touches.
        awaitMain { composeNode(profile, "대화하기") != null }
        composeNode(profile, "대화하기")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The chat is built from the intent the profile started and made visible. Its controller
        // is kept so a test can destroy the screen later.
        chatScreen = Robolectric.buildActivity(ChatDetailActivity::class.java, nextStarted(profile, ChatDetailActivity::class.java)).setup().visible()
        return chatScreen.get()
    }

    /** Taps the picture of the mate card that shows [name] (a card's picture opens its mate). */
    private fun tapCardPicture(tab: Fragment, name: String) {
        val nodes = composeRoots(tab.requireView()).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        // The label's bounds anchor the search: among the clickable nodes whose content
        // description contains "chatbot img", the one whose centre is nearest the label's centre
        // is tapped, so with several cards on screen the picture next to the named text is chosen.
        // first and minBy fail if nothing matches.
        val label = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true }.boundsInRoot
        nodes.filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("chatbot img") }
            .minBy { (it.boundsInRoot.center - label.center).getDistance() }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps [picture] (the mate's, beside a row of [chat]) and checks that it opens the profile of the mate whose profile opened the chat. */
    private fun tapOpensTheMate(picture: View, chat: ChatDetailActivity) {
        // Both sides read EXTRA_ID with 0 as the default, comparing the mate the profile was
        // opened with against the mate the new intent names.
        picture.performClick()
        assertEquals(profile.intent.getIntExtra(NewChatBotProfileViewModel.EXTRA_ID, 0),
            nextStarted(chat, NewChatBotProfileActivity::class.java).getIntExtra(NewChatBotProfileViewModel.EXTRA_ID, 0))
    }

    /**
     * The adapter holds the newest message first, which is why the tests read rows(chat).first()
     * as the latest row. Every item is cast to ChatMessage, so any other item type fails the cast.
     */
    private fun rows(chat: ChatDetailActivity): List<ChatMessage> =
        (ChatDetailActivity.getBinding(chat).noticeList.adapter as ChatMessageAdapter).currentList.map { it as ChatMessage }

    /** The texts of the chat's message rows, oldest first. */
    private fun texts(chat: ChatDetailActivity) = rows(chat).reversed().mapNotNull {
        // Only sent texts and received plain texts are kept, prefixed "me: " or "bot: "; cards,
        // images, notices and other rows are dropped by mapNotNull.
        when (it) {
            is ChatMessage.SendTextMessage -> "me: " + it.content
            is ChatMessage.ReceiveMessage -> "bot: " + it.content
            else -> null
        }
    }

    @Test
    fun aMateCardsProfileOpensTheChatWhereTheBotAnswersEachMessageInOrder() {
        val sendbirdId = signedIn()
        val chat = openChat("지수")
        // Waiting for any text first makes sure the greeting has arrived before the exact list is
        // compared.
        awaitMain { texts(chat).isNotEmpty() }
        assertEquals(listOf("bot: 안녕! 나는 지수야. 오늘 이야기를 들려줘."), texts(chat))

        val binding = ChatDetailActivity.getBinding(chat)
        // Each message waits for the bot's echo before the next is sent, so the final order check
        // isn't racing an unanswered send.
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

        // a quick reply under the bot's answer is tapped and sent (once the list holds the last answer's replies)
        awaitMain { ((binding.messageList.adapter as ActionListAdapter).currentList.firstOrNull() as QuickReplyUiModel?)?.label == "두 번째 이야기 더 이야기할래" }
        // Row 0 of messageList is the quick reply whose label was just awaited; clicking it sends
        // that label as the user's message.
        val quick = awaitRow(binding.messageList, 0)
        quick.performClick()
        awaitMain { texts(chat).lastOrNull() == "bot: \"두 번째 이야기 더 이야기할래\"에 대해 더 이야기해 주세요." }
        // dropLast(1).last() is the row just before the bot's answer, which is the quick reply the
        // user sent.
        assertEquals("me: 두 번째 이야기 더 이야기할래", texts(chat).dropLast(1).last())

        // a long press on the bot's answer opens its popup: a reaction, then a report
        val channel = StartTest.chat.channels.values.single { it.url == chat.viewModel.state.value.channelUrl }
        // This is taken before any popup action, so it is the newest row, the bot's last answer.
        // Its messageId keys the reaction and report checks.
        val answer = rows(chat).first() as ChatMessage.ReceiveMessage
        // The popup has to be reopened by a fresh long press before each of the three actions
        // below, so the press is wrapped as a local function.
        fun pressAnswer() = DataBindingUtil.getBinding<ProfileHeaderBinding>(awaitRow(binding.noticeList, 0))!!.bioView.performLongClick()
        pressAnswer()
        // Row 0 of the reply list adds a reaction. Success is read from the channel's stored
        // message JSON: the entry with that msg_id gains a reactions field.
        awaitRow(popupList(R.id.chatReplyRecyclerView), 0).performClick()
        awaitMain { channel.messages.any { it.get("msg_id").asLong == answer.messageId && it.has("reactions") } }
        pressAnswer()
        // Menu row 0 opens the report sheet; the report's arrival is checked by message id in
        // StartTest.chat.reports.
        awaitRow(popupList(R.id.chatMenuRecyclerView), 0).performClick()
        val report = awaitFragment<ReportBottomSheetFragment>(chat, ReportBottomSheetFragment.tag)
        report.getBinding().messageInput.setText("부적절한 답변")
        report.getBinding().sendButton.performClick()
        awaitMain { StartTest.chat.reports[answer.messageId] != null }

        // and the popup's "answer again" has the mate answer that message anew
        pressAnswer()
        // Menu row 1 asks for a new answer to the same message. The expected text is the earlier
        // echo with a prefix in front.
        awaitRow(popupList(R.id.chatMenuRecyclerView), 1).performClick()
        awaitMain { texts(chat).last() == "bot: 다시 생각해 봤어요. \"두 번째 이야기 더 이야기할래\"에 대해 더 이야기해 주세요." }

        // the menu button beside the input opens the room's menus: 게임하기 gets the mate's card of games, whose 삼행시
        // asks for a word and makes a verse of it, a line on each letter; 평가하기 opens the rating
        binding.actionButton.performClick()
        awaitMain { chat.menuPopup.isShowing }
        // The popup's content is bound as ChatDetailBinding8, whose messageList holds the room
        // menus: row 0 is used here for games and row 2 further down for rating.
        val menus = DataBindingUtil.getBinding<ChatDetailBinding8>(chat.menuPopup.contentView)!!.messageList
        awaitRow(menus, 0).performClick()
        // The card arrives as the newest row, so it is row 0 of noticeList.
        awaitMain { rows(chat).first() is ChatMessage.ReceiveCardMessage }
        val card = DataBindingUtil.getBinding<DetailContentBinding>(awaitRow(binding.noticeList, 0))!!
        assertEquals("같이 게임하자", card.fourthTextView.text.toString())
        assertEquals("지수", card.secondTextView.text.toString())
        // the mate's picture beside the card, and beside a text of its, opens the mate's profile
        tapOpensTheMate(card.secondImageView, chat)
        // indexOfFirst finds the newest plain text from the bot, whose avatar must open the same
        // mate as the card's picture did.
        val text = rows(chat).indexOfFirst { it is ChatMessage.ReceiveMessage }
        tapOpensTheMate(DataBindingUtil.getBinding<ProfileHeaderBinding>(awaitRow(binding.noticeList, text))!!.avatarView, chat)
        val verseGame = awaitRow(card.recyclerView, 0) as TextView
        assertEquals("삼행시", verseGame.text.toString())
        verseGame.performClick()
        awaitMain { texts(chat).last() == "bot: 단어를 하나 알려줘. 그 글자들로 삼행시를 지어 줄게!" }
        binding.messageInput.setText("사과")
        binding.ibSend.performClick()
        awaitMain { rows(chat).first() is ChatMessage.ReceiveNVerseMessage }
        val verseRow = DataBindingUtil.getBinding<ListBinding>(awaitRow(binding.noticeList, 0))!!
        assertEquals("지수", verseRow.emptyView.text.toString()) // the mate's name
        val verse = verseRow.listView
        // Each verse line's first text must be one letter of the word sent, in order: 사 then 과 for
        // 사과.
        assertEquals(listOf("사", "과"), (0..1).map { DataBindingUtil.getBinding<TwoTextBinding>(awaitRow(verse, it))!!.firstText.text.toString() })
        awaitRow(menus, 2).performClick()
        val rating = awaitFragment<AlertFeedbackFragment>(chat, AlertFeedbackFragment.tag).getBinding()
        // Tapping row 4 is expected to store rating 4 in the JSON below, so here the row's
        // position is its value.
        awaitRow(rating.messageList, 4).performClick()
        rating.inputField.setText("재미있었어요")
        rating.cancelButton.performClick() // its send
        val userId = runBlocking { graph.userRepositoryImplProvider.get().observeSession().first()!!.userId }
        // Feedback is keyed by the pair of the user id and 2. Its toString is compared as compact
        // JSON, so field order and spacing matter.
        awaitMain { StartTest.backend.feedbacks[userId to 2] != null }
        assertEquals("""{"rating":4,"description":"재미있었어요"}""", StartTest.backend.feedbacks[userId to 2].toString())

        // left and opened again, the chat shows the greeting at the top and the verse at the bottom
        val history = texts(chat)
        chatScreen.pause().stop().destroy()
        // The profile activity is still alive, so its button starts a second ChatDetailActivity
        // for the same mate.
        composeNode(profile, "대화하기")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val again = Robolectric.buildActivity(ChatDetailActivity::class.java, nextStarted(profile, ChatDetailActivity::class.java)).setup().visible().get()
        awaitMain { texts(again) == history }
        assertTrue(rows(again).first() is ChatMessage.ReceiveNVerseMessage)

        // a message the chat service refuses (the user is muted) is marked failed; resent once the mute is lifted, one copy is delivered
        val input = ChatDetailActivity.getBinding(again)
        // Adding the Sendbird id to muted makes the chat object refuse this user's sends until it
        // is removed.
        StartTest.chat.muted += sendbirdId
        input.messageInput.setText("세 번째 이야기")
        input.ibSend.performClick()
        // This is recomputed on every call because rows move as items arrive; the newest sent text
        // is the one that failed.
        fun failed() = rows(again).indexOfFirst { it is ChatMessage.SendTextMessage } // (below the mate's writing row)
        awaitMain { (rows(again)[failed()] as ChatMessage.SendTextMessage).isFailed }
        StartTest.chat.muted -= sendbirdId
        // The failed row is bound as PlayerControlBinding, whose nextButton acts as the resend.
        DataBindingUtil.getBinding<PlayerControlBinding>(awaitRow(input.noticeList, failed()))!!.nextButton.performClick() // its resend
        awaitMain { texts(again).last() == "bot: \"세 번째 이야기\"에 대해 더 이야기해 주세요." }
        // Filtering for the exact text and expecting a single element checks that resending left
        // one copy, not the failed one plus a new one.
        assertEquals(listOf("me: 세 번째 이야기"), texts(again).filter { it == "me: 세 번째 이야기" })
        assertTrue(rows(again).none { it is ChatMessage.SendTextMessage && it.isFailed })
    }

    @Test
    fun aPictureSentAndAVideoReceivedOpenInTheirViewersAndAreSaved() {
        signedIn()
        val chat = openChat("몽이")
        awaitMain { texts(chat).isNotEmpty() }
        val binding = ChatDetailActivity.getBinding(chat)

        // the plus button's photo: a picture from the gallery is sent, opened in the viewer and saved
        // (the plus menus come with the room's details from the backend, which may answer after the chat's messages:
        // till then the pager has a page without menus, replaced when they come)
        awaitMain { chat.viewModel.state.value.chatRoomDetailInfo != null }
        binding.sendButton.performClick()
        // Page 0 of the pager is a RecyclerView whose first row carries the menu list; row 0 of
        // that list is the photo entry.
        val menus = DataBindingUtil.getBinding<ListBinding4>(awaitRow(binding.pager.getChildAt(0) as RecyclerView, 0))!!
        awaitRow(menus.recyclerView, 0).performClick()
        // The gallery request is taken from the activity's started-for-result intents. It is then
        // answered with RESULT_OK and a file uri, as a picker would answer.
        val picking = shadowOf(chat).nextStartedActivityForResult
        // An 8×8 ARGB PNG written to the cache dir gives the result a real, decodable image file.
        val picture = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(chat).receiveResult(picking.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // (the mate is shown as writing below it)
        awaitMain { rows(chat).any { it is ChatMessage.SendImageMessage && !it.isSending } }
        val sent = rows(chat).indexOfFirst { it is ChatMessage.SendImageMessage }
        // The sent row is bound as ProfileBinding3, and its avatarImage opens the picture viewer.
        DataBindingUtil.getBinding<ProfileBinding3>(awaitRow(binding.noticeList, sent))!!.avatarImage.performClick()
        val viewing = awaitFragment<ImageDialogFragment>(chat, ImageDialogFragment.tag)
        val viewer = viewing.getBinding()
        awaitMain { viewer.rootLayout.width > 0 } // the picture as shown is what is saved
        viewer.closeButton.performClick() // its save button
        awaitMain { dialogMessage() == "다운로드가 완료 되었습니다." }
        // Back is pressed on the dialog itself, and the fragment's removal by tag is awaited
        // before the bot's reply is checked.
        viewing.requireDialog().onBackPressed()
        awaitMain { chat.supportFragmentManager.findFragmentByTag(ImageDialogFragment.tag) == null }
        // The bot's answer includes "picked.png", so it shows that the upload kept the picked
        // file's name.
        awaitMain { texts(chat).lastOrNull() == "bot: 사진 \"picked.png\" 잘 받았어! 이야기해 줄래?" }

        // a letter and a notice the service posts to the room are drawn
        val channel = StartTest.chat.channels.getValue(chat.viewModel.state.value.channelUrl)
        // post puts a LETTER message from the bot user into the channel. Its reply data is built
        // from the JSON: a title, a description, a thumbnail with an empty image_url, and one
        // MESSAGE button.
        StartTest.chat.post(channel, channel.botUserId!!, "편지", "LETTER", StartTest.chat.replyData(JsonObject().apply {
            addProperty("title", "몽이의 편지"); addProperty("description", "오늘도 고마워")
            add("thumbnail", JsonObject().apply { addProperty("image_url", "") })
            add("buttons", JsonArray().apply { add(StartTest.chat.button("답장하기", "MESSAGE", "답장할게")) })
        }))
        StartTest.chat.post(channel, channel.botUserId!!, "몽이가 산책을 나갔어요", "SYS_NOTI")
        // The notice is posted last, so it is newest and is row 0, drawn in Compose; the letter
        // below it is row 1.
        awaitMain { rows(chat).first() is ChatMessage.ReceiveSysNotiMessage && composeNode(awaitRow(binding.noticeList, 0), "몽이가 산책을 나갔어요") != null }
        val letter = DataBindingUtil.getBinding<RecyclerBinding>(awaitRow(binding.noticeList, 1))!!
        assertEquals("몽이의 편지", letter.mName.text.toString())
        assertEquals("답장하기", (awaitRow(letter.mTitle, 0) as TextView).text.toString())

        // a picture the mate sends shows its name and opens in the viewer marked with it; the mate's picture beside it opens the mate
        StartTest.chat.postFile(channel, channel.botUserId!!, StartTest.backend.host("walk.png", "image", picture.readBytes()), "walk.png", "image/png")
        awaitMain { rows(chat).first() is ChatMessage.ReceiveImageMessage }
        val mates = DataBindingUtil.getBinding<ImageTextBinding>(awaitRow(binding.noticeList, 0))!!
        assertEquals("몽이", mates.titleText.text.toString())
        mates.primaryImage.performClick()
        // The viewer opened from the mate's picture titles itself with the mate's name.
        assertEquals("Talk with 몽이", awaitFragment<ImageDialogFragment>(chat, ImageDialogFragment.tag).getBinding().titleView.text.toString()) // its watermark
        tapOpensTheMate(mates.secondaryImage, chat)

        // a video the mate sends shows its name, opens in the video viewer and is saved through the download manager
        val bytes = ByteArray(4096) { it.toByte() }
        val clip = StartTest.backend.host("clip.mp4", "video", bytes)
        StartTest.chat.postFile(channel, channel.botUserId!!, clip, "clip.mp4", "video/mp4")
        awaitMain { rows(chat).any { it is ChatMessage.ReceiveVideoMessage } }
        // The video row need not be row 0, so its index is looked up among the rows.
        val video = DataBindingUtil.getBinding<IconTextBinding>(awaitRow(binding.noticeList, rows(chat).indexOfFirst { it is ChatMessage.ReceiveVideoMessage }))!!
        assertEquals("몽이", video.titleText.text.toString())
        video.leftIcon.performClick()
        awaitFragment<VideoDialogFragment>(chat, VideoDialogFragment.FACTORY.tag).getBinding().closeButton.performClick() // its save button
        // The download manager shadow records each enqueued request. Ids 0 and 1 are probed, and
        // the first request present is taken.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        awaitMain { ShadowToast.getTextOfLatestToast() == "다운로드가 완료 되었습니다." }
        val request = shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(Uri.parse(clip), request.uri)
        // The destination uri's path is read back, so the saved file is compared with the hosted
        // bytes.
        assertArrayEquals(bytes, File(request.destination.path!!).readBytes()) // the clip as saved
    }

    @Test
    fun aChatPushComesThroughTheManifestsServiceAndSigningOutUnregistersTheDevice() {
        val sendbirdId = signedIn()
        val chat = openChat("하루")
        awaitMain { texts(chat).isNotEmpty() }

        // Firebase hands the device's token to the messaging service the manifest declares; the app registers it
        val service = Robolectric.buildService(messagingService()).create().get()
        service.onNewToken("device-token-1")
        // The token is expected among the chat object's push tokens under this user's Sendbird id.
        awaitMain { StartTest.chat.pushTokens[sendbirdId].orEmpty().contains("device-token-1") }

        // the chat service's push of the mate's message shows a notification
        val channel = StartTest.chat.channels.getValue(chat.viewModel.state.value.channelUrl)
        // pushData builds the payload for the channel's latest message, here the greeting; each
        // pair is copied into the Bundle that RemoteMessage takes.
        val push = Bundle().apply { StartTest.chat.pushData(channel, channel.messages.last()).forEach { (k, v) -> putString(k, v) } }
        service.onMessageReceived(RemoteMessage(push))
        // single expects exactly one notification, the one this push raised.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("하루", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("안녕! 나는 하루야. 오늘 이야기를 들려줘.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // signing out in the private settings unregisters the device
        val settings = Robolectric.buildActivity(PrivateActivity::class.java).setup().get()
        (settings.viewDataBinding as PrivateSettingBinding).titleName.performClick() // its sign-out
        (ShadowDialog.getLatestDialog() as ButtonAlertDialog).x.positiveButton.performClick()
        // An empty token list for the user shows that the device was unregistered.
        awaitMain { StartTest.chat.pushTokens[sendbirdId].orEmpty().isEmpty() }
    }

    @Test
    fun theChatListShowsTheRoomWithItsUnreadCountAndFollowsPinMuteAndDelete() {
        val sendbirdId = signedIn()
        val chat = openChat("지수")
        awaitMain { texts(chat).isNotEmpty() }
        val channel = StartTest.chat.channels.getValue(chat.viewModel.state.value.channelUrl)
        // the open chat has read the greeting (its read reaches the chat stand-in apart from what the screen shows)
        awaitMain { channel.readAt[sendbirdId] != null }
        chatScreen.pause().stop().destroy() // back from the chat
        // With the screen destroyed, this new message stays unread, which is why the list is
        // expected to show the count 1.
        StartTest.chat.botSays(channel, "다시 와서 이야기해 줘!")

        // Main's chat tab lists the room
        main.binding.backButton.performClick()
        val list = main.tab(ChatFragment.tag) as ChatFragment
        // The room counts as listed once the tab's view exists and shows both the bot's latest
        // text and the unread count 1.
        awaitMain { list.view != null && composeNode(list.requireView(), "다시 와서 이야기해 줘!") != null && composeNode(list.requireView(), "1") != null }
        // single also asserts that the user has exactly one room.
        fun room() = list.viewModel.channels.value.single()

        // (notifications go first: the pin's answer carries the whole channel as the chat service had it, its push
        // option too, and may be applied after the room's pin event, so a later change could be undone by it)
        swipeOpen(list.requireView(), "지수")
        // buttonsOf sorts by left edge, so index 1 is the middle of the three buttons.
        buttonsOf(list.requireView(), "지수")[1].config[SemanticsActions.OnClick].action!!.invoke() // notifications off
        awaitMain { channel.pushOption[sendbirdId] == "off" && !room().isAlarmOn }

        swipeOpen(list.requireView(), "지수")
        // The row is swiped open again before each button is looked up, since every action needs
        // the row open.
        buttonsOf(list.requireView(), "지수")[0].config[SemanticsActions.OnClick].action!!.invoke() // pin
        awaitMain { room().isPinned }
        // The pin is stored on the channel as its custom type.
        assertEquals("pinned", channel.customType)

        swipeOpen(list.requireView(), "지수")
        buttonsOf(list.requireView(), "지수")[2].config[SemanticsActions.OnClick].action!!.invoke() // leave the room
        // Leaving asks for confirmation, and the dialog appears asynchronously, so it is awaited
        // before its positive button is pressed.
        awaitMain { ShadowDialog.getLatestDialog() is ButtonAlertDialog }
        (ShadowDialog.getLatestDialog() as ButtonAlertDialog).x.positiveButton.performClick()
        awaitMain { list.viewModel.channels.value.isEmpty() && composeNode(list.requireView(), "지수") == null }
        // The channel is gone from the chat object's map, so the leave reached the channel itself,
        // not just the list.
        assertEquals(null, StartTest.chat.channels[channel.url])
    }

    /** Drags the list row showing [name] to the left, as a finger does, and lets it settle open. */
    private fun swipeOpen(list: View, name: String) {
        val row = composeNode(list, name)!!
        // single expects exactly one compose root under the list; that root's view receives the
        // touches.
        val view = composeRoots(list).single().view
        val y = row.boundsInRoot.center.y
        val start = SystemClock.uptimeMillis()
        // x starts 20 px in from the right edge and moves 25 px left per step, so ten moves drag
        // 250 px. The events are timed 16 ms apart from one down time, and each is dispatched and
        // recycled at once.
        fun touch(action: Int, step: Int) =
            MotionEvent.obtain(start, start + step * 16L, action, view.width - 20f - step * 25f, y, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 10)
        // Idling a simulated second lets the swipe settle open before buttons are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The row's hidden buttons (pin, notifications, leave), left to right: its small clickables. */
    private fun buttonsOf(list: View, name: String): List<SemanticsNode> {
        val row = composeNode(list, name)!!.boundsInRoot
        // A clickable counts as a button when it is no wider than 48 dp and its centre lies within
        // 48 dp of the row's top or bottom. For example, at density 2.75, size is 132 px.
        val size = 48 * list.resources.displayMetrics.density
        return composeRoots(list).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.width <= size && it.boundsInRoot.center.y in row.top - size..row.bottom + size }
            .sortedBy { it.boundsInRoot.left }
    }

    /** The service the manifest declares for Firebase's messages. */
    private fun messagingService(): Class<out FirebaseMessagingService> {
        // The query is limited to the app's own package, and single fails unless exactly one
        // service matches.
        val declared = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // asSubclass fails if the declared class is not a FirebaseMessagingService.
        return Class.forName(declared.single().serviceInfo.name).asSubclass(FirebaseMessagingService::class.java)
    }

    /**
     * Reified T lets the tag lookup be cast to the expected fragment type. The wait ends only once
     * that fragment's view exists, so callers can use its binding straight away.
     */
    private inline fun <reified T : Fragment> awaitFragment(activity: ChatDetailActivity, tag: String): T {
        var found: T? = null
        awaitMain {
            found = activity.supportFragmentManager.findFragmentByTag(tag) as T?
            found?.view != null
        }
        return found!!
    }

    private fun popupList(id: Int): RecyclerView {
        // latestPopupWindow is the application's most recently opened popup, so this returns
        // whichever popup opened last, once it is showing.
        awaitMain { shadowOf(app).latestPopupWindow?.isShowing == true }
        // The RecyclerView is looked up by id inside that popup; a wrong id fails the !!.
        return shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(id)!!
    }

    /** The row at [position] of [list], once laid out. */
    private fun awaitRow(list: RecyclerView, position: Int): View {
        var row: View? = null
        awaitMain {
            // Each poll scrolls to the position and forces a measure and layout at 1080 px wide
            // and at most 1920 px tall, so the layout manager binds the row even if the list has
            // not been drawn.
            list.scrollToPosition(position)
            list.forceLayout()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
            // findViewByPosition stays null until the row is laid out, which keeps the loop
            // polling.
            row = list.layoutManager!!.findViewByPosition(position)
            row != null
        }
        return row!!
    }

    companion object {
        /**
         * Searches the activity's decor view, covering every compose root in that window.
         */
        fun composeNode(activity: Activity, text: String) = composeNode(activity.window.decorView, text)

        /**
         * Returns the first node whose Text list has an entry exactly equal to text. It is null
         * when nothing matches, and callers use that both to wait for presence and to check
         * absence.
         */
        fun composeNode(view: View, text: String) = composeRoots(view).flatMap {
            it.semanticsOwner.getAllSemanticsNodes(true)
        }.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

        /**
         * Recurses depth first through ViewGroups, collecting every ViewRootForTest; a compose
         * root's own children are not searched further.
         */
        fun composeRoots(view: View): List<ViewRootForTest> = when {
            view is ViewRootForTest -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * StartTest.up runs once before all tests of the class, and down runs once after them.
         */
        @BeforeClass @JvmStatic
        fun up() = StartTest.up()

        @AfterClass @JvmStatic
        fun down() = StartTest.down()
    }
}
