/*
 * Holds the single image view of a data-binding layout; the zero passed to the super constructor
 * means the layout observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarImageBinding extends ViewDataBinding {
    public final ImageView avatarView;

    public AvatarImageBinding(Object _bindingComponent, View _root, ImageView avatarView) {
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
    }
}
