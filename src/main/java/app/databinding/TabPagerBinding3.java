/*
 * Holds an icon, four text views and a ViewPager2 for a comment header, with the header item
 * itself kept in viewModel for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import comment.ui.CommentItem;

public abstract class TabPagerBinding3 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView dateText;
    public final ViewPager2 pager;
    public CommentItem.HeaderItem viewModel;

    public TabPagerBinding3(Object component,
                            View view,
                            ImageView iconView,
                            TextView titleText,
                            TextView subtitleText,
                            TextView countText,
                            TextView dateText,
                            ViewPager2 pager) {
        // No observable fields are registered at this level; the constructor only stores the six
        // views.
        super(component, view, 0);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
        this.pager = pager;
    }
}
