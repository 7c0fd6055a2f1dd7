/*
 * Abstract data-binding holder for a layout with one label TextView and a ResultQuestionUiModel
 * item, which a generated subclass fills in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.result.model.ResultQuestionUiModel;

public abstract class CaptionBinding extends ViewDataBinding
{

    public final TextView labelView;
    public ResultQuestionUiModel item;

    public CaptionBinding(final Object bindingComponent, final View view, final TextView labelView) {
        super(bindingComponent, view, 0);
        this.labelView = labelView;
    }
}
