/*
 * Binds a list row item's image and name into a two-view row. setVariable stores the item and sets
 * dirty bit 0x1, while invalidateAll sets 0x2. When either bit is set, executeBindings loads the
 * item's image URL into the image view and sets its name as the subtitle text. The flags are read
 * and cleared under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import app.feed.ListRow;

public final class ImageTitleBinding extends ImageBinding {
  // The base class's views and view model under the names the bindings below use.
  private final ImageView imageView = super.mUserImage;
  /**
   * One layout id maps to slot 3 of the four-slot bindings array; slots 0 to 2 hold the root, the
   * image and the subtitle.
   */
  public static final SparseIntArray viewIndexMap;

  public long dirtyFlags = -1L;

  @NonNull
  public final TextView subtitleView;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIndexMap = sparseIntArray;
    sparseIntArray.put(2131362264, 3);
  }

  public ImageTitleBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, null, viewIndexMap));
  }

  private ImageTitleBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, (ImageView)bindings[1]);
    // The subtitle is this class's own field, so it is read from slot 2 after the base constructor
    // has stored the image.
    this.subtitleView = (TextView)bindings[2];
    this.subtitleView.setTag(null);
    this.imageView.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // mListener belongs to the base class. A null item binds a null URL and null text.
    ListRow.Item item = this.mListener;
    long l1 = l & 0x3L;
    String str1 = null;
    String str;
    if (l1 != 0L && item != null) {
      str1 = item.getName();
      str = item.getImg();
    } else {
      str = null;
    } 
    if (l1 != 0L) {
      // Unlike the content row, no drawable is passed as the third argument here.
      ImageLoader.loadImageInternal(this.imageView, str, null, true, null, null, false, null, null);
      TextViewBindingAdapter.setText(this.subtitleView, str1);
    } 
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags == 0L)
        return false; 
      return true;
    } 
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // Only id 9 is handled, and other ids return false. The cast accepts null and throws for a
    // non-null value of another type.
    if (9 == paramInt) {
      ListRow.Item item = (ListRow.Item)paramObject;
      this.mListener = item;
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      } 
      notifyPropertyChanged(9);
      requestRebind();
      return true;
    } 
    return false;
  }
}
