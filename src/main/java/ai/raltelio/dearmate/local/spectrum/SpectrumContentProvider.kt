package ai.raltelio.dearmate.local.spectrum

import androidx.startup.Initializer
import com.facebook.spectrum.SpectrumSoLoader

import android.content.Context

/**
 * Initializes the Spectrum native loader. Do not use this class directly.
 */
class SpectrumContentProvider : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        // The library's own set-up: the default (SoLoader) loader and fbjni's hook. It marks and
        // checks in one atomic step, so a second create throws before the loader or hook is replaced.
        SpectrumSoLoader.init(context)
    }
}
