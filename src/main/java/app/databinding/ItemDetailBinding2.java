/*
 * Binds one FeedItem.MateFeedItem to a row made of an icon and four text views, extending
 * InfoItemBinding. setVariable stores the item and sets bit 1, invalidateAll sets bit 2, and
 * requestRebind schedules executeBindings. executeBindings takes and clears mDirtyFlags under the
 * lock. When either bit is set, it writes the item's profile image, content, like count with a
 * liked or unliked start drawable, comment count and name into the views. A null item leaves every
 * text null and shows the unliked drawable.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import feed2.FeedItem;
import app.binding.callback.ImageLoader;

public final class ItemDetailBinding2 extends InfoItemBinding {
  // The base class's views and view model under the names the bindings below use.
  private final ImageView mboundView1 = super.iconView;
  private final TextView mboundView5 = super.titleView;
  private final TextView mboundView4 = super.descriptionView;
  private final TextView mboundView2 = super.timeView;
  private final TextView mboundView3 = super.countView;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
   * bind takes place.
   */
  public long mDirtyFlags = -1L;

  public ItemDetailBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and returns 6 views indexed by binding tag, with index 0
    // as the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private ItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The aliases declared above read the base fields only after this call returns, because Java
    // runs field initializers after super().
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4],
        (TextView) bindings[2], (TextView) bindings[3]);
    // Clearing the binding tags keeps the views from being mapped again. The root then carries
    // this binding under R.id.dataBinding so it can be looked up from the view.
    this.mboundView1.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView5.setTag(null);
    this.mboundView4.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules the first full bind.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and resetting the flags in one locked step means that a change arriving during the
    // bind sets fresh bits for the next pass and is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final FeedItem.MateFeedItem item = this.item;
    boolean liked = false;
    // Bits 1 and 2 (mask 3) both mean the item must be read again, and either one refreshes all
    // five views together.
    long itemDirty = dirtyFlags & 3L;
    String itemProfile = null;
    Drawable likeDrawable;
    String itemLikeCount;
    String itemCommentCount;
    String itemContent;
    String itemName;
    if (itemDirty != 0L) {
      if (item != null) {
        liked = item.isLike;
        itemCommentCount = item.commentCount;
        itemProfile = item.profile;
        itemName = item.name;
        itemContent = item.content;
        itemLikeCount = item.likeCount;
      } else {
        itemLikeCount = null;
        itemCommentCount = null;
        itemName = null;
        itemContent = null;
      }
      if (itemDirty != 0L) {
        dirtyFlags |= liked ? 8L : 4L;
      }
      Context context;
      int drawableId;
      // The drawable depends only on isLike. For example, true picks the first id, while false or
      // a null item picks the second. Both are resolved against the like-count view's context.
      if (liked) {
        context = this.mboundView4.getContext();
        drawableId = 2131231093;
      } else {
        context = this.mboundView4.getContext();
        drawableId = 2131231158;
      }
      likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
    } else {
      itemContent = null;
      likeDrawable = null;
      itemName = null;
      itemCommentCount = null;
      itemLikeCount = null;
    }
    if ((dirtyFlags & 3L) != 0L) {
      // Every view is written in one block because the item is a single variable with no per-field
      // change tracking.
      ImageLoader.loadImageInternal(this.mboundView1, itemProfile, null, true, null, null, false, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView4, likeDrawable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemLikeCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCommentCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Only variable id 9 is accepted. Any other id returns false and leaves the state unchanged.
    if (9 == variableId) {
      this.item = (FeedItem.MateFeedItem) variable;
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      // After observers of the binding are notified, requestRebind defers executeBindings instead
      // of running it inline.
      notifyPropertyChanged(9);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }
}
