/*
 * Binds a content header from a CommentItem.HeaderItem: a profile image, title, name and date
 * texts, a count view that is shown or hidden, and a ViewPager2 filled with the item's images.
 * setVariable stores the item and requests a rebind. executeBindings snapshots it through
 * HeaderFields and rewrites every view in one pass. A null item clears the texts, passes a null
 * list to the pager, hides the pager and the count view, and gives the image loader a null URL
 * with the default avatar.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.OrientationAwareConstraintLayout;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import app.binding.callback.ViewPager2ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.AppUtils;
import comment.ui.CommentItem;

public final class TutorialPagerBinding extends TabPagerBinding3 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 means the item was set and bit 2 a full invalidate.
     */
    public long dirtyFlags;

    static {
        // Eight untagged views are placed by id into slots 7 to 14.
        VIEW_IDS.put(2131362202, 7);
        VIEW_IDS.put(2131362200, 8);
        VIEW_IDS.put(2131361943, 9);
        VIEW_IDS.put(2131362018, 10);
        VIEW_IDS.put(2131362223, 11);
        VIEW_IDS.put(2131362230, 12);
        VIEW_IDS.put(2131362747, 13);
        VIEW_IDS.put(2131362099, 14);
    }

    public TutorialPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: 0 is the root, 1 to 6 are the tagged views passed to the base, and 7 to
        // 14 come from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    private TutorialPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: one image view, four text
        // views and the pager.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (ViewPager2) bindings[4]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        OrientationAwareConstraintLayout rootLayout = (OrientationAwareConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.pager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        List pagerItems;
        String title;
        String name;
        String date;
        String iconUrl;
        boolean showCount;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // This is null when no item is set, which drives the else branch below.
        HeaderFields model = HeaderFields.of(this.viewModel);
        boolean isVisibleImage = false;
        // Mask 3 means the item was set or everything was invalidated; setVariable gives 1 and the
        // constructor's invalidateAll gives 2.
        if ((dirty & 3) != 0) {
            if (model != null) {
                isVisibleImage = model.isVisibleImage;
                date = model.date;
                showCount = model.showCount;
                pagerItems = model.pagerItems;
                name = model.name;
                iconUrl = model.iconUrl;
                title = model.title;
            } else {
                pagerItems = null;
                title = null;
                name = null;
                date = null;
                iconUrl = null;
                showCount = false;
            }
            ImageView imageView = this.iconView;
            Drawable defaultAvatar = AppCompatResources.getDrawable(imageView.getContext(), 2131231126);
            ImageLoader.loadImageInternal(imageView, iconUrl, defaultAvatar, true, null, null, false, null, null);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, name);
            // countText is visible only when the item reports more images, and gone otherwise.
            AppUtils.setVisibleOrGone(this.countText, showCount);
            TextViewBindingAdapter.setText(this.dateText, date);
            ViewPager2ExtensionsKt.submitList(this.pager, pagerItems);
            View pagerView = this.pager;
            // Throws if the pager field is null, before its visibility is set.
            Intrinsics.checkNotNullParameter(pagerView, "<this>");
            // The pager is visible only when the item's isVisibleImage flag is true; with no item
            // it is gone.
            pagerView.setVisibility(isVisibleImage ? View.VISIBLE : View.GONE);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object root, int localFieldCount) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 9 is handled, and the value must be a CommentItem.HeaderItem or the
        // cast throws.
        if (9 != variableId) {
            return false;
        }
        this.viewModel = (CommentItem.HeaderItem) value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    /**
     * The content header's members under the names executeBindings reads: the post time is the
     * date, the more-images flag shows the count, the images fill the pager and the post text is
     * the title.
     */
    private static final class HeaderFields {
        final boolean isVisibleImage;
        final String date;
        final boolean showCount;
        final List pagerItems;
        final String name;
        final String iconUrl;
        final String title;

        /**
         * Reads each member once, so a bind pass uses one consistent copy of the item.
         */
        private HeaderFields(CommentItem.HeaderItem m) {
            isVisibleImage = m.isVisibleImage;
            date = m.getTime();
            showCount = m.isMoreImage();
            pagerItems = m.getImages();
            name = m.name;
            iconUrl = m.getProfile();
            title = m.getContent();
        }

        static HeaderFields of(CommentItem.HeaderItem m) {
            // Returns null for a null item, which matches the else branch in executeBindings.
            return m == null ? null : new HeaderFields(m);
        }
    }
}
