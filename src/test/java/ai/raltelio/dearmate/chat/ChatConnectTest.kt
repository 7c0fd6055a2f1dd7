package ai.raltelio.dearmate.chat

import ai.raltelio.dearmate.startup.SendBirdInitializer
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.room.member.User2
import com.sendbird.android.SendbirdChat
import errors.ChatException
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.chat.ChatServer
import java.util.concurrent.atomic.AtomicReference

/** The app's chat SDK set-up (SendBirdInitializer) and a user's connect, against the stand-in chat server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatConnectTest {

    @Test
    fun theInitializedSdkConnectsTheSignedInUser() {
        SendBirdInitializer().create(ApplicationProvider.getApplicationContext())
        Robolectric.buildActivity(Activity::class.java).setup()
        val user = AtomicReference<User2?>()
        val error = AtomicReference<ChatException?>()
        val done = AtomicReference(false)
        SendbirdChat.connect("user-connect", null) { u, e ->
            user.set(u)
            error.set(e)
            done.set(true)
        }
        awaitMain { done.get() }
        assertNull(error.get())
        assertEquals("user-connect", user.get()?.userId)
        assertEquals("user-connect", SendbirdChat.currentUser?.userId)
    }

    companion object {
        private lateinit var server: ChatServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ChatServer().start()
            System.setProperty("chat.host", server.host)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
        }

        /** Lets the main looper run posted callbacks until the condition holds (10 s at most). */
        fun awaitMain(condition: () -> Boolean) {
            val until = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < until) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }
}
