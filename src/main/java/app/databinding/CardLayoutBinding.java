/*
 * Binds a scroll-content card layout that has no variables or expressions. The constructor maps
 * thirteen slots and passes nine of the views to the base. After that only the dirty-flag cycle
 * runs: invalidateAll sets 0x1 and requests a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports whether that clearing has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ai.raltelio.dearmate.R;

public final class CardLayoutBinding extends ScrollContentBinding  {

  /**
   * Maps twelve view ids to slots 1 to 12 of the thirteen-slot array; slot 0 is read as the root
   * ConstraintLayout.
   */
  public static final SparseIntArray CARD_VIEW_IDS = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    CARD_VIEW_IDS.put(2131362206, 1);
    CARD_VIEW_IDS.put(2131362028, 2);
    CARD_VIEW_IDS.put(2131362518, 3);
    CARD_VIEW_IDS.put(R.id.title, 4);
    CARD_VIEW_IDS.put(2131362011, 5);
    CARD_VIEW_IDS.put(2131362374, 6);
    CARD_VIEW_IDS.put(2131362030, 7);
    CARD_VIEW_IDS.put(2131362289, 8);
    CARD_VIEW_IDS.put(2131362738, 9);
    CARD_VIEW_IDS.put(2131362287, 10);
    CARD_VIEW_IDS.put(2131362288, 11);
    CARD_VIEW_IDS.put(2131362623, 12);
  }

  public CardLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a thirteen-element array from the root before the private constructor
    // casts its entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, CARD_VIEW_IDS));
  }
  private CardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        );
    // mActionArea is set by the super call, so its tag can be cleared only after super returns.
    this.mActionArea.setTag(null);
    // Tags the root with this binding so the library can find it again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting a bit makes hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 0x1L;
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
      // Returns true for every id and stores nothing, since no expression reads a variable.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change is ever reported.
    return false;
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
}
