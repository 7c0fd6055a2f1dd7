package ai.raltelio.dearmate

import ai.raltelio.dearmate.view.SchemeActivity
import ai.raltelio.dearmate.view.main.MainActivity
import ai.raltelio.dearmate.view.onboard.login.LoginActivity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.model.LoginType
import io.branch.referral.Branch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.BackendServer
import standin.chat.ChatServer
import java.time.Duration

/** The start as Android runs it: the application, then the launcher, which routes to the first screen. */
@RunWith(AndroidStart::class)
class StartTest {

    @Test
    fun signedOutStartShowsLogin() {
        assertEquals(LoginActivity::class.java.name, launchAndRoute().component?.className)
    }

    @Test
    fun storedUserStartShowsMain() {
        val app = ApplicationProvider.getApplicationContext<DearMateApplication>()
        val graph = app.generatedComponent() as AppComponent
        runBlocking {
            graph.verificationApiProvider.get()(
                "start@example.com", "secret1!", null, LoginType.EMAIL, false, "starter", null, "1990-01-01", "intro"
            )
        }
        assertEquals(MainActivity::class.java.name, launchAndRoute().component?.className)
    }

    companion object {
        lateinit var backend: BackendServer
        lateinit var chat: ChatServer

        @BeforeClass @JvmStatic
        fun up() {
            backend = BackendServer.startForApp()
            chat = ChatServer().start()
            backend.chat = chat
            System.setProperty("chat.host", chat.host)
            // Branch's session calls go to the backend stand-in (which knows no Branch paths) instead of Branch's host.
            Branch.setAPIUrl(backend.baseUrl)
            // No app-store install referrer here: Branch's store-referrer readers need the stores' SDKs, which a
            // JVM host lacks (Robolectric can't load those classes).
            Branch.setPlayStoreReferrerCheckTimeout(0)
        }

        @AfterClass @JvmStatic
        fun down() {
            chat.close()
            backend.stop()
        }

        /** Starts the launcher and waits (in app time and real time) for the screen it routes to. */
        fun launchAndRoute(): Intent {
            val app = ApplicationProvider.getApplicationContext<Application>()
            Robolectric.buildActivity(SchemeActivity::class.java).setup()
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                shadowOf(app).nextStartedActivity?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("the launcher started no screen")
        }
    }
}
