/*
 * Drives the app's settings screens under Robolectric, with new users signed up through the app in
 * each test. The path is always the same: open Main, switch to the profile tab, open Settings,
 * then tap a row and build the activity that tap started from its Intent. Tests put data in place
 * through the Hilt graph's APIs, act on views and bindings, and check the outcome on screen or
 * back through the same APIs. Waiting and finding the next started screen or the latest dialog
 * message use helpers from the main, onboarding and sign-in tests. StartTest brackets the class,
 * and after each test the shared lock flags and Main are reset.
 */
package ai.raltelio.dearmate.view.setting

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.DearMateApplication
import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.StartTest
import ai.raltelio.dearmate.remote.model.ContentType
import ai.raltelio.dearmate.remote.model.request.CommentRequest
import ai.raltelio.dearmate.view.PasswordDialog
import ai.raltelio.dearmate.view.content.ContentDetailActivity
import ai.raltelio.dearmate.view.main.MainScreenTest
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.awaitStarted
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.openMain
import ai.raltelio.dearmate.view.main.MainScreenTest.Companion.tab
import ai.raltelio.dearmate.view.main.profile.MainProfileFragment
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest.Companion.awaitMain
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.dialogMessage
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.nextStarted
import ai.raltelio.dearmate.view.setting.block.BlockActivity
import ai.raltelio.dearmate.view.setting.company.CompanyActivity
import ai.raltelio.dearmate.view.setting.inquire.InquireActivity
import ai.raltelio.dearmate.view.setting.lock.LockActivity
import ai.raltelio.dearmate.view.setting.notice.NoticeActivity
import ai.raltelio.dearmate.view.setting.privacy.PrivacyActivity
import ai.raltelio.dearmate.view.setting.profile.EditProfileActivity
import ai.raltelio.dearmate.view.setting.reply.MyReplyActivity
import ai.raltelio.dearmate.view.setting.saved.SavedContentActivity
import ai.raltelio.dearmate.view.setting.service.ServiceCenterActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.databinding.BaseItemBinding
import app.databinding.ChatRowBinding
import app.databinding.EditProfileBinding
import app.databinding.PagerItemBinding
import app.databinding.PrivacySettingBinding
import app.model.LoginType
import app.ui.base.ButtonAlertDialog
import app.ui.base.ViewModelActivity
import auth.AuthUiModel
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Settings screen's rows, each to its screen, as a signed-in user taps them (Hilt graph, backend and chat stand-ins). */
@RunWith(AndroidStart::class)
class SettingScreensTest {

    /**
     * Both are getters, so each use reads the current application and its generated component.
     */
    private val app get() = ApplicationProvider.getApplicationContext<DearMateApplication>()
    private val graph get() = app.generatedComponent() as AppComponent

    /** Signs up (and in) a new e-mail user through the app's sign-up; returns the user's id. */
    private fun signUp(nickname: String = "n" + UUID.randomUUID().toString().take(8)): Long = runBlocking {
        val email = "s${UUID.randomUUID().toString().take(8)}@example.com"
        // The graph's verification API is called as a function with a random e-mail, a fixed
        // password, LoginType.EMAIL and the nickname. The session store's user id is then read,
        // and !! fails the test if no user was signed in.
        graph.verificationApiProvider.get()(email, "secret1!", null, LoginType.EMAIL, false, nickname, null, "1990-01-01", null)
        graph.sessionLocalDataSourceProvider.get().observeUserId().first()!!
    }

    /** Main's profile tab, from the launcher, as the signed-in user opens it. */
    private fun profileTab(): MainProfileFragment {
        val main = openMain()
        // Main's closeButton is tapped first. The profile fragment is then looked up under
        // MainProfileFragment.tag.
        main.binding.closeButton.performClick()
        return main.tab(MainProfileFragment.tag) as MainProfileFragment
    }

    /** Settings, from the profile tab's settings entry. */
    private fun settings(): SettingActivity {
        profileTab().requireBinding().closeButton.performClick()
        // awaitStarted gives the Intent Settings was started with. setup then takes the built
        // activity through create, start and resume.
        return Robolectric.buildActivity(SettingActivity::class.java, awaitStarted(SettingActivity::class.java)).setup().get()
    }

    /** Taps [row] on [from] and builds the screen it starts, which must be [cls]. */
    private fun <T : Activity> open(from: Activity, row: View, cls: Class<T>): T {
        row.performClick()
        // nextStarted gives the Intent started from the screen, which must target cls. Building
        // from it passes its extras to the new screen.
        val next = nextStarted(from, cls)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /**
     * rows is the Settings binding under another name, so each row is one of that binding's views.
     */
    private val SettingActivity.rows get() = binding

    /** Waits until [list] holds [count] rows and lays them out (as many as its height shows), and returns those shown. */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        // Worked example: with count 10 and 6 children whose last bottom reaches the list's
        // height, laidOut holds. With 6 children that end above the bottom it keeps waiting. With
        // 0 children it holds only when count is 0.
        val laidOut = { list.childCount == count || list.childCount in 1 until count && list.getChildAt(list.childCount - 1).bottom >= list.height }
        awaitMain { list.adapter?.itemCount == count && laidOut() }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Walks the view tree depth-first in child order and yields every RecyclerView. It does not
     * look inside a RecyclerView, since that case is matched before ViewGroup.
     */
    private fun lists(view: View): Sequence<RecyclerView> = when (view) {
        is RecyclerView -> sequenceOf(view)
        is ViewGroup -> view.children.flatMap { lists(it) }
        else -> emptySequence()
    }

    /** The screen's (outermost, first) list. */
    private fun findList(view: View) = lists(view).first()

    /** The process-wide state the lock test sets: the screens' shared lock state (the runner resets the background tracking); and Main. */
    @After
    fun forgetBackgroundAndLock() {
        ViewModelActivity.showNotice = false
        ViewModelActivity.lastScreen = null
        MainScreenTest.closeMain()
    }

    @Test
    fun blockedUsersAreListedAndOneUnblocked() {
        val first = signUp()
        val second = signUp()
        signUp()
        // Each signUp signs the new user in, so the third user is the one who blocks the first
        // two. The list must then show exactly 2 rows.
        runBlocking { listOf(first, second).forEach { graph.provideUserApiProvider.get().blockUser(it) } }
        val settings = settings()
        val screen = open(settings, settings.rows.titleView, BlockActivity::class.java)
        val row = rows(findList(screen.window.decorView), 2)[0]
        DataBindingUtil.getBinding<BaseItemBinding>(row)!!.titleView.performClick()
        // Confirming the dialog's positive button must leave 1 row on screen and 1 user in the
        // repository's list.
        awaitMain { dialogMessage() == "차단 해제 하시겠습니까?" }
        (ShadowDialog.getLatestDialog() as ButtonAlertDialog).x.positiveButton.performClick()
        rows(findList(screen.window.decorView), 1)
        assertEquals(1, runBlocking { graph.userRepositoryImplProvider.get().getUserList() }.size)
    }

    @Test
    fun savedContentsAreListedAndOneUnbookmarked() {
        signUp()
        // Contents 1 to 3 are bookmarked for the signed-in user before Settings opens, so the
        // screen must list 3.
        runBlocking { (1..3).forEach { graph.provideContentApiProvider.get().bookmarkContent(it) } }
        val settings = settings()
        val screen = open(settings, settings.rows.seventhView, SavedContentActivity::class.java)
        val row = rows(findList(screen.window.decorView), 3)[0]
        // Tapping the first row's mImage removes one bookmark. The API count must fall to 2, and
        // the screen opened again must list 2 rows.
        DataBindingUtil.getBinding<PagerItemBinding>(row)!!.mImage.performClick()
        awaitMain { bookmarked() == 2 }
        val again = open(settings, settings.rows.seventhView, SavedContentActivity::class.java)
        rows(findList(again.window.decorView), 2)
    }

    private fun bookmarked() = runBlocking {
        // Counts the data of one getContents call from offset 0 with size 20 and the other
        // arguments shown, in a blocking call.
        graph.provideContentApiProvider.get().getContents(0, 20, ContentType.NEW, null, true, null, null)
    }.data.size

    @Test
    fun myCommentsAreListedAndOneOpensItsContent() {
        signUp()
        runBlocking { listOf(1, 2).forEach { graph.provideContentApiProvider.get().addComment(it, CommentRequest("댓글 $it", null)) } }
        val settings = settings()
        val screen = open(settings, settings.rows.sixthView, MyReplyActivity::class.java)
        // One comment is added to each of contents 1 and 2. Tapping the second row must open
        // content 1, with contentId passed as an int extra and -1 if it is absent.
        rows(findList(screen.window.decorView), 2)[1].performClick()
        val opened = nextStarted(screen, ContentDetailActivity::class.java)
        assertEquals(1, opened.getIntExtra("contentId", -1))
    }

    @Test
    fun noticesAreListedAndOneOpened() {
        signUp()
        val settings = settings()
        val screen = open(settings, settings.rows.secondView, NoticeActivity::class.java)
        val list = findList(screen.window.decorView)
        val first = { DataBindingUtil.getBinding<ChatRowBinding>(list.getChildAt(0))!! } // a changed row may come back in another holder
        rows(list, 2)
        // A notice row starts with timeText hidden. Tapping its container shows it, and the shown
        // text must be one of the two known notices.
        assertFalse(first().timeText.isShown)
        first().container.performClick()
        awaitMain { first().timeText.isShown }
        assertTrue(first().timeText.text.toString() in listOf("디어메이트가 문을 열었습니다.", "5월 1일 새벽 점검이 있습니다."))
    }

    @Test
    fun inquiryGoesOutWithThePickedTypeAndAnEmptyOneIsRefused() {
        signUp()
        val settings = settings()
        val center = open(settings, settings.rows.subtitleView, ServiceCenterActivity::class.java)
        val screen = open(center, center.binding.subtitleView, InquireActivity::class.java)
        val form = screen.binding
        // The send button starts disabled. Picking a type alone leaves it off, and only text in
        // editText turns it on.
        awaitMain { !form.button.isEnabled }
        form.titleView.performClick()
        awaitMain { screen.supportFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // The picker is the only DialogFragment, and its list holds 3 types. The second one is
        // tapped, and its id must read 2 in the view model's state after sending.
        rows(findList(picker.requireView()), 3)[1].performClick()
        awaitMain { form.titleView.text.toString() == "메이트" && form.titleView.isSelected }
        assertFalse(form.button.isEnabled)
        form.editText.setText("메이트가 대답하지 않아요")
        awaitMain { form.button.isEnabled }
        form.button.performClick()
        awaitMain { dialogMessage() == "의견을 보냈습니다." }
        assertEquals(2, screen.getViewModel().state.value.selectedType?.id)
    }

    @Test
    fun lockPinIsSetThenAskedOnReturnFromBackground() {
        signUp()
        val settings = settings()
        val privacy = open(settings, settings.rows.thirdView, PrivacyActivity::class.java)
        (privacy.viewDataBinding as PrivacySettingBinding).titleText.performClick()
        val lockScreen = Robolectric.buildActivity(LockActivity::class.java, nextStarted(privacy, LockActivity::class.java)).setup()
        val lock = lockScreen.get()
        // Turning lockSwitch on starts PIN entry, which asks for the PIN twice.
        lock.binding.lockSwitch.performClick()
        // the PIN, then the same PIN again to confirm it
        for (asked in listOf(null, "2580")) {
            // The first dialog has no EXTRA_PASSWORD argument, and the confirming one carries the
            // first PIN, 2580. The loop tells the two dialogs apart by that argument.
            awaitMain { dialogShown(lock)?.let { it.requireArguments().getString("EXTRA_PASSWORD") == asked } == true }
            pressDigits(dialogShown(lock)!!, "2580")
        }
        awaitMain { dialogMessage() == "비밀번호가 설정되었습니다." }
        (ShadowDialog.getLatestDialog() as ButtonAlertDialog).x.positiveButton.performClick()
        // The PIN counts as set once the view model's state is on and the shared showNotice flag
        // is true. forgetBackgroundAndLock clears that flag after the test.
        awaitMain { lock.viewModel.state.value.state && ViewModelActivity.showNotice }

        // away for more than three seconds, then back: the PIN is asked
        lockScreen.pause().stop()
        Thread.sleep(3100) // the app counts a return from background after 3 s away, by wall clock
        lockScreen.restart().start().resume()
        // On return the PasswordDialog must be found under its tag. A wrong PIN keeps it added and
        // shows a toast, and the right PIN removes it.
        awaitMain { lock.supportFragmentManager.findFragmentByTag(PasswordDialog.tag) != null }
        val ask = lock.supportFragmentManager.findFragmentByTag(PasswordDialog.tag) as PasswordDialog
        pressDigits(ask, "1111")
        awaitMain { ShadowToast.getTextOfLatestToast() == "비밀번호가 잘못되었습니다." }
        assertTrue(ask.isAdded)
        pressDigits(ask, "2580")
        awaitMain { !ask.isAdded }
    }

    /**
     * Returns the last added DialogFragment that has a view, or null. A second dialog added later
     * is picked over the first.
     */
    private fun dialogShown(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isAdded && it.view != null }

    private fun pressDigits(dialog: DialogFragment, digits: String) {
        // ids[d - '0'] maps a digit to its button; for example, '5' - '0' is 5, which gives bt_5.
        val ids = listOf(R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4, R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8, R.id.bt_9)
        val slots = dialog.requireView().findViewById<RecyclerView>(R.id.rv_pwd)!!.adapter as ListAdapter<*, *>
        // currentList counts slots with non-empty text. After tap i, counted from 0, it must reach
        // i + 1, for example 2 after the second digit.
        digits.forEachIndexed { i, d ->
            dialog.requireView().findViewById<View>(ids[d - '0'])!!.performClick()
            // the slot shows the digit before the next tap (the last one completes the PIN)
            if (i < digits.length - 1) awaitMain { slots.currentList.count { (it as AuthUiModel).text.isNotEmpty() } == i + 1 }
        }
    }

    @Test
    fun profileNicknameAndIntroAreSavedAndATakenNicknameRefused() {
        // takenNick belongs to the first user. The second signUp signs in the user who edits the
        // profile.
        val takenNick = hangulNickname()
        signUp(takenNick)
        signUp()
        profileTab().requireBinding().settingsButton.performClick() // the profile tab's edit button
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, awaitStarted(EditProfileActivity::class.java)).setup().get()
        val form = screen.viewDataBinding as EditProfileBinding
        awaitMain { form.bioEdit.text.toString().isNotEmpty() }
        assertEquals(form.bioEdit.length(), form.bioEdit.selectionEnd) // the cursor stands after the loaded nickname
        form.bioEdit.setText(takenNick)
        typingStops()
        awaitMain { form.nameLayout.error?.toString() == "이미 사용중인 닉네임입니다." }
        // While the nickname is refused, the save button stays disabled.
        assertFalse(form.saveButton.isEnabled)

        val newNick = hangulNickname()
        form.bioEdit.setText(newNick)
        typingStops()
        // A free nickname sets helperText, and the save button still waits for the intro text.
        awaitMain { form.nameLayout.helperText != null }
        form.nameEdit.setText("안녕하세요, 반가워요")
        awaitMain { form.nameLayout.error == null && form.saveButton.isEnabled }
        form.saveButton.performClick()
        awaitMain { dialogMessage() == "수정 되었습니다." }
        // The saved nickname and intro are checked in the session store and again in the form
        // fields.
        val user = runBlocking { graph.userRepositoryImplProvider.get().observeSession().first() }!!
        assertEquals(newNick to "안녕하세요, 반가워요", user.nickname to user.description)
        assertEquals(newNick to "안녕하세요, 반가워요", form.bioEdit.text.toString() to form.nameEdit.text.toString())
    }

    /**
     * '가' plus a value from 0 to 399 gives one of 400 Hangul syllables. Five of them give 400^5
     * possible nicknames after the prefix.
     */
    private fun hangulNickname() = "닉" + (1..5).map { '가' + (0..399).random() }.joinToString("")

    /** The profile form takes a field's text a second (app time) after typing stops. */
    private fun typingStops() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    @Test
    fun companyTitleLinkOpensTheHomepage() {
        signUp()
        val settings = settings()
        val center = open(settings, settings.rows.subtitleView, ServiceCenterActivity::class.java)
        val company = open(center, center.binding.titleView, CompanyActivity::class.java)
        val link = company.findViewById<android.widget.TextView>(R.id.tv_home)!!
        link.performClick()
        // The predicate skips any started Intent whose action is not ACTION_VIEW.
        val opened = nextStarted(company) { it.action == Intent.ACTION_VIEW }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://company.example", opened.dataString) // the link's text, the company's web address
    }

    companion object {
        /**
         * up and down run StartTest's class-wide setup and teardown around all tests.
         */
        @BeforeClass @JvmStatic
        fun up() = StartTest.up()

        @AfterClass @JvmStatic
        fun down() = StartTest.down()
    }
}
