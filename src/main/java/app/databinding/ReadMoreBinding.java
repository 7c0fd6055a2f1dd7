/*
 * Binds one feed item into a post layout: the like count with a drawable chosen by the like flag,
 * a bookmark drawable, a thumbnail, the comment count, content, name, time and a pager of images.
 * setVariable stores the item, sets bit 1 and requests a rebind. executeBindings copies the item's
 * fields, picks drawables from its like and bookmark flags, and writes every view whenever the
 * item bit or the first-binding bit is set. A null item writes null texts and the drawables chosen
 * for false flags.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.DearReadMoreTextView;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.callback.ImageLoader;
import app.binding.callback.ViewPager2ExtensionsKt;
import app.feed.FeedItem;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReadMoreBinding extends ProfileBaseBinding {

    // The base class's views and view model under the names the bindings below use.

    private final TextView mFooterText = super.mboundView7;

    /**
     * Kept alongside mHandler, which setVariable points at the same item.
     */
    private FeedItem.Item item;

    /**
     * Slots 10 to 13 are located by view id; slots 1 to 9 are tagged views passed to the base
     * class, and slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        viewIdIndexMap.put(2131361943, 10);
        viewIdIndexMap.put(2131362018, 11);
        viewIdIndexMap.put(2131362223, 12);
        viewIdIndexMap.put(2131362230, 13);
    }

    // bit 0: item set, bit 1: first binding
    public long dirtyFlags;

    public ReadMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdIndexMap));
    }

    private ReadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[7],
                (ImageButton) bindings[9],
                (ImageView) bindings[1],
                (TextView) bindings[8],
                (DearReadMoreTextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (ViewPager2) bindings[4]);
        // All bits stay set until invalidateAll narrows the flags to the first-binding bit.
        this.dirtyFlags = -1L;
        this.mTitle.setTag(null);
        this.mCloseButton.setTag(null);
        this.mIconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mSubtitle.setTag(null);
        this.mDescription.setTag(null);
        this.mFooterText.setTag(null);
        this.mCountText.setTag(null);
        this.mLabelText.setTag(null);
        this.mPager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reading the item once into a local keeps the same item reference for the whole pass.
        FeedItem.Item item = this.item;
        Drawable likeDrawable = null;
        String time;
        String commentCount;
        boolean isMoreImage;
        List images;
        String name;
        String content;
        String likeCount;
        Drawable bookmarkDrawable;
        String thumbnail;
        boolean hasImages;
        if ((flags & 3L) != 0L) {
            boolean isLike;
            boolean isBookmark;
            if (item != null) {
                isLike = item.isLike;
                time = item.time;
                thumbnail = item.thumbnail;
                commentCount = item.commentCount;
                isBookmark = item.isBookmark;
                isMoreImage = item.isMoreImage;
                images = item.images;
                name = item.name;
                content = item.content;
                likeCount = item.likeCount;
            } else {
                likeCount = null;
                name = null;
                content = null;
                images = null;
                time = null;
                thumbnail = null;
                commentCount = null;
                isLike = false;
                isBookmark = false;
                isMoreImage = false;
            }
            // Bits 4 and 8 record the like choice, and bits 16 and 32 the bookmark choice.
            flags |= isLike ? 8L : 4L;
            flags |= isBookmark ? 32L : 16L;
            // The like drawable is resolved with the title's context and the bookmark drawable
            // with the close button's context; each flag picks one of two drawable resources.
            likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mTitle.getContext(), isLike ? 2131231094 : 2131231159);
            bookmarkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mCloseButton.getContext(), isBookmark ? 2131231057 : 2131231152);
            // An empty image list gives false, which later hides the pager.
            hasImages = !(images != null ? images.isEmpty() : false);
        } else {
            likeCount = null;
            name = null;
            content = null;
            bookmarkDrawable = null;
            images = null;
            time = null;
            commentCount = null;
            thumbnail = null;
            isMoreImage = false;
            hasImages = false;
        }
        // Mask 3 means a new item or the first binding; both rewrite every view, so all views
        // reflect the item stored last.
        if ((flags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mTitle, likeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, likeCount);
            this.mCloseButton.setImageDrawable(bookmarkDrawable);
            ImageView imageView = this.mIconView;
            // The thumbnail is loaded along with a fixed drawable resolved from the icon view's
            // context; the remaining arguments are constants.
            ImageLoader.loadImageInternal(imageView, thumbnail, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), 2131231126), true, null, null, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, commentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescription, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFooterText, name);
            // isMoreImage decides whether the count text is visible.
            AppUtils.setVisibleOrGone(this.mCountText, isMoreImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabelText, time);
            // The list is submitted to the pager before its visibility is set; 0 is View.VISIBLE
            // and 8 is View.GONE, so an empty list removes the pager from the layout.
            ViewPager2ExtensionsKt.submitList(this.mPager, images);
            View view = this.mPager;
            Intrinsics.checkNotNullParameter(view, "<this>");
            view.setVisibility(hasImages ? 0 : 8);
        }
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
            // Bit 2 alone still passes the mask-3 check, so the next pass rewrites every view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is handled; any other id returns false.
        if (9 != variableId) {
            return false;
        }
        this.item = (FeedItem.Item) variable;
        // mHandler in the base class receives the same item, so base-class code sees the value set
        // here.
        this.mHandler = this.item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
