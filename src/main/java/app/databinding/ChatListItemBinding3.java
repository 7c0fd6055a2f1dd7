/*
 * Binds one swipeable list row to a GuestBookUiModel: action button visibility, the like icon, the
 * profile image, swipe lock and drawer state, and the row's texts and text color. setVariable
 * stores the model and sets bit 1, and invalidateAll sets bit 2; each then requests a rebind.
 * executeBindings takes and clears the flags under the object's lock, then pushes every value to
 * the views whenever either bit is set. No observable fields are watched, so a changed model only
 * reaches the views after setVariable or invalidateAll is called again.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.callback.ImageLoader;
import responses.ListEditor;
import ui.GuestBookUiModel;
import app.util.AppUtils;

public final class ChatListItemBinding3 extends SwipeItemBinding8 {
   // The base class's views and view model under the names the bindings below use.
   private final ImageButton mboundView2 = super.deleteButton;
   private final ImageButton mboundView3 = super.editButton;
   private final ImageButton mboundView4 = super.moreButton;
   private final ImageView mboundView5 = super.imageView;
   private final ImageButton mboundView6 = super.closeButton;
   private final SwipeRevealLayout mboundView8 = super.swipeLayout;
   private final TextView mboundView9 = super.titleView;
   private final TextView mboundView10 = super.subtitleView;
   private final TextView mboundView11 = super.dateView;
   private final TextView mboundView12 = super.timeView;
   private final TextView mboundView13 = super.commentView;
   private GuestBookUiModel mviewModel;
   // 1 = view model set, 2 = full rebind
   public long dirtyFlags;
   public final Group reply;

   public ChatListItemBinding3(DataBindingComponent bindingComponent, View root) {
      // mapBindings gathers the row's 12 tagged views into the array the private constructor
      // indexes, with no included layouts and no id-only views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
   }

   private ChatListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each array slot is cast to the view type the base constructor takes; slot 11, the reply
      // group, is kept in this class instead.
      super(bindingComponent, root, (ImageButton) bindings[2], (ImageButton) bindings[1], (ImageButton) bindings[3], (ImageView) bindings[4], (ImageButton) bindings[10], (SwipeRevealLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6]);
      this.dirtyFlags = -1L;
      // The mboundView fields read here already hold views, because field initializers copied them
      // from the base fields right after super returned, before this body runs.
      this.mboundView2.setTag(null);
      this.mboundView3.setTag(null);
      this.mboundView4.setTag(null);
      this.mboundView5.setTag(null);
      this.mboundView6.setTag(null);
      this.reply = (Group) bindings[11];
      this.reply.setTag(null);
      this.mboundView8.setTag(null);
      this.mboundView9.setTag(null);
      this.mboundView10.setTag(null);
      this.mboundView11.setTag(null);
      this.mboundView12.setTag(null);
      this.mboundView13.setTag(null);
      // Storing the binding as the root's dataBinding tag lets the data binding library find this
      // instance again from the root view.
      root.setTag(R.id.dataBinding, this);
      // Replaces the -1 set above with the full-rebind bit and schedules the first pass.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Copying and clearing under the lock means a setVariable call that lands while the views
      // are being updated leaves a fresh bit for the next pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      GuestBookUiModel model = this.mviewModel;
      // Either the view-model bit or the full-rebind bit rebinds the whole row; no finer split
      // exists.
      long modelDirty = flags & 3L;
      boolean isMine;
      String time;
      Spanned comment;
      String date;
      boolean isDrawerOpened;
      String name;
      String content;
      boolean isDeleted;
      boolean notMine;
      Drawable likeDrawable;
      int contentColor;
      boolean notDeleted;
      String profile;
      if (modelDirty != 0L) {
         boolean isLike;
         if (model != null) {
            isMine = model.isMine;
            isLike = model.isLike;
            time = model.time;
            comment = model.dislikeTag;
            date = model.likeTag;
            isDrawerOpened = model.isDrawerOpened;
            name = model.name;
            profile = model.profile;
            content = model.content;
            isDeleted = model.isDeleted;
         } else {
            profile = null;
            content = null;
            name = null;
            time = null;
            comment = null;
            date = null;
            isDeleted = false;
            isMine = false;
            isLike = false;
            isDrawerOpened = false;
         }

         if (modelDirty != 0L) {
            flags |= isMine ? 512L : 256L;
         }

         if ((flags & 3L) != 0L) {
            flags |= isLike ? 8L : 4L;
         }

         if ((flags & 3L) != 0L) {
            flags |= isDeleted ? 32L : 16L;
         }

         notMine = !isMine;
         // The like icon is one of two drawables resolved from the close button's context, chosen
         // by isLike.
         likeDrawable = isLike ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), 2131231092) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), 2131231157);
         // The content text color comes from one of two color resources, chosen by isDeleted.
         contentColor = ViewDataBinding.getColorFromResource(this.mboundView9, isDeleted ? 2131100354 : 2131100346);
         notDeleted = !isDeleted;
         if ((flags & 3L) != 0L) {
            flags |= notMine ? 128L : 64L;
         }
      } else {
         content = null;
         likeDrawable = null;
         name = null;
         time = null;
         comment = null;
         date = null;
         profile = null;
         isDeleted = false;
         contentColor = 0;
         notMine = false;
         isMine = false;
         notDeleted = false;
         isDrawerOpened = false;
      }

      long bindDirty = flags & 3L;
      boolean showOtherActions;
      boolean showMineActions;
      if (bindDirty != 0L) {
         // Worked cases: a row that is mine and not deleted shows delete and edit and hides more;
         // a row that is not mine and not deleted shows only more; a deleted row hides all three.
         // A null model gives isMine and isDeleted false, so only more shows.
         showOtherActions = notMine ? notDeleted : false;
         showMineActions = isMine ? notDeleted : false;
      } else {
         showMineActions = false;
         showOtherActions = false;
      }

      if (bindDirty != 0L) {
         AppUtils.setVisibleOrGone(this.mboundView2, showMineActions);
         AppUtils.setVisibleOrGone(this.mboundView3, showMineActions);
         AppUtils.setVisibleOrGone(this.mboundView4, showOtherActions);
         ImageView profileView = this.mboundView5;
         // Loads the profile value into the image view and passes a drawable resolved from that
         // view's context; the other arguments are fixed.
         ImageLoader.loadImageInternal(profileView, profile, androidx.appcompat.content.res.AppCompatResources.getDrawable(profileView.getContext(), 2131231125), true, null, null, false, null, null);
         this.mboundView6.setImageDrawable(likeDrawable);
         // A deleted row loses the reply group and its swipe is locked.
         AppUtils.setVisibleOrGone(this.reply, notDeleted);
         ListEditor.setSwipeLocked(this.mboundView8, isDeleted);
         // Drawer state is applied again from the model on each pass, so a reused row takes the
         // open or closed state of the model it now shows.
         ListEditor.setDrawerOpened(this.mboundView8, isDrawerOpened);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, content);
         this.mboundView9.setTextColor(contentColor);
         // dislikeTag goes to the second text view, likeTag to the third, name to the fourth and
         // time to the fifth.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, comment);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, date);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, name);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, time);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Any bit left in dirtyFlags counts as pending, including the 2 set during construction
      // before the first pass.
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 9 is accepted; any other id returns false and changes nothing.
      if (9 == variableId) {
         this.mviewModel = (GuestBookUiModel) variable;
         // Keeps the inherited viewModel field equal to the private copy that executeBindings
         // reads.
         this.viewModel = this.mviewModel;
         synchronized (this) {
            this.dirtyFlags |= 1L;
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
      // No observable is registered, so a field change never marks the row dirty.
      return false;
   }
}
