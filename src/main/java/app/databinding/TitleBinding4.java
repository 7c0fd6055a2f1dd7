/*
 * Binds a MateMenuUiModel's text into a root view that is itself a TextView. setVariable with id 9
 * stores the model and sets bit 1, invalidateAll sets bit 2, and executeBindings writes the text
 * when either bit is set. Nothing is observed, so edits to the model need another setVariable or
 * invalidateAll.
 */
package app.databinding;

import app.chat4.MateMenuUiModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class TitleBinding4 extends ContainerBinding {
    // The base class's views and view model under the names the bindings below use.
    private MateMenuUiModel item;

    public long dirtyFlags = -1L;
    public final TextView titleView;


    public TitleBinding4(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);

        // One slot: the root is the only bound view, so slot 0 is cast to TextView, and the cast
        // fails if the layout root is another type.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 2 so the first pass writes the text, which stays null until a model is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MateMenuUiModel mateMenuUiModel = this.item;
        String title = null;


        if ((dirtyFlags & 3L) != 0) {

            // With a null model, title stays null and null is written to the view.
            if (mateMenuUiModel != null) {
                title = mateMenuUiModel.text;
            }
        }

        if ((dirtyFlags & 3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }

    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
            if (9 == variableId) {
                this.item = (MateMenuUiModel) viewModel;
                // Also stored as the base class's viewModel, so code that reads the base field
                // sees the same model.
                this.viewModel = this.item;
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                notifyPropertyChanged(9);
                requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
