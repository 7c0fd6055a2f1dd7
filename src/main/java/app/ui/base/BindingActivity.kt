/*
 * Base Activity that sets its layout through data binding, ties the binding to its lifecycle and
 * unbinds it on destroy. Every touch is checked against the EditTexts in the window, and a touch
 * outside all of them hides the soft keyboard before normal dispatch. loadingDialog gives
 * subclasses a non-cancelable loading dialog. onResume shows a PasswordDialog when
 * ViewModelActivity.showNotice is set and ForegroundTracker reports a return from background.
 */
package app.ui.base

import app.util.showDialogIfAbsent
import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.PasswordDialog
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.task.ForegroundAware
import app.task.ForegroundTracker
import kotlin.math.roundToInt
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

abstract class BindingActivity<VD : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
) : AppCompatActivity(), ForegroundAware {

    val viewDataBinding: VD by lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.setContentView(this, layoutId)
    }

    /** The screens read the binding under this name. */
    val binding: VD get() = viewDataBinding

    private val themeResId: Int = -1

    protected val loadingDialog: Dialog by lazy {
         Dialog(this, R.style.Loading).apply {
             setContentView(R.layout.loading)
             setCancelable(false)
             create()
         }
    }

    private val touchHelper by lazy { WindowInsetsControllerCompat(window, window.decorView) }

    init {
        addOnContextAvailableListener {
            // Reading the binding here sets the content view as soon as a context is available.
            synchronized(viewDataBinding) {
            }
        }
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // roundToInt throws on NaN, so such a coordinate falls back to 0.
        val x = runCatching { ev.x.roundToInt() }.getOrDefault(0)
        val y = runCatching { ev.y.roundToInt() }.getOrDefault(0)
        val v = window?.decorView?.rootView

        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                val child = v.getChildAt(i)
                if (child.isTouchInsideEditText(x, y)) return super.dispatchTouchEvent(ev)
            }
        }
        touchHelper.hide(WindowInsetsCompat.Type.ime())
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Searches the view tree depth first. An EditText counts only if the point lies strictly
     * inside its global visible rect, so with left 0 and right 100, x = 100 counts as outside and
     * the keyboard is hidden.
     */
    fun View.isTouchInsideEditText(x: Int, y: Int): Boolean {
        return when (this) {
            is ViewGroup -> {
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child.isTouchInsideEditText(x, y)) return true
                }
                false
            }
            is EditText -> {

                Rect().apply { getGlobalVisibleRect(this) }.run {
                    (x > left && x < right && y > top && y < bottom)
                }
            }
            else -> false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (themeResId != -1) setTheme(themeResId)
        viewDataBinding.setLifecycleOwner(this)
    }

    final override fun onDestroy() {
        // Reading the lazy loadingDialog here creates it if no screen used it. The dialog is
        // dismissed and the binding unbound before the platform teardown runs.
        loadingDialog.dismiss()
        viewDataBinding.unbind()

        super.onDestroy()
    }

    final override fun onResume() {
        super.onResume()

        if (ViewModelActivity.showNotice) {
            if (ForegroundTracker.returnedFromBackground) {
                PasswordDialog.Factory.run {
                    // When lastScreen is null, this return leaves onResume without showing the
                    // dialog.
                    newInstance(ViewModelActivity.lastScreen ?: return, false)
                        .showDialogIfAbsent(supportFragmentManager, tag)
                }
            }

        }
    }
}
