/*
 * Abstract holder for a page header's views. The constructor stores two ImageViews and six
 * TextViews passed in by a concrete binding and declares zero observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.mate.answer.DrataVelUiModel;

public abstract class PageHeaderBinding extends ViewDataBinding {

    //region generated declarations and methods
    public final TextView countText;

    public final TextView dateText;

    public final ImageView leftIcon;

    public final TextView nameText;

    public final ImageView rightIcon;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The constructor leaves this field null.
     */
    public DrataVelUiModel mViewModel;

    /**
     * Typed as a TextView and filled from the fourth view parameter.
     */
    public final TextView avatarImage;

    public PageHeaderBinding(
            Object _bindingComponent,
            View _root,
            ImageView leftIcon,
            ImageView rightIcon,
            TextView titleText,
            TextView avatarImage,
            TextView nameText,
            TextView subtitleText,
            TextView countText,
            TextView dateText) {
        super(_bindingComponent, _root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
    }
    //endregion
}
