/*
 * Binds a reply row to a MyReplyUiModel. setVariable stores the model, mirrors it into the base
 * class's mItem and flags a rebind. executeBindings copies the model's fields into the thumbnail,
 * five TextViews and a Group. Nothing here observes the model, so later changes to it reach the
 * views through setVariable or invalidateAll.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.myreply.model.MyReplyUiModel;
import app.util.AppUtils;
import app.binding.callback.ImageLoader;

public final class PostItemBinding extends ItemDetailBinding {
    // The base class's views and view model under the names the bindings below use.
    private MyReplyUiModel viewModel;
    public long mDirtyFlags;
    public final Group mboundView7;

    public PostItemBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots and no id map: every view this binding uses is taken from the layout's bound
        // views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private PostItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class receives slot 1 as the thumbnail and slots 4, 6, 5, 2 and 3 as its
        // TextViews in its own order; slot 7 is the Group kept below.
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.thumbnail.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        Group group = (Group) bindings[7];
        this.mboundView7 = group;
        group.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.authorText.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            // Bit 2 marks a full bind and bit 1, set by setVariable, marks a new model;
            // executeBindings acts on either.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (9 != variableId) {
            return false;
        }
        this.viewModel = (MyReplyUiModel) value;
        // Keeps the base class's mItem equal to the field that executeBindings reads.
        this.mItem = this.viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String likeTag;
        String date = null;
        String name;
        Spanned unlikeTag;
        String profile;
        String content;
        boolean deleted = false;
        boolean showGroup;
        int contentColor;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyReplyUiModel myReplyUiModel = this.viewModel;
        // Mask 3 covers bits 1 and 2; with neither set, nothing is read from the model or written
        // to the views.
        long changed = dirtyFlags & 3;
        if (changed != 0) {
            if (myReplyUiModel != null) {
                likeTag = myReplyUiModel.likeTag;
                date = myReplyUiModel.date;
                name = myReplyUiModel.name;
                unlikeTag = myReplyUiModel.unlikeTag;
                profile = myReplyUiModel.profile;
                content = myReplyUiModel.content;
                deleted = myReplyUiModel.isDeleted;
            } else {
                likeTag = null;
                name = null;
                unlikeTag = null;
                profile = null;
                content = null;
            }
            if (changed != 0) {
                dirtyFlags |= deleted ? 8 : 4;
            }
            showGroup = !deleted;
            // A deleted reply gets a different title color and its Group is hidden. With a null
            // model, deleted stays false, so the Group shows, the non-deleted color is used and
            // all texts are set to null.
            if (deleted) {
                contentColor = ViewDataBinding.getColorFromResource(this.titleText, 2131100354);
            } else {
                contentColor = ViewDataBinding.getColorFromResource(this.titleText, 2131100346);
            }
        } else {
            contentColor = 0;
            likeTag = null;
            name = null;
            unlikeTag = null;
            profile = null;
            content = null;
            showGroup = false;
        }
        if ((dirtyFlags & 3) != 0) {
            ImageView imageView = this.thumbnail;
            // Loads the profile image into the thumbnail, with a placeholder drawable from
            // resources.
            ImageLoader.loadImageInternal(imageView, profile, AppCompatResources.getDrawable(imageView.getContext(), 2131231126), true, null, null, false, null, null);
            AppUtils.setVisibleOrGone(this.mboundView7, showGroup);
            TextViewBindingAdapter.setText(this.titleText, content);
            this.titleText.setTextColor(contentColor);
            // The model's fields do not land in views of the same name: unlikeTag goes to
            // authorText, likeTag to dateText, name to countText and date to descriptionText, with
            // content in titleText.
            TextViewBindingAdapter.setText(this.authorText, unlikeTag);
            TextViewBindingAdapter.setText(this.dateText, likeTag);
            TextViewBindingAdapter.setText(this.countText, name);
            TextViewBindingAdapter.setText(this.descriptionText, date);
        }
    }
}
