package ai.raltelio.dearmate

import ai.raltelio.dearmate.view.SchemeActivity
import ai.raltelio.dearmate.view.content.ContentDetailActivity
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest.Companion.awaitMain
import ai.raltelio.dearmate.view.main.MainActivity
import ai.raltelio.dearmate.view.onboard.login.LoginActivity
import android.app.Application
import android.content.Intent
import android.net.Uri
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
import standin.BranchServer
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
        // runBlocking finishes the sign-up before the launch, so the launcher finds the stored
        // user.
        signUp("start@example.com")
        assertEquals(MainActivity::class.java.name, launchAndRoute().component?.className)
    }

    @Test
    fun contentLinkOpensMainThenTheContent() {
        signUp("linked@example.com")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(branch.link("content_id" to 2, "page_name" to "content")))
        val content = launchAndRoute(link)
        assertEquals(ContentDetailActivity::class.java.name, content.component?.className)
        // Main is started under it, on the mate tab
        val app = ApplicationProvider.getApplicationContext<Application>()
        // nextStartedActivity removes what it returns, so this reads the start after the one
        // launchAndRoute already took.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        val screen = Robolectric.buildActivity(ContentDetailActivity::class.java, content).setup().get()
        // The detail state fills in asynchronously; the loop idles the main looper until it is
        // set.
        awaitMain { screen.getViewModel().detailState.value != null }
        assertEquals(2, screen.getViewModel().detailState.value?.id)
    }

    private fun signUp(email: String) {
        val app = ApplicationProvider.getApplicationContext<DearMateApplication>()
        val graph = app.generatedComponent() as AppComponent
        runBlocking {
            // The provider hands back a function, called at once with the sign-up fields; the
            // nickname is the part of the email before '@'.
            graph.verificationApiProvider.get()(
                email, "secret1!", null, LoginType.EMAIL, false, email.substringBefore("@"), null, "1990-01-01", "intro"
            )
        }
    }

    companion object {
        lateinit var backend: BackendServer
        lateinit var chat: ChatServer
        lateinit var branch: BranchServer

        @BeforeClass @JvmStatic
        fun up() {
            backend = BackendServer.startForApp()
            chat = ChatServer().start()
            backend.chat = chat
            // Published only after the chat server started, once its host is known.
            System.setProperty("chat.host", chat.host)
            // Branch's session calls (https only) go to its stand-in instead of Branch's hosts.
            branch = BranchServer.startForApp()
            // No app-store install referrer here: Branch's store-referrer readers need the stores' SDKs, which a
            // JVM host lacks (Robolectric can't load those classes).
            Branch.setPlayStoreReferrerCheckTimeout(0)
        }

        @AfterClass @JvmStatic
        fun down() {
            chat.close()
            backend.stop()
            branch.stop()
        }

        /** Starts the launcher (with the intent a link opens it with) and waits (in app time and real time) for the screen it routes to. */
        fun launchAndRoute(intent: Intent? = null): Intent {
            val app = ApplicationProvider.getApplicationContext<Application>()
            Robolectric.buildActivity(SchemeActivity::class.java, intent).setup()
            // Up to 300 rounds of 100 ms app time and 20 ms real sleep: about 30 s of app time and
            // at least 6 s real, returning the first started activity.
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                shadowOf(app).nextStartedActivity?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("the launcher started no screen")
        }
    }
}
