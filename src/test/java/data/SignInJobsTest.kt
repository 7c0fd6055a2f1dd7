/*
 * Runs the sign-in and onboarding use cases end to end under Robolectric, against a local
 * BackendServer that the companion object starts once before the first test and stops after the
 * last. Each test builds its use cases from one DataGraph over the application context, then reads
 * that graph's session, repositories and topics to check what each step stored. Every account uses
 * a random e-mail and nickname, because the backend keeps all accounts for the whole class and a
 * reused address would be refused as taken. Expected failures are caught as ErrorInfo and checked
 * by their exact message or their code.
 */
package data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.domain.password.AuthCodeUseCase
import app.domain.password.PasswordUseCase
import app.domain.password.SendCodeUseCase
import app.error.ErrorInfo
import app.model.LoginType
import app.onboard.EmailValidationUseCase
import app.onboard.LoginUseCase
import app.onboard.RegisterUseCase
import app.usecase.CheckStringForForbiddenWordUseCase
import app.usecase.ProvisioningUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendServer
import java.io.File
import java.util.UUID

/** The sign-in and onboarding jobs, from their use cases down to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInJobsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for every test, so each test gets its own DataGraph, while all of
     * them share the one backend.
     */
    private val graph = DataGraph(context)

    /**
     * The use cases are built fresh on each call but share this test's graph, so whatever they
     * write to the session and repositories is what the assertions read.
     */
    private fun login() = LoginUseCase(graph.userRepository, graph.authRepository, graph.session, graph.messaging)
    private fun register() = RegisterUseCase(graph.fileRepository, graph.userRepository, graph.authRepository, graph.session, graph.messaging)
    private fun newEmail() = "u${UUID.randomUUID().toString().take(8)}@example.com"

    /**
     * Registers an e-mail account with no social token and no photo. Registering also logs the
     * user in, since the tests find a user id in the session right after this call.
     */
    private suspend fun registerEmailUser(email: String, password: String, nickname: String = "n" + UUID.randomUUID().toString().take(8)) =
        register()(email, password, null, LoginType.EMAIL, false, nickname, null, "1990-01-01", "안녕하세요")

    /**
     * Returns the ErrorInfo the block throws. Any other exception passes through, and a block that
     * throws nothing fails the test. Because the function is inline, the block may call suspend
     * functions from the runBlocking body.
     */
    private inline fun expectError(block: () -> Unit): ErrorInfo {
        try {
            block()
        } catch (e: ErrorInfo) {
            return e
        }
        fail("no error")
        // Never reached, because fail always throws; it only lets the function end without
        // returning a value.
        throw AssertionError()
    }

    @Test
    fun emailLoginStoresUserAndSession() = runBlocking {
        val email = newEmail()
        registerEmailUser(email, "secret1!")
        // Clearing the session after registration leaves the login below as the only step that can
        // restore the user id, the token and the topic subscription.
        graph.session.clearAll()

        login()(email, "secret1!")

        val userId = graph.session.observeUserId().first()
        assertNotNull(userId)
        assertNotNull(graph.session.getAccessToken())
        assertEquals(email, graph.userRepository.observeSession().first()?.email)
        // Login subscribes the user's messaging topic, which graph.topics records as the text
        // "subscribed <id>".
        assertTrue(graph.topics.contains("subscribed $userId"))
    }

    @Test
    fun loginFailuresShowTheAppMessages() = runBlocking {
        val email = newEmail()
        registerEmailUser(email, "secret1!")

        assertEquals("이메일 또는 패스워드가 잘못되었습니다. 확인 후 다시 시도해주세요.",
            expectError { login()(email, "wrong1!") }.message)
        assertEquals("가입되지 않은 이메일입니다.\n회원가입 후 이용해주시기 바랍니다.",
            expectError { login()(newEmail(), "secret1!") }.message)
        // An empty password is rejected before the backend is asked. It comes as
        // IllegalArgumentException, not ErrorInfo, so expectError would let it pass, and the test
        // catches it here instead.
        try {
            login()(email, "")
            fail("empty password accepted")
        } catch (e: IllegalArgumentException) {
            assertEquals("이메일, 패스워드가 필요합니다.", e.message)
        }
    }

    @Test
    fun registerChecksAvailabilityUploadsPhotoAndCanLogIn() = runBlocking {
        val email = newEmail()
        val emailCheck = EmailValidationUseCase(graph.userRepository)
        val wordCheck = CheckStringForForbiddenWordUseCase(graph.commonRepository)
        // checkEmail is true while the address is free, and the same call must be false once
        // registration has run. checkForbiddenWord's result is true for text that holds a
        // forbidden word.
        assertTrue(emailCheck.checkEmail(email))
        assertTrue(wordCheck.checkForbiddenWord("나는 바보").result)
        assertFalse(wordCheck.checkForbiddenWord("다정한 친구").result)

        // A four-byte file in the cache directory serves as the profile photo. Register uploads it
        // from this path, so the stored user's profileImage is not empty.
        val photo = File(context.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val nickname = "n" + UUID.randomUUID().toString().take(8)
        register()(email, "secret1!", null, LoginType.EMAIL, true, nickname, photo.path, "1990-01-01", "소개")

        assertFalse(emailCheck.checkEmail(email))
        val user = graph.userRepository.observeSession().first()!!
        assertEquals(nickname, user.nickname)
        // The birth date passed as "1990-01-01" is stored without dashes, as "19900101".
        assertEquals("19900101", user.birth)
        assertTrue(user.profileImage!!.isNotEmpty())
        // the same e-mail and the same nickname are refused
        assertEquals("이미 가입된 이메일입니다. 다른 이메일을 입력하거나, 로그인해주세요.",
            expectError { registerEmailUser(email, "secret1!") }.message)
        // A taken nickname fails with NicknameDuplicateException rather than ErrorInfo, so this
        // case cannot use expectError.
        try {
            registerEmailUser(newEmail(), "secret1!", nickname)
            fail("taken nickname accepted")
        } catch (e: app.exception.NicknameDuplicateException) {
        }

        graph.session.clearAll()
        login()(email, "secret1!")
        // A fresh login after clearing the session restores the same user id that registration
        // created.
        assertEquals(user.userId, graph.session.observeUserId().first())
    }

    @Test
    fun socialSignInRegistersNewUserThenLogsIn() = runBlocking {
        // A random token keeps this social account unknown to the backend until it is registered
        // below.
        val token = "kakao-" + UUID.randomUUID()
        // a token the backend does not know yet: the user goes to registration
        assertEquals(404, expectError { graph.authRepository.socialLogin(token, LoginType.KAKAO).getOrThrow() }.code)

        val email = newEmail()
        // A social registration passes null as the password, the token after it and an empty birth
        // date.
        register()(email, null, token, LoginType.KAKAO, false, "k" + UUID.randomUUID().toString().take(8), null, "", null)
        graph.session.clearAll()

        val user = graph.authRepository.socialLogin(token, LoginType.KAKAO).getOrThrow()
        assertEquals(email, user.email)
        assertEquals(LoginType.KAKAO, user.type)
        // Another social type and token with the same e-mail is refused, and so is an e-mail login
        // to the socially registered account; each gets its own message.
        assertEquals("이미 가입된 이메일입니다. 다른 소셜 계정으로 로그인해주세요.",
            expectError { register()(email, null, "naver-x", LoginType.NAVER, false, "k" + UUID.randomUUID().toString().take(8), null, "", null) }.message)
        assertEquals("소셜 계정으로 가입된 계정입니다. 로그인해주세요.", expectError { login()(email, "secret1!") }.message)
    }

    @Test
    fun resetPasswordWithEmailCode() = runBlocking {
        val email = newEmail()
        registerEmailUser(email, "old-pass1!")
        graph.session.clearAll()

        // The returned otp holds both the code token and the code itself, so the test can confirm
        // the code without a mailbox.
        val otp = SendCodeUseCase(graph.verificationRepository)(email)
        val confirm = AuthCodeUseCase(graph.verificationRepository)
        // a code token that was never confirmed sets no password
        expectError { PasswordUseCase(graph.authRepository)(email, "new-pass1!", otp.codeToken) }
        assertEquals("인증번호를 확인해주세요.", expectError { confirm(otp.codeToken, "000000x") }.message)
        // confirm returns the token that PasswordUseCase accepts. The unconfirmed otp.codeToken
        // was refused just above.
        val confirmed = confirm(otp.codeToken, otp.code)
        PasswordUseCase(graph.authRepository)(email, "new-pass1!", confirmed)

        assertEquals("이메일 또는 패스워드가 잘못되었습니다. 확인 후 다시 시도해주세요.",
            expectError { login()(email, "old-pass1!") }.message)
        login()(email, "new-pass1!")
        assertNotNull(graph.session.observeUserId().first())
        // Asking for a code for an unregistered address gives a different message from the one
        // that login gives.
        assertEquals("가입되지 않은 이메일입니다.\n다시 한번 확인해주세요.",
            expectError { SendCodeUseCase(graph.verificationRepository)(newEmail()) }.message)
    }

    @Test
    fun expiredSessionIsClearedOn401() = runBlocking {
        val email = newEmail()
        registerEmailUser(email, "secret1!")
        assertNotNull(graph.session.observeUserId().first())
        // The session now holds a token the backend refuses, so the next authenticated call gets a
        // 401.
        graph.session.updateAccessToken("sid=expired")

        val error = expectError { graph.userRepository.getUserPushSetting().getOrThrow() }

        assertEquals(401, error.code)
        assertEquals("세션이 만료 되었습니다.", error.message)
        // A 401 clears the whole session, so the user id and the access token both become null.
        assertNull(graph.session.observeUserId().first())
        assertNull(graph.session.getAccessToken())
    }

    @Test
    fun screenLockPinIsKeptPerUser() = runBlocking {
        registerEmailUser(newEmail(), "secret1!")
        val userId = graph.session.observeUserId().first()!!

        // The PIN is stored for the logged-in user; FetchAuthUseCase then gives it back with that
        // user's id and state true.
        app.domain.user.SetAuthUseCase(graph.authRepository, graph.session)("1234")

        val auth = app.domain.user.FetchAuthUseCase(graph.authRepository, graph.session)().first()!!
        assertEquals(userId, auth.userId)
        assertEquals("1234", auth.password)
        assertEquals(true, auth.state)
    }

    @Test
    fun startDataComesFromTheBackend() = runBlocking {
        val info = ProvisioningUseCase(graph.commonRepository)()
        assertEquals("2.5.1.4", info.commonData.targetAppVersion_forUpdate)
        assertEquals("STANDIN", info.commonData.sendbirdAppId_prod)
        // a link naming a chatbot opens the mate behind it
        assertEquals(1, app.mate.usecase2.GetMateIdUseCase(graph.mateRepository).getMateId(101))
    }

    /**
     * startBackend runs before the first test and stopBackend after the last. JvmStatic is needed
     * because JUnit 4 calls these as static methods.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
