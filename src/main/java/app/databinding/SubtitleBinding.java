/*
 * Shows a ResultQuestionUiModel's title and tag in two text views. setVariable with id 9 stores
 * the item and sets bit 1, invalidateAll sets bit 2, and executeBindings copies both strings
 * whenever either bit is set. Nothing is observed, so later changes inside the item appear only
 * after another setVariable or invalidateAll.
 */
package app.databinding;

import app.result.model.ResultQuestionUiModel;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class SubtitleBinding extends CaptionBinding {
    public long dirtyFlags = -1L;
    public final TextView tagView;



    public SubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots located by binding tags alone, since no id map is passed: the root, the
        // label handed to the base class, and tagView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tagView = (TextView) bindings[2];
        // Clears the tags mapBindings used to locate these views.
        this.tagView.setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence title = null;
        String tag = null;
        ResultQuestionUiModel question = this.item;


        // Bit 1 or bit 2 re-reads the item; a null item leaves both texts null.
        if ((dirtyFlags & 3L) != 0) {

            if (question != null) {
                title = question.title;
                tag = question.tag;
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, tag);
            // title is a CharSequence, so any spans it carries are passed through to labelView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, title);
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
            // Bit 2 is inside the 3 mask, so a full invalidation rebinds both texts.
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
            if (9 == variableId) {
                // A value of any other type fails this cast with a ClassCastException.
                this.item = (ResultQuestionUiModel) viewModel;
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
