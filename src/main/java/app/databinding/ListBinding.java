/*
 * Abstract data-binding holder for a titled list block: an icon, a RecyclerView, an empty-state
 * text, a title and a divider, with a ChatMessage.ReceiveNVerseMessage as its view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat4.ChatMessage;

public abstract class ListBinding extends ViewDataBinding
{

    public final ImageView iconView;
    public final RecyclerView listView;
    public final TextView emptyView;
    public final TextView titleView;
    public final View dividerView;
    public ChatMessage.ReceiveNVerseMessage viewModel;

    /**
     * A subclass must pass the views in this order: icon, list, empty, title, divider. No
     * observable local fields are declared.
     */
    public ListBinding(final Object bindingComponent, final View view, final ImageView iconView, final RecyclerView listView, final TextView emptyView, final TextView titleView, final View dividerView) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.listView = listView;
        this.emptyView = emptyView;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }
}
