/*
 * Binds a received-letter chat message into a card with an icon, a list of reply buttons and two
 * text lines. setVariable stores the message in the base's mPresenter and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags, copies the message's
 * members through LetterFields, and on either bit rewrites every view at once. No observable
 * fields are registered, so a change inside the message shows only after setVariable or
 * invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding.callback.ImageLoader;
import app.binding.callback.RecyclerViewExtensionsKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public final class ProfileBinding2 extends RecyclerBinding  {
  // The base class's views under the names the bindings below use (same order as the super call).
  private final android.widget.ImageView mIcon = super.mSubtitle;
  private final androidx.recyclerview.widget.RecyclerView mList = super.mTitle;
  private final android.widget.TextView mSubtitle = super.mDate;
  private final android.widget.TextView mTitle = super.mName;


  /**
   * Maps three view ids to slots 5, 6 and 7 of the eight-slot array; of these, only slot 5 is
   * passed to the base constructor.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS.put(2131362263, 5);
    VIEW_IDS.put(2131362200, 6);
    VIEW_IDS.put(2131362745, 7);
  }

  public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects eight slots from the root; the private constructor casts slots 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }
  private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mList.setTag(null);
    this.mSubtitle.setTag(null);
    this.mTitle.setTag(null);
    // Tags the root with this binding so the library can find it again from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, inside executeBindings' 0x3 mask.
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
      // Id 9 is the letter message; an object of any other type fails the cast with
      // ClassCastException.
      if (9 == variableId) {
          this.mPresenter = (app.chat4.ChatMessage.ReceiveLetterMessage) variable;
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
    // Always false, because nothing observable is registered.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // A null message gives a null snapshot, so every value below stays null.
    LetterFields presenter = LetterFields.of(mPresenter);
    long changed = dirtyFlags & 0x3L;
    List mPresenterActions = null;
    String mPresenterActionTitle;
    String mPresenterTime;
    String mPresenterIcon;
    // The else branch only gives the locals a definite value; when changed is 0 they are never
    // used.
    if (changed != 0 && presenter != null) {
        mPresenterTime = presenter.time;
        mPresenterActionTitle = presenter.actionTitle;
        mPresenterIcon = presenter.icon;
        mPresenterActions = presenter.actions;
    } else {
        mPresenterActionTitle = null;
        mPresenterTime = null;
        mPresenterIcon = null;
    }
    if (changed != 0) {
        ImageView iconView = this.mIcon;
        // A null icon URL still reaches the loader, along with a fixed drawable resource loaded
        // for the view's context.
        ImageLoader.loadImageInternal(iconView, mPresenterIcon, AppCompatResources.getDrawable(iconView.getContext(), 2131231126), true, null, null, false, null, null);
        // The button list is resubmitted whole; a null message submits null.
        RecyclerViewExtensionsKt.submitListWithoutAnimation(this.mList, mPresenterActions);
        TextViewBindingAdapter.setText(this.mSubtitle, mPresenterActionTitle);
        TextViewBindingAdapter.setText(this.mTitle, mPresenterTime);
    }
  }

  /**
   * The letter's members under the names executeBindings reads: its top title, description and
   * image, and the reply buttons as the action list.
   */
  private static final class LetterFields {
    final String time;
    final String actionTitle;
    final String icon;
    final List actions;

    /**
     * Reads each getter once, so executeBindings binds from one consistent snapshot.
     */
    private LetterFields(app.chat4.ChatMessage.ReceiveLetterMessage m) {
      time = m.getTopTitle();
      actionTitle = m.getTopDescription();
      icon = m.getTopImg();
      actions = m.getBtns();
    }

    /**
     * Returns null instead of throwing for a null message, and executeBindings binds that as empty
     * values.
     */
    static LetterFields of(app.chat4.ChatMessage.ReceiveLetterMessage m) {
      return m == null ? null : new LetterFields(m);
    }
  }
}
