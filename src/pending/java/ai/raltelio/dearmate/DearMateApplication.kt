package ai.raltelio.dearmate

import ai.raltelio.dearmate.view.onboard.login.LoginActivity
import responses.i_2
import android.app.Application
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sendbird.SendBirdProvider
import uo.c_2
import uo.k_2
import usecase.FetchUserIdUseCase
import util.ContextProvider
import util.LifecycleUtil
import javax.inject.Inject

@HiltAndroidApp
class DearMateApplication : Application() {

    companion object {
        /**
         * Declared as var because onLowMemory swaps in a new scope, and anything launched into the
         * old one is cancelled with it.
         */
        var scope: CoroutineScope = MainScope()
    }

    @Inject
    lateinit var fetchUserIdUseCase: FetchUserIdUseCase

    @Inject
    lateinit var sendBirdProvider: SendBirdProvider

    override fun onCreate() {
        super.onCreate()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        LifecycleUtil.registerLifecycle(context = this)

        a.a_2.r = vc.e_2(vc.f_2(applicationContext))

        ContextProvider.context = applicationContext.applicationContext

        // Creates the shared c_2 instance only once
        synchronized(c_2::class.java) {
            if (c_2.q == null) {
                if (k_2.c(this)) {
                    al.h_2.j0(c_2.n)
                    al.h_2.e = true
                }
                val deferInit = k_2.b(this)
                al.h_2.O0("deferInitForPluginRuntime $deferInit")
                // c_2.r always takes the new value, but c_2.p is only ever set to true here and
                // never reset to false.
                c_2.r = deferInit
                if (deferInit) {
                    c_2.p = deferInit
                }
                k_2.a = k_2.a(this)
                // c_2.q is filled inside the lock, so later calls see it non-null and skip this
                // whole block.
                c_2.q = c_2.h(this, k_2.d(this))
                a8.d_2.l(c_2.q, this)
            }
        }

        // A null user id sends the user to LoginActivity, and any other id connects SendBird. This
        // runs again on every emission.
        i_2.C(fetchUserIdUseCase.repository.fetchUserId())
            .onEach { userId: Long? ->
                if (userId == null) {
                    if (LifecycleUtil.lastActivity != null) {
                        // lastActivity is read a second time here, so it is checked again rather
                        // than trusted from the line above.
                        val context = checkNotNull(LifecycleUtil.lastActivity) { "lastActivity can not be null" }
                        val intent = LoginActivity.createIntent(context)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // Android requires NEW_TASK with CLEAR_TASK. Together they drop the
                        // existing back stack so login starts alone.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                } else {
                    sendBirdProvider.connectSendBird()
                }
            }
            .launchIn(scope)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // This also stops the user-id collection started in onCreate, and the new scope does not
        // restart it.
        scope.cancel("cancel When onLowMemory")
        scope = MainScope()
    }
}
