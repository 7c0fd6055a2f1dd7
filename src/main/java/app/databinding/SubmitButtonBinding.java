/*
 * Abstract holder for one submit button and a public SearchKeywordUiModel field, with no observed
 * fields. The constructor stores only the button and leaves the model field null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.search.ui.SearchKeywordUiModel;

public abstract class SubmitButtonBinding extends ViewDataBinding {

    //region generated declarations and methods
    public final Button submitButton;

    public SearchKeywordUiModel mViewModel;

    public SubmitButtonBinding(
            Object _bindingComponent,
            View _root,
            Button submitButton) {
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
    }
    //endregion
}
