/*
 * Abstract holder for a reply list screen's views, an empty-state text, a RecyclerView, a
 * SwipeRefreshLayout and a toolbar, plus the view model field a subclass binds.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.reply.MyReplyViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ReplyFragmentBinding extends ViewDataBinding {
    public MyReplyViewModel mViewModel;

    public final TextView emptyText;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    public ReplyFragmentBinding(Object obj, View view, TextView textView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        // The 2 tells ViewDataBinding how many observed-field slots to reserve for the subclass's
        // bindings.
        super(obj, view, 2);
        this.emptyText = textView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }
}
