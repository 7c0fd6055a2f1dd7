/*
 * Binds one content item to a detail row: setVariable stores the item and sets a dirty bit, and
 * the data binding library then runs executeBindings. That pass copies the item's getters into a
 * ContentFields snapshot and pushes the text, the like and bookmark drawables, the thumbnail and
 * the image pages into the views. A dirty-flag word guarded by this object's lock is the only
 * state shared between setVariable, invalidateAll and the pass. Bit 0x1 means a new item and bit
 * 0x2 a full invalidation, and the pass reads and clears both in one synchronized step.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.DearReadMoreTextView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import app.binding.callback.ViewPager2ExtensionsKt;
import app.content.model.ContentUiModel;
import app.util.AppUtils;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

/**
 * The pass tests only the two low bits as a whole, so either a new item or a full invalidation
 * rewrites every bound view.
 */
public final class ContentDetailBinding extends PagerItemBinding {
  // The base class's views and item under the names the bindings below use (same order as the
  // super call); setVariable keeps the base's mItem in step.
  private final TextView mName = super.mButton;
  private final ImageButton mPrevButton = super.mImage;
  private final ImageView mAvatar = super.mName;
  private final TextView mTitle = super.mSummary;
  private final DearReadMoreTextView mDescription = super.mTitle;
  private final TextView mStat1 = super.mStat;
  private final TextView mStat2 = super.mPosition;
  private final TextView mStat3 = super.mCaption;
  private final ViewPager2 mPager = super.mViewPager;
  /**
   * The bound item. While it is null, executeBindings binds defaults: null text, the drawables
   * chosen for false flags, and a null thumbnail URL.
   */
  private ContentUiModel mListener;

  /**
   * Maps layout view ids to slots of the 13-entry array that mapBindings fills; only slots 10 to
   * 12 are located by id.
   */
  public static final SparseIntArray viewIndexMap;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 2 before any
   * pass runs.
   */
  public long dirtyFlags = -1L;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIndexMap = sparseIntArray;
    sparseIntArray.put(2131361943, 10);
    viewIndexMap.put(2131362223, 11);
    viewIndexMap.put(2131362230, 12);
  }

  public ContentDetailBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // Has the library fill 13 slots from root, then hands the array to the private constructor.
    this(component, root, mapBindings(component, root, 13, null, viewIndexMap));
  }

  private ContentDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
    // The slot indices fix which view each base field receives, so a layout change must update
    // these indices together with viewIndexMap.
    super(component, root, (Button)bindings[10], (TextView)bindings[7], (ImageButton)bindings[9],
        (ImageButton)bindings[11], (ImageButton)bindings[12], (ImageView)bindings[1], (TextView)bindings[8],
        (DearReadMoreTextView)bindings[6], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[3],
        (ViewPager2)bindings[4]);
    this.mName.setTag(null);
    this.mPrevButton.setTag(null);
    this.mAvatar.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.mTitle.setTag(null);
    this.mDescription.setTag(null);
    this.mStat1.setTag(null);
    this.mStat2.setTag(null);
    this.mStat3.setTag(null);
    this.mPager.setTag(null);
    // Tagging root with this binding lets the library find the binding from its root view later.
    root.setTag(R.id.dataBinding, this);
    // Schedules the first full pass.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // ===================== INIT =====================
    long l = 0L;

    boolean bool1 = false;
    boolean bool2 = false;
    boolean secondStatVisible = false;
    boolean pagerVisible = false;

    String thirdStat = null;
    String thumbnail = null;
    String description = null;
    String preview = null;
    String firstStat = null;
    String likeCount = null;
    List pages = null;

    Drawable tint = null;
    Drawable bookmarkIcon = null;

    // Reading and clearing in one locked step means a setVariable that races this pass sets a
    // fresh bit and gets its own pass, rather than being lost.
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    
    // ===================== UI BINDING =====================
    ContentFields model = ContentFields.of(this.mListener);

    // ===================== DYNAMIC UI UPDATE =====================
    if ((l & 0x3) != 0L) {

      // get values from UI Model
      if (model != null) {
        bool1 = model.liked;
        thirdStat = model.thirdStat;
        thumbnail = model.imageUrl;
        preview = model.title;
        bool2 = model.bookmarked;
        secondStatVisible = model.secondStatVisible;
        pages = model.pages;
        firstStat = model.firstStat;
        description = model.description;
        likeCount = model.likeCount;
      } 

      // set flags
      if ((l & 0x3L) != 0L) {
        if (bool1) {
          l |= 8L;
        } else {
          l |= 4L;
        } 
      } 

      if ((l & 0x3L) != 0L) {
        if (bool2) {
          l |= 32L;
        } else {
          l |= 16L;
        } 
      }
      boolean bool = false;
      Context context;
      int like;
      int bookmark;

      // set dynamic values
      context = this.mName.getContext();
      // The like flag picks the drawable placed at the start of the like-count text; the bookmark
      // flag below picks the bookmark button's image. Each is resolved from its own view's
      // context.
      if (bool1) {
        like = 2131231094;
      } else {
        like = 2131231159;
      }
      tint = AppCompatResources.getDrawable(context, like);

      context = this.mPrevButton.getContext();
      if (bool2) {
        bookmark = 2131231057;
      } else {
        bookmark = 2131231152;
      }
      bookmarkIcon = AppCompatResources.getDrawable(context, bookmark);


      // show the pager only when there are pages
      if (pages != null) {
        // Worked cases: an empty list gives isEmpty true, so the pager is hidden; a two-page list
        // gives false, so it shows; a null list leaves bool false, so the pager stays visible and
        // submitList receives null.
        bool = pages.isEmpty();
      } 
      pagerVisible = !bool;

    } 

    // ===================== UI BINDING UPDATE =====================
    if ((l & 0x3L) != 0L) {
      TextViewBindingAdapter.setDrawableStart(this.mName, tint);
      TextViewBindingAdapter.setText(this.mName, likeCount);
      this.mPrevButton.setImageDrawable(bookmarkIcon);
      
      // Loads the thumbnail URL into the avatar, passing a drawable resolved from the avatar's own
      // context as the third argument.
      ImageLoader.loadImageInternal(this.mAvatar, thumbnail, AppCompatResources.getDrawable(this.mAvatar.getContext(), 2131231126), true, null, null, false, null, null);
      TextViewBindingAdapter.setText(this.mTitle, preview);
      TextViewBindingAdapter.setText(this.mDescription, description);
      TextViewBindingAdapter.setText(this.mStat1, firstStat);
      AppUtils.setVisibleOrGone(this.mStat2, secondStatVisible);
      TextViewBindingAdapter.setText(this.mStat3, thirdStat);
  
      ViewPager2ExtensionsKt.submitList(this.mPager, pages);
      AppUtils.setVisibleOrGone(this.mPager, pagerVisible);
    } 
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any set bit means a pass is still owed.
    synchronized (this) {
      if (this.dirtyFlags == 0L)
        return false; 
      return true;
    } 
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, since bit 0x2 on its own already makes the next pass rebind every
      // view.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int targetVariableId, Object sender, int propertyId) {
    // This binding registers no observable fields, so no field change ever marks it dirty.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    // Only variable id 9 is handled. Any other id returns false, so the caller knows the variable
    // does not belong to this layout.
    if (9 == variableId) {
      // Null is accepted and binds defaults; a non-null value of another type fails this cast
      // before any field changes.
      ContentUiModel model = (ContentUiModel)value;

      this.mListener = model;
      this.mItem = model;
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      } 
      // Notifies property 9 and requests a rebind, so the new item reaches the views on the next
      // pass.
      notifyPropertyChanged(9);
      requestRebind();
      return true;
    } 
    return false;
  }

  /**
   * The content's members under the names executeBindings reads, in the order of the twin feed
   * row (ReadMoreBinding): the time is the third stat, the comment count the title line, the
   * more-images flag shows the second stat and the name is the first stat.
   */
  private static final class ContentFields {
    final boolean liked;
    final String thirdStat;
    final String imageUrl;
    final String title;
    final boolean bookmarked;
    final boolean secondStatVisible;
    final List pages;
    final String firstStat;
    final String description;
    final String likeCount;

    /**
     * Each getter is read once, so a single pass works from one consistent snapshot. likeCount is
     * read as a field rather than through a getter.
     */
    private ContentFields(ContentUiModel m) {
      liked = m.isLike();
      thirdStat = m.getTime();
      imageUrl = m.getThumbnail();
      title = m.getCommentCount();
      bookmarked = m.isBookmark();
      secondStatVisible = m.isMoreImage();
      pages = m.getImages();
      firstStat = m.getName();
      description = m.getContent();
      likeCount = m.likeCount;
    }

    static ContentFields of(ContentUiModel m) {
      // A null item yields null, and executeBindings then keeps its default values.
      return m == null ? null : new ContentFields(m);
    }
  }
}
