/*
 * Binds one swipeable comment row to a CommentItem, but only a CommentItem.ParentComment supplies
 * values: CommentFields.of returns null for any other object, and the row then gets defaults.
 * setVariable stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2. The next
 * executeBindings copies the comment, derives the edit and delete button visibility, the menu
 * icon, the content visibility and the swipe state, and writes them to the inherited views. The
 * flags are snapshotted and cleared under the object's lock.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import comment.ui.CommentItem;
import androidx.appcompat.content.res.AppCompatResources;
import responses.ListEditor;
import app.util.AppUtils;

public final class SwipeItemBinding3 extends SwipeItemBinding2 {
	// The base class's views and comment under the names the bindings below use (same order as
	// the super call).
	private final ImageButton edit = super.editButton;
	/**
	 * Field initializers run after the super constructor returns, so these copies hold exactly the
	 * views the super call passed in.
	 */
	private final ImageButton delete = super.deleteButton;
	private final ImageView icon = super.thumbnailView;
	private final ImageButton menu = super.shareButton;
	private final LinearLayout rowContent = super.contentLayout;
	private final SwipeRevealLayout rootLayout = super.swipeLayout;
	/**
	 * The raw item last set with id 9; the base mViewModel receives it only when it is a
	 * ParentComment.
	 */
	private CommentItem viewModel;

	public static final SparseIntArray sViewsWithIds;

	// Bit 0x1: view model changed, bit 0x2: everything invalidated.
	public long mDirtyFlags = -1L;

	/**
	 * The Group at slot 11, shown together with rowContent while the comment is not hidden.
	 */
	public final Group mboundView1;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 12 to 14 are found by view id rather than by layout tag, which is why mapBindings
		// is asked for 15 slots.
		sViewsWithIds.put(2131362005, 12);
		sViewsWithIds.put(2131362644, 13);
		sViewsWithIds.put(2131362638, 14);
	}

	public SwipeItemBinding3(
		final DataBindingComponent bindingComponent,
		final View root
	) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
	}

	private SwipeItemBinding3(
		final DataBindingComponent bindingComponent,
		final View root,
		final Object[] bindings
	) {
		// Slot 0 is the swipe layout, slot 1 the content layout, slots 2 to 4 the edit and delete
		// buttons and the thumbnail, 5 to 9 the texts, and 10 the share button used as the menu.
		super(bindingComponent, root, (ImageButton) bindings[2], (ImageButton) bindings[3], (ImageView) bindings[4], (ImageButton) bindings[10], (LinearLayout) bindings[1], (SwipeRevealLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6]);
		final ConstraintLayout drawer = (ConstraintLayout) bindings[12];
		final TextView status = (TextView) bindings[14];
		final TextView text = (TextView) bindings[13];
		// Clears the layout tags that mapBindings used to locate each view.
		edit.setTag(null);
		delete.setTag(null);
		icon.setTag(null);
		menu.setTag(null);
		rowContent.setTag(null);
		this.mboundView1 = (Group) bindings[11];
		this.mboundView1.setTag(null);
		rootLayout.setTag(null);
		titleText.setTag(null);
		subtitleText.setTag(null);
		dateText.setTag(null);
		countText.setTag(null);
		statusText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			// Clearing inside the lock lets a setVariable made during this pass keep its bit for
			// the next pass.
			this.mDirtyFlags = 0L;
		}
		// Null when no item is set or the item is not a ParentComment; every local below then
		// keeps its default.
		final CommentFields viewModel = CommentFields.of(this.viewModel);
		final long viewModelChanged = mDirtyFlags & 0x3L;
		boolean mine = false;
		String imageUrl = null;
		Drawable menuDrawable = null;
		String date = null;
		boolean notMine = false;
		boolean isVisibleMine = false;
		CharSequence title = null;
		String likeCount = null;
		boolean swipeEnabled = false;
		CharSequence subtitle = null;
		boolean mineOnly = false;
		CharSequence dislikeCount = null;
		if (viewModelChanged != 0L) {
			boolean selected = false;
			if (viewModel != null) {
				mine = viewModel.mine;
				selected = viewModel.selected;
				date = viewModel.date;
				dislikeCount = viewModel.dislikeCount;
				likeCount = viewModel.likeCount;
				swipeEnabled = viewModel.swipeEnabled;
				mineOnly = viewModel.mineOnly;
				title = viewModel.title;
				imageUrl = viewModel.imageUrl;
				subtitle = viewModel.subtitle;
			}
			if (viewModelChanged != 0L) {
				// Bits 0x4 and up only note, in the local copy, which branch each boolean took;
				// only 0x800 and 0x200 are read again below.
				mDirtyFlags |= (mine ? 0x8L : 0x4L);
			}
			if ((mDirtyFlags & 0x3L) != 0L) {
				mDirtyFlags |= (selected ? 0x80L : 0x40L);
			}
			notMine = (!mine);
			// The menu button's drawable is one of two resources, chosen by the like flag held in
			// selected.
			menuDrawable = AppCompatResources.getDrawable(menu.getContext(), selected ? 2131231092 : 2131231157);
			// isVisibleMine is true exactly when the comment is not hidden; swipeEnabled and
			// mineOnly both hold isHidden.
			isVisibleMine = (!swipeEnabled);
			if ((mDirtyFlags & 0x3L) != 0L) {
				mDirtyFlags |= (notMine ? 0x20L : 0x10L);
			}
		}
		final long visibilityChanged = mDirtyFlags & 0x3L;
		boolean isVisibleMineOnly = false;
		boolean visibleMineOnlyAndEdit = false;
		if (visibilityChanged != 0L) {
			// Example: a comment that is not mine and not hidden gives notMine true and
			// isVisibleMine true, so visibleMineOnlyAndEdit is true and bit 0x200 is set; the
			// delete button shows and the edit button stays gone.
			if (mine) {
				isVisibleMineOnly = isVisibleMine;
			}
			if (notMine) {
				visibleMineOnlyAndEdit = isVisibleMine;
			}
			if (visibilityChanged != 0L) {
				mDirtyFlags |= (isVisibleMineOnly ? 0x800L : 0x400L);
			}
			if ((mDirtyFlags & 0x3L) != 0L) {
				mDirtyFlags |= (visibleMineOnlyAndEdit ? 0x200L : 0x100L);
			}
		}
		boolean visible = false;
		// visible is read only when one of the two branches came out true. With no usable item,
		// visibleMineOnlyAndEdit is still true but visible stays false, so both buttons are gone
		// while the content stays shown.
		if ((mDirtyFlags & 0xA00L) != 0L && viewModel != null) {
			visible = viewModel.visible;
		}
		final long bindingChanged = mDirtyFlags & 0x3L;
		boolean isVisibleEditMine = false;
		boolean isVisibleDeleteMine = false;
		if (bindingChanged != 0L) {
			isVisibleDeleteMine = visibleMineOnlyAndEdit ? visible : false;
			isVisibleEditMine = isVisibleMineOnly ? visible : false;
		}
		if (bindingChanged != 0L) {
			AppUtils.setVisibleOrGone(edit, isVisibleEditMine);
			AppUtils.setVisibleOrGone(delete, isVisibleDeleteMine);
			final ImageView iconView = icon;
			// Loads the profile image into the thumbnail through ImageLoader, passing a fixed
			// drawable resource along with the url.
			ImageLoader.loadImageInternal(iconView, imageUrl, AppCompatResources.getDrawable(iconView.getContext(), 2131231126), true, null, null, false, null, null);
			menu.setImageDrawable(menuDrawable);
			AppUtils.setVisibleOrGone(rowContent, isVisibleMine);
			AppUtils.setVisibleOrGone(mboundView1, isVisibleMine);
			// A hidden comment both enables swiping and locks the row, because both calls take
			// isHidden.
			ListEditor.setSwipeEnabled(rootLayout, swipeEnabled);
			ListEditor.setLocked(rootLayout, mineOnly);
			// Each text view gets the local value named in its call; without a ParentComment all
			// five are cleared to null.
			TextViewBindingAdapter.setText(titleText, subtitle);
			TextViewBindingAdapter.setText(subtitleText, dislikeCount);
			TextViewBindingAdapter.setText(dateText, likeCount);
			TextViewBindingAdapter.setText(countText, title);
			TextViewBindingAdapter.setText(statusText, date);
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
			// Any CommentItem, or null, is accepted here; an object of another type throws
			// ClassCastException.
			this.viewModel = (CommentItem) object;
			this.mViewModel = this.viewModel instanceof CommentItem.ParentComment ? (CommentItem.ParentComment) this.viewModel : null;
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			// Notifies property 9, then schedules a pass in which bit 0x1 makes every value
			// recompute.
			this.notifyPropertyChanged(9);
			this.requestRebind();
		} else {
			handled = false;
		}
		return handled;
	}

	/**
	 * The parent comment's members under the names executeBindings reads, in the order of the
	 * reply row (PriceItemBinding): the like flag picks the menu icon, the hidden flag hides the
	 * content and locks the row.
	 */
	private static final class CommentFields {
		final boolean mine, selected, swipeEnabled, mineOnly, visible;
		final String date, likeCount, imageUrl;
		final CharSequence dislikeCount, title, subtitle;

		/**
		 * Reads each getter once per pass, so one pass works from a single snapshot; visible is
		 * always true.
		 */
		private CommentFields(final CommentItem.ParentComment c) {
			mine = c.isMine();
			selected = c.isLike();
			date = c.getLikeTag();
			dislikeCount = c.getContent();
			likeCount = c.getTime();
			swipeEnabled = c.isHidden();
			mineOnly = c.isHidden();
			title = c.getName();
			imageUrl = c.getProfile();
			subtitle = c.getDislikeTag();
			visible = true;
		}

		static CommentFields of(final CommentItem c) {
			// The instanceof test also turns null into null, so executeBindings needs only one
			// null check.
			return c instanceof CommentItem.ParentComment ? new CommentFields((CommentItem.ParentComment) c) : null;
		}
	}
}
