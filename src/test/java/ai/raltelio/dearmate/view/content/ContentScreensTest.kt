package ai.raltelio.dearmate.view.content

import ai.raltelio.dearmate.AndroidStart
import ai.raltelio.dearmate.DearMateApplication
import ai.raltelio.dearmate.StartTest
import ai.raltelio.dearmate.view.onboard.OnboardJobsTest.Companion.awaitMain
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponent
import app.model.LoginType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.UUID

/** A content from the feed through its screens: its detail, its comments and replies, a writer's profile. */
@RunWith(AndroidStart::class)
class ContentScreensTest {

    @Test
    fun feedContentOpensWithItsText() {
        signIn()
        val app = ApplicationProvider.getApplicationContext<DearMateApplication>()
        val intent = ContentDetailActivity.createIntent(app).putExtra("contentId", 1)
        val screen = Robolectric.buildActivity(ContentDetailActivity::class.java, intent).setup().get()
        awaitMain { "오늘 아침 하늘이 정말 맑았어!" in composeTexts(screen) }
    }

    companion object {
        private val graph get() = ApplicationProvider.getApplicationContext<DearMateApplication>().generatedComponent() as AppComponent

        /** A new e-mail user signed up through the app's own sign-up, stored as the signed-in one; returns its id. */
        fun signIn(nickname: String = "n" + UUID.randomUUID().toString().take(8)): Long = runBlocking {
            graph.verificationApiProvider.get()(
                "u${UUID.randomUUID().toString().take(8)}@example.com", "secret1!", null, LoginType.EMAIL, false, nickname, null, "1990-01-01", "소개"
            )
            graph.userRepositoryImplProvider.get().observeSession().first()!!.userId
        }

        /** The texts that the views under [root] show. */
        fun rowTexts(root: View): List<String> = when (root) {
            is TextView -> listOf(root.text.toString())
            is ViewGroup -> (0 until root.childCount).flatMap { rowTexts(root.getChildAt(it)) }
            else -> emptyList()
        }

        /** The nodes of the Compose screen in [activity]. */
        fun composeNodes(activity: Activity): List<SemanticsNode> {
            fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            return find(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
        }

        fun composeTexts(activity: Activity): List<String> =
            composeNodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

        @BeforeClass @JvmStatic
        fun up() = StartTest.up()

        @AfterClass @JvmStatic
        fun down() = StartTest.down()
    }
}
