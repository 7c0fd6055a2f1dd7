/*
 * Runs a four-slot PIN keypad dialog that checks entered digits against a password passed in the
 * fragment arguments. newInstance stores the password and a back flag, and onViewCreated wires the
 * list and the keypad. addDigit fills slots and resubmits pinDigits, and an adapter observer
 * compares the joined digits once all four slots are full.
 */
package ai.raltelio.dearmate.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import auth.AuthUiModel
import app.ui.base.BaseRecyclerViewAdapter
import androidx.fragment.app.setFragmentResult
import app.ui.base.FragmentLauncher
import app.databinding.KeypadBinding
import app.dialog.DialogBackKeyListener
import app.dialog.DigitPadClickListener
import app.dialog.HiltBaseFragment
import app.dialog.OptionPadClickListener
import app.dialog.ToolbarActionListener
import app.item.list.ItemEntries
import util.edit
import app.util.dismissDialogSafely
import kotlin.reflect.KClass

class PasswordDialog : HiltBaseFragment<KeypadBinding>() {
    // style resource of the dialog
    override fun 테마(): Int = 2131951898

    /**
     * If the argument is absent this is null, so no entered PIN can match.
     */
    private val password by lazy { requireArguments().getString(EXTRA_PASSWORD) }
    /**
     * Empty text marks an unfilled slot; addDigit swaps in a copied list rather than mutating this
     * one.
     */
    var pinDigits = listOf(AuthUiModel(""), AuthUiModel(""), AuthUiModel(""), AuthUiModel(""))

    companion object Factory : FragmentLauncher<PasswordDialog>() {
        const val EXTRA_PASSWORD = "EXTRA_PASSWORD"
        const val EXTRA_COULD_BACK = "EXTRA_COULD_BACK"

        override fun fragmentClass(): KClass<PasswordDialog> {
            return PasswordDialog::class
        }

        // The arguments bundle carries both values so they survive fragment recreation.
        fun newInstance(password: String, couldBack: Boolean): PasswordDialog {
            val dialog = createFragment()
            dialog.arguments = bundleOf(EXTRA_PASSWORD to password, EXTRA_COULD_BACK to couldBack)
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(DialogBackKeyListener(this))
        return dialog
    }

    fun updateAdapter() {
        // Call this only after onViewCreated has installed the adapter; another adapter type fails
        // on the cast.
        val adapter = requiredBinding.keyList.adapter as BaseRecyclerViewAdapter<*>
        adapter.submitList(pinDigits)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup recycler view
        requiredBinding.keyList.adapter = ItemEntries()
        requiredBinding.keyList.itemAnimator = null
        val animator = requiredBinding.keyList.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        updateAdapter()

        val couldBack = requireArguments().getBoolean(EXTRA_COULD_BACK)
        // INVISIBLE hides the star button but keeps its layout space.
        requiredBinding.buttonStar.visibility = if (!couldBack) View.INVISIBLE else View.VISIBLE
        requiredBinding.buttonStar.setOnClickListener(ToolbarActionListener(this, 0))
        requiredBinding.backButton.setOnClickListener(ToolbarActionListener(this, 1))


        // Each button gets one of three listener types plus an index, and this button-to-pair
        // mapping is fixed here.
        requiredBinding.button0.setOnClickListener(DigitPadClickListener(this, 1))
        requiredBinding.button1.setOnClickListener(OptionPadClickListener(this, 1))
        requiredBinding.button2.setOnClickListener(ToolbarActionListener(this, 2))
        requiredBinding.button3.setOnClickListener(DigitPadClickListener(this, 2))
        requiredBinding.button4.setOnClickListener(OptionPadClickListener(this, 2))
        requiredBinding.button5.setOnClickListener(ToolbarActionListener(this, 3))
        requiredBinding.button6.setOnClickListener(DigitPadClickListener(this, 3))
        requiredBinding.button7.setOnClickListener(OptionPadClickListener(this, 3))
        requiredBinding.button8.setOnClickListener(DigitPadClickListener(this, 0))
        requiredBinding.button9.setOnClickListener(OptionPadClickListener(this, 0))


        // The check runs only from insertion callbacks, so it relies on the adapter reporting a
        // filled slot as an inserted range.
        requiredBinding.keyList.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // The check is skipped until every slot has text. For example, after 1, 2 and 3 it
                // waits, and a fourth digit 4 compares "1234".
                if (pinDigits.all { it.text.isNotEmpty() }) {
                    if (pinDigits.joinToString("") { it.text } == password) {
                        // The result is keyed by the launcher's tag; a mismatch sets no result.
                        setFragmentResult(Factory.tag, bundleOf(Factory.resultOk to true))
                        dismissDialogSafely()
                    } else {
                        Toast.makeText(requireContext(), "비밀번호가 잘못되었습니다.", Toast.LENGTH_SHORT).show()
                        // All four slots are cleared so the whole PIN must be re-entered.
                        pinDigits = pinDigits.edit {
                            this[0] = AuthUiModel.create("")
                            this[1] = AuthUiModel.create("")
                            this[2] = AuthUiModel.create("")
                            this[3] = AuthUiModel.create("")
                        }
                        updateAdapter()
                    }
                }
            }
        })
    }

    fun addDigit(s: String) {
        // With all slots filled the index is -1 and the digit is dropped. For example, slots 1, 2,
        // empty, empty plus 7 become 1, 2, 7, empty.
        val emptyIndex = pinDigits.indexOfFirst { it.text.isEmpty() }
        if (emptyIndex > -1) {
            pinDigits = pinDigits.toMutableList().apply {
                this[emptyIndex] = AuthUiModel.create(s)
            }
            updateAdapter()
        }
    }
}
