/*
 * Holds the views of a photo viewer layout: a root ConstraintLayout, a close button, a zoomable
 * PhotoView, a toolbar and a title. The constructor stores each view in a public final field and
 * passes zero observed fields upward.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageButton closeButton;
    public final PhotoView photoView;
    public final Toolbar toolbar;
    public final TextView titleView;

    public PhotoViewerBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            ImageButton closeButton, PhotoView photoView, Toolbar toolbar, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.photoView = photoView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
