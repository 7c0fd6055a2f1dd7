/*
 * Abstract holder for a swipeable list item's views, two images, three text views and the
 * SwipeRevealLayout, plus the ChatUiModel a subclass binds to them.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.ChatUiModel;

public abstract class SwipeRevealItemBinding extends ViewDataBinding {
    public ChatUiModel mViewModel;

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView actionImage;

    public final SwipeRevealLayout swipeRevealLayout;

    public final TextView detailText;

    public SwipeRevealItemBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2, SwipeRevealLayout swipeRevealLayout, TextView textView3) {
        // Passing 0 reserves no observed-field slots, so this class tracks no observable fields
        // itself.
        super(obj, view, 0);
        this.imageView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionImage = imageView2;
        this.swipeRevealLayout = swipeRevealLayout;
        this.detailText = textView3;
    }
}
