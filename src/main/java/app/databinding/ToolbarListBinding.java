/*
 * Abstract binding for a list screen with a title, a recycler view and a toolbar, carrying a
 * BlockViewModel for a subclass to bind.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.block.BlockViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public final TextView title;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public BlockViewModel viewModel;

    public ToolbarListBinding(Object component, View root,
                              TextView title, RecyclerView recyclerView, Toolbar toolbar) {
        // Reserves one observable local field slot, which a subclass can use to observe a value
        // from the view model.
        super(component, root, 1);
        this.title = title;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
