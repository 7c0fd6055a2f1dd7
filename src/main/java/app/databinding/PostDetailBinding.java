/*
 * Gives subclasses typed handles to the views of a post detail layout, together with a
 * ResultContentUiModel variable named actions for them to bind from. The views are action buttons,
 * a cover image, text fields including a read-more body, three counters and a pager. The binding
 * itself only stores what its constructor receives.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.DearReadMoreTextView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.result.model.ResultContentUiModel;

public abstract class PostDetailBinding extends ViewDataBinding {

  public final Button followButton;

  public final TextView titleText;

  public final ImageButton shareButton;

  public final ImageButton saveButton;

  public final ImageButton moreButton;

  public final ImageView coverImage;

  public final TextView dateText;

  public final DearReadMoreTextView bodyText;

  public final TextView likeCount;

  public final TextView commentCount;

  public final TextView viewCount;

  public final ViewPager2 pager;

  public ResultContentUiModel actions;

  public PostDetailBinding(Object bindingComponent, View view, Button followButton,
      TextView titleText, ImageButton shareButton, ImageButton saveButton, ImageButton moreButton,
      ImageView coverImage, TextView dateText, DearReadMoreTextView bodyText, TextView likeCount,
      TextView commentCount, TextView viewCount, ViewPager2 pager) {
    // Zero local observable fields: this base registers no flows or observables of its own.
    super(bindingComponent, view, 0);
    this.followButton = followButton;
    this.titleText = titleText;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
    this.moreButton = moreButton;
    this.coverImage = coverImage;
    this.dateText = dateText;
    this.bodyText = bodyText;
    this.likeCount = likeCount;
    this.commentCount = commentCount;
    this.viewCount = viewCount;
    this.pager = pager;
  }
}
