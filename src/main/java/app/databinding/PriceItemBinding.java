/*
 * Binds one swipeable comment row to a Comment.Parent model. setVariable stores the model and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. Either bit makes the next executeBindings copy
 * the model through ParentFields, work out visibility, icon, colour and swipe state, and write
 * them into the views inherited from SwipeMenuItemBinding. The flag word is read and cleared under
 * the object's lock, so a change that arrives during a pass leaves its bit set for the next pass.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import androidx.appcompat.content.res.AppCompatResources;
import comment.Comment;
import responses.ListEditor;
import app.util.AppUtils;

public final class PriceItemBinding extends SwipeMenuItemBinding {
	// The base class's views and comment under the names the bindings below use (same order as
	// the super call).
	private final ImageButton moveUp = super.moveUpButton;
	/**
	 * Field initializers run right after the super constructor returns, so these copies hold the
	 * views passed in the super call and are not refreshed later.
	 */
	private final ImageButton moveDown = super.moveDownButton;
	private final ImageButton remove = super.removeButton;
	private final ImageView icon = super.thumbnailView;
	private final ImageButton menu = super.menuButton;
	private final SwipeRevealLayout rootLayout = super.swipeLayout;
	/**
	 * The last object set with id 9, or null before that; while it is null every view gets default
	 * values.
	 */
	private Comment.Parent viewModel;

	public static final SparseIntArray sViewsWithIds;

	// Bit 0x1: view model changed, bit 0x2: everything invalidated.
	public long mDirtyFlags = -1L;

	public final Group mboundView1;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 12 is found by view id, not by layout tag, so mapBindings is asked for 13 slots, 0
		// to 12.
		sViewsWithIds.put(2131362644, 12);
	}

	public PriceItemBinding(
		final DataBindingComponent bindingComponent,
		final View root
	) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
	}

	private PriceItemBinding(
		final DataBindingComponent bindingComponent,
		final View root,
		final Object[] bindings
	) {
		// Slot 0 is the swipe layout, slots 1 to 4 are the buttons and thumbnail, 5 to 9 are the
		// texts, and 10 is the menu button.
		super(bindingComponent, root, (ImageButton) bindings[2], (ImageButton) bindings[1], (ImageButton) bindings[3], (ImageView) bindings[4], (ImageButton) bindings[10], (SwipeRevealLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6]);
		final TextView text = (TextView) bindings[12];
		// Clears the layout tags that mapBindings used to find each view, now that the fields hold
		// the views.
		moveUp.setTag(null);
		moveDown.setTag(null);
		remove.setTag(null);
		icon.setTag(null);
		this.menu.setTag(null);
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
			// Because the field is cleared inside the lock, a setVariable that runs during the
			// rest of this pass sets a bit that survives until the next pass.
			this.mDirtyFlags = 0L;
		}
		final ParentFields model = ParentFields.of(this.viewModel);
		final long dirty = mDirtyFlags & 0x3L;
		boolean self = false;
		String date = null;
		CharSequence subtitle = null;
		String count = null;
		boolean type = false;
		boolean status = false;
		CharSequence text = null;
		boolean notSelf = false;
		Drawable arrowDrawable = null;
		boolean contentVisible = false;
		String profile = null;
		int titleColor = 0;
		CharSequence caption = null;
		if (dirty != 0L) {
			boolean visible = false;
			if (model != null) {
				self = model.self;
				visible = model.visible;
				date = model.date;
				subtitle = model.subtitle;
				count = model.count;
				type = model.type;
				status = model.status;
				caption = model.caption;
				profile = model.profile;
				text = model.text;
			}
			if (dirty != 0L) {
				// Bits 0x4 and up only record, in this local copy, which branch each derived
				// boolean took; they are not written back to the field.
				mDirtyFlags |= (self ? 0x8L : 0x4L);
			}
			if ((mDirtyFlags & 0x3L) != 0L) {
				mDirtyFlags |= (visible ? 0x80L : 0x40L);
			}
			if ((mDirtyFlags & 0x3L) != 0L) {
				mDirtyFlags |= (type ? 0x200L : 0x100L);
			}
			notSelf = !self;
			arrowDrawable = AppCompatResources.getDrawable(menu.getContext(), visible ? 2131231092 : 2131231157);
			contentVisible = !type;
			final TextView colorView;
			final int colorRes;
			if (type) {
				colorView = titleText;
				colorRes = 2131100354;
			} else {
				colorView = titleText;
				colorRes = 2131100346;
			}
			// The title colour comes from one of two colour resources, chosen by the hidden flag
			// held in type.
			titleColor = getColorFromResource(colorView, colorRes);
			if ((mDirtyFlags & 0x3L) != 0L) {
				mDirtyFlags |= (notSelf ? 0x20L : 0x10L);
			}
		}
		final long dirty_2 = (mDirtyFlags & 0x3L);
		boolean selfContent = false;
		boolean otherContent = false;
		if (dirty_2 != 0L) {
			// Example: an own comment (self true) that is not hidden (type false) gives
			// contentVisible true, selfContent true and otherContent false, so bit 0x2000 is set,
			// the move buttons show and the remove button stays gone.
			if (self) {
				selfContent = contentVisible;
			}
			if (notSelf) {
				otherContent = contentVisible;
			}
			if (dirty_2 != 0L) {
				mDirtyFlags |= (selfContent ? 0x2000L : 0x1000L);
			}
			if ((mDirtyFlags & 0x3L) != 0L) {
				mDirtyFlags |= (otherContent ? 0x800L : 0x400L);
			}
		}
		boolean actionsVisible = false;
		// actionsVisible is read only when selfContent or otherContent is true (bits 0x2000 or
		// 0x800). With no model, otherContent is true but actionsVisible stays false, so all three
		// action buttons are gone.
		if ((mDirtyFlags & 0x2800L) != 0L && model != null) {
			actionsVisible = model.actionsVisible;
		}
		final long dirty_3 = (mDirtyFlags & 0x3L);
		boolean removeVisible = false;
		boolean moveVisible = false;
		if (dirty_3 != 0L) {
			removeVisible = otherContent ? actionsVisible : false;
			moveVisible = selfContent ? actionsVisible : false;
		}
		if (dirty_3 != 0L) {
			AppUtils.setVisibleOrGone(moveUp, moveVisible);
			AppUtils.setVisibleOrGone(moveDown, moveVisible);
			AppUtils.setVisibleOrGone(remove, removeVisible);
			final ImageView iconView = icon;
			ImageLoader.loadImageInternal(iconView, profile, AppCompatResources.getDrawable(iconView.getContext(), 2131231126), true, null, null, false, null, null);
			menu.setImageDrawable(arrowDrawable);
			AppUtils.setVisibleOrGone(this.mboundView1, contentVisible);
			// Swipe enabling and locking both follow isHidden, which ParentFields reads into both
			// type and status.
			ListEditor.setSwipeEnabled(rootLayout, type);
			ListEditor.setLocked(rootLayout, status);
			// Each text view gets the local value named in its call; with no model all five are
			// set to null.
			TextViewBindingAdapter.setText(titleText, text);
			titleText.setTextColor(titleColor);
			TextViewBindingAdapter.setText(subtitleText, subtitle);
			TextViewBindingAdapter.setText(dateText, count);
			TextViewBindingAdapter.setText(countText, caption);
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
			// Null is accepted, and the next pass then binds defaults.
			this.viewModel = (Comment.Parent) object;
			this.mViewModel = this.viewModel;
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			// Tells observers of property 9, then schedules a pass in which bit 0x1 makes every
			// value recompute.
			this.notifyPropertyChanged(9);
			this.requestRebind();
		} else {
			handled = false;
		}
		return handled;
	}

	/**
	 * The comment's members under the names executeBindings reads, in the order of the child row
	 * (SwipeItemBinding5): the like flag picks the menu icon, the hidden flag greys the title (the
	 * dislike tag), hides the content group and locks the row.
	 */
	private static final class ParentFields {
		final boolean self, visible, type, status, actionsVisible;
		final String date, count, profile;
		final CharSequence subtitle, caption, text;

		/**
		 * Reads each getter once, so one pass works from a single snapshot; actionsVisible is
		 * always true.
		 */
		private ParentFields(final Comment.Parent c) {
			self = c.isMine();
			visible = c.isLike();
			date = c.getLikeTag();
			subtitle = c.getContent();
			count = c.getTime();
			type = c.isHidden();
			status = c.isHidden();
			caption = c.getName();
			profile = c.getProfile();
			text = c.getDislikeTag();
			actionsVisible = true;
		}

		static ParentFields of(final Comment.Parent c) {
			// A null comment gives null, which executeBindings treats as having no model.
			return c == null ? null : new ParentFields(c);
		}
	}
}
