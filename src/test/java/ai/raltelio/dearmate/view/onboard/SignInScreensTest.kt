package ai.raltelio.dearmate.view.onboard

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.DearMateApplication
import ai.raltelio.dearmate.view.main.MainActivity
import ai.raltelio.dearmate.view.onboard.email.LoginEmailActivity
import ai.raltelio.dearmate.view.onboard.login.LoginActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.databinding.LoginEmailBinding
import app.onboard.guide.GuideDialogFragment
import app.ui.base.ButtonAlertDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendServer
import app.model.LoginType
import io.branch.referral.Branch
import java.util.UUID

/** The sign-in jobs through their screens, as the app joins them (Hilt graph, backend stand-in). */
@RunWith(AndroidStart::class)
class SignInScreensTest {

    private val app get() = ApplicationProvider.getApplicationContext<DearMateApplication>()
    private val graph get() = app.generatedComponent() as AppComponent

    @Test
    fun loginScreenShowsTheGuideThenOpensEmailLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        awaitMain { login.supportFragmentManager.findFragmentByTag(GuideDialogFragment.tag) != null }
        login.viewDataBinding.email.performClick()
        assertEquals(LoginEmailActivity::class.java.name, nextStarted(login).component?.className)
    }

    @Test
    fun emailLoginScreenSignsInOrShowsTheMessage() {
        val email = "u${UUID.randomUUID().toString().take(8)}@example.com"
        runBlocking {
            graph.verificationApiProvider.get()(email, "secret1!", null, LoginType.EMAIL, false, "screen", null, "1990-01-01", null)
            graph.sessionLocalDataSourceProvider.get().clearAll()
        }
        val screen = Robolectric.buildActivity(LoginEmailActivity::class.java).setup().get()
        val binding = screen.viewDataBinding as LoginEmailBinding
        binding.mboundView1.setText(email)
        binding.mboundView2.setText("wrong-pass1!")
        awaitMain { binding.btLogin.isEnabled }
        binding.btLogin.performClick()
        awaitMain { dialogMessage() != null }
        assertEquals("이메일 또는 패스워드가 잘못되었습니다. 확인 후 다시 시도해주세요.", dialogMessage())

        binding.mboundView2.setText("secret1!")
        Thread.sleep(400) // the button drops taps within its throttle window
        binding.btLogin.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(screen).component?.className)
        assertEquals(email, runBlocking { graph.userRepositoryImplProvider.get().observeSession().first()?.email })
    }

    companion object {
        lateinit var backend: BackendServer

        /** Runs the main looper until [done] holds (the network answers on other threads). */
        fun awaitMain(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }

        /** The screen [from] starts next (Robolectric records it; a test starts it if it goes on there). */
        fun nextStarted(from: Activity): Intent {
            var next: Intent? = null
            awaitMain { shadowOf(from).nextStartedActivity?.also { next = it } != null }
            return next!!
        }

        fun dialogMessage(): String? = (ShadowDialog.getLatestDialog() as? ButtonAlertDialog)?.x?.messageView?.text?.toString()

        @BeforeClass @JvmStatic
        fun up() {
            backend = BackendServer.startForApp()
            // as in StartTest: Branch's calls go to the stand-in, and no store referrer is read
            Branch.setAPIUrl(backend.baseUrl)
            Branch.setPlayStoreReferrerCheckTimeout(0)
        }

        @AfterClass @JvmStatic
        fun down() = backend.stop()
    }
}
