/*
 * Holds the single user image view and the ListRow.Item listener variable for a layout; the super
 * call registers no observable fields.
 */
package app.databinding;

import app.feed.ListRow;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public ListRow.Item mListener;
    public final ImageView mUserImage;

    public ImageBinding(Object component, View root, ImageView userImage) {
        super(component, root, 0);
        this.mUserImage = userImage;
    }
}
