/*
 * Walks from a comment on a content to its writer's profile, writes and deletes guestbook entries
 * there, then reports that writer through the profile's menu, using ContentScreensTest's helpers
 * on the real app. The owner is made first with signIn and posts the comment while still the
 * session; the second signIn makes the visitor who drives the screens. Each started activity is
 * caught with nextStarted and built from its intent, and list rows are read through the
 * RecyclerView's bound view holders. The block that the report sets is undone at the end with
 * BlockUseCase, so it does not persist into later tests.
 */
package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.DearMateApplication
import ai.raltelio.dearmate.StartTest
import ai.raltelio.dearmate.view.content.ContentScreensTest.Companion.click
import ai.raltelio.dearmate.view.content.ContentScreensTest.Companion.composeTexts
import ai.raltelio.dearmate.view.content.ContentScreensTest.Companion.openFromFeed
import ai.raltelio.dearmate.view.content.ContentScreensTest.Companion.rowTexts
import ai.raltelio.dearmate.view.content.ContentScreensTest.Companion.signIn
import ai.raltelio.dearmate.view.main.MainScreenTest
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest.Companion.awaitMain
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.dialogMessage
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.nextStarted
import ai.raltelio.dearmate.view.profile.ProfileDetailActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.databinding.GuestBookBinding
import app.domain.user.BlockUseCase
import app.databinding.ProfileDetailBinding
import app.databinding.SwipeItemBinding8
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ButtonAlertDialog
import app.ui.base.ListAlertDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Another user's profile, opened from a comment's writer, with its guestbook; the user reported, which blocks them. */
@RunWith(AndroidStart::class)
@Config(qualifiers = "h1600dp") // a tall screen, where every row shows without scrolling
class GuestbookScreensTest {

    /**
     * A getter, so each use reads the component of the application of the test now running.
     */
    private val graph get() = ApplicationProvider.getApplicationContext<DearMateApplication>().generatedComponent() as AppComponent

    @After
    fun closeMain() = MainScreenTest.closeMain()

    @Test
    fun writerProfileOpensItsGuestbookThenIsReportedAndBlocked() {
        val other = signIn("방명록주인")
        // Posted while the owner is the session, so the comment's writer, and the avatar tapped
        // below, is the owner.
        runBlocking { graph.keywordLocalProvider.get()(2, "주인의 댓글") }
        signIn()
        val content = openFromFeed("시험 공부 같이 할 사람?")
        awaitMain { "주인의 댓글" in composeTexts(content) }
        click(content, "profile img", below = "방명록주인") // the writer's avatar

        // Built from the intent that nextStarted caught, since Robolectric does not launch started
        // activities itself.
        val profile = Robolectric.buildActivity(ProfileDetailActivity::class.java, nextStarted(content, ProfileDetailActivity::class.java)).setup().get()
        val page = profile.viewDataBinding as ProfileDetailBinding
        awaitMain { "방명록주인" in rowTexts(page.root) }
        page.layout.performClick() // write in the guestbook
        val guestbook = Robolectric.buildActivity(GuestBookActivity::class.java, nextStarted(profile, GuestBookActivity::class.java)).setup().get()
        val entries = guestbook.viewDataBinding as GuestBookBinding
        for (text in listOf("놀러 왔어요", "또 올게요")) {
            entries.messageInput.setText(text)
            // Waits for the submit button to turn enabled after the text is set, so the submit
            // happens only once the screen has taken up the input.
            awaitMain { entries.submitButton.isEnabled }
            entries.submitButton.performClick()
            // Each entry is awaited before the next one is typed, so the two submissions never
            // overlap.
            awaitMain { text in rowTexts(entries.recyclerView) }
        }
        // The first entry's row is found by its text and its delete button pressed; the
        // confirmation this raises is accepted on the next line.
        row(entries.recyclerView, "놀러 왔어요").deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as ButtonAlertDialog).x.positiveButton.performClick()
        awaitMain { "놀러 왔어요" !in rowTexts(entries.recyclerView) }

        // reported through the profile's menu: the user is blocked and the profile closes
        page.regionView.performClick()
        (ShadowDialog.getLatestDialog() as ListAlertDialog).x.listView.performItemClick(null, 0, 0)
        (ShadowDialog.getLatestDialog() as ButtonAlertDialog).x.positiveButton.performClick()
        // The report option is the first item of the menu list and is followed by a confirmation;
        // the resulting message is matched by its start, since more text follows it.
        awaitMain { dialogMessage()?.startsWith("신고된 사용자입니다.") == true }
        // The visitor's user list is expected to hold only the owner's id, showing that the report
        // blocked exactly that user.
        assertEquals(listOf(other), runBlocking { graph.userRepositoryImplProvider.get().getUserList() }.map { it.userId })
        runBlocking { BlockUseCase(graph.userRepositoryImplProvider.get())(other, false) } // the block outlives the test
    }

    /**
     * Searches only the attached child views, which on the tall screen cover every row, and first
     * throws if no row shows [text]. The holder's binding is then cast to the swipe row binding
     * that carries the delete button.
     */
    private fun row(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { text in rowTexts(it) }
        .let { (list.getChildViewHolder(it) as BaseRecyclerViewAdapter.BindingViewHolder<*>).binding as SwipeItemBinding8 }

    companion object {
        /**
         * StartTest brings the app up before the class and down after it.
         */
        @BeforeClass @JvmStatic
        fun up() = StartTest.up()

        @AfterClass @JvmStatic
        fun down() = StartTest.down()
    }
}
