/*
 * Abstract holder for a search screen's input field and toolbar, with a public SearchViewModel
 * field that the constructor leaves null.
 */
package app.databinding;

import ai.raltelio.dearmate.view.search.SearchViewModel;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding2 extends ViewDataBinding {

    //region generated declarations and methods
    public final EditText searchInput;

    public final Toolbar searchToolbar;

    public SearchViewModel mViewModel;

    public SearchBinding2(
            Object _bindingComponent,
            View _root,
            EditText searchInput,
            Toolbar searchToolbar) {
        // Reserves one observed-field slot, so a subclass can register one observable as local
        // field 0.
        super(_bindingComponent, _root, 1);
        this.searchInput = searchInput;
        this.searchToolbar = searchToolbar;
    }
    //endregion
}
