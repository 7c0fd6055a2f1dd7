/*
 * Binds a profile screen to a MainProfileViewModel through three flows: mates feed the mate list
 * and its empty view, comments feed the comment list and count text, and the state feeds the
 * avatar, loading overlay, nickname, intro and status text. Dirty bits: 1 means mates emitted, 2
 * means comments emitted, 4 means state emitted, 8 means a new model was set, and 16 means a full
 * rebind. executeBindings takes and clears the bits under the lock, re-registers each needed flow
 * so onFieldChange can set its bit, and updates only the affected views. An included loading
 * layout is held as a child binding, and invalidation, pending checks, execution and the lifecycle
 * owner all reach it too.
 */
package app.databinding;

import ai.raltelio.dearmate.view.main.profile.MainProfileViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.ImageLoader;
import app.binding.callback.RecyclerViewExtensionsKt;
import app.util.AppUtils;

import java.util.List;

public final class MainProfileBinding2 extends MainProfileBinding {
    /**
     * The 29-slot layout description, including which slot holds the included loading binding.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(29);
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    public final LoadingStateBinding loadingInclude;
    // The base class's views under the names the bindings below use (same order as the super call).
    private final ImageView profileImageView = avatarView;
    private final RecyclerView commentList = postList;
    private final RecyclerView mateList = friendList;
    /**
     * The super prefix is needed because this class declares its own introView, which shadows the
     * base field; the count text uses the base introView, while the local introView is the base
     * levelView.
     */
    private final TextView commentCountView = super.introView;
    private final TextView nicknameView = postCountView;
    private final TextView introView = levelView;
    private final TextView statusMessageView = statusView;
    private final LinearLayout emptyMateView = infoLayout;

    static {
        String[] layouts = new String[1];
        layouts[0] = "loading";
        // Declares that the view at slot 1 contains one include, tagged "loading", whose binding
        // goes in slot 10.
        includes.setIncludes(1, layouts, new int[]{10}, new int[]{2131558610});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362202, 11);
        viewIdToIndex.put(2131362200, 12);
        viewIdToIndex.put(2131361891, 13);
        viewIdToIndex.put(2131362726, 14);
        viewIdToIndex.put(2131362234, 15);
        viewIdToIndex.put(2131362755, 16);
        viewIdToIndex.put(2131362221, 17);
        viewIdToIndex.put(2131362753, 18);
        viewIdToIndex.put(2131361883, 19);
        viewIdToIndex.put(2131362203, 20);
        viewIdToIndex.put(2131362201, 21);
        viewIdToIndex.put(2131362660, 22);
        viewIdToIndex.put(2131362658, 23);
        viewIdToIndex.put(2131361947, 24);
        viewIdToIndex.put(2131361901, 25);
        viewIdToIndex.put(2131362751, 26);
        viewIdToIndex.put(2131362634, 27);
        viewIdToIndex.put(2131362226, 28);
    }

    public MainProfileBinding2(DataBindingComponent bindingComponent, View root) {
        // The include description lets mapBindings place the child binding in slot 10 instead of a
        // plain view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes, viewIdToIndex));
    }

    private MainProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[24],
                (ImageButton) bindings[17],
                (ImageButton) bindings[28],
                (ImageButton) bindings[15],
                (ImageView) bindings[2],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[5],
                (TextView) bindings[27],
                (TextView) bindings[7],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[14],
                (LinearLayout) bindings[6]);
        // Set after the field aliases have run; invalidateAll below then replaces it with 16.
        this.dirtyFlags = -1;
        this.profileImageView.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.loadingInclude = (LoadingStateBinding) bindings[10];
        // Registers the loading binding as a child; the methods below forward to it as well.
        setContainedBinding(this.loadingInclude);
        this.commentList.setTag(null);
        this.mateList.setTag(null);
        this.commentCountView.setTag(null);
        this.nicknameView.setTag(null);
        this.introView.setTag(null);
        this.statusMessageView.setTag(null);
        this.emptyMateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        List mates = null;
        List comments = null;
        String commentCountText = null;
        String imageUrl = null;
        String nickname = null;
        String intro = null;
        boolean isMatesEmpty = false;
        boolean isLoading = false;
        String statusMessage = null;
        MainProfileViewModel viewModel = this.viewModel;
        // 31 covers every bit; 25 is mates, model or full rebind (1|8|16), 26 is comments
        // (2|8|16), and 28 is state (4|8|16).
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                kotlinx.coroutines.flow.StateFlow matesLiveData = null;
                if (viewModel != null) {
                    matesLiveData = viewModel.mates;
                }
                // Local id 0 is the mates flow; onFieldChange maps it to bit 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, matesLiveData);
                if (matesLiveData != null) {
                    mates = (List) matesLiveData.getValue();
                }
                if (mates != null) {
                    // A null list leaves isMatesEmpty false, so the empty view stays hidden when
                    // there is no model or no value.
                    isMatesEmpty = mates.isEmpty();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                kotlinx.coroutines.flow.StateFlow commentsLiveData = null;
                if (viewModel != null) {
                    commentsLiveData = viewModel.comments;
                }
                // Local id 1 is the comments flow; onFieldChange maps it to bit 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, commentsLiveData);
                if (commentsLiveData != null) {
                    comments = (List) commentsLiveData.getValue();
                }
                int commentCount = 0;
                if (comments != null) {
                    commentCount = comments.size();
                }
                // The size is the format argument: five comments pass 5, and a missing list passes
                // 0.
                commentCountText = this.commentCountView.getResources().getString(2131886333, Integer.valueOf(commentCount));
            }
            if ((dirtyFlags & 28) != 0) {
                kotlinx.coroutines.flow.StateFlow stateInfo = null;
                if (viewModel != null) {
                    stateInfo = viewModel.state;
                }
                // Local id 2 is the state flow; onFieldChange maps it to bit 4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, stateInfo);
                MainProfileViewModel.ProfileState state = null;
                if (stateInfo != null) {
                    state = (MainProfileViewModel.ProfileState) stateInfo.getValue();
                }
                if (state != null) {
                    statusMessage = state.statusMessage;
                    imageUrl = state.imageUrl;
                    nickname = state.nickname;
                    intro = state.intro;
                    isLoading = state.isLoading;
                }
            }
        }
        if ((dirtyFlags & 28) != 0) {
            ImageView view = this.profileImageView;
            // The avatar load also runs with a null URL when there is no state, passing a drawable
            // resolved from the view's context.
            ImageLoader.loadImageInternal(view, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), 2131230874), true, null, null, false, null, null);
            // The whole included loading layout is visible only while isLoading is true.
            AppUtils.setVisibleOrGone(this.loadingInclude.getRoot(), isLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, nickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introView, intro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusMessageView, statusMessage);
        }
        if ((dirtyFlags & 26) != 0) {
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.commentList, comments);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountView, commentCountText);
        }
        if ((dirtyFlags & 25) != 0) {
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.mateList, mates);
            AppUtils.setVisibleOrGone(this.emptyMateView, isMatesEmpty);
        }
        // The child binding runs after this binding's views are updated.
        executeBindingsOn(this.loadingInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included loading binding's own bits also count as pending work.
        if (this.loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set here; the flow bits come back through registration.
            // The child is invalidated as well.
            this.dirtyFlags = 16L;
        }
        this.loadingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local ids 0, 1 and 2 map to bits 1, 2 and 4. Only fieldId 0 counts, and any other id
        // returns false with no rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included loading binding receives the same owner.
        this.loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Variable id 20 is the view model; bit 8 makes the next pass re-read all three flows.
        // Other ids return false.
        if (20 == variableId) {
            this.viewModel = (MainProfileViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(20);
            requestRebind();
            return true;
        }
        return false;
    }
}
