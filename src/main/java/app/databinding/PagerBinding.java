/*
 * Abstract binding for a content detail page. It holds a ViewPager2, action, back, share and
 * favourite buttons, and text views for the title, label, read-more description, time, place and
 * price. A MateContentUiModel slot holds the content being shown.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.DearReadMoreTextView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ui.mate.MateContentUiModel;

public abstract class PagerBinding extends ViewDataBinding {
    public MateContentUiModel adapterModel;
    public final Button actionButton;
    public final ImageButton backButton;
    public final DearReadMoreTextView descriptionView;
    public final ImageButton favoriteButton;
    public final ImageView imageView;
    public final TextView labelView;
    public final ViewPager2 pager;
    public final TextView placeView;
    public final TextView priceView;
    public final ImageButton shareButton;
    public final TextView timeView;
    public final TextView titleView;

    /**
     * Views are assigned by position, and that order differs from the field order: the second
     * parameter is the title and the last is the pager. Subclasses must match this sequence
     * exactly.
     */
    public PagerBinding(Object obj, View view, Button button, TextView textView, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageView imageView, TextView textView2, DearReadMoreTextView dearReadMoreTextView, TextView textView3, TextView textView4, TextView textView5, ViewPager2 viewPager2) {
        // A local field count of 0 means no observable fields are tracked at this level.
        super(obj, view, 0);
        this.actionButton = button;
        this.titleView = textView;
        this.backButton = imageButton;
        this.shareButton = imageButton2;
        this.favoriteButton = imageButton3;
        this.imageView = imageView;
        this.labelView = textView2;
        this.descriptionView = dearReadMoreTextView;
        this.timeView = textView3;
        this.placeView = textView4;
        this.priceView = textView5;
        this.pager = viewPager2;
    }
}
