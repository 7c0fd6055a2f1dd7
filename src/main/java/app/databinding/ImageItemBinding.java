/*
 * Keeps a row of a root container and one image view with no data bound to either view.
 * executeBindings only clears the dirty flags that the constructor and invalidateAll set, and
 * setVariable accepts only variable id 9.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.feed.ListRow;

public final class ImageItemBinding extends ViewOnlyBinding {
	public static final SparseIntArray sViewsWithIds;

	// Bit 0x2: everything invalidated.
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		// The view with this id fills slot 1 of the two that mapBindings returns; slot 0 is the
		// tagged root container.
		sViewsWithIds.put(2131362266, 1);
	}

	public ImageItemBinding(
		final DataBindingComponent bindingComponent,
		final View root
	) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private ImageItemBinding(
		final DataBindingComponent bindingComponent,
		final View root,
		final Object[] bindings
	) {
		super(bindingComponent, root);
		final ImageView image = (ImageView) bindings[1];
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return (this.mDirtyFlags != 0L);
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x2L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(
		final int index,
		final Object object,
		final int value
	) {
		return false;
	}

	@Override
	public final boolean setVariable(
		final int variableId,
		final Object object
	) {
		boolean handled = true;
		// Id 9 counts as handled once the cast passes, so an object of another type throws
		// ClassCastException; any other id returns false.
		if (9 == variableId) {
			final ListRow.AddRow row = (ListRow.AddRow) object;
		} else {
			handled = false;
		}
		return handled;
	}

}
