/*
 * Holds an image, a nested RecyclerView, and title and subtitle texts for a list item bound to a
 * ChatMessage.ReceiveRainbowPuppySettingMessage; the binding logic lives in a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat4.ChatMessage;

public abstract class ListBinding3 extends ViewDataBinding {

    public ChatMessage.ReceiveRainbowPuppySettingMessage item;

    public final ImageView image;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;

    public ListBinding3(Object obj, View view, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2) {
        // Zero local field slots: the item is a plain public field and is not registered as an
        // observable.
        super(obj, view, 0);
        this.image = imageView;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
