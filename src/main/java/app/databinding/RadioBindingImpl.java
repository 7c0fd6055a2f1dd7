/*
 * Binds a FeedbackButtonUiModel, held in BaseBinding's mContent, to a layout whose root is a
 * single RadioButton, copying the model's checked flag and rating text onto the button. No
 * observables are registered, so updates come only from setVariable or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat4.FeedbackButtonUiModel;

public final class RadioBindingImpl extends BaseBinding {

    /**
     * The bits are 1 for new content and 2 for invalidateAll; the mask 3 used by executeBindings
     * covers both.
     */
    public long dirtyFlags;

    public final RadioButton radioButton;

    public RadioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One binding slot and no id tables: the root view itself is the radio button at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        RadioButton button = (RadioButton) bindings[0];
        this.radioButton = button;
        button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is accepted, and its value is cast to FeedbackButtonUiModel.
        if (9 != variableId) {
            return false;
        }
        mContent = (FeedbackButtonUiModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        String ratingRadioButton = null;
        boolean mContentChecked = false;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackButtonUiModel mContent = this.mContent;
        // A null model leaves the button unchecked with null text. For example, invalidateAll
        // before setVariable gives flags 2, and since 2 & 3 = 2 the button is rendered unchecked
        // with no text.
        if ((dirtyFlags2 & 3) != 0 && mContent != null) {
            mContentChecked = mContent.isChecked();
            ratingRadioButton = mContent.rating;
        }
        if ((dirtyFlags2 & 3) != 0) {
            RadioButton radioButton2 = radioButton;
            // The checked state is written only when it differs from the button's current state.
            if (radioButton2.isChecked() != mContentChecked) {
                radioButton2.setChecked(mContentChecked);
            }
            TextViewBindingAdapter.setText(radioButton, ratingRadioButton);
        }
    }
}
