/*
 * Shows a list of choices in an alert dialog whose rows, close button and hidden cancel button
 * come from a data-binding layout. ListAlertBuilder collects the items, the row callback and the
 * close button's label and action. Its show method builds the dialog, attaches an ArrayAdapter and
 * the listeners, then displays it. A row tap reports the row's position and dismisses the dialog;
 * a close-button tap runs onDismiss through the button listener and dismisses it.
 */
package app.ui.base

import ai.raltelio.dearmate.R
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonListBinding

/**
 * ownerContext is kept because the builder creates the list adapter with it.
 */
class ListAlertDialog(val ownerContext: Context) : AlertDialog(ownerContext, 2131951900) {
    val x: ButtonListBinding =
        DataBindingUtil.inflate<ButtonListBinding>(layoutInflater, 2131558508, null, false).apply {
            setView(root)
        }

    /**
     * Unknown ids are ignored, and a null text hides the button while its listener is still
     * attached.
     */
    fun setButton(which: Int, text: String?, listener: DialogInterface.OnClickListener) {
        val targetView = when (which) {
            DialogInterface.BUTTON_POSITIVE -> x.confirmButton
            DialogInterface.BUTTON_NEGATIVE -> x.cancelButton
            else -> null
        } ?: return

        targetView.text = text
        targetView.isVisible = text != null
        targetView.setOnClickListener(
            ListButtonListener(
                listener, this, which
            )
        )
    }

    /**
     * Accepts only a ViewModelActivity but keeps it as a plain Context for building the dialog.
     */
    class ListAlertBuilder(context: ViewModelActivity<*, *>) {
        val context: Context = context

        @JvmField
        var items: List<CharSequence>? = null

        @JvmField
        var onItemClick: ((Int) -> Unit)? = null

        @JvmField
        var onDismiss: (() -> Unit)? = null

        @JvmField
        var positiveText: String = ""

        /**
         * Without this call positiveText stays empty, so the close button is shown with no label.
         */
        fun setPositive(text: String = "닫기", onDismiss: (() -> Unit)? = null) {
            this.positiveText = text
            this.onDismiss = onDismiss
        }

        /** The closing button, under the name some screens use. */
        fun setDismissButton(text: String = "닫기", onDismiss: (() -> Unit)? = null) = setPositive(text, onDismiss)

        fun show() {
            val dialog = ListAlertDialog(context)
            // Reacts only to BUTTON_POSITIVE and reads onDismiss when clicked, so a later
            // setPositive still applies. Closing the dialog any other way, such as with the back
            // key, does not call onDismiss.
            val buttonListener = DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) onDismiss?.invoke()
            }

            // A null item list shows an empty list. onItemClick, by contrast, is copied here, so
            // changing it after show does not reach the open dialog.
            val list = items ?: emptyList()
            val onClick = this.onItemClick

            dialog.x.listView.adapter = ArrayAdapter(
                dialog.ownerContext, R.layout.item_alert_list, list,
            )
            dialog.x.listView.onItemClickListener = ListItemClickListener(onClick, dialog)
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, buttonListener)
            // The cancel button gets null text, so it is hidden.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, null, buttonListener)
            dialog.show()
        }
    }

    /** Hands the click to the dialog listener with the button's id, then closes the dialog. */
    private class ListButtonListener(
        private val listener: DialogInterface.OnClickListener,
        private val dialog: ListAlertDialog,
        private val which: Int,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener.onClick(dialog, which)
            dialog.dismiss()
        }
    }

    /** Reports the chosen row's position, then closes the dialog. */
    private class ListItemClickListener(
        private val onItemClick: ((Int) -> Unit)?,
        private val dialog: ListAlertDialog,
    ) : AdapterView.OnItemClickListener {
        /**
         * position is the row's index in items; for example, tapping the third item passes 2.
         */
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onItemClick?.invoke(position)
            dialog.dismiss()
        }
    }
}
