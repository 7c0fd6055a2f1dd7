/*
 * Abstract data-binding holder that keeps a dialog's two buttons and its title and message
 * TextViews, supplied by a generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding2 extends ViewDataBinding
{

    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView messageView;
    public final TextView titleView;

    /**
     * A subclass must pass the views in this order: positive, negative, message, title. The parent
     * gets zero observable local fields.
     */
    public DialogButtonsBinding2(final Object bindingComponent, final View view, final Button positiveButton, final Button negativeButton, final TextView messageView, final TextView titleView) {
        super(bindingComponent, view, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
