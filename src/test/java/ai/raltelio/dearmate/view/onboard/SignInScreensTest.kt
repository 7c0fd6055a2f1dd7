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
import standin.chat.ChatServer
import app.model.LoginType
import com.google.android.gms.auth.api.fallback.SignInActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.gun0912.tedonactivityresult.ProxyActivity
import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.onboard.register.RegisterActivity
import ai.raltelio.dearmate.view.onboard.register.RegisterProfileFragment
import ai.raltelio.dearmate.view.onboard.register.RegisterSocialFragment
import ai.raltelio.dearmate.view.terms.TermsActivity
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
        Thread.sleep(800) // the button drops taps within 700 ms of the last one
        binding.btLogin.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(screen).component?.className)
        assertEquals(email, runBlocking { graph.userRepositoryImplProvider.get().observeSession().first()?.email })
    }

    @Test
    fun newNaverUserRegistersFromTheLoginScreenThenSignsIn() {
        val email = "naver-u${UUID.randomUUID().toString().take(8)}@example.com"
        System.setProperty("standin.naver.email", email)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewDataBinding.naver.performClick()
        awaitMain { dialogMessage() == login.getString(R.string.go_to_the_membership_registration_screen) }
        (ShadowDialog.getLatestDialog() as ButtonAlertDialog).x.positiveButton.performClick()
        val asked = nextStarted(login)
        assertEquals(LoginType.NAVER, asked.getSerializableExtra("extraSocial"))

        // the social form: agree to all, go on, skip the profile
        val register = Robolectric.buildActivity(RegisterActivity::class.java, asked).setup().get()
        val form = register.supportFragmentManager.fragments.filterIsInstance<RegisterSocialFragment>().single().requireBinding()
        awaitMain { form.nickname.text.toString() == email }
        form.agreementField.performClick()
        awaitMain { form.submitButton.isEnabled }
        form.submitButton.performClick()
        awaitMain { register.supportFragmentManager.fragments.any { it is RegisterProfileFragment && it.view != null } }
        register.supportFragmentManager.fragments.filterIsInstance<RegisterProfileFragment>().single().requireBinding().skipText.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(register).component?.className)

        // signed out (as when a call answers 401, see SignInJobsTest), the app goes back to Login
        runBlocking { graph.sessionLocalDataSourceProvider.get().clearAll() }
        assertEquals(LoginActivity::class.java.name, nextStarted(register).component?.className)
        login.viewDataBinding.naver.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(login).component?.className)
        assertEquals(email, runBlocking { graph.userRepositoryImplProvider.get().observeSession().first()?.email })
    }

    @Test
    fun kakaoAndGoogleButtonsAskANewUserToRegister() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fun <T : Activity> startNext(from: Activity, cls: Class<T>, forResult: Boolean): Pair<T, Intent> {
            val asked = if (forResult) shadowOf(from).nextStartedActivityForResult.intent else shadowOf(from).nextStartedActivity
            return Robolectric.buildActivity(cls, Intent(asked)).setup().get() to asked
        }
        fun answer(to: Activity, asked: Intent, from: Activity) {
            awaitMain { from.isFinishing }
            shadowOf(to).receiveResult(asked, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        }
        for ((button, property) in listOf(login.viewDataBinding.kakao to "standin.kakao.email", login.viewDataBinding.google to "standin.google.email")) {
            System.setProperty(property, "u${UUID.randomUUID().toString().take(8)}@example.com")
            ShadowDialog.reset()
            Thread.sleep(800) // the buttons drop taps within 700 ms of the last one
            button.performClick()
            if (button === login.viewDataBinding.google) {
                // Google's sign-in as the app drives it: TedOnActivityResult's proxy, Google's sign-in hub, the account
                awaitMain { shadowOf(login).peekNextStartedActivity() != null }
                val (proxy, _) = startNext(login, ProxyActivity::class.java, forResult = false)
                val (hub, signIn) = startNext(proxy, SignInHubActivity::class.java, forResult = true)
                val (account, pick) = startNext(hub, SignInActivity::class.java, forResult = true)
                answer(hub, pick, account)
                answer(proxy, signIn, hub)
            }
            awaitMain { dialogMessage() == login.getString(R.string.go_to_the_membership_registration_screen) }
        }
    }

    @Test
    fun termsLinkOpensThePolicyPage() {
        val register = Robolectric.buildActivity(
            RegisterActivity::class.java, Intent().putExtra("extraSocial", LoginType.NAVER),
        ).setup().get()
        register.supportFragmentManager.fragments.filterIsInstance<RegisterSocialFragment>().single().requireBinding().tvSmsAgreements.performClick()
        val terms = Robolectric.buildActivity(TermsActivity::class.java, nextStarted(register)).setup().get()
        awaitMain { shadowOf(terms.viewDataBinding.webView).lastLoadedUrl != null }
        assertEquals(terms.getViewModel().state.value.url, shadowOf(terms.viewDataBinding.webView).lastLoadedUrl)
    }

    companion object {
        lateinit var backend: BackendServer
        private lateinit var chat: ChatServer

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
            // a signed-in app connects to its chat server
            chat = ChatServer().start()
            System.setProperty("chat.host", chat.host)
            // as in StartTest: Branch's calls go to the stand-in, and no store referrer is read
            Branch.setAPIUrl(backend.baseUrl)
            Branch.setPlayStoreReferrerCheckTimeout(0)
        }

        @AfterClass @JvmStatic
        fun down() {
            chat.close()
            backend.stop()
        }
    }
}
