/*
 * Binds a card layout to a MateContentUiModel. setVariable stores the model in adapterModel and
 * flags bit 1, and invalidateAll flags bit 2. executeBindings runs only when one of those bits is
 * set; it reads the model's fields, picks like and bookmark icons from two booleans, and pushes
 * all values to the views in one pass. The image list goes both into the ViewPager2 and into the
 * pager's visibility decision.
 */
package app.databinding;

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
import androidx.databinding.library.R;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.callback.ImageLoader;
import app.binding.callback.ViewPager2ExtensionsKt;
import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.mate.MateContentUiModel;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public final class ChatBotCardBinding extends PagerBinding {
    /**
     * Views located by these layout ids land in slots 10 to 12 of the array that mapBindings
     * returns, alongside the tagged slots 0 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131361943, 10);
        sViewsWithIds.put(2131362223, 11);
        sViewsWithIds.put(2131362230, 12);
    }

    public ChatBotCardBinding(DataBindingComponent dataBindingComponent, View view) {
        // 13 is the total slot count, running from the root at slot 0 through the last id-mapped
        // slot 12.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, sViewsWithIds));
    }

    private ChatBotCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot array is cast by position into the superclass views, so each index here must
        // match the slot the layout assigns to that view.
        super(dataBindingComponent, view, (Button) bindings[10], (TextView) bindings[7], (ImageButton) bindings[9], (ImageButton) bindings[11], (ImageButton) bindings[12], (ImageView) bindings[1], (TextView) bindings[8], (DearReadMoreTextView) bindings[6], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (ViewPager2) bindings[4]);
        this.mDirtyFlags = -1;
        // Clearing each tag drops the marker the layout used to locate the view, once the view is
        // stored in a field.
        this.actionButton.setTag(null);
        this.backButton.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        this.descriptionView.setTag(null);
        this.timeView.setTag(null);
        this.placeView.setTag(null);
        this.priceView.setTag(null);
        this.pager.setTag(null);
        // Registering the binding on the root lets the root view be resolved back to this binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MateContentUiModel mateContentUiModel = this.adapterModel;
        // Bits 1 and 2 are the only triggers, and either one causes the full recompute below.
        long j2 = j & 3;
        Drawable likeDrawable = null;
        String time;
        String commentCount;
        String name;
        String content;
        String likeCount;
        Drawable bookmarkDrawable;
        boolean pagerVisible;
        String thumbnail;
        List images;
        boolean isMoreImage;
        if (j2 != 0) {
            boolean isLike;
            boolean isBookmark;
            // A null model yields null texts and false flags, and these are still pushed to the
            // views.
            if (mateContentUiModel != null) {
                isLike = mateContentUiModel.isLike;
                time = mateContentUiModel.time;
                thumbnail = mateContentUiModel.thumbnail;
                commentCount = mateContentUiModel.commentCount;
                isBookmark = mateContentUiModel.isBookmark;
                isMoreImage = mateContentUiModel.isMoreImage;
                images = mateContentUiModel.images;
                name = mateContentUiModel.name;
                content = mateContentUiModel.content;
                likeCount = mateContentUiModel.likeCount;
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
            // Bits 4/8 and 16/32 record which branch each boolean took; the later checks mask with
            // 3 and do not read them.
            if (j2 != 0) {
                j |= isLike ? 8 : 4;
            }
            if ((j & 3) != 0) {
                j |= isBookmark ? 32 : 16;
            }
            // Each icon comes from a fixed pair of drawable resources chosen by isLike or
            // isBookmark, resolved against the target view's context.
            likeDrawable = AppCompatResources.getDrawable(this.actionButton.getContext(), isLike ? 2131231094 : 2131231159);
            bookmarkDrawable = AppCompatResources.getDrawable(this.backButton.getContext(), isBookmark ? 2131231057 : 2131231152);
            // Pager visibility example: a list of two images gives true and an empty list gives
            // false, while a null list also gives true because the null case yields isEmpty false.
            pagerVisible = !(images != null ? images.isEmpty() : false);
        } else {
            likeCount = null;
            name = null;
            content = null;
            bookmarkDrawable = null;
            time = null;
            images = null;
            commentCount = null;
            thumbnail = null;
            isMoreImage = false;
            pagerVisible = false;
        }
        // Every view is written together, so a new model fully replaces the old values, nulls
        // included.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.actionButton, likeDrawable);
            TextViewBindingAdapter.setText(this.actionButton, likeCount);
            this.backButton.setImageDrawable(bookmarkDrawable);
            ImageView imageView = this.imageView;
            // The thumbnail is loaded with a placeholder drawable resolved from the image view's
            // context.
            ImageLoader.loadImageInternal(imageView, thumbnail, AppCompatResources.getDrawable(imageView.getContext(), 2131231126), true, null, null, false, null, null);
            TextViewBindingAdapter.setText(this.labelView, commentCount);
            TextViewBindingAdapter.setText(this.descriptionView, content);
            TextViewBindingAdapter.setText(this.timeView, name);
            AppUtils.setVisibleOrGone(this.placeView, isMoreImage);
            TextViewBindingAdapter.setText(this.priceView, time);
            // The list is handed to the pager even when it is null or empty; whether the pager
            // shows is decided separately by pagerVisible.
            ViewPager2ExtensionsKt.submitList(this.pager, images);
            AppUtils.setVisibleOrGone(this.pager, pagerVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 9 is accepted; the model is cast to MateContentUiModel, so another type
        // under id 9 throws ClassCastException.
        if (9 != i) {
            return false;
        }
        this.adapterModel = (MateContentUiModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
