/*
 * Drives the real app's screens under Robolectric, from a feed row to the content's detail, its
 * comment thread, the reply editor and a writer's profile. Users are made with the app's own
 * sign-up in signIn, which also leaves the newest user as the session, so a comment posted before
 * the second signIn belongs to someone else. The companion's helpers read and work Compose screens
 * through their semantics trees. composeRoot finds the Compose view and composeNodes lays it out
 * before reading it; click and reveal act on nodes and then drain the main looper so their effects
 * can be seen. GuestbookScreensTest reuses these helpers.
 */
package ai.raltelio.dearmate.view.content

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.DearMateApplication
import ai.raltelio.dearmate.StartTest
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.awaitShown
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.awaitStarted
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.openMain
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.tab
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.tap
import ai.raltelio.dearmate.view.main.feed.MainFeedFragment
import ai.raltelio.dearmate.view.main.MainScreenTest
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest.Companion.awaitMain
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.dialogMessage
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.nextStarted
import ai.raltelio.dearmate.view.profile.ProfileDetailActivity
import ai.raltelio.dearmate.view.reply.ReplyDetailActivity
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.databinding.BaseReplyDetailBinding
import app.ui.base.ButtonAlertDialog
import app.component.AppComponent
import app.model.LoginType
import app.model.User2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.UUID
import kotlin.math.abs

/** A content from the feed through its screens: its detail, its comments and replies, a writer's profile. */
@RunWith(AndroidStart::class)
@Config(qualifiers = "h1600dp") // a tall screen, where the comments show below the content without scrolling
class ContentScreensTest {

    /**
     * Runs after each test, so the Mains that openFromFeed opened do not outlive it.
     */
    @After
    fun closeMain() = MainScreenTest.closeMain()

    @Test
    fun contentOpensAndItsCommentsAreWrittenEditedDeletedAndReported() {
        // The first sign-in makes the writer of the other comment. The next call posts that text
        // on content 1 while this user is still the session; the second signIn then replaces the
        // session with the user who drives the screens.
        signIn("다른사람")
        runBlocking { graph.keywordLocalProvider.get()(1, "다른 사람의 댓글") }
        signIn()
        val content = openFromFeed("오늘 아침 하늘이 정말 맑았어!")
        // Waits for the content body, the name and the other user's comment all together, since
        // the screen fills in after the activity has started.
        awaitMain { listOf("오늘 아침 하늘이 정말 맑았어!", "하루", "다른 사람의 댓글").all { it in composeTexts(content) } }

        // Tapping this prompt starts ReplyDetailActivity. Robolectric does not launch it, so
        // nextStarted takes the intent that was sent and the activity is built from that intent by
        // hand.
        click(content, "메이트가 생성한 대댓글을 받아보세요.")
        val thread = Robolectric.buildActivity(ReplyDetailActivity::class.java, nextStarted(content, ReplyDetailActivity::class.java)).setup().get()
        val input = thread.viewDataBinding as BaseReplyDetailBinding
        // Types into the comment input and submits, then waits until some composed text contains
        // [text]. The check is containment, not equality, so the text may appear inside a longer
        // string.
        fun write(text: String) {
            input.commentInput.setText(text)
            input.submitButton.performClick()
            awaitMain { composeTexts(thread).any { text in it } }
        }
        awaitMain { "다른 사람의 댓글" in composeTexts(thread) }
        write("첫 댓글")
        write("둘째 댓글")
        // Taps the reply action nearest below the first comment, so the next write becomes a reply
        // to that comment.
        click(thread, "Do reply", below = "첫 댓글")
        write("첫 댓글의 답글")

        // reveal returns the swiped row's buttons from left to right; on this row the first is
        // edit, and the following write replaces the comment's text.
        reveal(thread, "둘째 댓글").first()() // edit
        write("고친 댓글")
        // write waits only for the new text to appear, so the old text's disappearance is awaited
        // separately.
        awaitMain { "둘째 댓글" !in composeTexts(thread) }
        // On the reply's row the second button deletes; confirm accepts the dialog that the delete
        // raises.
        confirm(reveal(thread, "첫 댓글의 답글")[1]) // delete
        awaitMain { "첫 댓글의 답글" !in composeTexts(thread) }
        // Keeps only the texts ending in the comment word, to check the order the thread shows:
        // the other user's comment, then the first comment, then the edited one, with the deleted
        // reply gone.
        assertEquals(listOf("다른 사람의 댓글", "첫 댓글", "고친 댓글"), composeTexts(thread).filter { it.endsWith("댓글") })

        // The avatar under the other user's nickname opens ProfileDetailActivity, whose
        // StateProfile extra is a Triple with the User2 first.
        click(thread, "profile img", below = "다른사람")
        val profile = nextStarted(thread, ProfileDetailActivity::class.java)
        assertEquals("다른사람", (profile.getSerializableExtra("StateProfile") as Triple<*, *, *>).let { (it.first as User2).nickname })

        // On the content screen, another user's comment row reveals exactly one button, as
        // single() asserts, and confirming that button reports the comment.
        confirm(reveal(content, "다른 사람의 댓글").single()) // report
        awaitMain { dialogMessage() == "댓글이 신고되었습니다." }
        // Here the user's own comment also reveals a single button, which deletes it, whereas in
        // the thread the user's own reply showed two.
        confirm(reveal(content, "첫 댓글").single()) // delete, from the content's own rows
        awaitMain { "첫 댓글" !in composeTexts(content) }
    }

    /** Runs [action] and confirms the dialog it shows (a new one, not the last message still up). */
    private fun confirm(action: () -> Unit) {
        // The dialog already up before the action is remembered, so a message dialog still showing
        // from an earlier step is not taken for the new confirmation.
        val shown = ShadowDialog.getLatestDialog()
        action()
        // Waits for a dialog that is different from the remembered one and is a ButtonAlertDialog,
        // and only then presses its positive button.
        awaitMain { ShadowDialog.getLatestDialog().let { it !== shown && it is ButtonAlertDialog } }
        (ShadowDialog.getLatestDialog() as ButtonAlertDialog).x.positiveButton.performClick()
    }

    companion object {
        /**
         * A getter, so every use reads the component of the application of the test now running.
         */
        private val graph get() = ApplicationProvider.getApplicationContext<DearMateApplication>().generatedComponent() as AppComponent

        /** A new e-mail user signed up through the app's own sign-up, stored as the signed-in one; returns its id. */
        fun signIn(nickname: String = "n" + UUID.randomUUID().toString().take(8)): Long = runBlocking {
            // Each call takes a random eight-character slice of a UUID for the e-mail, which keeps
            // the address unique on a backend shared by many sign-ups. The arguments are
            // positional, so their order must match the call's parameters.
            graph.verificationApiProvider.get()(
                "u${UUID.randomUUID().toString().take(8)}@example.com", "secret1!", null, LoginType.EMAIL, false, nickname, null, "1990-01-01", "소개"
            )
            // The id comes from the first value of the session flow after sign-up; the !! fails if
            // sign-up left no session behind.
            graph.userRepositoryImplProvider.get().observeSession().first()!!.userId
        }

        /** The content showing [text], opened from its row on Main's feed tab, as the signed-in user taps it. */
        fun openFromFeed(text: String): ContentDetailActivity {
            // openMain records its controller, so closeMain will tear it down later.
            val main = openMain()
            main.binding.menuButton.performClick() // the feed tab
            val feed = main.tab(MainFeedFragment.tag)
            awaitShown(feed, text)
            // tap invokes the row's click action; awaitStarted then catches the intent for
            // ContentDetailActivity, and the activity is built from that intent.
            tap(feed, text)
            return Robolectric.buildActivity(ContentDetailActivity::class.java, awaitStarted(ContentDetailActivity::class.java)).setup().get()
        }

        /** The texts that the views under [root] show. */
        fun rowTexts(root: View): List<String> = when (root) {
            is TextView -> listOf(root.text.toString())
            is ViewGroup -> (0 until root.childCount).flatMap { rowTexts(root.getChildAt(it)) }
            else -> emptyList()
        }

        /** Taps the node showing [text] (the first below the first node showing [below], when given). */
        fun click(activity: Activity, text: String, below: String? = null) {
            // A node qualifies only if its top is at or below the top of the first node showing
            // [below]. With no [below], negative infinity lets every node qualify. Of the matches,
            // the one with the lowest top wins, so with [below] set the nearest match under it is
            // taken; minBy throws if nothing matches.
            val top = below?.let { b -> composeNodes(activity).first { n -> n.shows(b) }.boundsInRoot.top } ?: Float.NEGATIVE_INFINITY
            var node: SemanticsNode? = composeNodes(activity).filter { it.shows(text) && it.boundsInRoot.top >= top }.minBy { it.boundsInRoot.top }
            // A text node often has no click action of its own, so the walk climbs to the nearest
            // ancestor that has one; the !! fails if none does.
            while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
            // Drains the main looper, so whatever the click posted has run before the caller
            // looks.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * A node shows [text] when one of its text values or content descriptions equals [text]
         * exactly.
         */
        private fun SemanticsNode.shows(text: String) =
            config.getOrNull(SemanticsProperties.Text).orEmpty().any { text == it.text } ||
                config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { text == it }

        /** Swipes the row showing [text] to the left, as a finger does, and returns its revealed buttons' taps, left to right. */
        fun reveal(activity: Activity, text: String): List<() -> Unit> {
            // The row's bounds come from the first node showing [text], and the whole swipe runs
            // along that row's vertical centre.
            val row = composeNodes(activity).first { it.shows(text) }.boundsInRoot
            val root = composeRoot(activity)!!.view
            val y = row.center.y
            val start = SystemClock.uptimeMillis()
            // Each event is stamped 16 ms per step after the down time, and the looper is advanced
            // 16 ms after each one, so the gesture plays out at one event per frame.
            fun touch(action: Int, x: Float, step: Int) {
                val event = MotionEvent.obtain(start, start + step * 16L, action, x, y, 0)
                root.dispatchTouchEvent(event)
                event.recycle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            // The finger goes down 10 px in from the screen's right edge.
            val x = root.width - 10f
            touch(MotionEvent.ACTION_DOWN, x, 0)
            // Twelve moves of 15 px carry the finger 180 px to the left, and the up event lands at
            // that same point.
            for (step in 1..12) touch(MotionEvent.ACTION_MOVE, x - step * 15f, step)
            touch(MotionEvent.ACTION_UP, x - 180f, 13)
            // Sixty frames of 16 ms, 960 ms in all, let the row's settle animation finish before
            // the buttons are read.
            repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            // The revealed buttons are taken to be the Button-role nodes whose centre lies nearest
            // the row's centre line; only those at exactly that distance are kept, and minOf
            // throws if the screen has no button. Each returned tap invokes that button's click
            // action and then drains the looper.
            val buttons = composeNodes(activity).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            val nearest = buttons.minOf { abs(it.boundsInRoot.center.y - y) }
            return buttons.filter { abs(it.boundsInRoot.center.y - y) == nearest }.sortedBy { it.boundsInRoot.left }
                .map { node -> { node.config[SemanticsActions.OnClick].action!!.invoke(); shadowOf(Looper.getMainLooper()).idle() } }
        }

        /** The nodes of the Compose screen in [activity]. */
        fun composeNodes(activity: Activity): List<SemanticsNode> {
            // Compose lays out again at the next draw, which Robolectric doesn't run: do it as a frame would
            val root = composeRoot(activity) ?: return emptyList()
            // The unmerged tree is read, so text nodes stay apart from their clickable parents,
            // which is what click relies on when it climbs to a parent.
            if (root.hasPendingMeasureOrLayout) root.measureAndLayoutForTest()
            return root.semanticsOwner.getAllSemanticsNodes(false)
        }

        private fun composeRoot(activity: Activity): ViewRootForTest? {
            // Searches the window's views depth first and returns the first Compose root it finds;
            // null means there is no Compose content, and composeNodes turns that into an empty
            // list.
            fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            return find(activity.window.decorView)
        }

        /**
         * Flattens every text value of every unmerged node in tree order, so callers can check
         * both which texts are present and in what order.
         */
        fun composeTexts(activity: Activity): List<String> =
            composeNodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

        /**
         * StartTest.up and StartTest.down bracket the whole class.
         */
        @BeforeClass @JvmStatic
        fun up() = StartTest.up()

        @AfterClass @JvmStatic
        fun down() = StartTest.down()
    }
}
