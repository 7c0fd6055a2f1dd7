/*
 * Binding base for a search screen holding a RecyclerView and a SearchViewModel variable; the 1
 * passed up reserves one observable field slot for the subclass to watch.
 */
package app.databinding;

import ai.raltelio.dearmate.view.search.SearchViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding3 extends ViewDataBinding {
	public final RecyclerView recyclerView;
	public SearchViewModel viewModel;

	public SearchBinding3(Object obj, View view, RecyclerView recyclerView) {
		super(obj, view, 1);
		this.recyclerView = recyclerView;
	}
}
