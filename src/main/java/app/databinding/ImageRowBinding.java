/*
 * Abstract binding for a row with three images, a title, a subtitle and a divider view, carrying a
 * received image chat message as its item for a concrete subclass to bind.
 */
package app.databinding;

import app.chat4.ChatMessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {
    public ChatMessage.ReceiveBirdyImageMessage item;

    public final View dividerView;

    public final ImageView imageOne;

    public final ImageView imageThree;

    public final ImageView imageTwo;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The arguments run image one to three, title, subtitle, then the divider; the field
     * declarations list them in a different order.
     */
    public ImageRowBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, View view2) {
        super(obj, view, 0);
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.dividerView = view2;
    }
}
