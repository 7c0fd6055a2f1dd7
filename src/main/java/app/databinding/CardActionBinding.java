/*
 * Abstract layout holder for a card with an action button, an icon and a title, carrying a
 * FollowerUiModel item that ImageTextBinding3 binds into the icon and the title.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import p2.FollowerUiModel;

public abstract class CardActionBinding extends ViewDataBinding {
    public final Button actionButton;

    public final ImageView iconView;

    public FollowerUiModel item;

    public final TextView titleView;

    public CardActionBinding(Object obj, View view, Button button, ImageView imageView, TextView textView) {
        // Zero local field slots, so nothing in this layout is observed.
        super(obj, view, 0);
        this.actionButton = button;
        this.iconView = imageView;
        this.titleView = textView;
    }
}
