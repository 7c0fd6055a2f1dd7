/*
 * Fills an answer card's texts, writer image and like icon from a DrataVelUiModel. setVariable
 * stores the model both in a private field and in the base's mViewModel, sets a dirty bit and
 * requests a rebind. executeBindings then snapshots the model through AnswerFields and writes
 * every view in one pass. The model's members land in views whose names differ from their content;
 * for example, the question text goes to countText and the comment count to titleText, so the
 * mapping in executeBindings is the reference for what each view shows.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ImageLoader;
import app.mate.answer.DrataVelUiModel;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds an answer card from DrataVelUiModel. Dirty bits: 1 means the model was set, 2 means a
 * full invalidate.
 */
public final class ProfileCardBinding extends PageHeaderBinding {
    // The base class's views and view model under the names the bindings below use.
    private DrataVelUiModel viewModel;
    /**
     * Slot 8 of the bindings array receives the view with this id, which has no binding tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362088, 8);
    }

    public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root layout, 1 to 7 are the tagged views, and 8 is the view found
        // through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameters: slots 8 and 3 are the
        // two image views, and the rest are text views.
        super(bindingComponent, root, (ImageView) bindings[8], (ImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.rightIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        String title = null;
        Spanned timeAgo;
        String nameAnswered;
        String iconUrl;
        String answer;
        String save;
        String likeCount;
        Drawable rightArrowDrawable;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // This is null when no model is set, which drives the else branch below and clears every
        // view.
        AnswerFields model = AnswerFields.of(this.viewModel);
        // Stays false for a null model, so the second drawable is chosen in that case.
        boolean isApplied = false;
        // True when the model was set (bit 1) or everything was invalidated (bit 2).
        if ((dirty & 3) != 0) {
            if (model != null) {
                title = model.title;
                timeAgo = model.timeAgo;
                isApplied = model.isApplied;
                nameAnswered = model.nameAnswered;
                iconUrl = model.iconUrl;
                answer = model.answer;
                save = model.save;
                likeCount = model.likeCount;
            } else {
                timeAgo = null;
                likeCount = null;
                nameAnswered = null;
                iconUrl = null;
                answer = null;
                save = null;
            }
            if ((dirty & 3) != 0) {
                if (isApplied) {
                    dirty |= 8;
                } else {
                    dirty |= 4;
                }
            }
            // The like flag picks between two drawables: isLike() true loads the first id, while
            // false or no model loads the second.
            if (isApplied) {
                rightArrowDrawable = AppCompatResources.getDrawable(this.nameText.getContext(), 2131231093);
            } else {
                rightArrowDrawable = AppCompatResources.getDrawable(this.nameText.getContext(), 2131231158);
            }
        } else {
            save = null;
            timeAgo = null;
            answer = null;
            iconUrl = null;
            nameAnswered = null;
            likeCount = null;
            rightArrowDrawable = null;
        }
        // Mask 3 again; with a null model each text view is set to null and the icon loader gets a
        // null URL and no fallback drawable.
        if ((dirty & 3) != 0) {
            ImageLoader.loadImageInternal(this.rightIcon, iconUrl, null, true, null, null, false, null, null);
            TextViewBindingAdapter.setText(this.titleText, save);
            TextViewBindingAdapter.setText(this.avatarImage, timeAgo);
            // The drawable goes on the start side of nameText, next to the like count written on
            // the following line.
            TextViewBindingAdapter.setDrawableStart(this.nameText, rightArrowDrawable);
            TextViewBindingAdapter.setText(this.nameText, likeCount);
            TextViewBindingAdapter.setText(this.subtitleText, nameAnswered);
            TextViewBindingAdapter.setText(this.countText, title);
            TextViewBindingAdapter.setText(this.dateText, answer);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 9 is handled, and the value must be a DrataVelUiModel or the cast
        // throws.
        if (9 != i) {
            return false;
        } else {
            this.viewModel = (DrataVelUiModel) obj;
            // Kept in step with the private field so that code reading the base's mViewModel sees
            // the same model.
            this.mViewModel = this.viewModel;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            return true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * The answer's members under the names executeBindings reads: the question, its date, the like
     * flag (which picks the like icon), the writer's name and profile image, the comment count.
     */
    private static final class AnswerFields {
        final String title;
        final Spanned timeAgo;
        final boolean isApplied;
        final String nameAnswered;
        final String iconUrl;
        final String answer;
        final String save;
        final String likeCount;

        /**
         * Reads every member once, so a bind pass works from one consistent copy of the model;
         * answer and likeCount are public fields, and the rest come through getters.
         */
        private AnswerFields(DrataVelUiModel m) {
            title = m.getQuestion();
            timeAgo = m.getDate();
            isApplied = m.isLike();
            nameAnswered = m.getName();
            iconUrl = m.getProfile();
            answer = m.answer;
            save = m.getCommentCount();
            likeCount = m.likeCount;
        }

        static AnswerFields of(DrataVelUiModel m) {
            // Returns null for a null model, so executeBindings tests one reference instead of
            // guarding each read.
            return m == null ? null : new AnswerFields(m);
        }
    }
}
