/*
 * Tests the sign-in, registration, password reset, terms and first-run jobs by building their view
 * models by hand on a DataGraph over the plain Application. Each test then drives them the way
 * their screens would, through updateState actions and the coroutines the buttons launch. A
 * BackendServer, started once for the class in the companion, answers the network calls, and
 * random e-mails and nicknames keep accounts from clashing between tests. Events are recorded by
 * collecting view-model flows in viewModelScope, and every wait goes through awaitMain. The
 * companion's awaitMain, startNext, answer and googleSignIn are also used by other tests.
 */
package ai.raltelio.dearmate.view.onboard

import ai.raltelio.dearmate.view.onboard.email.EmailValidationUpdate
import ai.raltelio.dearmate.view.onboard.email.LoginEmailViewModel
import ai.raltelio.dearmate.view.onboard.email.PasswordValidationUpdate
import ai.raltelio.dearmate.view.onboard.login.LoginViewModel
import ai.raltelio.dearmate.view.onboard.password.CheckMatchingState
import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel
import ai.raltelio.dearmate.view.onboard.password.UpdateInputCode
import ai.raltelio.dearmate.view.onboard.password.ValidateEmailState
import ai.raltelio.dearmate.view.onboard.password.ValidatePasswordState
import ai.raltelio.dearmate.view.onboard.password.startTimer
import ai.raltelio.dearmate.view.onboard.register.CheckPasswordMatch
import ai.raltelio.dearmate.view.onboard.register.EmailCheckContinuation
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel
import ai.raltelio.dearmate.view.onboard.register.SetAllValidFlags
import ai.raltelio.dearmate.view.onboard.register.SetEmailText
import ai.raltelio.dearmate.view.onboard.register.SetErrorMessage
import ai.raltelio.dearmate.view.onboard.register.SetNicknameInput
import ai.raltelio.dearmate.view.onboard.register.SetNicknameValidFlag
import ai.raltelio.dearmate.view.onboard.register.SetPasswordValidFlag
import ai.raltelio.dearmate.view.onboard.register.SetTermsValidFlag
import ai.raltelio.dearmate.view.onboard.register.UpdateSubmitEnabled
import ai.raltelio.dearmate.view.onboard.register.ValidateNicknameInput
import ai.raltelio.dearmate.view.onboard.register.ValidatePasswordInput
import ai.raltelio.dearmate.view.terms.TermsViewModel
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.platform.GoogleLoginProviderImpl
import app.platform.KakaoLoginProviderImpl
import app.task.ForegroundAware
import app.task.ForegroundTracker
import com.google.android.gms.auth.api.fallback.SignInActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.gun0912.tedonactivityresult.ProxyActivity
import org.robolectric.Robolectric
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.chat2.DataSource
import app.domain.password.AuthCodeUseCase
import app.domain.password.PasswordUseCase
import app.domain.password.SendCodeUseCase
import app.domain.user.FetchUserUseCase
import app.model.LoginType
import app.model.PolicyLink
import app.onboard.EmailValidationUseCase
import app.onboard.LoginUseCase
import app.onboard.RegisterUseCase
import app.onboard.SocialLoginUseCase
import app.onboard.register.register
import app.onboard.register.skipAndRegister
import app.password.tasks.ConfirmAuthCoroutine
import app.password.tasks.ResetFlowCollector
import app.password.tasks.SendCodeLaunch
import app.platform.AppMetaDataReader
import app.platform.ContextFontProvider
import app.platform.NaverLoginProviderImpl
import app.platform.SocialLoginProviderImpl
import app.ui.base.BaseViewModel.ErrorEvent
import app.usecase.CheckStringForForbiddenWordUseCase
import data.DataGraph
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import login.setFirstLaunchCoroutine
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.GetFirstLaunchUseCase
import settings.SetFirstLaunchUseCase
import standin.BackendServer
import java.io.File
import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID
import javax.inject.Provider

/**
 * The sign-in and onboarding jobs through their view models, as their screens drive them (the
 * binding's state updates, the buttons' coroutines), down to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardJobsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit 4 creates a new instance for every test method, so each test gets its own DataGraph.
     */
    private val graph = DataGraph(context)
    /**
     * This map holds only Naver; the Kakao and Google test builds its own map of providers.
     */
    private val social: DataSource = SocialLoginProviderImpl(
        mapOf(LoginType.NAVER to Provider<DataSource> { NaverLoginProviderImpl(context, AppMetaDataReader(context.packageManager, context)) })
    )

    private fun newEmail() = "u${UUID.randomUUID().toString().take(8)}@example.com"
    /**
     * Six characters are each picked from the 400 code points starting at '가'; offset 1 gives '각'.
     * Every nickname is therefore the prefix plus six syllables, seven characters in all.
     */
    private fun newNickname() = "닉" + (1..6).map { '가' + (0..399).random() }.joinToString("")

    private fun <T> LoginEmailViewModel.record(flow: kotlinx.coroutines.flow.Flow<T>) =
        mutableListOf<T>().also { list -> viewModelScope.launch { flow.collect { list += it } } }

    /**
     * The map stands for the screen's intent extras; "extraSocial" chooses which login type the
     * registration runs for.
     */
    private fun registerViewModel(extras: Map<String, Any?>) = RegisterViewModel(
        SavedStateHandle(extras),
        RegisterUseCase(graph.fileRepository, graph.userRepository, graph.authRepository, graph.session, graph.messaging),
        EmailValidationUseCase(graph.userRepository),
        social,
        CheckStringForForbiddenWordUseCase(graph.commonRepository),
        ContextFontProvider(context),
    )

    private fun registerEmailUser(email: String, password: String) = runBlocking {
        // The arguments are e-mail, password, a null, the e-mail login type, false, a random
        // nickname, a null, the birth date and a null, in the same order as the call in signIn of
        // MateScreensTest.
        RegisterUseCase(graph.fileRepository, graph.userRepository, graph.authRepository, graph.session, graph.messaging)(
            email, password, null, LoginType.EMAIL, false, newNickname(), null, "1990-01-01", null
        )
        // Clearing the session leaves an existing account with nobody signed in, which is the
        // state the login tests start from.
        graph.session.clearAll()
    }

    @Test
    fun firstRunGuideShowsOnlyUntilSeen() {
        fun loginViewModel() = LoginViewModel(
            SavedStateHandle(), SocialLoginUseCase(graph.userRepository, graph.authRepository, graph.session, social, graph.messaging),
            FetchUserUseCase(graph.userRepository), SetFirstLaunchUseCase(graph.session), GetFirstLaunchUseCase(graph.session),
        )
        val first = loginViewModel()
        var shown = 0
        first.viewModelScope.launch { first.showGuide.collect { shown++ } }
        // On a fresh session the guide is shown exactly once.
        awaitMain { shown == 1 }
        // the guide's result (CallbackDispatcher on LoginActivity) notes that it was seen
        first.viewModelScope.launch { first.setFirstLaunchCoroutine() }
        // Waits until the stored first-launch flag reads false; only then can a new view model see
        // the guide as already seen.
        awaitMain { runBlocking { !graph.session.observeFirstLaunch().first() } }

        val next = loginViewModel()
        var shownAgain = false
        next.viewModelScope.launch { next.showGuide.collect { shownAgain = true } }
        // Idle, sleep and idle again gives any late emission from the session read a chance to
        // arrive before the test asserts that none came.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, shownAgain)
    }

    @Test
    fun emailLoginSignsInOrShowsTheMessage() {
        val email = newEmail()
        registerEmailUser(email, "secret1!")
        val vm = LoginEmailViewModel(SavedStateHandle(), LoginUseCase(graph.userRepository, graph.authRepository, graph.session, graph.messaging))
        val done = vm.record(vm.loginEventFlow)
        val errors = vm.record(vm.eventFlow)

        vm.updateState(EmailValidationUpdate(email))
        // An empty password gives the first error; the wrong password below gives the second, and
        // the list is checked in that order.
        vm.updateState(PasswordValidationUpdate(""))
        vm.login()
        awaitMain { errors.size == 1 }
        vm.updateState(PasswordValidationUpdate("wrong-pass1!"))
        vm.login()
        awaitMain { errors.size == 2 }
        assertEquals(
            listOf(
                ErrorEvent.GenericError("이메일, 패스워드가 필요합니다."),
                ErrorEvent.GenericError("이메일 또는 패스워드가 잘못되었습니다. 확인 후 다시 시도해주세요."),
            ),
            errors,
        )

        vm.updateState(PasswordValidationUpdate("secret1!"))
        // Both validity flags must be true once the correct password is entered, before login is
        // called.
        assertTrue(vm.state.value.isValidEmail == true && vm.state.value.isValidPwd == true)
        vm.login()
        awaitMain { done.size == 1 }
        // Success is confirmed by the stored session's e-mail, not only by the completion event.
        assertEquals(email, runBlocking { graph.userRepository.observeSession().first()?.email })
    }

    @Test
    fun newSocialUserRegistersThenSignsIn() {
        val email = "naver-" + newEmail()
        // Sets the e-mail the Naver sign-in is expected to yield; the registration state is
        // checked against it below.
        System.setProperty("standin.naver.email", email)
        val login = LoginViewModel(
            SavedStateHandle(), SocialLoginUseCase(graph.userRepository, graph.authRepository, graph.session, social, graph.messaging),
            FetchUserUseCase(graph.userRepository), SetFirstLaunchUseCase(graph.session), GetFirstLaunchUseCase(graph.session),
        )
        val signUp = mutableListOf<LoginType>()
        val completed = mutableListOf<Unit>()
        login.viewModelScope.launch { login.signUpRequestFlow.collect { signUp += it } }
        login.viewModelScope.launch { login.loginCompletionFlow.collect { completed += it } }

        // For an account not yet registered, login emits a sign-up request instead of completing.
        login.login(LoginType.NAVER)
        awaitMain { signUp.isNotEmpty() }
        assertEquals(listOf(LoginType.NAVER), signUp)

        // registration takes the Naver account's e-mail and token, the user agrees and skips the profile
        val register = registerViewModel(mapOf("extraSocial" to LoginType.NAVER))
        // The token arrives asynchronously from the social provider, so it is awaited before the
        // e-mail is compared.
        awaitMain { register.state.value.token != null }
        assertEquals(email, register.state.value.email)
        val registered = mutableListOf<Unit>()
        register.viewModelScope.launch { register.sideEffects.collect { registered += it } }
        register.updateState(SetAllValidFlags(true))
        // Launching with errorHandler handles a failure the way the screen does, so it does not
        // cancel viewModelScope.
        register.viewModelScope.launch(register.errorHandler) { register.skipAndRegister() }
        awaitMain { registered.isNotEmpty() }
        // Clearing the session makes the second login go through Naver again, this time for a
        // known account that should complete.
        runBlocking { graph.session.clearAll() }

        login.login(LoginType.NAVER)
        awaitMain { completed.isNotEmpty() }
        val user = runBlocking { graph.userRepository.observeSession().first()!! }
        assertEquals(email, user.email)
        assertTrue(user.nickname.isNotEmpty())
    }

    /** An activity of the app's own kind (ForegroundAware), in front, for the sign-ins that need one. */
    class HostActivity : AppCompatActivity(), ForegroundAware

    @Test
    fun kakaoAndGoogleUsersSignUpThenSignIn() {
        // The host must count as being in front for these sign-ins, so ForegroundTracker's
        // callbacks are registered before the host is built.
        context.registerActivityLifecycleCallbacks(ForegroundTracker.lifecycleCallbacks)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().visible().get()
        val meta = AppMetaDataReader(context.packageManager, context)
        val providers = SocialLoginProviderImpl(mapOf(
            LoginType.KAKAO to Provider<DataSource> { KakaoLoginProviderImpl(context, meta) },
            LoginType.GOOGLE to Provider<DataSource> { GoogleLoginProviderImpl(context, meta) },
        ))
        val useCase = SocialLoginUseCase(graph.userRepository, graph.authRepository, graph.session, providers, graph.messaging)
        // Each pair names a login type and the property holding the e-mail that sign-in is
        // expected to return.
        for ((type, property) in listOf(LoginType.KAKAO to "standin.kakao.email", LoginType.GOOGLE to "standin.google.email")) {
            val email = type.name.lowercase() + "-" + newEmail()
            System.setProperty(property, email)
            // Clearing the session before each round keeps the previous round's user from still
            // being signed in.
            runBlocking { graph.session.clearAll() }
            val login = LoginViewModel(
                SavedStateHandle(), useCase, FetchUserUseCase(graph.userRepository), SetFirstLaunchUseCase(graph.session),
                GetFirstLaunchUseCase(graph.session),
            )
            val signUp = mutableListOf<LoginType>()
            val completed = mutableListOf<Unit>()
            login.viewModelScope.launch { login.signUpRequestFlow.collect { signUp += it } }
            login.viewModelScope.launch { login.loginCompletionFlow.collect { completed += it } }

            login.login(type)
            // Robolectric starts no activity by itself, so googleSignIn plays the Google sign-in
            // screens that login asked for.
            if (type == LoginType.GOOGLE) googleSignIn(host)
            awaitMain { signUp.isNotEmpty() }
            // registration reads the account the user just signed in with
            val register = RegisterViewModel(
                SavedStateHandle(mapOf("extraSocial" to type)),
                RegisterUseCase(graph.fileRepository, graph.userRepository, graph.authRepository, graph.session, graph.messaging),
                EmailValidationUseCase(graph.userRepository), providers, CheckStringForForbiddenWordUseCase(graph.commonRepository),
                ContextFontProvider(context),
            )
            awaitMain { register.state.value.token != null }
            assertEquals(email, register.state.value.email)
            val registered = mutableListOf<Unit>()
            register.viewModelScope.launch { register.sideEffects.collect { registered += it } }
            register.updateState(SetAllValidFlags(true))
            // Unlike the Naver test, this round supplies a nickname and goes through register
            // instead of skipAndRegister.
            register.updateState(ValidateNicknameInput(newNickname()))
            register.viewModelScope.launch(register.errorHandler) { register.register() }
            awaitMain { registered.isNotEmpty() }
            runBlocking { graph.session.clearAll() }

            login.login(type)
            if (type == LoginType.GOOGLE) googleSignIn(host)
            awaitMain { completed.isNotEmpty() }
            assertEquals(email, runBlocking { graph.userRepository.observeSession().first()?.email })
        }
    }

    @Test
    fun registerByEmailChecksTheFormThenSubmits() {
        val taken = newEmail()
        registerEmailUser(taken, "secret1!")
        val vm = registerViewModel(mapOf("extraSocial" to LoginType.EMAIL))
        val focus = mutableListOf<Unit>()
        val registered = mutableListOf<Unit>()
        val errors = mutableListOf<ErrorEvent>()
        vm.viewModelScope.launch { vm.focusEvent.collect { focus += it } }
        vm.viewModelScope.launch { vm.sideEffects.collect { registered += it } }
        vm.viewModelScope.launch { vm.eventFlow.collect { errors += it } }
        // Runs the e-mail check as the screen's check button does.
        fun check() = vm.viewModelScope.launch { EmailCheckContinuation(vm)() }

        // This action puts the address into the form, and the e-mail check reads it from there.
        vm.updateState(SetNicknameInput(taken))
        check()
        awaitMain { vm.state.value.emailError != null }
        // The address registered at the start of the test is refused with the already-in-use
        // message.
        assertEquals("이미 사용 중인 이메일입니다.", vm.state.value.emailError)
        val email = newEmail()
        vm.updateState(SetNicknameInput(email))
        check()
        // A free address passes, and the view model emits a focus event to move on to the next
        // field.
        awaitMain { focus.isNotEmpty() }
        assertTrue(vm.state.value.isValidCheckEmail)
        vm.updateState(ValidatePasswordInput("secret1!"))
        vm.updateState(CheckPasswordMatch(vm, "secret1!"))
        // This action carries the birth date; "1990-03-07" is stored as "19900307", as the
        // assertion on user.birth checks.
        vm.updateState(SetEmailText("1990-03-07"))
        vm.updateState(SetAllValidFlags(true))
        assertTrue(vm.state.value.isValidPwd == true && vm.state.value.isValidPwdConfirm == true && vm.state.value.isAgreeAll)

        // a nickname with a forbidden word is refused before anything is sent
        vm.updateState(ValidateNicknameInput("바보친구"))
        vm.viewModelScope.launch(vm.errorHandler) { vm.register() }
        // Waits until loading has finished and the nickname error is something other than the
        // length message, which shows the forbidden-word check has answered.
        awaitMain { vm.state.value.nicknameError != "한글 최소 2자 이상 입력해주세요." && !vm.state.value.isLoading }
        assertEquals(context.getString(ai.raltelio.dearmate.R.string.common_msg_error_text_contains_forbidden_word_for_nickname), vm.state.value.nicknameError)

        // Three bytes are enough for a file to upload as the profile photo.
        val photo = File(context.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // This action carries the photo's file URI, and the registered user then has a non-empty
        // profile image.
        vm.updateState(SetErrorMessage(Uri.fromFile(photo).toString()))
        val nickname = newNickname()
        vm.updateState(ValidateNicknameInput(nickname))
        vm.viewModelScope.launch(vm.errorHandler) { vm.register() }
        // Waiting for either outcome makes an error fail the next assertion at once, with the
        // errors shown, instead of timing out.
        awaitMain { registered.isNotEmpty() || errors.isNotEmpty() }
        assertEquals(emptyList<ErrorEvent>(), errors)
        val user = runBlocking { graph.userRepository.observeSession().first()!! }
        assertEquals(nickname, user.nickname)
        assertEquals("19900307", user.birth)
        assertTrue(!user.profileImage.isNullOrEmpty())

        // the new user can log in
        runBlocking {
            graph.session.clearAll()
            // Logging in again with the new account must give the same user id the registration
            // produced.
            LoginUseCase(graph.userRepository, graph.authRepository, graph.session, graph.messaging)(email, "secret1!")
            assertEquals(user.userId, graph.session.observeUserId().first())
        }
    }

    @Test
    fun passwordIsResetWithTheMailedCode() {
        val email = newEmail()
        registerEmailUser(email, "old-pass1!")
        val vm = PasswordViewModel(
            SavedStateHandle(), SendCodeUseCase(graph.verificationRepository), AuthCodeUseCase(graph.verificationRepository),
            PasswordUseCase(graph.authRepository),
        )
        val sent = mutableListOf<Unit>()
        val reset = mutableListOf<Unit>()
        vm.viewModelScope.launch { vm.authCodeEvents.collect { sent += it } }
        vm.viewModelScope.launch { vm.sendCodeEvents.collect { reset += it } }

        vm.updateState(ValidateEmailState(email))
        // Sends the code the way the screen's send button does; the authCodeEvents emission marks
        // the code as sent.
        vm.viewModelScope.launch(vm.errorHandler) { SendCodeLaunch(vm)() }
        awaitMain { sent.isNotEmpty() }
        assertTrue(vm.state.value.isTimer)
        // the code from the mail (the stand-in hands it back with the token)
        vm.updateState(UpdateInputCode(vm.state.value.code!!))
        assertEquals(true, vm.state.value.isValidAuth)
        // runBlocking waits for the confirmation coroutine; the token it sets is still awaited on
        // the main looper below.
        runBlocking { ConfirmAuthCoroutine(vm).start() }
        awaitMain { vm.state.value.authedCodeToken != null }
        // Once the code is verified, the timer stops.
        assertEquals(false, vm.state.value.isTimer)

        vm.updateState(ValidatePasswordState("new-pass1!"))
        vm.updateState(CheckMatchingState(vm, "new-pass1!"))
        // Submits the new password; the emission from sendCodeEvents marks the reset as done.
        runBlocking { ResetFlowCollector(vm).start() }
        awaitMain { reset.isNotEmpty() }

        val login = LoginUseCase(graph.userRepository, graph.authRepository, graph.session, graph.messaging)
        runBlocking {
            assertEquals("이메일 또는 패스워드가 잘못되었습니다. 확인 후 다시 시도해주세요.",
                runCatching { login(email, "old-pass1!") }.exceptionOrNull()?.message)
            login(email, "new-pass1!")
            assertEquals(email, graph.userRepository.observeSession().first()?.email)
        }
    }

    @Test
    fun consentAndFormRules() {
        val vm = registerViewModel(mapOf("extraSocial" to LoginType.EMAIL))
        fun state() = vm.state.value
        vm.updateState(SetAllValidFlags(true))
        // isAgreeAll follows the four consent flags, and all of them are true after
        // SetAllValidFlags(true).
        assertTrue(state().isAge && state().isService && state().isPrivacy && state().isMarketing && state().isAgreeAll)
        // unticking any one clears "all", ticking it again restores it
        for ((off, on) in listOf(
            UpdateSubmitEnabled(false) to UpdateSubmitEnabled(true), SetTermsValidFlag(false) to SetTermsValidFlag(true),
            SetNicknameValidFlag(false) to SetNicknameValidFlag(true), SetPasswordValidFlag(false) to SetPasswordValidFlag(true),
        )) {
            // Each pair turns one flag off and back on; isAgreeAll must go false and then true
            // again with it.
            vm.updateState(off)
            assertEquals(false, state().isAgreeAll)
            vm.updateState(on)
            assertEquals(true, state().isAgreeAll)
        }
        vm.updateState(ValidateNicknameInput("김"))
        // "김" is a single syllable and "dear" has no Hangul, so both fail; "김디어" passes.
        assertEquals(false, state().isValidNickname)
        vm.updateState(ValidateNicknameInput("dear"))
        assertEquals(false, state().isValidNickname)
        vm.updateState(ValidateNicknameInput("김디어"))
        assertEquals(true, state().isValidNickname)
        vm.updateState(ValidatePasswordInput("password"))
        // Letters alone fail, while "passw0rd!" with a digit and a symbol passes. The confirmation
        // differs only in its last character, so it does not match.
        assertEquals(false, state().isValidPwd)
        vm.updateState(ValidatePasswordInput("passw0rd!"))
        vm.updateState(CheckPasswordMatch(vm, "passw0rd?"))
        assertEquals(true, state().isValidPwd)
        assertEquals(false, state().isValidPwdConfirm)
    }

    @Test
    fun anExpiredCodeStopsTheTimerAndAsksForANewOne() {
        val vm = PasswordViewModel(
            SavedStateHandle(), SendCodeUseCase(graph.verificationRepository), AuthCodeUseCase(graph.verificationRepository),
            PasswordUseCase(graph.authRepository),
        )
        val errors = mutableListOf<ErrorEvent>()
        vm.viewModelScope.launch { vm.eventFlow.collect { errors += it } }
        vm.updateState(UpdateInputCode("123456"))
        // The deadline is three seconds ahead, so the remaining time, just under three seconds at
        // the first tick, shows as "0:02".
        vm.startTimer(ZonedDateTime.now().plusSeconds(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0:02", vm.state.value.timer)
        // idleFor moves the looper clock five seconds forward, past the deadline, so the timer
        // expires without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(ErrorEvent.GenericError("입력 시간을 초과하였습니다.\n인증 번호를 새로 요청하세요.")), errors)
        assertEquals(false, vm.state.value.isTimer)
        // Expiry also stops the timer and marks the entered code as no longer valid.
        assertEquals(false, vm.state.value.isValidAuth)
    }

    @Test
    fun termsPageFollowsTheLinkAsked() {
        // The "TermsType" extra selects which policy page loads and which title it shows.
        val vm = TermsViewModel(SavedStateHandle(mapOf("TermsType" to PolicyLink.MARKETING)), ContextFontProvider(context))
        assertEquals("https://terms.example/page3", vm.state.value.url)
        assertEquals(context.getString(ai.raltelio.dearmate.R.string.ac_policy_menu_marketing), vm.state.value.pageTitle)
        assertTrue(vm.state.value.isLoading)
        vm.onLoadingChanged(false)
        assertEquals(false, vm.state.value.isLoading)
        // Without the extra, there is no page URL.
        assertNull(TermsViewModel(SavedStateHandle(), ContextFontProvider(context)).state.value.url)
    }

    companion object {
        /** Runs the main looper until [done] holds (the network answers on other threads). */
        fun awaitMain(done: () -> Boolean) {
            // The limit is ten seconds of wall time; check then throws IllegalStateException with
            // the message "timed out".
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                // The short sleep lets work on other threads post its results before the next
                // idle.
                Thread.sleep(5)
            }
        }

        /**
         * Robolectric starts no activity by itself: this starts the one [from] asked for (to answer with
         * a result when [forResult]), as Android would.
         */
        fun <T : Activity> startNext(from: Activity, cls: Class<T>, forResult: Boolean): Pair<T, Intent> {
            // Both calls take the newest start that from recorded; a start asked for a result is
            // read through nextStartedActivityForResult and unwrapped to its intent.
            val asked = if (forResult) shadowOf(from).nextStartedActivityForResult.intent else shadowOf(from).nextStartedActivity
            // The new activity is built from a copy of the recorded intent, and the recorded
            // intent itself is returned so answer can match the result to it.
            return Robolectric.buildActivity(cls, Intent(asked)).setup().get() to asked
        }

        fun answer(to: Activity, asked: Intent, from: Activity) {
            // The result is read only after from has called finish, so the result code and data
            // are final.
            awaitMain { from.isFinishing }
            // Delivers from's result code and data to the activity that asked, as onActivityResult
            // would.
            shadowOf(to).receiveResult(asked, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        }

        /** The Google sign-in as the app drives it over [host]: TedOnActivityResult's proxy, Google's sign-in hub, the account. */
        fun googleSignIn(host: Activity) {
            // Waits until login has asked the host to start the first sign-in screen.
            awaitMain { shadowOf(host).peekNextStartedActivity() != null }
            val (proxy, _) = startNext(host, ProxyActivity::class.java, forResult = false)
            val (hub, signIn) = startNext(proxy, SignInHubActivity::class.java, forResult = true)
            val (account, pick) = startNext(hub, SignInActivity::class.java, forResult = true)
            // Results are passed back innermost first: the account screen answers the hub, then
            // the hub answers the proxy.
            answer(hub, pick, account)
            answer(proxy, signIn, hub)
        }

        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // One BackendServer serves every test in the class and is stopped after the last one.
            backend = BackendServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
