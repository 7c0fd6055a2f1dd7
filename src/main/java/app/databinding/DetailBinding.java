/*
 * Shows one ListItem.Header in a detail row: profile image, name, date, question, answer, like
 * count, and a comment-count label with a like icon, plus an image shown only when the item has a
 * mate id. setVariable stores the item and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings snapshots and clears the bits under the lock, then rewrites every view when
 * either bit is set. A null item clears all texts and hides the mate image.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import feed.ListItem;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.AppUtils;

public final class DetailBinding extends InfoBinding2 {
   // The base class's views and view model under the names the bindings below use.
   private final TextView mAnswerText = super.textOne;
   /**
    * Like the line above, this initializer runs after the superclass constructor returns, so the
    * base view is already assigned when it is read.
    */
   private final TextView mDateText = super.textTwo;
   private final TextView mLikeText = super.textThree;
   private final TextView mNameText = super.textFour;
   private final TextView mQuestionText = super.textFive;
   private final TextView mLikeCountText = super.textSix;
   /**
    * Starts with all bits set. Bit 1 marks a new item and bit 2 a full invalidation, and
    * executeBindings acts when either is present.
    */
   public long mDirtyFlags = -1L;
   public final ImageView mboundView5;

   public DetailBinding(DataBindingComponent bindingComponent, View root) {
      // Nine slots and no id map; slot 0 is the root layout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
   }

   // Receives the views that mapBindings found in the layout.
   private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[4],
              (TextView) bindings[2], (TextView) bindings[6]);
      this.icon.setTag((Object) null);
      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      // Slot 5 is not passed to the superclass, so this class keeps its own reference to the mate
      // image.
      this.mboundView5 = (ImageView) bindings[5];
      this.mboundView5.setTag((Object) null);
      this.mAnswerText.setTag((Object) null);
      this.mDateText.setTag((Object) null);
      this.mLikeText.setTag((Object) null);
      this.mNameText.setTag((Object) null);
      this.mQuestionText.setTag((Object) null);
      this.mLikeCountText.setTag((Object) null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The flags are snapshotted and cleared under the lock, so a change that arrives during
         // this pass sets a bit again and causes another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ListItem.Header item = this.item;
      // Bits 1 and 2: either a new item or invalidateAll means all views are rewritten.
      long itemDirty = dirtyFlags & 3L;
      String answer = null;
      String likeCount;
      String question;
      Spanned date;
      String profile;
      String name;
      boolean hasMate;
      String likeLabel;
      Drawable likeDrawable;
      if (itemDirty != 0L) {
         boolean isLike;
         Integer mateId;
         if (item != null) {
            isLike = item.isLike;
            likeCount = item.likeCount;
            answer = item.answer;
            question = item.question;
            date = item.date;
            mateId = item.mateId;
            name = item.name;
            profile = item.profile;
            // The label shown on the like view is the comment-count text, while the like count
            // goes to its own view.
            likeLabel = item.getCommentCount();
         } else {
            likeLabel = null;
            profile = null;
            name = null;
            likeCount = null;
            answer = null;
            question = null;
            date = null;
            mateId = null;
            isLike = false;
         }
         if (itemDirty != 0L) {
            dirtyFlags |= isLike ? 8L : 4L;
         }
         // isLike picks between two drawables, and a null item counts as not liked. For example,
         // isLike true selects the first id and false the second.
         likeDrawable = AppCompatResources.getDrawable(this.mLikeText.getContext(), isLike ? 2131231093 : 2131231158);
         // Any non-null mate id, even zero, makes the mate image visible.
         hasMate = mateId != null;
      } else {
         likeDrawable = null;
         likeLabel = null;
         name = null;
         likeCount = null;
         question = null;
         date = null;
         profile = null;
         hasMate = false;
      }
      if ((dirtyFlags & 3L) != 0L) {
         ImageView icon = this.icon;
         // The profile string is loaded into the icon together with a placeholder drawable, and a
         // null profile still goes through the loader.
         ImageLoader.loadImageInternal(icon, profile, AppCompatResources.getDrawable(icon.getContext(), 2131231126), true, null, null, false, null, null);
         AppUtils.setVisibleOrGone(this.mboundView5, hasMate);
         TextViewBindingAdapter.setText(this.mAnswerText, answer);
         TextViewBindingAdapter.setText(this.mDateText, date);
         TextViewBindingAdapter.setDrawableStart(this.mLikeText, likeDrawable);
         TextViewBindingAdapter.setText(this.mLikeText, likeLabel);
         TextViewBindingAdapter.setText(this.mNameText, name);
         TextViewBindingAdapter.setText(this.mQuestionText, question);
         TextViewBindingAdapter.setText(this.mLikeCountText, likeCount);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (9 == variableId) {
         this.item = (ListItem.Header) variable;
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(9);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
