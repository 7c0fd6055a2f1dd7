/*
 * Binds a question feed item onto two texts. setVariable stores the item as variable 9 in the
 * clickHandler field and sets bit 0x1, and invalidateAll sets 0x2. When either bit is set,
 * executeBindings copies the item's content to textView and its date to labelView.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import feed2.FeedItem;

public final class RichTextBinding extends TextLabelBinding {

    public long dirtyFlags = -1;
    public final TextView textView;

    public RichTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots and no id map: the root, the base's view at slot 1 and textView at slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RichTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // textView is held in this class rather than in the base, and is assigned after super
        // returns.
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.labelView.setTag(null);

        // Registered under the library's dataBinding tag so the binding can be found from its
        // root.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // clickHandler holds the feed item; a null item leaves both texts null.
        FeedItem.QuestionFeedItem stateViewModel = this.clickHandler;

        String description = null;
        Spanned labelText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (stateViewModel != null) {
                // date is a Spanned, so any styling spans it carries reach labelView through
                // setText.
                labelText = stateViewModel.date;
                description = stateViewModel.content;
            }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, description);
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits; any nonzero value counts as pending.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldHandleId, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldVarDataIdOrFieldHandleId, Object varData) {
        boolean isHandled;

        if (9 == localFieldVarDataIdOrFieldHandleId) {
            // The cast throws ClassCastException on any other type; null is accepted and blanks
            // both texts on the next pass.
            this.clickHandler = (FeedItem.QuestionFeedItem) varData;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            isHandled = true;
        } else {
            isHandled = false;
        }
        return isHandled;
    }
}
