/*
 * Builds a non-cancelable alert with up to two buttons, laid out by a data-binding view instead of
 * AlertDialog's own title, message and buttons. AlertBuilder gathers the title, message, button
 * labels and actions. build then creates the dialog, fills the binding and wires both buttons to
 * one listener that picks the action by button id. Each button click goes through
 * DialogButtonListener, which runs that listener and then dismisses the dialog. A button whose
 * label is null is hidden, so leaving negativeText null gives a single-button alert.
 */
package app.ui.base

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import android.view.View
import app.databinding.DialogButtonsBinding2

/**
 * Alert dialog with two buttons : negative, positive
 */
class ButtonAlertDialog(context: Context) : AlertDialog(context, 2131951899) {
    /**
     * Inflated and set as the dialog's content while the object is constructed, so it is in place
     * before the dialog is first shown; the builder and callers fill its views directly.
     */
    val x: DialogButtonsBinding2 =
        DataBindingUtil.inflate<DialogButtonsBinding2>(layoutInflater, 2131558506, null, false).apply {
            setView(root)
        }

    /**
     * The back key and outside taps do not close it, so the user closes it by pressing a button.
     */
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setButton(which: Int, text: String?, listener: DialogInterface.OnClickListener?) {
        // Ids other than BUTTON_POSITIVE and BUTTON_NEGATIVE return without changing anything. A
        // null text hides the button but still attaches the listener; an empty string keeps the
        // button visible with a blank label.
        val targetView = when (which) {
            DialogInterface.BUTTON_POSITIVE -> x.positiveButton
            DialogInterface.BUTTON_NEGATIVE -> x.negativeButton
            else -> null
        } ?: return

        targetView.text = text
        targetView.isVisible = text != null
        targetView.setOnClickListener(
            DialogButtonListener(listener, which, this)
        )
    }

    /**
     * A null title leaves the title view as the layout set it; super is not called, so
     * AlertDialog's own title stays unset.
     */
    override fun setTitle(title: CharSequence?) {
        if (title != null) {
            x.titleView.text = title
            x.titleView.isVisible = true
        }
    }

    /**
     * Holds the dialog's settings; each build call makes a new dialog from the current values, so
     * one builder can be changed and shown again.
     */
    class AlertBuilder(val context: Context) {
        @JvmField
        var title: String? = null

        @JvmField
        var message: String = ""

        /**
         * Defaults to an empty string, which is not null, so build always shows the positive
         * button, even when no label was given.
         */
        @JvmField
        var positiveText: String = ""
        @JvmField
        var negativeText: String? = null

        @JvmField
        var onPositive: (() -> Unit)? = null

        @JvmField
        var onNegative: (() -> Unit)? = null

        /**
         * One instance serves both buttons and picks the action by the which id that
         * DialogButtonListener passes. The action is read at click time, so setting onPositive
         * after build still takes effect.
         */
        private class ButtonClickListener(val alert: AlertBuilder) :
            DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> alert.onPositive?.invoke()
                    DialogInterface.BUTTON_NEGATIVE -> alert.onNegative?.invoke()
                }
            }

        }

        fun message(message: String) = apply {
            this.message = message
        }

        // The fluent forms of the fields, for callers that chain the builder.
        fun title(title: String?) = apply { this.title = title }
        fun positiveText(text: String) = apply { this.positiveText = text }
        fun negativeText(text: String?) = apply { this.negativeText = text }
        fun onPositive(action: (() -> Unit)?) = apply { this.onPositive = action }
        fun onNegative(action: (() -> Unit)?) = apply { this.onNegative = action }
        /** The same fields under the setter names some screens use. */
        fun setMessage(message: String) = apply { this.message = message }

        /**
         * Unlike the fluent setters, these two return Unit and cannot be chained.
         */
        fun setPositiveText(text: String) {
            positiveText = text
        }

        fun setNegativeText(text: String?) {
            negativeText = text
        }

        /** The buttons' actions under the names some screens set them by. */
        var positiveAction: (() -> Unit)?
            get() = onPositive
            set(value) {
                onPositive = value
            }

        var negativeAction: (() -> Unit)?
            get() = onNegative
            set(value) {
                onNegative = value
            }

        /**
         * Both buttons are always configured. For example, negativeText null with positiveText
         * "확인" gives one visible positive button, whose click runs onPositive if it is set and
         * then dismisses the dialog.
         */
        fun build(): ButtonAlertDialog {
            val dialog = ButtonAlertDialog(context).apply {
                setTitle(title)
                x.messageView.text = message
            }
            ButtonClickListener(this).let {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, it)
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, it)
            }
            return dialog
        }

        /**
         * Builds a fresh dialog on each call and shows it; the dialog itself is not returned.
         */
        fun show() = build().show()

        /** The dialog, built but not shown yet. */
        fun create() = build()

        fun setPositiveButton(text: String, positive: (() -> Unit)?) = apply {
            positiveText = text
            onPositive = positive
        }

        /**
         * A null negative text hides the button whatever action is given.
         */
        fun setNegativeButton(text: String?, negative: (() -> Unit)?) = apply {
            negativeText = text
            onNegative = negative
        }
    }

    /** Hands the click to the dialog listener with the button's id, then closes the dialog. */
    private class DialogButtonListener(
        private val listener: DialogInterface.OnClickListener?,
        private val which: Int,
        private val dialog: ButtonAlertDialog,
    ) : View.OnClickListener {
        /**
         * The callback runs before dismiss, so it still sees the dialog showing; the dialog closes
         * even when listener is null.
         */
        override fun onClick(view: View) {
            listener?.onClick(dialog, which)
            dialog.dismiss()
        }
    }
}
