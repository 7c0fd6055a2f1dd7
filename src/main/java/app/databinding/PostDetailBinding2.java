/*
 * Fills a post detail header from a ResultContentUiModel: setVariable stores the model, and
 * executeBindings copies its fields through PostFields into text views, two buttons, a cover image
 * and an image pager. A new model and a full invalidation both lead to the same pass, which
 * rewrites every bound view at once. Nothing inside the model is observed, so later changes to it
 * only appear after the model is set again or the binding is invalidated.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.util.widget.DearReadMoreTextView;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.callback.ImageLoader;
import app.binding.callback.ViewPager2ExtensionsKt;
import app.result.model.ResultContentUiModel;
import app.util.AppUtils;

import java.util.List;

public final class PostDetailBinding2 extends PostDetailBinding {
    // The base class's views and view model under the names the bindings below use.
    private final TextView btnLike = super.titleText;
    private final ImageButton btnShare = super.shareButton;
    private final ImageView imagePost = super.coverImage;
    private final TextView postDate = super.dateText;
    private final DearReadMoreTextView postDescription = super.bodyText;
    private final TextView postLikeCount = super.likeCount;
    private final TextView postReplyCount = super.commentCount;
    private final TextView postViewCount = super.viewCount;
    private final ViewPager2 thumbnailPager = super.pager;
    public static final SparseIntArray idViewMap = new SparseIntArray();
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; the pass writes views whenever either
     * is set.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 10 to 12 are found by these ids; slots 0 to 9 come from binding tags, with slot 0
        // the header container.
        idViewMap.put(R.id.btnShare, 10);
        idViewMap.put(R.id.ivMore, 11);
        idViewMap.put(R.id.ivSetting, 12);
    }

    public PostDetailBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, idViewMap));
    }

    // Receives the views mapped once from the layout
    private PostDetailBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The twelve views go to the base constructor in its parameter order; the renamed fields
        // above read the base fields only after this call returns, so they are already set.
        super(component, view,
                (Button) bindings[10],
                (TextView) bindings[7],
                (ImageButton) bindings[9],
                (ImageButton) bindings[11],
                (ImageButton) bindings[12],
                (ImageView) bindings[1],
                (TextView) bindings[8],
                (DearReadMoreTextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (ViewPager2) bindings[4]);
        // Binding tags are only needed by mapBindings, so each written view and the header have
        // theirs cleared here.
        this.btnLike.setTag(null);
        this.btnShare.setTag(null);
        this.imagePost.setTag(null);
        ConstraintLayout header = (ConstraintLayout) bindings[0];
        header.setTag(null);
        this.postDate.setTag(null);
        this.postDescription.setTag(null);
        this.postLikeCount.setTag(null);
        this.postReplyCount.setTag(null);
        this.postViewCount.setTag(null);
        this.thumbnailPager.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 only, which the (dirtyFlags & 3) test treats like a new model, so the
            // full set of views is rewritten from whatever model is stored.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (9 != variableId) {
            return false;
        }
        // Kept in the base class's actions field, which executeBindings reads back.
        this.actions = (ResultContentUiModel) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PostFields model = PostFields.of(this.actions);
        // A new model (1) and invalidateAll (2) take the same branch; with neither bit set, the
        // values fall to null and the write block below is skipped.
        long modelChanged = dirtyFlags & 3;
        Drawable likeDrawable = null;
        String viewCount;
        String postDate;
        String description;
        CharSequence content;
        String likeCount;
        Drawable bookmarkDrawable;
        boolean hasImages;
        String thumbnailUrl;
        List images;
        boolean shareButtonVisible;
        if (modelChanged != 0) {
            boolean isLiked;
            boolean isBookmarked;
            // With a null model the flags default to false, so the pass still loads the
            // false-branch like and bookmark drawables and clears every text.
            if (model != null) {
                isLiked = model.isLiked;
                viewCount = model.viewCount;
                thumbnailUrl = model.thumbnailUrl;
                postDate = model.postDate;
                isBookmarked = model.isBookmarked;
                shareButtonVisible = model.shareButtonVisible;
                images = model.images;
                description = model.description;
                content = model.content;
                likeCount = model.likeCount;
            } else {
                likeCount = null;
                description = null;
                content = null;
                images = null;
                viewCount = null;
                thumbnailUrl = null;
                postDate = null;
                isLiked = false;
                isBookmarked = false;
                shareButtonVisible = false;
            }

            // Record which drawable branch applies
            if (modelChanged != 0) {
                dirtyFlags |= isLiked ? 8 : 4;
            }

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isBookmarked ? 32 : 16;
            }

            // Chooses between two drawables by isLiked and between two others by isBookmarked,
            // resolving each against its target view's context.
            likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnLike.getContext(), isLiked ? 2131231094 : 2131231159);
            bookmarkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnShare.getContext(), isBookmarked ? 2131231057 : 2131231152);
            // Worked values: images null gives hasImages true, an empty list gives false, and a
            // list of two gives true.
            hasImages = !(images != null ? images.isEmpty() : false);
        } else {
            likeCount = null;
            description = null;
            content = null;
            bookmarkDrawable = null;
            viewCount = null;
            images = null;
            postDate = null;
            thumbnailUrl = null;
            shareButtonVisible = false;
            hasImages = false;
        }

        if ((dirtyFlags & 3) != 0) {
            // The like button gets the like drawable at its start and the like count as its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.btnLike, likeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLike, likeCount);
            this.btnShare.setImageDrawable(bookmarkDrawable);
            ImageView targetImage = this.imagePost;
            // Loads thumbnailUrl into the cover image on every pass, passing a drawable from
            // resources as the placeholder argument.
            ImageLoader.loadImageInternal(targetImage, thumbnailUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(targetImage.getContext(), 2131231126), true, null, null, false, null, null);
            // Views take the values under the names PostFields assigns, so postDate shows the
            // comment count, postLikeCount the name and postViewCount the time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDate, postDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDescription, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postLikeCount, description);
            // The reply-count view is shown or hidden by the more-images flag.
            AppUtils.setVisibleOrGone(this.postReplyCount, shareButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postViewCount, viewCount);
            ViewPager2 thumbnailPager = this.thumbnailPager;
            // The list is submitted even when null or empty; the next line then decides from
            // hasImages whether the pager is shown.
            ViewPager2ExtensionsKt.submitList(thumbnailPager, images);
            AppUtils.setVisibleOrGone(thumbnailPager, hasImages);
        }
    }

    /**
     * The model's members under the names executeBindings reads. The reads follow the same order
     * as ReadMoreBinding's over the same fields: viewCount is the time, postDate the comment
     * count, description the name and shareButtonVisible the more-images flag.
     */
    private static final class PostFields {
        final boolean isLiked, isBookmarked, shareButtonVisible;
        final String viewCount, thumbnailUrl, postDate, description, likeCount;
        final CharSequence content;
        final List images;

        /**
         * Reads every field once per pass, mixing getters and public fields as the model exposes
         * them.
         */
        private PostFields(ResultContentUiModel m) {
            isLiked = m.isLike();
            viewCount = m.getTime();
            thumbnailUrl = m.getThumbnail();
            postDate = m.getCommentCount();
            isBookmarked = m.isBookmark();
            shareButtonVisible = m.isMoreImage();
            images = m.images;
            description = m.getName();
            content = m.content;
            likeCount = m.likeCount;
        }

        /**
         * A null model yields null, so executeBindings uses its defaults instead of reading
         * fields.
         */
        static PostFields of(ResultContentUiModel m) {
            return m == null ? null : new PostFields(m);
        }
    }
}
