package app.ui.base

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * Creates fragments of a given class and holds their tag
 */
abstract class FragmentLauncher<T : Fragment> {
    @JvmField val tag = fragmentClass().simpleName ?: ""
    @JvmField val resultOk = "RESULT_OK"

    abstract fun fragmentClass(): KClass<T>

    /**
     * Creates the fragment through its no-argument constructor, which every fragmentClass() must
     * have.
     */
    fun createFragment(): T = fragmentClass().java.newInstance()
}
