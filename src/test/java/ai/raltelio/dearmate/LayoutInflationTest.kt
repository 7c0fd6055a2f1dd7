/*
 * Takes the layout names from public.xml with a regex, then inflates, shows, measures, lays out
 * and idles each one in turn. Failures are gathered as text instead of thrown, so one run lists
 * every broken layout.
 */
package ai.raltelio.dearmate

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every data-binding layout (the layouts the first commit's R tables pin, one per binding class of the
 * mapper) inflates in an activity with the app theme, lays out, and carries the root tag the mapper checks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest {

    @Test
    fun everyBindingLayoutInflatesWithTheAppTheme() {
        val layouts = Regex("""type="layout" name="([a-z0-9_]+)"""")
            .findAll(File("src/main/res/values/public.xml").readText()).map { it.groupValues[1] }.toList()
        // The fixed count catches a regex that stopped matching some names after a format change
        // in public.xml.
        assertEquals(156, layouts.size)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Dearmate)
        val failures = layouts.mapNotNull { name ->
            runCatching {
                val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
                // With attachToRoot false the FrameLayout only supplies layout params, so root is
                // the layout's own top view.
                val root = activity.layoutInflater.inflate(id, FrameLayout(activity), false)
                assertEquals("layout/${name}_0", root.tag)
                activity.setContentView(root)
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
                )
                root.layout(0, 0, root.measuredWidth, root.measuredHeight)
                // Idling runs what the views posted while laying out, so its failures count
                // against this layout.
                shadowOf(Looper.getMainLooper()).idle()
            }.exceptionOrNull()?.let { "$name: $it" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
