/*
 * Drives the screens reached from the mate tab under Robolectric, each test signed in as a fresh
 * e-mail user. StartTest.up and down bracket the whole class, signIn registers a user before each
 * test, and clearMates empties ProfileCache and closes Main after each test, so mates loaded by
 * one test never reach the next. A screen is reached in one of two ways: a tap records a start
 * request, started finds it and open builds the activity; or the activity's own intent is built
 * directly. Every wait goes through awaitMain, which idles the main looper until a condition
 * holds, because data arrives from other threads.
 */
package ai.raltelio.dearmate.view.mate

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.DearMateApplication
import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.StartTest
import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import ai.raltelio.dearmate.view.common.WebviewActivity
import ai.raltelio.dearmate.view.content.ContentDetailActivity
import ai.raltelio.dearmate.view.dratavel.DrataVelActivity
import ai.raltelio.dearmate.view.eventlist.EventListActivity
import ai.raltelio.dearmate.view.integration.MateIntegrationActivity
import ai.raltelio.dearmate.view.main.MainActivity
import ai.raltelio.dearmate.view.main.MainScreenTest
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.awaitShown
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.openMain
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.tab
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.tap
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest.Companion.awaitMain
import ai.raltelio.dearmate.view.search.SearchActivity
import ai.raltelio.dearmate.view.search.SearchFragment2
import ai.raltelio.dearmate.view.todaydetail.TodayDetailActivity
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.databinding.ButtonImageBinding
import app.databinding.CaptionBinding
import app.databinding.PostDetailBinding
import app.model.LoginType
import app.ui.base.BaseRecyclerViewAdapter
import data.ChatBotCommunication
import data.ProfileCache
import java.time.Duration
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.runBlocking
import main.mate.screen.MainMateFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ui.eventbanner.EventBannerAdapter

/**
 * The screens the mate tab hands on to (event list, mate detail, custom mate settings, answers, KakaoTalk
 * integration, search), for a signed-in user on the start's stand-ins: from Main's mate tab where it holds
 * the way in, else from the intent the app makes.
 */
@RunWith(AndroidStart::class)
class MateScreensTest {

    /**
     * These are getters, so every use reads the current application; graph casts its generated
     * component to AppComponent to reach the repository providers.
     */
    private val app get() = ApplicationProvider.getApplicationContext<DearMateApplication>()
    private val graph get() = app.generatedComponent() as AppComponent

    @Before
    fun signIn() = runBlocking {
        // A random eight-character suffix gives each test its own account, so registration never
        // collides with an account made by an earlier test.
        val email = "m${UUID.randomUUID().toString().take(8)}@example.com"
        // runBlocking waits for the call to finish, so each test body starts signed in. The
        // nickname is "n" plus the address's first nine characters, such as "nm1a2b3c4@" for an
        // address beginning m1a2b3c4.
        graph.verificationApiProvider.get()(email, "secret1!", null, LoginType.EMAIL, false, "n" + email.take(9), null, "1990-01-01", null)
    }

    @After
    fun clearMates() {
        // These caches outlive a single test and are filled by the custom-mate test; emptying both
        // keeps later tests from seeing its mates.
        ProfileCache.rebuildProfiles(emptyList())
        ProfileCache.setOrigins(emptyList())
        // Closes the Main activity that openMain keeps, so the next test opens a new one.
        MainScreenTest.closeMain()
    }

    @Test
    fun eventListShowsTheEventsAndABannerOpensItsPage() {
        val mateTab = mateTab()
        // The banner title appearing shows the tab's data has loaded; tapping before that would
        // find nothing to tap.
        awaitShown(mateTab, "봄맞이 이벤트")
        tap(mateTab, "모아보기")
        // The tap only records a start request; started finds that request and open builds and
        // shows the activity.
        val screen = open(started(EventListActivity::class.java))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list's delayed refresh
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)!!
        // Two rows are expected. Row 1 is cast to a banner holder, so a different row order fails
        // at the cast before any click.
        assertEquals(2, list.adapter?.itemCount)
        (row(list, 1) as EventBannerAdapter.BannerViewHolder).bannerImage.performClick()
        val pageIntent = started(WebviewActivity::class.java)
        // The banner click passes the page address in the "url" extra; the path ends in the id of
        // the second event.
        assertEquals("https://localhost/events/2", pageIntent.getStringExtra("url"))
        // the page passes over a finished download that the system no longer holds
        val page = open(pageIntent)
        page.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 99L))
        // Idling delivers the broadcast to the page before isFinishing is checked; without it the
        // assertion would run before the page saw the broadcast.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
    }

    @Test
    fun mateDetailShowsTheMateAndFollowToggles() {
        // The "MATE_ID" int extra selects mate 2, the same id the repository check at the end
        // reads back.
        val screen = open(Intent(app, ChatBotProfileActivity::class.java).putExtra("MATE_ID", 2)) as ChatBotProfileActivity
        // The profile loads asynchronously, so the name is awaited before the answers label is
        // checked.
        awaitMain { "지수" in texts(screen.window.decorView) }
        assertTrue("지수의 답변 모아보기" in texts(screen.window.decorView))
        val follow = screen.viewDataBinding.followButton
        // The label is captured before the click, so the wait detects any change without relying
        // on the exact follow or unfollow wording.
        val before = follow.text.toString()
        follow.performClick()
        awaitMain { follow.text.toString() != before }
        // Reading the mate back from the repository shows that the toggle reached the backend, not
        // only the button.
        assertEquals(true, runBlocking { graph.mateRepositoryImplProvider.get().getMate(2).getOrThrow().isFollow })
    }

    @Test
    fun customMateSettingsAreEditedSavedAndShown() {
        // the user set the puppy up once (in its chat), and the mate tab loaded the mates and the user's custom ones
        val mates = graph.mateRepositoryImplProvider.get()
        // The channel URL for mate 3 is the key under which saveMateOptions stores the custom
        // settings and under which the final lookup reads them.
        val channel = runBlocking { mates.getChatRoomUrl(3, 0, "").getOrThrow() }
        runBlocking { mates.saveMateOptions(3, channel, "https://localhost/mates/3.png", "몽이", "주인", "매일 아침 공원 산책을 제일 좋아하는 강아지예요") }
        ProfileCache.setOrigins(runBlocking { mates.getChatBotList(null).getOrThrow() })
        // customBots.single() below fails unless exactly one custom mate results from these two
        // loads.
        ProfileCache.rebuildProfiles(runBlocking { mates.getCustomChatBotList().getOrThrow() })

        // the custom mate, as a chat room opens it (the mate tab shows no custom mate)
        ChatBotCommunication.openChatRoom(host(), ProfileCache.customBots.single())
        val screen = open(started(CustomChatBotDetailActivity::class.java)) as CustomChatBotDetailActivity
        awaitMain { "몽이" in texts(screen.window.decorView) }
        screen.viewDataBinding.subtitleText.performClick()
        var sheet: RainbowPuppySettingFragment? = null
        // The sheet is added asynchronously under its tag; a fragment is kept only once its view
        // exists, so its binding is already inflated when it is read below.
        awaitMain { (screen.supportFragmentManager.findFragmentByTag(RainbowPuppySettingFragment.tag) as? RainbowPuppySettingFragment)?.takeIf { it.view != null }.also { sheet = it } != null }
        val form = sheet!!.binding
        // The name field is prefilled with the saved name "몽이" before it is changed.
        awaitMain { form.includedHeader.titleEdit.text.toString() == "몽이" }
        form.includedHeader.titleEdit.setText("구름")
        // The save button enables only after the edit has been taken in.
        awaitMain { form.saveButton.isEnabled }
        form.saveButton.performClick()
        awaitMain { "구름" in texts(screen.window.decorView) }
        val saved = runBlocking { mates.getMateCustomByMateIdAndChannelUrl(3, channel).getOrThrow() }
        // All four fields are compared in one list, so a failure shows every field. Only the name
        // changed; the image, user name and description keep what saveMateOptions stored.
        assertEquals(listOf("구름", "https://localhost/mates/3.png", "주인", "매일 아침 공원 산책을 제일 좋아하는 강아지예요"), listOf(saved.name, saved.profileImg, saved.userName, saved.desc))
    }

    @Test
    fun answersListShowsTheMateAnswerToTodaysQuestion() {
        // Mate 1's answers are opened under the name "하루", and the first row is expected to carry
        // the name followed by a colon.
        val screen = open(DrataVelActivity.createIntent(app).putExtra("mateId", 1).putExtra("mateName", "하루")) as DrataVelActivity
        val list = screen.viewDataBinding.recyclerView
        val first = texts(row(list, 0).itemView)
        assertTrue(first, "요즘 듣는 노래는?" in first && "하루:" in first)
        // The row carries today's date in month and day form, so March 7 reads "3월 7일".
        assertTrue(first, "${LocalDate.now().monthValue}월 ${LocalDate.now().dayOfMonth}일" in first)
    }

    @Test
    fun integrationWithAFriendCodeOpensTheChat() {
        val screen = open(MateIntegrationActivity.createIntent(app)) as MateIntegrationActivity
        screen.binding.inputField.setText("JISU-1118")
        // The view model decides whether sending is enabled, so the click waits until its state
        // allows it.
        awaitMain { screen.viewModel.state.value.isSendEnable }
        // Clicking logoView submits the code; the chat it starts must carry mate 2.
        screen.binding.logoView.performClick()
        assertEquals(2, started(ChatDetailActivity::class.java).getIntExtra(ChatDetailActivity.STATE_MATE_ID, 0))
    }

    @Test
    fun searchResultsOpenTheirScreens() {
        awaitShown(mateTab(), "봄맞이 이벤트")
        // main was set by mateTab; the search icon sits on Main, not inside the tab's fragment.
        main!!.findViewById<View>(R.id.searchButton)!!.performClick() // the mate tab's search icon
        val screen = open(started(SearchActivity::class.java)) as SearchActivity
        // Types the keyword and submits it, then waits for a SearchFragment2 built for this
        // keyword and moves its pager to the requested tab. It then waits for that tab's page,
        // built for the same keyword, and returns that page's first RecyclerView. Matching the
        // keyword at both levels stops fragments left over from the previous search from being
        // taken.
        fun results(keyword: String, tab: Int): RecyclerView {
            screen.viewDataBinding.searchInput.setText(keyword)
            screen.submitSearch()
            var page: Fragment? = null
            awaitMain {
                val result = screen.supportFragmentManager.findFragmentByTag(SearchFragment2.tag) as? SearchFragment2
                if (result?.view != null && result.requireArguments().getString("EXTRA_KEYWORD") == keyword) {
                    result.requireBinding().pager.currentItem = tab
                    // The page is recognised by its type through pageIndex, because the child
                    // fragments carry no position of their own.
                    page = result.childFragmentManager.fragments.firstOrNull { it.view != null && it.requireArguments().getString("STATE_KEYWORD") == keyword && pageIndex(it) == tab }
                }
                page != null
            }
            return allViews(page!!.requireView()).filterIsInstance<RecyclerView>().first()
        }

        // a mate's name: its row's chat opens the chat with that mate
        ((row(results("지수", 2), 0) as BaseRecyclerViewAdapter.BindingViewHolder<*>).binding as ButtonImageBinding).actionButton.performClick()
        assertEquals(2, started(ChatDetailActivity::class.java).getIntExtra(ChatDetailActivity.STATE_MATE_ID, 0))

        // a word of a content and of a question: the content opens, the question of that day opens
        ((row(results("오늘", 0), 0) as BaseRecyclerViewAdapter.BindingViewHolder<*>).binding as PostDetailBinding).bodyText.performClick()
        assertEquals(1, started(ContentDetailActivity::class.java).getIntExtra("contentId", 0))
        ((row(results("오늘", 3), 0) as BaseRecyclerViewAdapter.BindingViewHolder<*>).binding as CaptionBinding).root.performClick()
        // The question found for this keyword belongs to yesterday, so TodayDetail must receive
        // yesterday's date in its "date" extra.
        assertEquals(LocalDate.now().minusDays(1), started(TodayDetailActivity::class.java).getSerializableExtra("date"))

        // a keyword with a pattern character is marked as typed
        val asked = results("사람?", 0)
        // Exactly one row is expected for this keyword.
        awaitMain { asked.adapter?.itemCount == 1 }
        val text = ((row(asked, 0) as BaseRecyclerViewAdapter.BindingViewHolder<*>).binding as PostDetailBinding).bodyText.text as Spanned
        val mark = text.getSpans(0, text.length, BackgroundColorSpan::class.java).single()
        // The single highlight span must cover the whole keyword, including the question mark.
        assertEquals("사람?", text.substring(text.getSpanStart(mark), text.getSpanEnd(mark)))
    }

    /**
     * Maps each result page type to its pager tab: popular 0, follow 1, mate 2. Any other page
     * type counts as 3.
     */
    private fun pageIndex(page: Fragment) = when (page) {
        is app.search.result.SearchResultPopularFragment -> 0
        is app.search.result.SearchResultFollowFragment -> 1
        is app.search.result.SearchResultMateFragment -> 2
        else -> 3
    }

    /**
     * Set by mateTab, so later steps can find views on Main itself.
     */
    private var main: MainActivity? = null

    /** Main's mate tab (its first), from the launcher for the signed-in user. */
    private fun mateTab() = openMain().also { main = it }.tab(MainMateFragment.tag)

    /** The screen the custom mate opens from (a chat room, not the mate tab, holds its way in): a plain screen of the app's kind. */
    private fun host(): Activity = Robolectric.buildActivity(OnboardJobsTest.HostActivity::class.java).setup().get()

    /** Builds the screen an intent names, as Android would start it, and shows it. */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start and resume, and visible attaches its
        // window, so views are laid out and rows can be found and clicked.
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** The newest start of a [cls] screen (Robolectric records starts; newest first). */
    private fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        awaitMain {
            // nextStartedActivity removes one recorded start per call and returns null when none
            // remain, which ends the sequence. Starts of other classes taken on the way are
            // dropped, and the wait retries until a start of cls appears.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null
        }
        return found!!
    }

    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // The timeout is rethrown with the item count, size and layout manager, which tells an
        // empty list apart from one that was never laid out.
        runCatching { awaitMain { list.findViewHolderForAdapterPosition(position) != null } }
            .onFailure { throw AssertionError("no row $position: ${list.adapter?.itemCount} items, ${list.width}x${list.height}, ${list.layoutManager}", it) }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Texts are joined with "|", so two neighbouring texts cannot run together into a false match.
     */
    private fun texts(view: View) = allViews(view).filterIsInstance<TextView>().joinToString("|") { it.text.toString() }

    companion object {
        /**
         * Runs once per class, before any test's signIn.
         */
        @BeforeClass @JvmStatic
        fun up() = StartTest.up()

        @AfterClass @JvmStatic
        fun down() = StartTest.down()
    }
}
