/*
 * Abstract binding base that holds one ImageView passed in by a subclass and observes no local
 * fields; the static block fixes DEFAULT_FLAG at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final ImageView imageView;

    public ImageOnlyBinding2(Object vbd, View root, ImageView imageView) {
        super(vbd, root, 0);

        this.imageView = imageView;
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
