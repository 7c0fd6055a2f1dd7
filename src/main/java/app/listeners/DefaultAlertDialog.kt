/*
 * Builds an AlertDialog whose content is an inflated data-binding layout cast to
 * DialogAlertDefaultBinding. The binding is created while properties initialize, installed as the
 * dialog's view in init, and then used to fill the title, message and buttons. Builder collects a
 * title, a message and one button's text and callback. Its create() shows the positive button and
 * hides the negative one. The private extension properties at the end map the names used here onto
 * the binding's views.
 */
package app.listeners

import ai.raltelio.dearmate.view.integration.MateIntegrationActivity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ai.raltelio.dearmate.R
import app.databinding.DialogAlertDefaultBinding

class DefaultAlertDialog(
    context: Context,
    layoutResId: Int,
    isCancelable: Boolean = true,
    canceledOnOutside: Boolean = true,
) : AlertDialog(context, R.style.Dialog_Alert) {

    /**
     * Property initializers and init blocks run in declaration order, so the binding exists before
     * init installs it. A layout with any other binding class makes the cast in bind throw.
     */
    val viewDataBinding: DialogAlertDefaultBinding = bind(layoutResId)

    init {
        this.viewDataBinding.apply {
            setView(this@DefaultAlertDialog.viewDataBinding.root)
        }
        setCancelable(isCancelable)
        setCanceledOnTouchOutside(canceledOnOutside)

    }

    private fun bind(layoutResId: Int): DialogAlertDefaultBinding {
        return DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutResId, null, false) as DialogAlertDefaultBinding
    }

    /**
     * Only BUTTON_POSITIVE and BUTTON_NEGATIVE map to a view, and any other which returns without
     * effect. A null text hides the button, and a click passes this dialog and which to the
     * listener.
     */
    fun setButton(which: Int, text: String?, listener: DialogInterface.OnClickListener?) {
        val button = when (which) {
            DialogInterface.BUTTON_POSITIVE -> viewDataBinding.btnPositive
            DialogInterface.BUTTON_NEGATIVE -> viewDataBinding.btnNegative
            else -> null
        }

        button ?: return
        button.apply {
            this.text = text
            visibility = if (text != null) View.VISIBLE else View.GONE
            setOnClickListener { listener?.onClick(this@DefaultAlertDialog, which) }
        }

    }

    override fun setTitle(title: CharSequence?) {
        // A null title leaves the title view's visibility as the layout set it.
        if (title == null) return
        viewDataBinding.tvTitle.apply {
            text = title
            visibility = View.VISIBLE
        }
    }
    class Builder(context: MateIntegrationActivity) {
        private val context: Context = context
        private val layoutResId = R.layout.dialog_alert_default
        private var title: String? = null
        private var message = ""
        private var buttonText = ""
        private var callback: (() -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setMessage(message: String) = apply { this.message = message }

        /** The one button; the dialog closes after [callback] runs. */
        fun setPositiveButton(text: String, callback: () -> Unit) = apply {
            buttonText = text
            this.callback = callback
        }

        /**
         * A null title skips setTitle, and an empty message still sets empty text. The positive
         * click runs the callback and then dismisses the dialog, while null text hides the
         * negative button.
         */
        fun create(): DefaultAlertDialog = DefaultAlertDialog(context, layoutResId).apply {
            setTitle(title)
            viewDataBinding.subtitleView.text = message
            setButton(DialogInterface.BUTTON_POSITIVE, buttonText) { dialog, _ ->
                callback?.invoke()
                dialog.dismiss()
            }
            setButton(DialogInterface.BUTTON_NEGATIVE, null, null as DialogInterface.OnClickListener?)
        }
    }
}

// The views of dialog_alert_default under their layout ids.
private val DialogAlertDefaultBinding.tvTitle get() = titleView
private val DialogAlertDefaultBinding.btnNegative get() = primaryButton
private val DialogAlertDefaultBinding.btnPositive get() = secondaryButton
