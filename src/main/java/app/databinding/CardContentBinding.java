/*
 * Abstract binding for a card row that shows a ChatMessage.ReceiveMetaMessage: two images, four
 * text views and a divider, with the message kept in a reassignable viewModel field. Subclasses
 * must pass the views in the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat4.ChatMessage;

public abstract class CardContentBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final TextView countView;
    public final TextView dateView;
    public final View dividerView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public ChatMessage.ReceiveMetaMessage viewModel;

    public CardContentBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view2, View view3) {
        super(obj, view, 0);
        // Views are stored by position, as avatar, icon, title, subtitle, date, count and then
        // divider. Passing them in a different order would silently bind the wrong views.
        this.avatarView = imageView;
        this.iconView = imageView2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.dateView = textView3;
        this.countView = textView4;
        this.dividerView = view2;
    }
}
