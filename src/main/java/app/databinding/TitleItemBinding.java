/*
 * Binds a row that shows a follower's picture and name from a FollowerUiModel. setVariable stores
 * the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2. The next executeBindings
 * clears the flags under the lock, then loads the image and sets the title text, using null for
 * both when there is no model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import ui.model.FollowerUiModel;

public final class TitleItemBinding extends ActionItemBinding {
	// The base class's views and view model under the names the bindings below use.
	private final ImageView icon = super.iconView;
	/**
	 * Copied once the super constructor returns, so they hold the views passed in the super call.
	 */
	private final TextView title = super.messageText;

	// The base class's views and view model under the names the bindings below use.
	private FollowerUiModel viewModel;
	public static final SparseIntArray sViewsWithIds;

	// Bit 0x1: view model changed, bit 0x2: everything invalidated.
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 3, the button, is found by view id; slots 0 to 2 come from layout tags.
		sViewsWithIds.put(2131361943, 3);
	}

	public TitleItemBinding(
		final DataBindingComponent bindingComponent,
		final View root
	) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private TitleItemBinding(
		final DataBindingComponent bindingComponent,
		final View root,
		final Object[] bindings
	) {
		super(bindingComponent, root, (Button) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
		icon.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		title.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		final long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final FollowerUiModel model = this.viewModel;
		final long dirty = mDirtyFlags & 0x3L;
		String text = null;
		String imageUrl = null;
		// Either dirty bit recomputes both values; a null model leaves both null.
		if (dirty != 0L && model != null) {
			text = model.name;
			imageUrl = model.getImg();
		}
		if (dirty != 0L) {
			// Passes null where the other bindings pass a placeholder drawable.
			ImageLoader.loadImageInternal(icon, imageUrl, null, true, null, null, false, null, null);
			TextViewBindingAdapter.setText(title, text);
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
		if (9 == variableId) {
			// Null is accepted and clears the row on the next pass; an object of another type
			// throws ClassCastException.
			this.viewModel = (FollowerUiModel) object;
			this.mViewModel = this.viewModel;
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			this.notifyPropertyChanged(9);
			this.requestRebind();
		} else {
			handled = false;
		}
		return handled;
	}

}
