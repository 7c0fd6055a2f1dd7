/*
 * Subclasses pass the root and its image view. The image is kept in a final field for callers, and
 * the base binding is told to track zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of item_banner_event, whose root is the image itself. No variables and no observed fields.
 */
public abstract class ImageItemBaseBinding extends ViewDataBinding {
    public final ImageView imageView;

    public ImageItemBaseBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
