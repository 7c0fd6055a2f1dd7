/*
 * Starts the app from its launcher route for a freshly signed-up user and walks Main's four tabs,
 * the search screen and a logout made directly on the backend, asserting the texts each one shows.
 * Test data is written first, a guestbook entry and a chat room with a greeting, so the profile
 * and chat tabs have something to show. Other screen tests import the companion's helpers.
 * openMainController records every Main it builds so that closeMain can destroy them and drain the
 * looper; tab waits for a fragment's view; shown, awaitShown, scrollDown and tap read and act on
 * classic views and Compose semantics trees alike. Native graphics mode lets the screen be drawn
 * to a bitmap file.
 */
package ai.raltelio.dearmate.view.main

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.DearMateApplication
import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.StartTest
import ai.raltelio.dearmate.view.main.feed.MainFeedFragment
import ai.raltelio.dearmate.view.main.profile.MainProfileFragment
import ai.raltelio.dearmate.view.onboard.login.LoginActivity
import ai.raltelio.dearmate.view.search.SearchActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import ai.raltelio.dearmate.view.awaitMain
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.nextStarted
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatFragment
import app.component.AppComponent
import app.model.LoginType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import main.mate.screen.MainMateFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The main screen from the launcher with a signed-in user: its four tabs, the way to search, and a dropped session. */
@RunWith(AndroidStart::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {

    @Test
    fun mainShowsItsTabsOpensSearchAndReturnsToLoginWhenTheSessionDrops() {
        val app = ApplicationProvider.getApplicationContext<DearMateApplication>()
        val graph = app.generatedComponent() as AppComponent
        runBlocking {
            graph.verificationApiProvider.get()(
                "main@example.com", "secret1!", null, LoginType.EMAIL, false, "메인사용자", null, "1990-01-01", "intro"
            )
        }
        // An entry in the user's guestbook, and the user's chat room with 하루 (mate 1, chat id mate_1) as the backend
        // makes it, with her greeting.
        val user = runBlocking { graph.userRepositoryImplProvider.get().observeSession().first()!! }
        // The entry is written under the user's own id, so it appears on that user's profile tab
        // later.
        runBlocking { graph.userRepositoryImplProvider.get().setGuestbook(user.userId, "놀러 왔어요") }
        val room = StartTest.chat.createChannel(listOf(user.sendbirdId), botUserId = "mate_1", data = """{"mateId":1}""")
        StartTest.chat.post(room, "mate_1", "안녕, 나는 하루야")

        // The controller is kept, not just the activity, because the test later pauses, restarts
        // and destroys Main by hand.
        val controller = openMainController()
        val main = controller.get()
        val tabs = main.binding

        // Mate tab: the stand-in's mates on the category cards, below the banner.
        val mateTab = main.tab(MainMateFragment.tag)
        // The banner is awaited first; scrollDown then brings the category cards below it into the
        // composed range.
        awaitShown(mateTab, "봄맞이 이벤트")
        scrollDown(mateTab)
        awaitShown(mateTab, "하루", "지수", "몽이")
        // Draws the whole window and writes it as a PNG at full quality under target; nothing
        // asserts on the image.
        File("target/main-screen.png").outputStream().use {
            main.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        // Each tab button opens a tab its name does not suggest: menuButton opens the feed,
        // backButton the chat, closeButton the profile and addButton the mate tab.
        tabs.menuButton.performClick()
        val feedTab = main.tab(MainFeedFragment.tag)
        awaitShown(feedTab, "몽이", "산책 가고 싶다멍")
        // The earlier tab's fragment is hidden rather than removed, so isHidden tells which
        // fragment is showing.
        assertTrue(tabs.menuButton.isSelected && mateTab.isHidden)

        tabs.backButton.performClick()
        val chatTab = main.tab(ChatFragment.tag)
        awaitShown(chatTab, "하루", "안녕, 나는 하루야")

        tabs.closeButton.performClick()
        val profileTab = main.tab(MainProfileFragment.tag)
        awaitShown(profileTab, "메인사용자", "놀러 왔어요")
        assertTrue(feedTab.isHidden && chatTab.isHidden)

        tabs.addButton.performClick()
        // awaitMain is used here rather than awaitShown, because the check concerns only which
        // fragments are hidden.
        awaitMain { !mateTab.isHidden && profileTab.isHidden }
        main.findViewById<View>(R.id.searchButton)!!.performClick()
        // Search's intent is caught before Main is paused and stopped, and only then is Search set
        // up, following the order of a real switch between screens.
        val search = Robolectric.buildActivity(SearchActivity::class.java, awaitStarted(SearchActivity::class.java))
        controller.pause().stop()
        search.setup()
        awaitShown(search.get().window.decorView, "하루", "강아지")
        // Back from search to Main.
        search.get().onBackPressedDispatcher.onBackPressed()
        // After back is pressed, Search is torn down and Main restarted and resumed by hand, since
        // Robolectric does not run those lifecycle steps itself.
        search.pause().stop().destroy()
        controller.restart().resume()

        // The system signals low memory once; the app still follows the session.
        app.onLowMemory()
        // The session ends on the backend; the profile tab's next call is refused, and the app goes to Login.
        val cookie = runBlocking { graph.sessionLocalDataSourceProvider.get().getAccessToken() }!!
        // Logs out on the backend found at the dearmate.api.url property, sending the stored
        // access token as a Cookie header, so the session the app still holds is no longer
        // accepted; the response is closed unread.
        OkHttpClient().newCall(
            Request.Builder().url(System.getProperty("dearmate.api.url") + "auth/logout").header("Cookie", cookie)
                .post(ByteArray(0).toRequestBody()).build()
        ).execute().close()
        // Opening the profile tab makes the call that the backend now refuses, and that refusal
        // sends the app to Login.
        tabs.closeButton.performClick()
        awaitStarted(LoginActivity::class.java)
        // Destroyed here, so a later closeMain skips this controller when it goes through opened.
        controller.pause().stop().destroy()
    }

    companion object {
        @BeforeClass @JvmStatic fun up() = StartTest.up()
        @AfterClass @JvmStatic fun down() = StartTest.down()

        /**
         * Process-wide, shared by every class that opens Main, until closeMain empties it.
         */
        private val opened = mutableListOf<ActivityController<MainActivity>>()

        /** Starts the launcher for the signed-in user and shows Main, where it routes. */
        fun openMainController(): ActivityController<MainActivity> {
            // launchAndRoute gives the intent the launcher routes to; the signed-in user must be
            // routed to Main, or the assertion fails before anything is built.
            val intent = StartTest.launchAndRoute()
            assertEquals(MainActivity::class.java.name, intent.component?.className)
            // setup runs create, start and resume; the controller is recorded before it is
            // returned.
            return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { opened += it }
        }

        /**
         * Closes the Mains a test opened, and lets their last frames run: Compose's frame clock is process-wide, and a
         * frame its never-ending animations asked for, dropped when the test ends, would keep the next test's screens from
         * recomposing.
         */
        fun closeMain() {
            // Mains that are already destroyed, such as the one the main test finishes itself, are
            // skipped, so no Main is destroyed twice.
            opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
            opened.clear()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Main, opened from the launcher for the signed-in user, as a user reaches it. */
        fun openMain(): MainActivity = openMainController().get()

        /** The tab fragment under [tag], once its view is made. */
        fun MainActivity.tab(tag: String): Fragment {
            // Waits for both the fragment and its view, since the tab's fragment can be found by
            // its tag before its view exists.
            awaitMain { supportFragmentManager.findFragmentByTag(tag)?.view != null }
            return supportFragmentManager.findFragmentByTag(tag)!!
        }

        /** Waits until the [view] shows all of [texts]. */
        fun awaitShown(view: Any, vararg texts: String) {
            // A Fragment is read through its root view; anything else must be a View, or the cast
            // throws.
            val shown = { if (view is Fragment) shown(view) else shown(view as View) }
            try {
                // An IllegalStateException from the wait is turned into an AssertionError that
                // lists both the wanted texts and the shown ones.
                awaitMain { shown().containsAll(texts.toList()) }
            } catch (e: IllegalStateException) {
                throw AssertionError("${texts.toList()} not among ${shown()}")
            }
        }

        /** Waits for the app to start [screen]; earlier starts of other screens are passed over. */
        fun awaitStarted(screen: Class<out Activity>): Intent =
            nextStarted(ApplicationProvider.getApplicationContext<DearMateApplication>(), screen)

        /** The texts a fragment shows: its TextViews' and its Compose nodes' (what is composed, on screen or just off). */
        fun shown(fragment: Fragment): List<String> = shown(fragment.requireView())

        /**
         * Views that are not visible add nothing, and this check comes first, so a hidden Compose
         * root is skipped as a whole. TextViews count only non-blank text, and groups recurse in
         * child order.
         */
        fun shown(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            // The merged tree is read here, so texts from composed children reach their parent
            // nodes, including nodes just off screen.
            view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()
            }
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Scrolls the fragment's vertical Compose list down by one screen, as a user's swipe does. */
        fun scrollDown(fragment: Fragment) {
            // Takes the first node, across all of the fragment's Compose roots, that has a
            // vertical scroll range, and scrolls it; first throws if there is none.
            val list = roots(fragment.requireView()).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            // Scrolls by the list's own height in pixels, one screen's worth; a node without a
            // ScrollBy action is left as it was.
            list.config[SemanticsActions.ScrollBy].action?.invoke(0f, list.size.height.toFloat())
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Taps the Compose element of [fragment] that shows [text], as a finger does. */
        fun tap(fragment: Fragment, text: String) {
            // Matches only a node that has both the exact text and a click action, over the merged
            // tree, where a clickable parent carries its children's texts; unlike
            // ContentScreensTest.click, it never climbs to a parent.
            val node = roots(fragment.requireView()).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } && SemanticsActions.OnClick in it.config
            }
            node.config[SemanticsActions.OnClick].action?.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * Collects every Compose root under [view], descending through groups and stopping at each
         * root it finds.
         */
        private fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
