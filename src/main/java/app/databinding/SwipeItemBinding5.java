/*
 * Binds one reply comment into a swipeable row: avatar, name, content, time, date and status
 * texts, a more button, edit and delete buttons, and a group that hides with the comment.
 * setVariable stores the comment and sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * snapshots and clears the flags, copies the comment through ReplyFields, derives visibility from
 * the mine and hidden flags, and on either bit rewrites every view. No observable fields are
 * registered, so edits inside the comment appear only after setVariable or invalidateAll runs
 * again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.callback.ImageLoader;
import app.util.AppUtils;
import comment.ui.CommentItem;
import androidx.appcompat.content.res.AppCompatResources;
import responses.ListEditor;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SwipeItemBinding5 extends SwipeItemBinding4  {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  public long mDirtyFlags = -1L;
  /**
   * The Group from slot 10, shown only while the comment is not hidden.
   */
  public final Group mboundView10;
  // The base class's views under the names the bindings below use (same order as the super call);
  // the base's mTitle holds the comment, which setVariable keeps in step with mListener.
  private final android.widget.ImageButton mDeleteButton = super.mBody;
  private final android.widget.ImageButton mEditButton = super.mDate;
  private final android.widget.ImageView mIcon = super.mStatus;
  private final android.widget.ImageButton mMoreButton = super.mSubtitle;
  private final android.widget.TextView mTitle = super.mLabel;
  private final android.widget.TextView subtitle = super.mCaption;
  private final android.widget.TextView time = super.mMeta;
  private final android.widget.TextView title = super.mInfo;
  private final android.widget.TextView titleView = super.mHeader;
  private CommentItem.ChildComment mListener;

  static {
    // Maps one view id to slot 11 of the twelve-slot array; the constructor passes slots 0 to 9 to
    // the base and keeps slot 10 as mboundView10.
    VIEW_IDS.put(2131362638, 11);
  }

  public SwipeItemBinding5(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
  }
  private SwipeItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageButton) bindings[9]
        , (ai.raltelio.dearmate.util.widget.SwipeRevealLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mDeleteButton.setTag(null);
    this.mEditButton.setTag(null);
    this.mIcon.setTag(null);
    this.mMoreButton.setTag(null);
    this.mboundView10 = (Group) bindings[10];
    this.mboundView10.setTag(null);
    this.mSwipeLayout.setTag(null);
    this.mTitle.setTag(null);
    this.subtitle.setTag(null);
    this.time.setTag(null);
    this.title.setTag(null);
    this.titleView.setTag(null);
    // Tags the root with this binding so the library can find it from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, inside the 0x3 mask that every step of executeBindings
        // checks.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }


  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      // Id 9 is the comment; any other id returns false and leaves the flags untouched.
      if (9 == variableId) {
          this.mListener = (CommentItem.ChildComment) variable;
          super.mTitle = this.mListener;
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(9);
          requestRebind();
          return true;
      }
      return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // A null comment binds as not mine and not hidden with empty texts. Traced through: notHidden
    // and notMine are true, otherVisible is true, showActions falls back to false, so both buttons
    // are gone and the group is shown.
    ReplyFields listener = ReplyFields.of(mListener);
    long changed = dirtyFlags & 0x3L;
    boolean mListenerIsMine;
    String mListenerDate;
    CharSequence mListenerContent;
    String mListenerTime;
    boolean mListenerIsHidden;
    boolean mListenerAuthor;
    String mListenerStatus;
    boolean notMine;
    Drawable moreButtonDrawable;
    boolean notHidden;
    String mListenerImageUrl;
    int mTitleColor;
    String mListenerTitle;
    if (changed != 0) {
        boolean mListenerShowReplyIcon;
        if (listener != null) {
            mListenerIsMine = listener.isMine;
            mListenerShowReplyIcon = listener.showReplyIcon;
            mListenerDate = listener.date;
            mListenerContent = listener.content;
            mListenerTime = listener.time;
            mListenerIsHidden = listener.isHidden;
            mListenerAuthor = listener.isAuthor;
            mListenerTitle = listener.title;
            mListenerImageUrl = listener.imageUrl;
            mListenerStatus = listener.status;
        } else {
            mListenerTitle = null;
            mListenerImageUrl = null;
            mListenerStatus = null;
            mListenerDate = null;
            mListenerContent = null;
            mListenerTime = null;
            mListenerIsMine = false;
            mListenerAuthor = false;
            mListenerShowReplyIcon = false;
            mListenerIsHidden = false;
        }
        // record which branch of each condition was taken in the flag bits
        if (changed != 0) {
            dirtyFlags |= mListenerIsMine ? 8L : 4L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= mListenerShowReplyIcon ? 128L : 64L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= mListenerIsHidden ? 512L : 256L;
        }
        notMine = !mListenerIsMine;
        // The like flag chooses between two drawable resources for the more button.
        moreButtonDrawable = AppCompatResources.getDrawable(this.mMoreButton.getContext(), mListenerShowReplyIcon ? 2131231092 : 2131231157);
        notHidden = !mListenerIsHidden;
        TextView colorView;
        int colorRes;
        // A hidden comment takes a different color resource for the status text.
        if (mListenerIsHidden) {
            colorView = this.mTitle;
            colorRes = 2131100354;
        } else {
            colorView = this.mTitle;
            colorRes = 2131100346;
        }
        // Resolves the color against mTitle's own context.
        mTitleColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= notMine ? 32L : 16L;
        }
    } else {
        mListenerStatus = null;
        mListenerTitle = null;
        moreButtonDrawable = null;
        mListenerDate = null;
        mListenerContent = null;
        mListenerTime = null;
        mListenerImageUrl = null;
        mTitleColor = 0;
        notMine = false;
        mListenerIsMine = false;
        mListenerAuthor = false;
        notHidden = false;
        mListenerIsHidden = false;
    }
    long changedVisibility = dirtyFlags & 0x3L;
    boolean mineVisible;
    boolean otherVisible;
    if (changedVisibility != 0) {
        // mineVisible means mine and not hidden, and otherVisible means not mine and not hidden; a
        // visible comment of one's own sets bit 8192, and someone else's sets 2048.
        if (mListenerIsMine) {
            mineVisible = notHidden;
        } else {
            mineVisible = false;
        }
        if (notMine) {
            otherVisible = notHidden;
        } else {
            otherVisible = false;
        }
        if (changedVisibility != 0) {
            dirtyFlags |= mineVisible ? 8192L : 4096L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= otherVisible ? 2048L : 1024L;
        }
    } else {
        otherVisible = false;
        mineVisible = false;
    }
    boolean mListenerShowActions;
    // showActions is read only when one of those two visible bits (0x2800) is set; otherwise it
    // stays false, and both buttons are hidden.
    if ((dirtyFlags & 0x2800L) != 0 && listener != null) {
        mListenerShowActions = listener.showActions;
    } else {
        mListenerShowActions = false;
    }
    long changedActions = dirtyFlags & 0x3L;
    boolean editButtonVisible;
    boolean deleteButtonVisible;
    if (changedActions != 0) {
        // Example: isMine true and isHidden false give mineVisible true and showActions true, so
        // delete is shown and edit is gone; a hidden comment hides both buttons.
        editButtonVisible = otherVisible ? mListenerShowActions : false;
        deleteButtonVisible = mineVisible ? mListenerShowActions : false;
    } else {
        deleteButtonVisible = false;
        editButtonVisible = false;
    }
    if (changedActions != 0) {
        AppUtils.setVisibleOrGone(this.mDeleteButton, deleteButtonVisible);
        AppUtils.setVisibleOrGone(this.mEditButton, editButtonVisible);
        ImageView iconView = this.mIcon;
        ImageLoader.loadImageInternal(iconView, mListenerImageUrl, AppCompatResources.getDrawable(iconView.getContext(), 2131231126), true, null, null, false, null, null);
        this.mMoreButton.setImageDrawable(moreButtonDrawable);
        // A hidden comment also hides the group and locks dragging on the swipe layout.
        AppUtils.setVisibleOrGone(this.mboundView10, notHidden);
        ListEditor.setLockDrag(this.mSwipeLayout, mListenerIsHidden);
        // Swipe is enabled from the isAuthor value of the snapshot.
        ListEditor.setSwipeEnabled(this.mSwipeLayout, mListenerAuthor);
        // mTitle shows the status text in the color picked above.
        TextViewBindingAdapter.setText(this.mTitle, mListenerStatus);
        this.mTitle.setTextColor(mTitleColor);
        TextViewBindingAdapter.setText(this.subtitle, mListenerContent);
        TextViewBindingAdapter.setText(this.time, mListenerTime);
        TextViewBindingAdapter.setText(this.title, mListenerTitle);
        TextViewBindingAdapter.setText(this.titleView, mListenerDate);
    }
  }

  /**
   * The comment's members under the names executeBindings reads, in the guestbook row's order
   * (ChatListItemBinding3): the like flag picks the more-button icon, the like tag is the date line
   * and the dislike tag the status line; both swipe adapters get the hidden flag.
   */
  private static final class ReplyFields {
    final boolean isMine, showReplyIcon, isHidden, isAuthor, showActions;
    final String date, time, title, imageUrl, status;
    final CharSequence content;

    /**
     * Reads each getter once, so every view binds from one snapshot.
     */
    private ReplyFields(CommentItem.ChildComment c) {
      isMine = c.isMine();
      showReplyIcon = c.isLike();
      date = c.getLikeTag();
      content = c.getContent();
      time = c.getTime();
      isHidden = c.isHidden();
      isAuthor = c.isHidden();
      title = c.getName();
      imageUrl = c.getProfile();
      status = String.valueOf(c.getDislikeTag());
      showActions = true; // like the guestbook row, mine and not-hidden alone decide the buttons
    }

    /**
     * Returns null for a null comment, which executeBindings binds as default values.
     */
    static ReplyFields of(CommentItem.ChildComment c) {
      return c == null ? null : new ReplyFields(c);
    }
  }
}
