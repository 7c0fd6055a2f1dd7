/*
 * Binds a received video chat message to a row with a thumbnail image, a sender image, the sender
 * name and the send time. executeBindings copies the message's members through VideoFields. When
 * bit 1 (new message) or bit 2 (invalidateAll) is set, it rewrites all four views, and a null
 * message clears them.
 */
package app.databinding;

import android.os.Build.VERSION;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import app.chat4.ChatMessage;
import androidx.appcompat.content.res.AppCompatResources;

public final class ProfileItemBinding3 extends IconTextBinding {
   // The base class's views and view model under the names the bindings below use.
   private final ImageView mLeftIcon = super.leftIcon;
   private final ImageView mRightIcon = super.rightIcon;
   private final TextView mTitleText = super.titleText;
   private final TextView mTitleText1 = super.subtitleText;
   /**
    * Maps the one id-only view to slot 5, which the superclass receives as a plain View.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131362735, 5);
   }

   public ProfileItemBinding3(DataBindingComponent bindingComponent, View root) {
      // Six slots: the root, four bound views and the id-only view.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   // Receives the views that mapBindings found in the layout.
   private ProfileItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[5]);
      this.mLeftIcon.setTag((Object) null);
      this.mRightIcon.setTag((Object) null);
      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      this.mTitleText.setTag((Object) null);
      this.mTitleText1.setTag((Object) null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // A null message gives a null VideoFields, which takes the else branch below and clears
      // every view when a bit is set.
      VideoFields message = VideoFields.of(this.viewModel);
      long modelDirty = dirtyFlags & 3L;
      String content = null;
      String thumbnail;
      String url;
      String profile;
      String name;
      String time;
      // Members are read only when a bit is set; otherwise the values stay null and nothing is
      // written.
      if (modelDirty != 0L && message != null) {
         time = message.time;
         name = message.name;
         profile = message.profile;
         url = message.url;
         content = message.content;
         thumbnail = message.thumbnail;
      } else {
         time = null;
         name = null;
         profile = null;
         thumbnail = null;
         url = null;
      }
      if (modelDirty != 0L) {
         if (VERSION.SDK_INT >= 4) {
            // The content description comes from the message's error text and is cleared when
            // there is no message.
            this.mLeftIcon.setContentDescription(content);
         }
         // The thumbnail is loaded without a placeholder, and 8.0F and the video url are passed
         // through to the loader.
         ImageLoader.loadImageInternal(this.mLeftIcon, thumbnail, null, false, 8.0F, null, false, url, null);
         ImageView rightIcon = this.mRightIcon;
         // profile is always null here, so the right image gets a null source together with a
         // placeholder drawable.
         ImageLoader.loadImageInternal(rightIcon, profile, AppCompatResources.getDrawable(rightIcon.getContext(), 2131231126), true, null, null, false, null, null);
         TextViewBindingAdapter.setText(this.mTitleText, name);
         TextViewBindingAdapter.setText(this.mTitleText1, time);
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
      // Id 9 holds the message; setting it marks bit 1 and schedules a pass, and any other id
      // returns false.
      if (9 == variableId) {
         this.viewModel = (ChatMessage.ReceiveVideoMessage) variable;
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

   /**
    * The received video's members under the names executeBindings reads: the sender's name and
    * send time, the video and its preview (urlInfo) for the image; the message carries no sender
    * image.
    */
   private static final class VideoFields {
      final String time;
      final String name;
      final String profile;
      final String url;
      final String content;
      final String thumbnail;

      /**
       * Reads each getter once, so executeBindings works from one consistent copy for the pass.
       */
      private VideoFields(ChatMessage.ReceiveVideoMessage m) {
         time = m.getSendTime();
         name = m.getUserNickname();
         profile = null;
         url = m.getVideoUrl();
         content = m.getErrorMessage();
         thumbnail = m.getUrlInfo();
      }

      /**
       * Returns null for a null message rather than calling its getters.
       */
      static VideoFields of(ChatMessage.ReceiveVideoMessage m) {
         return m == null ? null : new VideoFields(m);
      }
   }
}
