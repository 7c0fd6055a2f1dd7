/*
 * Abstract base for a layout that exposes an image view and a RecyclerView to its subclass; it
 * reserves no observed-field slots and holds no variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public ImageListBinding(Object bindingComponent, View root, ImageView imageView, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
