package ai.raltelio.dearmate.local.spectrum

import hooks.Hooks
import initializer.DependencyInitializer
import soloader.SpectrumSoLoader

import android.content.Context

/**
 * Initializes the Spectrum native loader. Do not use this class directly.
 */
class SpectrumContentProvider : DependencyInitializer<Unit> {

    override fun dependencies(): List<Class<out DependencyInitializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        val loader = SpectrumSoLoader.DefaultLoader()
        // getAndSet marks and checks in one atomic step, so a second create throws before the
        // loader or hook is replaced.
        if (SpectrumSoLoader.initialized.getAndSet(true)) {
            throw IllegalStateException("SpectrumSoLoader must not be initialized more than once")
        }
        SpectrumSoLoader.loader = loader
        Hooks.hook = SpectrumSoLoader.Hook()
    }
}
