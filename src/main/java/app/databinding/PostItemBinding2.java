/*
 * Binds a ChatMessage.ReceiveCardMessage to a card row with a profile image, a RecyclerView of
 * reply buttons and title, description, name and time texts. setVariable stores the message and
 * sets bit 1, and invalidateAll sets bit 2. executeBindings reads the card through CardFields.
 * When either bit is set, it loads the image with a drawable alongside the URL and submits the
 * buttons without animation. It also shows or hides the title and description according to their
 * content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.callback.ImageLoader;
import app.binding.callback.RecyclerViewExtensionsKt;
import app.chat4.ChatMessage;
import app.util.AppUtils;

public final class PostItemBinding2 extends DetailContentBinding {
  // The base class's views and view model under the names the bindings below use.
  private final ImageView mboundView1 = super.secondImageView;
  private final RecyclerView mboundView5 = super.recyclerView;
  private final TextView desc = super.nameView;
  private final TextView name = super.secondTextView;
  private final TextView time = super.thirdTextView;
  private final TextView titleText = super.fourthTextView;
  /**
   * Four views found by id rather than by binding tag are placed in slots 7 to 10, so mapBindings
   * still returns them.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131362735, 7);
    sViewsWithIds.put(2131362263, 8);
    sViewsWithIds.put(2131362200, 9);
    sViewsWithIds.put(2131362745, 10);
  }

  public PostItemBinding2(DataBindingComponent bindingComponent, View root) {
    // There are eleven slots: 0 is the root ConstraintLayout, and 7 to 10 are the views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private PostItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[8], (ImageView) bindings[1], (RecyclerView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3],
        (View) bindings[7]);
    this.mboundView1.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView5.setTag(null);
    this.desc.setTag(null);
    this.name.setTag(null);
    this.time.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // CardFields.of returns null for a null message, and the null branch below then turns that
    // into null texts and a null button list.
    final CardFields message = CardFields.of(this.message);
    long messageDirty = dirtyFlags & 3L;
    String messageDesc = null;
    String messageName;
    List messageButtons;
    String messageTime;
    boolean descEmpty;
    boolean titleVisible;
    String messageProfile;
    String messageTitle;
    if (messageDirty != 0L) {
      if (message != null) {
        messageTime = message.time;
        messageTitle = message.title;
        messageName = message.name;
        messageDesc = message.desc;
        messageProfile = message.profile;
        messageButtons = message.buttons;
      } else {
        messageTime = null;
        messageTitle = null;
        messageProfile = null;
        messageButtons = null;
        messageName = null;
      }
      // A null title counts as not empty, so titleVisible is true and the view stays shown with no
      // text. Only an empty string hides it.
      boolean titleEmpty = messageTitle != null ? messageTitle.isEmpty() : false;
      if (messageDesc != null) {
        descEmpty = messageDesc.isEmpty();
      } else {
        descEmpty = false;
      }
      // Records in the local flags which description branch applies, and bit 4 is read again just
      // below to catch a null description.
      if (messageDirty != 0L) {
        if (descEmpty) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
      titleVisible = !titleEmpty;
    } else {
      messageTime = null;
      messageTitle = null;
      messageButtons = null;
      messageName = null;
      messageProfile = null;
      titleVisible = false;
      descEmpty = false;
    }
    // flag 4 is set when the description is not empty
    boolean descBlank = (4L & dirtyFlags) != 0L && (messageDesc != null ? messageDesc.length() : 0) == 0;
    long bindDirty = dirtyFlags & 3L;
    // A null description gives descEmpty false, sets bit 4 and has length 0, so descBlank is true
    // and the view is hidden. An empty description sets descEmpty and also hides it. A
    // two-character description leaves both false, so the view is shown.
    boolean descVisible = bindDirty != 0L ? !(descEmpty ? true : descBlank) : false;
    if (bindDirty != 0L) {
      ImageView profileView = this.mboundView1;
      // The drawable is resolved from the profile view's own context and passed to ImageLoader
      // together with the URL, which may be null.
      ImageLoader.loadImageInternal(profileView, messageProfile, androidx.appcompat.content.res.AppCompatResources.getDrawable(profileView.getContext(), 2131231126), true, null,
          null, false, null, null);
      // The button list is passed through as is, including null when there is no message.
      RecyclerViewExtensionsKt.submitListWithoutAnimation(this.mboundView5, messageButtons);
      AppUtils.setVisibleOrGone(this.desc, descVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, messageDesc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, messageName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, messageTime);
      AppUtils.setVisibleOrGone(this.titleText, titleVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageTitle);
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
    if (9 == variableId) {
      // Any other type throws ClassCastException here. The result goes into the base class's
      // message field, which executeBindings reads.
      this.message = (ChatMessage.ReceiveCardMessage) variable;
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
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
    return false;
  }

  /**
   * The card's members under the names executeBindings reads: its top title, description and
   * image, the sender's name, the send time and the reply buttons.
   */
  private static final class CardFields {
    final String time;
    final String title;
    final String name;
    final String desc;
    final String profile;
    final java.util.List buttons;

    /**
     * Reads each getter once per bind. Only of calls this constructor, and of has already filtered
     * out null.
     */
    private CardFields(ChatMessage.ReceiveCardMessage m) {
      time = m.getSendTime();
      title = m.getTopTitle();
      name = m.getUserNickname();
      desc = m.getTopDescription();
      profile = m.getTopImg();
      buttons = m.getBtns();
    }

    static CardFields of(ChatMessage.ReceiveCardMessage m) {
      return m == null ? null : new CardFields(m);
    }
  }
}
