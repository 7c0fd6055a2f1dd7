/*
 * Abstract binding that holds the views of a layout with an action button, a tab layout, a title
 * text and a ViewPager2, for a subclass to fill and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TabLayout tabLayout;
    public final TextView title;
    public final ViewPager2 pager;

    public TabPagerBinding(Object component, View root,
                           Button actionButton, TabLayout tabLayout, TextView title, ViewPager2 pager) {
        // The third argument is the number of observable local fields; zero means this layout
        // observes none.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.tabLayout = tabLayout;
        this.title = title;
        this.pager = pager;
    }
}
