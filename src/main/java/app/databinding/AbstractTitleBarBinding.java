/*
 * Base binding for a title bar with a back button and two text views that subclasses supply
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBarBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final TextView titleView;
    public final ImageButton backButton;
    public final TextView subtitleView;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Arguments arrive in a different order than the fields; the trailing 0 declares no observable
     * fields to track.
     */
    public AbstractTitleBarBinding(View view, ImageButton imageButton, TextView textView, TextView textView2, Object obj) {
        super(obj, view, 0);
        this.titleView = textView;
        this.backButton = imageButton;
        this.subtitleView = textView2;
    }
}
