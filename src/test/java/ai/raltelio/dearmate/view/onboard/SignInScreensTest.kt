/*
 * Drives the sign-in, sign-up and password-reset screens under Robolectric against the app's real
 * dependency graph, reaching repositories and APIs through AppComponent providers. Each test makes
 * a fresh random e-mail, often registers it through the verification API first, then builds an
 * activity, types into its bound views, taps buttons and waits with awaitMain for the asynchronous
 * UI to settle. Navigation is checked with nextStarted, which drains the intents Robolectric
 * records; a test that goes on builds the next activity from the returned intent. Dialog texts
 * come from dialogMessage, and the session repository is read at the end to prove which account is
 * signed in.
 */
package ai.raltelio.dearmate.view.onboard

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.DearMateApplication
import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.StartTest
import ai.raltelio.dearmate.view.main.MainActivity
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest.Companion.awaitMain
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest.Companion.googleSignIn
import ai.raltelio.dearmate.view.onboard.email.LoginEmailActivity
import ai.raltelio.dearmate.view.onboard.login.LoginActivity
import ai.raltelio.dearmate.view.onboard.password.PasswordActivity
import ai.raltelio.dearmate.view.onboard.password.PasswordFragment
import ai.raltelio.dearmate.view.onboard.register.RegisterActivity
import ai.raltelio.dearmate.view.onboard.register.RegisterEmailFragment
import ai.raltelio.dearmate.view.onboard.register.RegisterProfileFragment
import ai.raltelio.dearmate.view.onboard.register.RegisterSocialFragment
import ai.raltelio.dearmate.view.terms.TermsActivity
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.databinding.LoginEmailBinding
import app.model.LoginType
import app.onboard.guide.GuideDialogFragment
import app.password.tasks.PasswordFindFragment
import app.ui.base.ButtonAlertDialog
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextWrapper
import org.robolectric.shadows.ShadowDialog

/** The sign-in and onboarding jobs through their screens, as the app joins them (Hilt graph, backend and chat stand-ins). */
@RunWith(AndroidStart::class)
class SignInScreensTest {

    /**
     * Both are getters, so every use reads the application the runner made for the current test
     * and casts its generated component to AppComponent, whose providers hand out the app's own
     * objects.
     */
    private val app get() = ApplicationProvider.getApplicationContext<DearMateApplication>()
    private val graph get() = app.generatedComponent() as AppComponent

    private fun newEmail() = "u${UUID.randomUUID().toString().take(8)}@example.com"

    /** A user signed up by e-mail through the app's own sign-up, then signed out. */
    private fun registerEmailUser(email: String, password: String) = runBlocking {
        // Signs up with LoginType.EMAIL, birth date 1990-01-01 and a random "n"-prefixed nickname
        // so repeated calls never reuse a nickname; the call leaves this user signed in.
        graph.verificationApiProvider.get()(email, password, null, LoginType.EMAIL, false, "n" + UUID.randomUUID().toString().take(8), null, "1990-01-01", null)
        // Clearing the local session keeps the account on the server but signs the app out, so the
        // login screens start as for a visitor.
        graph.sessionLocalDataSourceProvider.get().clearAll()
    }

    @Test
    fun loginScreenShowsTheGuideThenOpensEmailLogin() {
        // setup() takes the activity through create, start and resume, so the screen is shown
        // before any tap.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The guide dialog is attached on start; waiting for it before tapping proves it comes up
        // on its own.
        awaitMain { login.supportFragmentManager.findFragmentByTag(GuideDialogFragment.tag) != null }
        login.viewDataBinding.email.performClick()
        // Only the recorded intent is checked; the e-mail login screen is never built here.
        nextStarted(login, LoginEmailActivity::class.java)
    }

    @Test
    fun emailLoginScreenSignsInOrShowsTheMessage() {
        val email = newEmail()
        registerEmailUser(email, "secret1!")
        val screen = Robolectric.buildActivity(LoginEmailActivity::class.java).setup().get()
        val binding = screen.viewDataBinding as LoginEmailBinding
        // mboundView1 receives the e-mail and mboundView2 the password, taken from the binding as
        // they stand.
        binding.mboundView1.setText(email)
        binding.mboundView2.setText("wrong-pass1!")
        // The login button is not enabled at once after setText, so the test waits for it before
        // clicking.
        awaitMain { binding.btLogin.isEnabled }
        binding.btLogin.performClick()
        // The server refuses the wrong password and the screen answers with a ButtonAlertDialog,
        // read through dialogMessage.
        awaitMain { dialogMessage() != null }
        // The text is compared verbatim, so any change to that message breaks this assertion.
        assertEquals("이메일 또는 패스워드가 잘못되었습니다. 확인 후 다시 시도해주세요.", dialogMessage())

        binding.mboundView2.setText("secret1!")
        Thread.sleep(800) // the button drops taps within 700 ms of the last one
        binding.btLogin.performClick()
        // The right password leads to MainActivity.
        nextStarted(screen, MainActivity::class.java)
        // first() takes the session flow's current value; its e-mail proves the typed account, not
        // another, is signed in.
        assertEquals(email, runBlocking { graph.userRepositoryImplProvider.get().observeSession().first()?.email })
    }

    @Test
    fun newNaverUserRegistersFromTheLoginScreenThenSignsIn() {
        val email = "naver-" + newEmail()
        // This property carries the e-mail the NAVER sign-in hands back, as the nickname check and
        // the final session check below show.
        System.setProperty("standin.naver.email", email)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewDataBinding.naver.performClick()
        // An account the server does not know is not signed in; the login screen instead asks, in
        // a dialog, to go to registration.
        awaitMain { dialogMessage() == login.getString(R.string.go_to_the_membership_registration_screen) }
        (ShadowDialog.getLatestDialog() as ButtonAlertDialog).x.positiveButton.performClick()
        // The dialog's positive button starts RegisterActivity with the login type in the
        // "extraSocial" extra.
        val asked = nextStarted(login, RegisterActivity::class.java)
        assertEquals(LoginType.NAVER, asked.getSerializableExtra("extraSocial"))

        // the social form: agree to all, go on, skip the profile
        val register = Robolectric.buildActivity(RegisterActivity::class.java, asked).setup().get()
        // single() throws unless exactly one social form is attached.
        val form = register.supportFragmentManager.fragments.filterIsInstance<RegisterSocialFragment>().single().requireBinding()
        // The form fills the nickname with the account's e-mail asynchronously, so the test waits
        // for it.
        awaitMain { form.nickname.text.toString() == email }
        form.agreementField.performClick()
        // Submit stays disabled until the agreement is ticked.
        awaitMain { form.submitButton.isEnabled }
        form.submitButton.performClick()
        // Waits for the profile step's view as well as its fragment, since its binding is read on
        // the next line.
        awaitMain { register.supportFragmentManager.fragments.any { it is RegisterProfileFragment && it.view != null } }
        register.supportFragmentManager.fragments.filterIsInstance<RegisterProfileFragment>().single().requireBinding().skipText.performClick()
        // Skipping the profile completes registration and lands on Main, signed in.
        nextStarted(register, MainActivity::class.java)

        // signed out (as when a call answers 401, see SignInJobsTest), the app goes back to Login
        runBlocking { graph.sessionLocalDataSourceProvider.get().clearAll() }
        // Once the session is cleared, the register screen starts LoginActivity; the intent is
        // recorded against register, the screen still in front.
        nextStarted(register, LoginActivity::class.java)
        Thread.sleep(800) // the buttons drop taps within 700 ms of the last one
        // The first login activity, still alive, is tapped again; the account now exists, so this
        // time it signs straight in.
        login.viewDataBinding.naver.performClick()
        nextStarted(login, MainActivity::class.java)
        assertEquals(email, runBlocking { graph.userRepositoryImplProvider.get().observeSession().first()?.email })
    }

    @Test
    fun kakaoAndGoogleButtonsAskANewUserToRegister() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Pairs each button with the property that gives its sign-in an e-mail, each set to a new
        // address so both accounts are unknown to the server.
        for ((button, property) in listOf(login.viewDataBinding.kakao to "standin.kakao.email", login.viewDataBinding.google to "standin.google.email")) {
            System.setProperty(property, newEmail())
            // Clears recorded dialogs so the wait below sees this round's dialog, not the one left
            // by the kakao round.
            ShadowDialog.reset()
            Thread.sleep(800) // the buttons drop taps within 700 ms of the last one
            button.performClick()
            // Only the google button goes through googleSignIn before the registration prompt can
            // appear.
            if (button === login.viewDataBinding.google) googleSignIn(login)
            awaitMain { dialogMessage() == login.getString(R.string.go_to_the_membership_registration_screen) }
        }
    }

    @Test
    fun termsLinkOpensThePolicyPage() {
        // The intent has no component; buildActivity points it at RegisterActivity, and
        // "extraSocial" selects the social form.
        val register = Robolectric.buildActivity(
            RegisterActivity::class.java, Intent().putExtra("extraSocial", LoginType.NAVER),
        ).setup().get()
        // The SMS agreements link starts TermsActivity, which is then built from that intent.
        register.supportFragmentManager.fragments.filterIsInstance<RegisterSocialFragment>().single().requireBinding().tvSmsAgreements.performClick()
        val terms = Robolectric.buildActivity(TermsActivity::class.java, nextStarted(register, TermsActivity::class.java)).setup().get()
        awaitMain { shadowOf(terms.viewDataBinding.webView).lastLoadedUrl != null }
        // The web view must load exactly the URL the terms view model holds; lastLoadedUrl is what
        // Robolectric's shadow recorded.
        assertEquals(terms.getViewModel().state.value.url, shadowOf(terms.viewDataBinding.webView).lastLoadedUrl)
    }

    @Test
    fun emailSignUpGoesThroughTheFormAndProfileToMain() {
        val taken = newEmail()
        // Registers the first address so the form's duplicate check has one to refuse.
        registerEmailUser(taken, "secret1!")
        val intent = Intent(app, RegisterActivity::class.java).putExtra("extraSocial", LoginType.EMAIL)
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val form = (screen.supportFragmentManager.findFragmentByTag(RegisterEmailFragment.tag) as RegisterEmailFragment).requireBinding()
        form.emailInput.setText(taken)
        // The duplicate check answers asynchronously and reports through the layout's error text.
        form.emailButton.performClick()
        awaitMain { form.emailLayout.error != null }
        assertEquals("이미 사용 중인 이메일입니다.", form.emailLayout.error)

        val email = newEmail()
        form.emailInput.setText(email)
        Thread.sleep(750) // the button drops taps within its 700 ms throttle window
        form.emailButton.performClick()
        // A free address sets helperText instead of error, the cue to go on.
        awaitMain { form.emailLayout.helperText != null }
        form.passwordInput.setText("secret1!")
        form.passwordConfirmInput.setText("secret1!")
        form.noticeText.performClick() // the birth date, through its picker
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // All-agree together with the password, its confirmation and the birth date enables the
        // next button.
        form.allAgreeCheck.performClick()
        awaitMain { form.nextButton.isEnabled }
        form.nextButton.performClick()

        // The profile step is found by the tag its factory registers.
        val tag = RegisterProfileFragment.factory.tag
        awaitMain { screen.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val step = (screen.supportFragmentManager.findFragmentByTag(tag) as RegisterProfileFragment).requireBinding()
        // '가' plus 0..399 is one of the 400 code points from the start of the Hangul syllables
        // block, so the nickname is "닉" and six random syllables, seven characters in all, and
        // unlikely to be taken.
        step.nicknameInput.setText("닉" + (1..6).map { '가' + (0..399).random() }.joinToString(""))
        awaitMain { step.nextButton.isEnabled }
        step.nextButton.performClick()
        nextStarted(screen, MainActivity::class.java)
        val user = runBlocking { graph.userRepositoryImplProvider.get().observeSession().first() }
        // Pairing the two values checks e-mail and birth in one assertion; the confirmed picker
        // date comes back as "19900101", with no dashes.
        assertEquals(email to "19900101", user?.email to user?.birth)
    }

    @Test
    fun passwordIsFoundAndResetThroughItsScreens() {
        val email = newEmail()
        registerEmailUser(email, "old-pass1!")
        val login = Robolectric.buildActivity(LoginEmailActivity::class.java).setup().get()
        (login.viewDataBinding as LoginEmailBinding).tvFindPwd.performClick()
        // Builds PasswordActivity from the intent the find-password link started.
        val screen = Robolectric.buildActivity(PasswordActivity::class.java, nextStarted(login, PasswordActivity::class.java)).setup().get()
        // The first step held in R.id.container is PasswordFindFragment.
        val find = (screen.supportFragmentManager.findFragmentById(R.id.container) as PasswordFindFragment).requireBinding()
        find.etEmail.setText(email)
        // The send button enables only once the typed e-mail is accepted.
        awaitMain { find.btSendCode.isEnabled }
        find.btSendCode.performClick()
        // the code from the mail (the stand-in hands it back with the token)
        awaitMain { screen.getViewModel().state.value.code != null }
        // The code is read from the view model's state and typed in, as a user copying it would.
        find.etCode.setText(screen.getViewModel().state.value.code)
        awaitMain { find.btAuthCode.isEnabled }
        // Verifying the code enables the find button.
        find.btAuthCode.performClick()
        awaitMain { find.btFind.isEnabled }
        find.btFind.performClick()
        // Finding swaps the container to PasswordFragment, where the new password is entered.
        awaitMain { screen.supportFragmentManager.findFragmentById(R.id.container) is PasswordFragment }
        val reset = (screen.supportFragmentManager.findFragmentById(R.id.container) as PasswordFragment).requireBinding()
        reset.passwordInput.setText("new-pass1!")
        reset.passwordConfirmInput.setText("new-pass1!")
        awaitMain { reset.btReset.isEnabled }
        reset.btReset.performClick()
        // Resetting starts LoginActivity and finishes the password screen, as the next assertion
        // checks.
        nextStarted(screen, LoginActivity::class.java)
        assertTrue(screen.isFinishing)

        // The authManager provider gives the login use case, invoked as a function with e-mail and
        // password.
        val loginUseCase = graph.authManagerProvider.get()
        runBlocking {
            // The old password now throws; runCatching keeps the exception so its message can be
            // compared.
            assertEquals("이메일 또는 패스워드가 잘못되었습니다. 확인 후 다시 시도해주세요.",
                runCatching { loginUseCase(email, "old-pass1!") }.exceptionOrNull()?.message)
            // The new password logs in, and the session's e-mail below proves it.
            loginUseCase(email, "new-pass1!")
            assertEquals(email, graph.userRepositoryImplProvider.get().observeSession().first()?.email)
        }
    }

    /**
     * Shared helpers, also imported by SettingScreensTest for its navigation and dialog checks.
     */
    companion object {
        /** Waits for [from] to start the screen [expected] (Robolectric records it; a test starts it if it goes on there). */
        fun nextStarted(from: Context, expected: Class<out Activity>): Intent = nextStarted(from) { it.component?.className == expected.name }

        /** Waits for [from] (a screen, or the app) to start an intent that [matches]. */
        fun nextStarted(from: Context, matches: (Intent) -> Boolean): Intent {
            // Set inside the wait's lambda, so the found intent outlives awaitMain.
            var next: Intent? = null
            awaitMain {
                // generateSequence calls nextStartedActivity until it returns null, so each poll
                // drains recorded intents in order; firstOrNull stops at the first match, dropping
                // the ones before it and leaving later ones for the next call.
                next = generateSequence { Shadow.extract<ShadowContextWrapper>(from).nextStartedActivity }.firstOrNull(matches)
                next != null
            }
            return next!!
        }

        /**
         * The safe cast yields null when there is no dialog or the latest one is another type, so
         * callers can wait for a non-null text.
         */
        fun dialogMessage(): String? = (ShadowDialog.getLatestDialog() as? ButtonAlertDialog)?.x?.messageView?.text?.toString()

        /** The stand-ins the app talks to, as for the start: backend, chat (a signed-in app connects to it), Branch. */
        @BeforeClass @JvmStatic
        fun up() = StartTest.up()

        /**
         * Stops what up() started, once after the class's last test.
         */
        @AfterClass @JvmStatic
        fun down() = StartTest.down()
    }
}
