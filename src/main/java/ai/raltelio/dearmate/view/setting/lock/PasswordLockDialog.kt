package ai.raltelio.dearmate.view.setting.lock

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import app.databinding.KeypadBinding
import app.item.list.ItemEntries
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.FragmentLauncher
import auth.AuthUiModel
import kotlin.reflect.KClass
import lock.LockFragmentBase
import lock.PinBackKeyListener
import lock.PinPadClickListener
import lock.PinPadRowAListener
import lock.PinPadRowBListener

/**
 * Sets the app-lock PIN: the first entry goes back to the lock screen, which opens the dialog again
 * with it to be typed a second time; the second entry reports whether both match.
 */
class PasswordLockDialog : LockFragmentBase<KeypadBinding>() {

    override fun 테마(): Int = 2131951898

    /** The first entry, when this is the confirmation; null for the first entry. */
    private val password by lazy { requireArguments().getString(EXTRA_PASSWORD) }

    @JvmField
    var pinDigits = listOf(AuthUiModel(""), AuthUiModel(""), AuthUiModel(""), AuthUiModel(""))

    companion object : FragmentLauncher<PasswordLockDialog>() {
        const val EXTRA_PASSWORD = "EXTRA_PASSWORD"

        /** Set in the result of a first entry, beside the entered PIN. */
        val resultKey = "RESULT_FIRST_INPUT"

        override fun fragmentClass(): KClass<PasswordLockDialog> = PasswordLockDialog::class

        fun newInstance(password: String?): PasswordLockDialog =
            createFragment().apply { arguments = bundleOf(EXTRA_PASSWORD to password) }
    }

    fun updateDigits() {
        (requiredBinding.keyList.adapter as BaseRecyclerViewAdapter<*>).submitList(pinDigits)
    }

    /** Fills the next empty slot; a full PIN is ignored until a slot is cleared. */
    fun inputDigit(digit: String) {
        val emptyIndex = pinDigits.indexOfFirst { it.text.isEmpty() }
        if (emptyIndex > -1) {
            pinDigits = pinDigits.toMutableList().apply { this[emptyIndex] = AuthUiModel.create(digit) }
            updateDigits()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        setOnKeyListener(PinBackKeyListener(this@PasswordLockDialog))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requiredBinding.apply {
            keyList.adapter = ItemEntries()
            keyList.itemAnimator = null
            displayText.text = if (password == null) "비밀번호를 입력해주세요." else "비밀번호를 한번 더 입력해주세요."
            buttonStar.setOnClickListener(PinPadClickListener(this@PasswordLockDialog, 0))
            backButton.setOnClickListener(PinPadClickListener(this@PasswordLockDialog, 1))
            button2.setOnClickListener(PinPadClickListener(this@PasswordLockDialog, 2))
            button5.setOnClickListener(PinPadClickListener(this@PasswordLockDialog, 3))
            button8.setOnClickListener(PinPadRowAListener(this@PasswordLockDialog, 0))
            button0.setOnClickListener(PinPadRowAListener(this@PasswordLockDialog, 1))
            button3.setOnClickListener(PinPadRowAListener(this@PasswordLockDialog, 2))
            button6.setOnClickListener(PinPadRowAListener(this@PasswordLockDialog, 3))
            button9.setOnClickListener(PinPadRowBListener(this@PasswordLockDialog, 0))
            button1.setOnClickListener(PinPadRowBListener(this@PasswordLockDialog, 1))
            button4.setOnClickListener(PinPadRowBListener(this@PasswordLockDialog, 2))
            button7.setOnClickListener(PinPadRowBListener(this@PasswordLockDialog, 3))
        }
        updateDigits()

        // The PIN is complete once all four slots hold a digit; the slots are replaced by new models
        // on each digit, so the list reports insertions.
        requiredBinding.keyList.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (pinDigits.any { it.text.isEmpty() }) return
                val pin = pinDigits.joinToString("") { it.text }
                val result = when (password) {
                    null -> bundleOf(resultKey to true, EXTRA_PASSWORD to pin)
                    pin -> bundleOf("RESULT_SUCCESS" to true, EXTRA_PASSWORD to pin)
                    else -> bundleOf("RESULT_DIFFERENT" to true)
                }
                setFragmentResult(Companion.tag, result)
                dismissAllowingStateLoss()
            }
        })
    }
}
