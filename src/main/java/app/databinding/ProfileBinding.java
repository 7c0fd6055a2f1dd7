/*
 * Binds a received image message to a profile-style row: sender name and send time into two texts,
 * the error text as the main image's content description, and an image load into the secondary
 * image. setVariable stores the message and marks bit 0. executeBindings flattens it through
 * ImageFields, reads the four values under the 0x3 mask and applies them. The divider and
 * guideline are found by id in the layout, and only the divider is passed on, as the footer.
 */
package app.databinding;

import ai.raltelio.dearmate.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.callback.ImageLoader;
import app.chat4.ChatMessage;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileBinding extends ImageTextBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The divider takes slot 5 and the guideline slot 6. Slot 6 is filled by mapBindings but not
    // handed to the superclass.
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.guideline, 6);
  }

  public ProfileBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root in 0, four tagged views in 1 to 4, and the two id-mapped views in 5
    // and 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ProfileBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: primaryImage is slot 3, secondaryImage slot 1,
    // title slot 2, subtitle slot 4.
    super(bindingComponent, root
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (View) bindings[5]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.primaryImage.setTag(null);
    this.secondaryImage.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the initial flag, so the first pass runs even with no message set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9 is the id of the item variable
    if (9 == variableId) {
      this.mItem = (ChatMessage.ReceiveImageMessage) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTime = null;
    java.lang.String itemName = null;
    java.lang.String itemProfile = null;
    java.lang.String itemImageDescription = null;
    // Null when no message is set, in which case every read below is skipped and all four values
    // stay null.
    ImageFields item = ImageFields.of(mItem);

    if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.time
                    itemTime = item.time;
                    // read item.name
                    itemName = item.name;
                    // read item.profile
                    itemProfile = item.profile;
                    // read item.imageDescription
                    itemImageDescription = item.imageDescription;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The content description call runs only when the build SDK level reported by
        // getBuildSdkInt is at least 4.
        if (getBuildSdkInt() >= 4) {
            this.primaryImage.setContentDescription(itemImageDescription);
        }
        // The profile value passed here is always null, since ImageFields sets it to null. The
        // loader gets a null source plus a drawable resolved from the secondary image's context.
        ImageLoader.loadImageInternal(this.secondaryImage, itemProfile, AppCompatResources.getDrawable(this.secondaryImage.getContext(), 2131231126), true, null, null, false, null, null);
        TextViewBindingAdapter.setText(this.titleText, itemName);
        TextViewBindingAdapter.setText(this.subtitleText, itemTime);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/

  /**
   * The received image's members under the names executeBindings reads: the sender's name and
   * send time, and its error text as the image's description; the message carries no sender image.
   */
  private static final class ImageFields {
    final String time;
    final String name;
    final String profile;
    final String imageDescription;

    /**
     * Requires a non-null message; of() guards that.
     */
    private ImageFields(ChatMessage.ReceiveImageMessage m) {
      time = m.getSendTime();
      name = m.getUserNickname();
      profile = null;
      imageDescription = m.getErrorMessage();
    }

    static ImageFields of(ChatMessage.ReceiveImageMessage m) {
      // Returns null rather than throwing, so executeBindings can treat an unset message like any
      // null item.
      return m == null ? null : new ImageFields(m);
    }
  }
}
