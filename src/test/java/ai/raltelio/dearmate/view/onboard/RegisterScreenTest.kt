package ai.raltelio.dearmate.view.onboard

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.DearMateApplication
import ai.raltelio.dearmate.view.main.MainActivity
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.awaitMain
import ai.raltelio.dearmate.view.onboard.SignInScreensTest.Companion.nextStarted
import ai.raltelio.dearmate.view.onboard.register.RegisterActivity
import ai.raltelio.dearmate.view.onboard.register.RegisterEmailFragment
import ai.raltelio.dearmate.view.onboard.register.RegisterProfileFragment
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.model.LoginType
import io.branch.referral.Branch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import standin.BackendServer
import java.util.UUID

/** The e-mail sign-up through its screens (form, then profile), as the app joins them. */
@RunWith(AndroidStart::class)
class RegisterScreenTest {

    private val app get() = ApplicationProvider.getApplicationContext<DearMateApplication>()
    private val graph get() = app.generatedComponent() as AppComponent

    @Test
    fun emailSignUpGoesThroughTheFormAndProfileToMain() {
        fun newEmail() = "u${UUID.randomUUID().toString().take(8)}@example.com"
        val taken = newEmail()
        runBlocking { graph.verificationApiProvider.get()(taken, "secret1!", null, LoginType.EMAIL, false, null, null, null, null) }
        runBlocking { graph.sessionLocalDataSourceProvider.get().clearAll() }
        val intent = Intent(app, RegisterActivity::class.java).putExtra("extraSocial", LoginType.EMAIL)
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val form = (screen.supportFragmentManager.findFragmentByTag(RegisterEmailFragment.tag) as RegisterEmailFragment).requireBinding()
        form.emailInput.setText(taken)
        form.emailButton.performClick()
        awaitMain { form.emailLayout.error != null }
        assertEquals("이미 사용 중인 이메일입니다.", form.emailLayout.error)

        val email = newEmail()
        form.emailInput.setText(email)
        Thread.sleep(750) // the button drops taps within its 700 ms throttle window
        form.emailButton.performClick()
        awaitMain { form.emailLayout.helperText != null }
        form.passwordInput.setText("secret1!")
        form.passwordConfirmInput.setText("secret1!")
        form.noticeText.performClick() // the birth date, through its picker
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        form.allAgreeCheck.performClick()
        awaitMain { form.nextButton.isEnabled }
        form.nextButton.performClick()

        val tag = RegisterProfileFragment.factory.tag
        awaitMain { screen.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val step = (screen.supportFragmentManager.findFragmentByTag(tag) as RegisterProfileFragment).requireBinding()
        step.nicknameInput.setText("닉" + (1..6).map { '가' + (0..399).random() }.joinToString(""))
        awaitMain { step.nextButton.isEnabled }
        step.nextButton.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(screen).component?.className)
        val user = runBlocking { graph.userRepositoryImplProvider.get().observeSession().first() }
        assertEquals(email to "19900101", user?.email to user?.birth)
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
