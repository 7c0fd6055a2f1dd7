/*
 * Abstract binding holding an image view and a label text view, with no bound variables and no
 * local field slots for observed values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    public final ImageView imageView;

    public final TextView labelView;

    public ImageLabelBinding(Object obj, View view, ImageView imageView2, TextView textView) {
        super(obj, view, 0);
        this.imageView = imageView2;
        this.labelView = textView;
    }
}
