/*
 * Abstract binding for the notice screen: a RecyclerView inside a SwipeRefreshLayout, below a
 * toolbar, with a NoticeViewModel slot that stays null until it is assigned.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.notice.NoticeViewModel;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class NoticeBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public NoticeViewModel viewModel;

    public NoticeBinding(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        // A local field count of 2 reserves two observable field slots for the subclass's
        // expressions.
        super(obj, view, 2);
        this.listView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }
}
