/*
 * Binds a QuestionUiModel item into two text views of a ToolbarBinding-based row. setVariable
 * stores the item and sets dirty bit 1, and invalidateAll sets bit 2. When either bit is set,
 * executeBindings writes the item's content into titleText and its Spanned title into
 * subtitleText.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.calendar.ui.QuestionUiModel;

public final class TextRowBinding extends ToolbarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public TextRowBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private TextRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // ToolbarBinding takes the root view first and the binding component last. Slot 3, the
        // ImageButton, comes from the one id in sViewsWithIds, and slots 1 and 2 come from the
        // layout's binding markers.
        super(view, (ImageButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String content;
        Spanned title;
        // The flags are taken and cleared under the lock, so concurrent setVariable calls leave a
        // new bit for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuestionUiModel questionUiModel = this.item;
        long itemDirty = dirty & 3;
        // Example: after invalidateAll with no item set, the copy is 2 and the item is null, so
        // both text views are cleared with null.
        if (itemDirty == 0 || questionUiModel == null) {
            content = null;
            title = null;
        } else {
            title = questionUiModel.title;
            content = questionUiModel.content;
        }
        if (itemDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, content);
            // The Spanned title goes through the CharSequence setText, so its spans reach the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Other variable ids return false without touching the flags.
        if (9 != variableId) {
            return false;
        }
        this.item = (QuestionUiModel) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        // View ids without binding expressions, mapped to their index in the bindings array.
        sViewsWithIds.put(2131362230, 3);
    }
}
