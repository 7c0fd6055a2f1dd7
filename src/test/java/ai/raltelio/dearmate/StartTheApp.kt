package ai.raltelio.dearmate

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=StartTheApp -Dsurefire.failIfNoSpecifiedTests=false`): starts the
 * app under Robolectric with the stand-in servers up, follows the launcher to the first screen and prints what it
 * shows; the screen is also drawn to target/first-screen.png.
 */
@RunWith(AndroidStart::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTheApp {
    @Test
    fun start() {
        StartTest.up()
        try {
            val intent = StartTest.launchAndRoute()
            // The class is loaded by name, so whichever screen the launcher picked is built with
            // its own intent.
            val screen: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            println("First screen: ${screen.javaClass.simpleName}")
            texts(screen.window.decorView).forEach { println("  $it") }
            // Dialogs any screen of the start showed (the launcher's network alert would be one).
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
                println("Dialog: ${dialog.javaClass.simpleName}")
                texts(dialog.window!!.decorView).forEach { println("  $it") }
            }
            val root = screen.window.decorView
            val png = File("target/first-screen.png")
            // PNG is lossless, so the quality argument has no effect.
            png.outputStream().use { root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Drawn to ${png.absolutePath}")
        } finally {
            StartTest.down()
        }
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE hides its whole subtree, and blank
     * texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
