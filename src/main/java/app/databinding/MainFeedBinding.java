/*
 * Holds the views of a feed screen: a Compose host, two custom radio buttons, two radio groups,
 * two plain radio buttons, two recycler lists and a swipe-to-refresh container, plus the feed view
 * model that a subclass binds. Only the constructor has logic, and it just stores each view.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.BoldCheckedRadioButton;
import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class MainFeedBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final RadioGroup groupA;
    public final RadioGroup groupB;
    public final RadioButton radioA;
    public final RadioButton radioB;
    public final RecyclerView listA;
    public final RecyclerView listB;
    public final SwipeRefreshLayout refreshLayout;
    public MainFeedViewModel viewModel;
    /**
     * Filled from the constructor's feedRadioButtonA argument, and feedRadioB likewise from
     * feedRadioButtonB.
     */
    public final BoldCheckedRadioButton feedRadioA;
    public final BoldCheckedRadioButton feedRadioB;

    public MainFeedBinding(Object component, View view,
                           ComposeView composeView,
                           BoldCheckedRadioButton feedRadioButtonA,
                           BoldCheckedRadioButton feedRadioButtonB,
                           RadioGroup groupA,
                           RadioGroup groupB,
                           RadioButton radioA,
                           RadioButton radioB,
                           RecyclerView listA,
                           RecyclerView listB,
                           SwipeRefreshLayout refreshLayout) {
        // Registers room for three observable fields, which a concrete subclass can use under
        // local ids 0 to 2.
        super(component, view, 3);
        this.composeView = composeView;
        this.feedRadioA = feedRadioButtonA;
        this.feedRadioB = feedRadioButtonB;
        this.groupA = groupA;
        this.groupB = groupB;
        this.radioA = radioA;
        this.radioB = radioB;
        this.listA = listA;
        this.listB = listB;
        this.refreshLayout = refreshLayout;
    }
}
