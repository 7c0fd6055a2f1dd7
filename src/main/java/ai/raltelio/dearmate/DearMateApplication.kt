/*
 * Sets up process-wide services when the app starts, then watches the signed-in user id for the
 * rest of the process. Hilt fills the @Inject fields during super.onCreate(), so
 * fetchUserIdUseCase and sendBirdProvider are used only after that call. Crashlytics, the
 * foreground tracker, the Amplitude tracker, PreferenceStore's context and Branch are all set up
 * before the id collection starts. The id handler then connects SendBird on any non-null id, or
 * sends a signed-out user to LoginActivity through the current foreground activity.
 */
package ai.raltelio.dearmate

import ai.raltelio.dearmate.view.onboard.login.LoginActivity
import android.content.Intent
import app.AppAnalytics
import app.component.DaggerBaseApplication
import app.task.ForegroundTracker
import app.task.PreferenceStore
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import io.branch.referral.Branch
import sendbird.SendBirdProvider
import usecase.FetchUserIdUseCase
import javax.inject.Inject

@HiltAndroidApp
class DearMateApplication : DaggerBaseApplication() {

    /**
     * This is a public var so onLowMemory can cancel it and put in a new MainScope; anyone holding
     * the old reference keeps a cancelled scope.
     */
    var scope: CoroutineScope = MainScope()

    @Inject
    lateinit var fetchUserIdUseCase: FetchUserIdUseCase

    @Inject
    lateinit var sendBirdProvider: SendBirdProvider

    override fun onCreate() {
        super.onCreate()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // The user-id handler below asks ForegroundTracker for the foreground activity, so these
        // callbacks are registered before the collection starts.
        registerActivityLifecycleCallbacks(ForegroundTracker.lifecycleCallbacks)

        // AppAnalytics.tracker is assigned once per process here, with the key and server URL
        // taken from build config.
        AppAnalytics.tracker = Amplitude(
            Configuration(
                apiKey = BuildConfig.AMPLITUDE_API_KEY,
                context = applicationContext,
                serverUrl = BuildConfig.amplitudeServerUrl(),
            )
        )

        // This stores the application context, not an activity, so PreferenceStore can keep it for
        // the whole process without holding an activity alive.
        PreferenceStore.appContext = applicationContext.applicationContext

        // Creates the shared Branch instance only once (the branch key from the manifest)
        Branch.getAutoInstance(this)

        // A signed-in user whose id turns null (sign-out, an expired session) is sent to LoginActivity,
        // and any other id connects SendBird. This runs again whenever the id changes.
        var signedIn = false
        // distinctUntilChanged drops repeated values, so the same id emitted twice connects
        // SendBird once, and a run of nulls can redirect at most once.
        fetchUserIdUseCase().distinctUntilChanged()
            .onEach { userId: Long? ->
                val wasSignedIn = signedIn
                // signedIn is updated before the branch runs, so wasSignedIn holds the previous
                // emission's state. For null, 7, null: the first null does nothing, 7 connects
                // SendBird, and the second null redirects.
                signedIn = userId != null
                if (userId == null) {
                    // The redirect needs an activity in front. If the app is in the background,
                    // the sign-out is still recorded in signedIn, but no LoginActivity starts and
                    // the next null is dropped as a repeat.
                    if (wasSignedIn && ForegroundTracker.getForegroundActivity() != null) {
                        // The foreground activity is read a second time; if it became null between
                        // the two reads, checkNotNull throws IllegalStateException with this
                        // message.
                        val context = checkNotNull(ForegroundTracker.getForegroundActivity()) { "lastActivity can not be null" }
                        val intent = LoginActivity.createIntent(context)
                        // CLEAR_TASK together with NEW_TASK starts LoginActivity in a fresh task
                        // and removes the task's existing activities, so Back cannot return to
                        // signed-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                } else {
                    // This runs for each distinct non-null id, including a switch straight from
                    // one id to another.
                    sendBirdProvider.connectSendBird()
                }
            }
            .launchIn(MainScope())
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The user-id collection started in onCreate runs in its own scope and keeps running.
        scope.cancel("cancel When onLowMemory")
        // A new scope replaces the cancelled one, so later launches on scope are not cancelled
        // right away.
        scope = MainScope()
    }
}
