/*
 * Abstract holder for a guest book row's views, including a SwipeRevealLayout, four image buttons
 * and five texts, plus a GuestBookUiModel field; the constructor assigns each final view field
 * once.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.GuestBookUiModel;

public abstract class SwipeItemBinding8 extends ViewDataBinding {

    public final ImageButton deleteButton;
    public final ImageButton editButton;
    public final ImageButton moreButton;
    public final ImageButton closeButton;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final TextView timeView;
    public final TextView commentView;
    public final SwipeRevealLayout swipeLayout;

    /**
     * Public and not final; writing it directly sets no dirty bit and requests no rebind.
     */
    public GuestBookUiModel viewModel;

    /**
     * The parameter order differs from the field order: imageView sits between moreButton and
     * closeButton, and swipeLayout comes before the five texts.
     */
    public SwipeItemBinding8(Object obj, View view, ImageButton deleteButton, ImageButton editButton, ImageButton moreButton, ImageView imageView, ImageButton closeButton, SwipeRevealLayout swipeLayout, TextView titleView, TextView subtitleView, TextView dateView, TextView timeView, TextView commentView) {
        // The 0 reserves no slots for observed local fields.
        super(obj, view, 0);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.moreButton = moreButton;

        this.imageView = imageView;
        this.closeButton = closeButton;
        this.swipeLayout = swipeLayout;

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.commentView = commentView;
    }
}
