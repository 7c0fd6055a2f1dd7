/*
 * Abstract binding holding a tab layout and a ViewPager2 for a subclass; it passes zero observable
 * local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerOnlyBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    public TabPagerOnlyBinding(Object component, View root, TabLayout tabLayout, ViewPager2 pager) {
        super(component, root, 0);
        this.tabLayout = tabLayout;
        this.pager = pager;
    }
}
