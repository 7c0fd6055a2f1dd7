/*
 * Holds typed references to two icons, a title, a subtitle and a divider in an inflated layout,
 * plus a public slot for the message the row shows.
 */
package app.databinding;

import app.chat4.ChatMessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    public ChatMessage.ReceiveVideoMessage viewModel;

    public IconTextBinding(Object obj, View view, ImageView imageView, ImageView imageView2, TextView textView,
                           TextView textView2, View view2) {
        // The constructor's argument order differs from the field order: the divider view comes
        // last.
        super(obj, view, 0);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.divider = view2;
    }
}
