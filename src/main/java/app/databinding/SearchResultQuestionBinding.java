/*
 * Holds an included settings-row binding and a recycler list for question search results, with a
 * view model field that a subclass fills.
 */
package app.databinding;

import ai.raltelio.dearmate.view.search.result.SearchResultQuestionViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultQuestionBinding extends ViewDataBinding {
    public final SettingsItemBinding includedBar;
    public final RecyclerView questionList;
    public SearchResultQuestionViewModel viewModel;

    public SearchResultQuestionBinding(Object component, View view,
                                       SettingsItemBinding includedBar, RecyclerView questionList) {
        // Registers room for three observable fields for a subclass to use.
        super(component, view, 3);
        this.includedBar = includedBar;
        this.questionList = questionList;
    }
}
