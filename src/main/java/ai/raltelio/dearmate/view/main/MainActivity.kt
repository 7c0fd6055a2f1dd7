/*
 * Hosts the four main tabs. The tab held in MainViewModel's state decides which fragment is shown.
 * Each tab change records an analytics event and, for every tab but FEED, passes the fragment's
 * tag to the registered listeners before showing it. The tab comes from the "stateTab" intent
 * extra, both on creation and on each new intent. On creation the activity also starts
 * provisioning off the main thread and, on Android 13 and later, asks for notification permission
 * when the use case says it is required.
 */
package ai.raltelio.dearmate.view.main

import app.util.ActivityCompanion

import analytics.AnalyticsEvent

import app.chatbot.MainActivityBase
import app.chatbot.ResultCallback
import ai.raltelio.dearmate.view.main.feed.MainFeedFragment
import ai.raltelio.dearmate.view.main.profile.MainProfileFragment
import responses.showFragment
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.chat.ChatFragment
import analytics.AnalyticsEvents
import app.ui.base.ButtonAlertDialog
import app.repository.RepositoryHolderB
import app.repository.RepositoryHolderD
import main.mate.screen.MainMateFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.databinding.MainActivityBinding
import app.usecase.ProvisioningUseCase
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.reflect.KClass

class MainActivity : MainActivityBase<MainActivityBinding, MainViewModel>(), ResultCallback {
    /**
     * These lateinit use cases must be assigned before onCreate runs, because onCreate invokes
     * them. An unassigned one throws UninitializedPropertyAccessException.
     */
    lateinit var tiramisuNotificationUseCase: RepositoryHolderB
    lateinit var notificationUseCase: RepositoryHolderD
    lateinit var provisioningUseCase: ProvisioningUseCase
    /**
     * Renaming the getter keeps the property's JVM getter from clashing with the getViewModel
     * override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: MainViewModel by viewModels()

    override fun getViewModel(): MainViewModel = viewModel
    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the activity result API requires.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                ButtonAlertDialog.AlertBuilder(this).apply {
                    message = "채팅 알림을 받기 위해 알림 권한이 필요합니다.\n권한을 허용하시려면 설정을 눌러주세요."
                    positiveText = "설정"
                    onPositive = AppSettingsOpener(this@MainActivity)
                    negativeText = "취소"
                    onNegative = null
                }.show()
            }
            // The notification use case runs whether or not permission was granted. A denial only
            // adds the dialog that offers to open settings.
            setTiramisuNotification()
        }

    /**
     * Each listener receives every tag passed to onResult, in the order the listeners were added.
     */
    val fragmentListeners = ArrayList<ResultCallback>()

    enum class MainTab {
        MATE,
        CHAT,
        FEED,
        PROFILE
    }

    override fun onResult(fragmentName: String) {
        fragmentListeners.forEach { it.onResult(fragmentName) }  // 등록된 모든 리스너에게 결과 전달
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra("stateTab") as? MainTab)?.let { viewModel.selectTab(it) }

        // Provisioning runs on the IO dispatcher within lifecycleScope, so it is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            provisioningUseCase()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            lifecycleScope.launch {
                // If the flow completes without a value, firstOrNull gives null and the coroutine
                // returns without asking for permission.
                val isRequired =
                    tiramisuNotificationUseCase().firstOrNull()
                        ?: return@launch
                if (isRequired) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }

        // The block runs again for each state emission. The cast assumes the emitted state is
        // always MainViewModel.State.
        collectState {
            when ((this as MainViewModel.State).tab) {
                MainTab.CHAT -> {
                    AnalyticsEvents.recordEvent(AnalyticsEvent.ChatListView)
                    val chatFragmentName = ChatFragment.tag
                    onResult(chatFragmentName)
                    supportFragmentManager.showFragment(
                        chatFragmentName
                    , create = ChatFragmentProvider)
                }

                // FEED is the only tab that does not notify the listeners before showing its
                // fragment.
                MainTab.FEED -> {
                    AnalyticsEvents.recordEvent(AnalyticsEvent.MainView)
                    supportFragmentManager.showFragment(
                        MainFeedFragment.tag
                    , create = FeedComponentProvider)
                }

                MainTab.PROFILE -> {
                    AnalyticsEvents.recordEvent(AnalyticsEvent.MyProfileView)
                    val profileFragmentName = MainProfileFragment.tag
                    onResult(profileFragmentName)
                    supportFragmentManager.showFragment(
                        profileFragmentName
                    , create = ProfileViewModelProvider)
                }
                MainTab.MATE -> {
                    AnalyticsEvents.recordEvent(AnalyticsEvent.MateListView)
                    val mateFragmentName = MainMateFragment.tag
                    onResult(mateFragmentName)
                    supportFragmentManager.showFragment(
                        mateFragmentName
                    , create = MateFragmentProvider)
                }
            }
        }
    }

    private fun setTiramisuNotification() {
        lifecycleScope.launch {
            notificationUseCase()
        }
    }

    /**
     * Without a "stateTab" extra, a new intent falls back to MATE rather than keeping the current
     * tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Android 13 and later use the typed getSerializableExtra overload. Older versions cast
        // the untyped result instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.selectTab(
                intent?.getSerializableExtra("stateTab", MainTab::class.java) ?: MainTab.MATE
            )
        } else {
            viewModel.selectTab(
                intent?.getSerializableExtra("stateTab") as MainTab? ?: MainTab.MATE
            )
        }
    }

    companion object : ActivityCompanion() {
        /** The Java click listeners' start also opens on the MATE tab. */
        override fun start(context: Context) = launch(context)

        /**
         * Every launch from here opens on the MATE tab.
         */
        fun launch(context: Context) {
            context.startActivity(createIntent(context).putExtra("stateTab", MainTab.MATE))
        }

        override fun activityClass(): KClass<MainActivity> = MainActivity::class
    }

}
