/*
 * Abstract data-binding holder with an image and a title TextView for a thumbnail item. It
 * declares no variable field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailItemBinding2 extends ViewDataBinding
{

    /**
     * Zero, the same as the local field count passed to the parent constructor.
     */
    public static final int FIELD_COUNT = 0;

    public final ImageView imageView;
    public final TextView titleView;

    public ThumbnailItemBinding2(final Object bindingComponent, final View view, final ImageView imageView, final TextView titleView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
