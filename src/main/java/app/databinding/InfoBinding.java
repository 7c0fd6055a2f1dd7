/*
 * Binds a comment model to a footer row. setVariable stores the comment and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. When either bit is set, executeBindings copies the comment's members
 * through CommentFields and updates the row: the icon image, a like-dependent drawable on the
 * close button, the text views, the title color and the content group's visibility. A deleted
 * comment hides the group and switches the title color. The flags are read and cleared under this
 * object's lock.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import app.util.AppUtils;
import androidx.appcompat.content.res.AppCompatResources;
import ui.model.CommentUiModel;

public final class InfoBinding extends BaseFooterBinding {
  // The view model under the name the bindings below use; setVariable keeps the base's mViewModel in step.
  private CommentUiModel viewModel;

  public long dirtyFlags = -1L;

  @NonNull
  public final Group contentGroup;

  /**
   * No id map is passed, so none of the nine slots is looked up by view id.
   */
  public InfoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 9, null, null));
  }

  private InfoBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, (ImageView) bindings[1], (ImageButton) bindings[7], (TextView) bindings[4],
        (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);

    this.iconView.setTag(null);
    this.closeButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The group is this class's own field, so it is set after the base constructor has stored the
    // other seven views.
    this.contentGroup = (Group) bindings[8];
    this.contentGroup.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.descriptionView.setTag(null);
    this.timeView.setTag(null);
    this.countView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // ===================== INIT =====================
    long l;

    boolean liked = false;
    boolean groupVisible = false;
    String count = null;
    Spanned subtitle = null;
    String description = null;
    String time = null;
    String title = null;
    String imageUrl = null;
    Drawable tint = null;
    int titleColor = 0;

    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 

    // ===================== UI BINDING =====================
    CommentFields model = CommentFields.of(this.viewModel);
    // Both bits are tested together, so a new comment or a full invalidation rebinds every view.
    long l1 = l & 0x3L;

    // ===================== DYNAMIC UI UPDATE =====================
    if (l1 != 0L) {
      boolean disabled = false;

      // get values from UI Model
      if (model != null) {
        liked = model.liked;
        count = model.count;
        subtitle = model.subtitle;
        imageUrl = model.imageUrl;
        description = model.description;
        time = model.time;
        title = model.title;
        disabled = model.disabled;
      } 

      // set flags
      if (l1 != 0L) {
        if (liked) {
          l |= 8L;
        } else {
          l |= 4L;
        } 
      } 

      if ((l & 0x3L) != 0L) {
        if (disabled) {
          l |= 32L;
        } else {
          l |= 16L;
        } 
      } 

      tint = AppCompatResources.getDrawable(this.closeButton.getContext(), liked ? 2131231092 : 2131231157);
      // Worked case: isDeleted true picks the first color and sets groupVisible false, hiding the
      // content group; false picks the second color and shows the group. With no comment bound,
      // disabled stays false, so the group shows with null text.
      titleColor = disabled ? getColorFromResource(this.titleView, 2131100354) : getColorFromResource(this.titleView, 2131100346);
      groupVisible = !disabled;
    } 

    // ===================== UI BINDING UPDATE =====================
    if ((l & 0x3L) != 0L) {
      // The icon URL loads with a drawable from the icon view's context as the third argument; the
      // URL is null when no comment is bound.
      ImageLoader.loadImageInternal(this.iconView, imageUrl, AppCompatResources.getDrawable(this.iconView.getContext(), 2131231126), true, null, null, false, null, null);
      this.closeButton.setImageDrawable(tint);
      AppUtils.setVisibleOrGone(this.contentGroup, groupVisible);
      TextViewBindingAdapter.setText(this.titleView, title);
      // The color is set on every pass, so rebinding a non-deleted comment after a deleted one
      // restores the second color.
      this.titleView.setTextColor(titleColor);
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      TextViewBindingAdapter.setText(this.descriptionView, description);
      TextViewBindingAdapter.setText(this.timeView, time);
      TextViewBindingAdapter.setText(this.countView, count);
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
  public final boolean onFieldChange(int targetVariableId, Object sender, int propertyId) {
    // Always false, because this binding registers no observable fields.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    // Only id 9 is handled, and other ids return false. A non-null value of another type fails the
    // cast before any field changes.
    if (9 == variableId) {
      CommentUiModel model = (CommentUiModel)value;

      this.viewModel = model;
      this.mViewModel = model;
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      } 
      notifyPropertyChanged(9);
      requestRebind();
      return true;
    } 
    return false;
  }

  /**
   * The comment's members under the names executeBindings reads, as the other comment rows bind
   * them: the like tag is the count, the dislike tag the subtitle and a deleted comment's text is
   * greyed.
   */
  private static final class CommentFields {
    final boolean liked;
    final String count;
    final Spanned subtitle;
    final String imageUrl;
    final String description;
    final String time;
    final String title;
    final boolean disabled;

    /**
     * Each member is read once per pass. The name fills the description view and the content fills
     * the title view, so a change on either side must change this mapping too.
     */
    private CommentFields(CommentUiModel m) {
      liked = m.isLike;
      count = m.likeTag;
      subtitle = m.dislikeTag;
      imageUrl = m.img;
      description = m.name;
      time = m.time;
      title = m.content;
      disabled = m.isDeleted;
    }

    static CommentFields of(CommentUiModel m) {
      // A null comment yields null, and executeBindings keeps its defaults.
      return m == null ? null : new CommentFields(m);
    }
  }
}
