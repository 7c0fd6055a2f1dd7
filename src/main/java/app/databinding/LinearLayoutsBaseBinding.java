/*
 * Holds three LinearLayout rows and an icon ImageView for a generated binding; the constructor
 * stores the views it is given and keeps no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutsBaseBinding extends ViewDataBinding {
    public final LinearLayout mFirstRow;
    public final ImageView mIconView;
    public final LinearLayout mSecondRow;
    public final LinearLayout mThirdRow;

    public LinearLayoutsBaseBinding(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(obj, view, 0);
        this.mFirstRow = linearLayout;
        this.mSecondRow = linearLayout2;
        this.mThirdRow = linearLayout3;
        this.mIconView = imageView;
    }
}
