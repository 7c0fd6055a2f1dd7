/*
 * Tests the settings view models directly, without screens: each test signs up a new user through
 * a ScreensGraph, builds a view model over use cases wrapping the graph's repositories, drives it,
 * and waits on its state flow with awaitMain. What was saved is then read back through a fresh use
 * case or the session, so the check reaches the server rather than the view model's own state. One
 * BackendServer, started before the class and stopped after it, answers every test.
 */
package ai.raltelio.dearmate.view.setting

import ai.raltelio.dearmate.view.ScreensGraph
import ai.raltelio.dearmate.view.awaitMain
import ai.raltelio.dearmate.view.setting.block.BlockViewModel
import ai.raltelio.dearmate.view.setting.inquire.ContentUpdater
import ai.raltelio.dearmate.view.setting.inquire.InquireViewModel
import ai.raltelio.dearmate.view.setting.inquire.TypeSelector
import ai.raltelio.dearmate.view.setting.lock.LockViewModel
import ai.raltelio.dearmate.view.setting.privacy.PrivacyViewModel
import ai.raltelio.dearmate.view.setting.notice.NoticeViewModel
import ai.raltelio.dearmate.view.setting.password.ChangePasswordViewModel
import ai.raltelio.dearmate.view.setting.password.PasswordConfirmPatternUpdate
import ai.raltelio.dearmate.view.setting.password.PasswordMatchUpdate
import ai.raltelio.dearmate.view.setting.password.PasswordPatternUpdate
import ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeViewModel
import ai.raltelio.dearmate.view.setting.profilenotice.SetContentState
import ai.raltelio.dearmate.view.setting.push.PushSettingViewModel
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.block.UnBlockCoroutine
import app.domain.user.BlockUseCase
import app.domain.user.ChangePasswordUseCase
import app.domain.user.FetchAuthUseCase
import app.domain.user.FetchUserUseCase
import app.domain.user.SetAuthUseCase
import app.domain.user.UpdateAuthUseCase
import app.domain.user.GetBlockedUseCase
import app.domain.user.UpdateNoticeUseCase
import app.domain.user.UpdateNotificationUseCase
import app.ui.base.BaseViewModel
import app.usecase2.MateRepositoryHolder
import app.usecase2.ProfileRepositoryHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.BackendServer

/** The settings jobs, from their view models down to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingJobsTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own graph over the one shared
     * server.
     */
    private val graph = ScreensGraph(ApplicationProvider.getApplicationContext())
    private val users get() = graph.data.userRepository

    @Test
    fun pushSettingToggleIsSaved() {
        runBlocking { graph.signUp() }
        val vm = PushSettingViewModel(SavedStateHandle(), UpdateNotificationUseCase(users))
        // Waits for the first load to finish; a new user starts with DM notifications on.
        awaitMain { !vm.state.value.isLoading && vm.state.value.notificationV2Data.isDm }

        // toggleDm flips the DM flag and saves it.
        vm.toggleDm()
        awaitMain { !vm.state.value.notificationV2Data.isDm }
        // A new use case reads the setting back from the server, not from the view model.
        val saved = runBlocking { UpdateNotificationUseCase(users).getUserPushSetting() }
        assertFalse(saved.isDm)
        // Only the DM flag changed; the activity flag stays on.
        assertTrue(saved.isActivity)
    }

    @Test
    fun passwordIsChangedAndAWrongCurrentOneRefused() {
        runBlocking { graph.signUp(password = "secret1!") }
        val email = runBlocking { users.observeSession().first()!!.email }
        val vm = ChangePasswordViewModel(SavedStateHandle(), ChangePasswordUseCase(users))
        val errors = mutableListOf<BaseViewModel.ErrorEvent>()
        // Error events are collected in the view model's own scope, so the list fills as they are
        // emitted.
        vm.viewModelScope.launch { vm.eventFlow.collect { errors += it } }

        // The pattern update carries the current password; "wrong12!" is not the "secret1!" the
        // user signed up with.
        vm.updateState(PasswordPatternUpdate("wrong12!"))
        vm.updateState(PasswordConfirmPatternUpdate("newpass1!"))
        // The match update compares against the confirmation set just before and marks it valid.
        vm.updateState(PasswordMatchUpdate(vm, "newpass1!"))
        assertTrue(vm.state.value.isValidPwdConfirm == true)
        vm.changePassword()
        awaitMain { errors.isNotEmpty() }
        // The server's refusal reaches the view model as a GenericError with its exact message,
        // and loading is cleared afterwards.
        assertEquals(BaseViewModel.ErrorEvent.GenericError("기존 비밀번호가 잘못되었습니다. 확인 후 다시 시도해주세요."), errors[0])
        assertFalse(vm.state.value.isLoading)

        // With the right current password, the same new password goes through.
        vm.updateState(PasswordPatternUpdate("secret1!"))
        vm.changePassword()
        awaitMain { vm.state.value.isSuccess }
        runBlocking {
            // Signing out and in again with "newpass1!" proves the server stored the change.
            graph.data.session.clearAll()
            graph.logIn(email, "newpass1!")
            assertTrue(graph.data.session.observeUserId().first() != null)
        }
    }

    @Test
    fun guestbookNoticeIsSaved() {
        runBlocking { graph.signUp() }
        val vm = ProfileNoticeViewModel(SavedStateHandle(), FetchUserUseCase(users), UpdateNoticeUseCase(users))
        var saved = false
        // Any emission of the notice flow marks the save as done.
        vm.viewModelScope.launch { vm.notice.collect { saved = true } }
        vm.updateState(SetContentState("방명록에 인사 남겨주세요"))
        vm.save()
        awaitMain { saved }
        // The session's user carries the saved notice.
        assertEquals("방명록에 인사 남겨주세요", runBlocking { users.observeSession().first()!!.notice })
    }

    @Test
    fun lockPinIsSetAndTurnedOff() {
        runBlocking { graph.signUp() }
        val auth = graph.data.authRepository
        val session = graph.data.session
        // All three use cases share the graph's auth repository and session.
        val vm = LockViewModel(SavedStateHandle(), FetchAuthUseCase(auth, session), SetAuthUseCase(auth, session), UpdateAuthUseCase(auth, session))
        // Setting a PIN turns the lock state on.
        vm.setPassword("1234")
        awaitMain { vm.state.value.state }
        val stored = runBlocking { FetchAuthUseCase(auth, session)().first() }!!
        assertEquals("1234", stored.password)
        // A second view model over the same auth data sees the lock on too.
        val privacy = PrivacyViewModel(SavedStateHandle(), FetchAuthUseCase(auth, session))
        awaitMain { privacy.state.value.state }

        // Unlocking turns the state off in both view models.
        vm.unlock()
        awaitMain { !vm.state.value.state && !privacy.state.value.state }
        // the PIN stays for the next time the lock is turned on
        assertEquals("1234", runBlocking { FetchAuthUseCase(auth, session)().first() }!!.password)
    }

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Started once for the class; lateinit holds it until stopBackend.
            backend = BackendServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
