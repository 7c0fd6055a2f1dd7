package ai.raltelio.dearmate.view.onboard

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.DearMateApplication
import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.awaitMain
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.nextStarted
import ai.raltelio.dearmate.view.onboard.email.LoginEmailActivity
import ai.raltelio.dearmate.view.onboard.login.LoginActivity
import ai.raltelio.dearmate.view.onboard.password.PasswordActivity
import ai.raltelio.dearmate.view.onboard.password.PasswordFragment
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.databinding.LoginEmailBinding
import app.model.LoginType
import app.password.tasks.PasswordFindFragment
import io.branch.referral.Branch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import standin.BackendServer
import java.util.UUID

/** Find and reset password through its screens, from e-mail login's link back to login (Hilt graph, backend stand-in). */
@RunWith(AndroidStart::class)
class PasswordScreenTest {

    private val app get() = ApplicationProvider.getApplicationContext<DearMateApplication>()
    private val graph get() = app.generatedComponent() as AppComponent

    @Test
    fun passwordIsFoundAndResetThroughItsScreens() {
        val email = "u${UUID.randomUUID().toString().take(8)}@example.com"
        runBlocking {
            graph.verificationApiProvider.get()(email, "old-pass1!", null, LoginType.EMAIL, false, "screen", null, "1990-01-01", null)
            graph.sessionLocalDataSourceProvider.get().clearAll()
        }
        val login = Robolectric.buildActivity(LoginEmailActivity::class.java).setup().get()
        (login.viewDataBinding as LoginEmailBinding).tvFindPwd.performClick()
        val screen = Robolectric.buildActivity(PasswordActivity::class.java, nextStarted(login)).setup().get()
        val find = (screen.supportFragmentManager.findFragmentById(R.id.container) as PasswordFindFragment).requireBinding()
        find.etEmail.setText(email)
        awaitMain { find.btSendCode.isEnabled }
        find.btSendCode.performClick()
        // the code from the mail (the stand-in hands it back with the token)
        awaitMain { screen.getViewModel().state.value.code != null }
        find.etCode.setText(screen.getViewModel().state.value.code)
        awaitMain { find.btAuthCode.isEnabled }
        find.btAuthCode.performClick()
        awaitMain { find.btFind.isEnabled }
        find.btFind.performClick()
        awaitMain { screen.supportFragmentManager.findFragmentById(R.id.container) is PasswordFragment }
        val reset = (screen.supportFragmentManager.findFragmentById(R.id.container) as PasswordFragment).requireBinding()
        reset.passwordInput.setText("new-pass1!")
        reset.passwordConfirmInput.setText("new-pass1!")
        awaitMain { reset.btReset.isEnabled }
        reset.btReset.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(screen).component?.className)
        assertTrue(screen.isFinishing)

        val loginUseCase = graph.authManagerProvider.get()
        runBlocking {
            assertEquals("이메일 또는 패스워드가 잘못되었습니다. 확인 후 다시 시도해주세요.",
                runCatching { loginUseCase(email, "old-pass1!") }.exceptionOrNull()?.message)
            loginUseCase(email, "new-pass1!")
            assertEquals(email, graph.userRepositoryImplProvider.get().observeSession().first()?.email)
        }
    }

    companion object {
        lateinit var backend: BackendServer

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
