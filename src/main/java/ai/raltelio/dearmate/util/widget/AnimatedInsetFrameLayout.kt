/*
 * FrameLayout that reacts to window insets for the system bars, the IME, or both, as chosen by a
 * styleable flag read at construction. While the view is attached, it installs an apply-insets
 * listener on the root view and an insets animation callback on itself, and it removes both on
 * detach. Below Android 11 it also switches the window to resize for the soft keyboard on attach
 * and restores the previous mode on detach. The window field has to be set before attach for that
 * switching to happen.
 */
package ai.raltelio.dearmate.util.widget

import ai.raltelio.dearmate.R
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import widget.InsetsAnimationCallback
import insets.InsetsApplyListener

class AnimatedInsetFrameLayout(
    context : Context, attrs : AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_FLAGS) {
    /**
     * Assign before the view attaches, or the soft input mode is left untouched; it is cleared
     * again on detach.
     */
    var window : Window? = null
    /**
     * Holds the window's mode from before attach so onDetachedFromWindow can write it back.
     */
    var savedSoftInputMode = 0
    var insetsAttached = false
    var lastInsets : WindowInsetsCompat? = null
    val animationCallback = InsetsAnimationCallback(this)

    /**
     * Both types by default; init replaces this with the styleable value.
     */
    private var typeMask = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.AnimatedInsetFrameLayout, DEFAULT_FLAGS, DEFAULT_FLAGS
        ).run {
            // Bit 1 selects the system bars, bit 2 the IME
            val mask = getInt(0, 3)
            // Examples: flag 3, the default, gives system bars plus IME; 1 gives system bars only;
            // 2 gives IME only; 0 gives no types.
            val bars = if (mask and 1 != 0) WindowInsetsCompat.Type.systemBars() else 0
            setTypeMask(if (mask and 2 != 0) bars or WindowInsetsCompat.Type.ime() else bars)
            // The typed array is recycled only after its value has been read.
            recycle()
        }
        // Below Android 11 the system fits the content to the windows itself.
        fitsSystemWindows = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.run {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                savedSoftInputMode = attributes.softInputMode
                // The previous mode must be saved before this call overwrites it.
                setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
            }
        }
        // The listener goes on the root view so it sees insets dispatched from the top of the
        // hierarchy, not just those that reach this view.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsApplyListener(this))
        ViewCompat.setWindowInsetsAnimationCallback(this, animationCallback)
    }

    override fun onDetachedFromWindow() {
        // Teardown happens before super so both hooks are gone by the time the view is detached.
        ViewCompat.setWindowInsetsAnimationCallback(this, null)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
        window?.setSoftInputMode(savedSoftInputMode)
        window = null
        super.onDetachedFromWindow()
    }

    fun getTypeMask(): Int = typeMask

    fun setTypeMask(typeMask : Int) {
        this.typeMask = typeMask
        // Requests a fresh insets pass so the new mask takes effect without waiting for the next
        // change.
        requestApplyInsets()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
