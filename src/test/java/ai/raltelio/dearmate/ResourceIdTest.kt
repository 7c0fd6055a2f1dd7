/*
 * Looks each fixed number up in the app's resources and compares its type and entry name, so code
 * that holds these numbers keeps pointing at the same resources.
 */
package ai.raltelio.dearmate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The code uses resource ids as numbers (e.g. MoreButtonLambda): they must be the ids aapt gave the names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdTest {

    @Test
    fun numericIdsResolveToTheirNames() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        mapOf(
            2131100352 to "color/system_grey_03",
            2131296259 to "font/pretendard_semibold",
            2131231167 to "drawable/icon_16_down",
            2130772012 to "anim/stay",
            2130969827 to "attr/typeMask",
        ).forEach { (id, name) ->
            assertEquals(name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id))
        }
        // Also ties the generated R constant to the number, not just the runtime table.
        assertEquals(2131100352, R.color.system_grey_03)
    }
}
