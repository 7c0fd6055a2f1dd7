/*
 * Holds two image views and a text view of one layout, together with the waiting-message state
 * they display; the constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat4.ChatMessage;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView labelText;
    public final ImageView iconView;
    public ChatMessage.ReceiveMessageWaiting viewModel;

    public ImageTextBinding2(Object component, View view, ImageView imageView, TextView labelText,
                             ImageView iconView) {
        // Zero observable fields, so nothing at this level is watched for changes.
        super(component, view, 0);
        this.imageView = imageView;
        this.labelText = labelText;
        this.iconView = iconView;
    }
}
