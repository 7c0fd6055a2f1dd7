/*
 * Base for screens that pair a data-binding layout with a view model. The binding is created as
 * soon as the activity has a context, and onCreate binds it to the view model, starts error-dialog
 * handling and follows the stored lock state. Touches outside any EditText hide the soft keyboard.
 * The lock state lives in companion fields shared by every such activity, and onResume reads them
 * to show a PasswordDialog after a return from the background.
 */
package app.ui.base

import app.util.showDialogIfAbsent
import ai.raltelio.dearmate.view.PasswordDialog
import android.annotation.SuppressLint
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
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import app.task.ForegroundAware
import app.task.ForegroundTracker
import app.insets.repeatOnStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.api.Provider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlin.math.roundToInt

/**
 * Base activity with given view model
 */
@SuppressLint("Registered")
abstract class ViewModelActivity<VD : ViewDataBinding, VM : BaseViewModel<*>>(
    @LayoutRes val layoutResId: Int
) : AppCompatActivity(), ForegroundAware {

    /**
     * Passed to handleCommonError, where it only decides whether confirming a not-found error
     * finishes the activity.
     */
    open val showCommonError: Boolean = true

    /**
     * When false, dispatchTouchEvent passes touches on without any keyboard handling.
     */
    open val touchEnabled: Boolean = true

    val rootViewId: Int = -1

    /**
     * setContentView runs on first access, which the context-available listener below forces, so
     * the layout is already set when onCreate configures the binding.
     */
    val viewDataBinding: VD by lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.setContentView<VD>(this, layoutResId)
    }

    /** The screens read the binding under this name. */
    val binding: VD get() = viewDataBinding

    abstract fun getViewModel(): VM

    val insetsController by lazy { WindowInsetsControllerCompat(window, window.decorView) }

    private val appComponent: Provider by lazy {
        EntryPointAccessors.fromApplication(applicationContext, Provider::class.java)
    }

    private val dataStore by lazy {
        appComponent.dataStore()
    }

    init {
        addOnContextAvailableListener {
            // Creates the binding as soon as a context is available
            synchronized(viewDataBinding) {}
        }
    }

    fun withBinding(block: VD.() -> Unit) {
        viewDataBinding.apply { block() }
    }

    /**
     * Collects the view model's state
     */
    fun collectState(x: BaseViewModel.ViewState.() -> Unit) {
        repeatOnStarted { getViewModel().state.collect { x(it) } }
    }

    /**
     * Only the three error kinds below show a dialog, and other events are ignored. Each dialog
     * has one non-cancelable confirm button, because negativeText stays null. The parameter
     * shadows the property, so showCommonError only matters through the value that onCreate
     * passes.
     */
    protected open fun handleCommonError(showCommonError: Boolean = true) {
        repeatOnStarted {
            getViewModel().eventFlow.collect { event ->
                when (event) {
                    is BaseViewModel.ErrorEvent.UnknownError -> {
                        ButtonAlertDialog.AlertBuilder(this@ViewModelActivity).apply {
                            message = "통신이 원활하지 않습니다.\n인터넷 연결을 확인해주세요."
                            positiveText = "확인"
                            onPositive = null
                        }.show()
                    }
                    is BaseViewModel.ErrorEvent.GenericError -> {
                        ButtonAlertDialog.AlertBuilder(this@ViewModelActivity).apply {
                            message(event.message)
                            positiveText = "확인"
                            onPositive = null
                        }.show()
                    }
                    is BaseViewModel.ErrorEvent.NotFoundError -> {
                        ButtonAlertDialog.AlertBuilder(this@ViewModelActivity).apply {
                            message = "항목을 찾을 수 없습니다."
                            positiveText = "확인"
                            // With showCommonError true, confirming closes this screen; with
                            // false, only the dialog closes.
                            onPositive = { if (showCommonError) finish() }
                        }.show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (rootViewId != -1) setTheme(rootViewId)
        // Runs after super.onCreate, so the binding already exists. getViewModel is called here,
        // so a subclass must have its view model available by now.
        viewDataBinding.lifecycleOwner = this
        // 20 is the data binding variable id of the view model
        viewDataBinding.setVariable(20, getViewModel())
        handleCommonError(showCommonError)
        // Keep the lock state up to date for onResume
        dataStore.lockState().onEach { (showNotice, screen) ->
            Companion.showNotice = showNotice ?: false
            // Both values go to companion fields shared by every activity, and a null showNotice
            // counts as false.
            lastScreen = screen
        }.launchIn(lifecycleScope)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchEnabled) {
            // roundToInt throws on NaN, so such a coordinate falls back to 0.
            val touchX = runCatching { ev.x.roundToInt() }.getOrDefault(0)
            val touchY = runCatching { ev.y.roundToInt() }.getOrDefault(0)
            val rootView = window?.decorView?.rootView as? ViewGroup

            // Check if the touched view is an EditText
            if (rootView != null) {
                // Walks each child subtree of the decor view; the first EditText that contains the
                // point ends the search and leaves the keyboard open.
                for (i in 0 until rootView.childCount) {
                    val childView = rootView.getChildAt(i)
                    if (isTouchInsideEditText(childView, touchX, touchY)) {
                        // Touch was inside an EditText, so don't hide the keyboard
                        return super.dispatchTouchEvent(ev)
                    }
                }
            }

            // Hide the keyboard if the touch was not inside an EditText
            hideKeyboard()
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Searches depth-first. The bounds test is strict: for an EditText spanning x 100 to 300, a
     * touch at x 100 or 300 counts as outside and hides the keyboard.
     */
    fun isTouchInsideEditText(view: View, touchX: Int, touchY: Int): Boolean {
        if (view is ViewGroup) {
            // If the view is a ViewGroup, check its children recursively
            for (i in 0 until view.childCount) {
                val childView = view.getChildAt(i)
                if (isTouchInsideEditText(childView, touchX, touchY)) {
                    return true
                }
            }
        } else if (view is EditText) {
            // The view is an EditText, check if the touch is inside its bounds
            val bounds = Rect()
            view.getGlobalVisibleRect(bounds)
            if (touchX > bounds.left && touchX < bounds.right &&
                touchY > bounds.top && touchY < bounds.bottom
            ) {
                return true
            }
        }

        return false
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy, so the binding stops observing its data before the
        // activity finishes being destroyed.
        viewDataBinding.unbind()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Needs both the notice flag and a return from the background. If no screen has been
        // recorded, the lastScreen ?: return exits without showing a dialog.
        if (showNotice && ForegroundTracker.returnedFromBackground) {
            PasswordDialog.Factory.let { factory ->
                factory.newInstance(requireNotNull(lastScreen ?: return), false)
                    .showDialogIfAbsent(supportFragmentManager, factory.tag)
            }
        }
    }

    /**
     * Static state, written by each activity's lock-state collection in onCreate and read by every
     * onResume.
     */
    companion object {
        @JvmField
        internal var showNotice = false
        @JvmField
        internal var lastScreen: String? = null
    }

    fun hideKeyboard() {
        // Hides the input method through the window's insets controller, which is created on first
        // use.
        insetsController.hide(WindowInsetsCompat.Type.ime())
    }
}
