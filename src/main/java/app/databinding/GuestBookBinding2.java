/*
 * Binds a guest book screen to a GuestBookViewModel. The model's comments flow drives the count
 * text and the list, and its state flow drives the submit button's enabled flag, the input text,
 * the empty group and the refresh spinner. Dirty bits: 1 means the comments flow emitted, 2 means
 * the state flow emitted, 4 means a new model was set, and 8 means a full rebind. executeBindings
 * takes and clears the bits under the lock, re-registers the flows so onFieldChange can set bits 1
 * and 2, and then updates only the views those bits affect. The binding also receives the listener
 * callbacks itself and forwards each one to the model.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.AnimatedInsetFrameLayout;
import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel;
import ai.raltelio.dearmate.view.guestbook.SetInputTextUpdate;

import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.callback.EditTextExtensionsKt;
import app.binding.callback.RecyclerViewExtensionsKt;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import app.binding.listener.RefreshListener;
import app.binding.listener.UnitAction;
import app.guestbook.UpdateCommentCoroutine;
import app.insets.SwipeRefreshExtKt;
import app.ui.base.BaseViewModel;
import app.util.AppUtils;
import app.util.CoroutineScopes;

import ai.raltelio.dearmate.R;

import java.util.List;

public final class GuestBookBinding2 extends GuestBookBinding implements IntClickListener.IntAction, RefreshListener.RefreshAction, IntStringListener.IntStringAction, UnitAction.ClickListener {
    // The base class's views and view model under the names the bindings below use.
    private final EditText commentInput = super.messageInput;
    /**
     * Field initializers run right after the super call returns, so these aliases hold the views
     * the base constructor has just stored.
     */
    private final ImageButton retryButton = super.backButton;
    private final RecyclerView commentList = super.recyclerView;
    private final SwipeRefreshLayout swipeRefreshLayout = super.refreshLayout;
    /**
     * Views found only by id are mapped to slots 8 to 10 of the 11-slot bindings array.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public final TextView commentCountView;
    public final Group emptyGroup;
    public final IntClickListener retryListener;

    public final RefreshListener swipeRefreshListener;

    public final IntClickListener submitListener;

    public final IntStringListener commentWatcher;

    public final UnitAction toolbarListener;
    /**
     * Starts at -1, but invalidateAll in the constructor replaces it with 8, so the first pass
     * only attaches listeners until a model is set.
     */
    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(2131362619, 8);
        viewIdToIndex.put(2131362714, 9);
        viewIdToIndex.put(R.id.bottom, 10);
    }

    public GuestBookBinding2(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 to 7 filled from the layout and 8 to 10 from viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdToIndex));
    }

    private GuestBookBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[7],
                (EditText) bindings[6],
                (ImageButton) bindings[4],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2],
                (Toolbar) bindings[8]);
        this.submitButton.setTag(null);
        this.commentInput.setTag(null);
        this.retryButton.setTag(null);
        ((AnimatedInsetFrameLayout) bindings[0]).setTag(null);
        this.commentCountView = (TextView) bindings[1];
        this.commentCountView.setTag(null);
        this.emptyGroup = (Group) bindings[5];
        this.emptyGroup.setTag(null);
        this.commentList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener calls back into this binding with its own id; onIndexSelected uses that id
        // to tell retry (3) from submit (5).
        this.retryListener = new IntClickListener(this, 3);
        this.swipeRefreshListener = new RefreshListener(this, 1);
        this.submitListener = new IntClickListener(this, 5);
        this.commentWatcher = new IntStringListener(this, 4);
        this.toolbarListener = new UnitAction(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These defaults apply when the model, a flow or the state is null: no list, a count of 0,
        // null text and all flags false.
        List comments = null;
        boolean isTooltip = false;
        String commentCount = null;
        String commentText = null;
        boolean isLoading = false;
        int commentCountNumber = 0;
        GuestBookViewModel model = this.viewModel;
        boolean isEnableComment = false;
        // 15 covers every bit; 13 is comments, model or full rebind (1|4|8), and 14 is state,
        // model or full rebind (2|4|8).
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                kotlinx.coroutines.flow.StateFlow commentBookList;
                if (model != null) {
                    commentBookList = model.comments;
                } else {
                    commentBookList = null;
                }
                // Registering on every pass lets a replaced model's flow be observed under local
                // id 0, which onFieldChange maps to bit 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, commentBookList);
                if (commentBookList != null) {
                    comments = (List) commentBookList.getValue();
                }
                if (comments != null) {
                    commentCountNumber = comments.size();
                }
                // The count is the format argument: three comments pass 3, and a missing list
                // passes 0.
                commentCount = this.commentCountView.getResources().getString(2131886332, Integer.valueOf(commentCountNumber));
            }
            if ((dirtyFlags & 14L) != 0L) {
                kotlinx.coroutines.flow.StateFlow stateInfo;
                if (model != null) {
                    stateInfo = model.state;
                } else {
                    stateInfo = null;
                }
                // Local id 1 is the state flow; onFieldChange maps its emissions to bit 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateInfo);
                GuestBookViewModel.GuestBookState state = null;
                if (stateInfo != null) {
                    state = (GuestBookViewModel.GuestBookState) stateInfo.getValue();
                }
                if (state != null) {
                    isEnableComment = state.isEnableComment;
                    isLoading = state.isLoading;
                    commentText = state.userComment;
                    isTooltip = state.isTooltip;
                }
            }
        }
        if ((dirtyFlags & 14L) != 0L) {
            this.submitButton.setEnabled(isEnableComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, commentText);
            AppUtils.setVisibleOrGone(this.emptyGroup, isTooltip);
            SwipeRefreshExtKt.setRefreshingState(this.swipeRefreshLayout, isLoading);
        }
        // Bit 8 is set only by invalidateAll, so listeners are attached on a full rebind and not
        // on each data change.
        if ((dirtyFlags & 8L) != 0L) {
            this.submitButton.setOnClickListener(this.submitListener);
            EditTextExtensionsKt.addTextChangeListener(this.commentInput, this.commentWatcher);
            this.retryButton.setOnClickListener(this.retryListener);
            RecyclerViewExtensionsKt.attachScrollListener(this.commentList, this.toolbarListener);
            SwipeRefreshExtKt.setOnRefreshListener(this.swipeRefreshLayout, this.swipeRefreshListener);
        }
        // The same bits that recomputed commentCount and comments, so both views always get values
        // from one pass.
        if ((dirtyFlags & 13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountView, commentCount);
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.commentList, comments);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void onStringResult(int index, String value) {
        // The comment watcher's callback sends each text change to the model as a
        // SetInputTextUpdate; it does nothing when no model is set.
        BaseViewModel vm = this.viewModel;
        if ((vm != null ? 1 : 0) != 0) {
            vm.updateState(new SetInputTextUpdate(value));
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-rebind bit only; the flow bits come back
            // once a model is set.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onIndexSelected(int requestCode) {
        // Retry button (id 3): builds a copy of the state that keeps loading, comments, user
        // comment and the enable flag, with false and null for the last two fields.
        if (requestCode == 3) {
            BaseViewModel vm = this.viewModel;
            if ((vm != null ? 1 : 0) != 0) {
                try {
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = vm.mutableState;
                    Object oldState;
                    BaseViewModel.ViewState newState;
                    // Retry until the copied state replaces the one it was made from
                    do {
                        oldState = stateFlow.getValue();
                        GuestBookViewModel.GuestBookState old = (GuestBookViewModel.GuestBookState) oldState; newState = old.copy(old.isLoading, old.getComments(), old.userComment, old.isEnableComment, false, null);
                    } while (!stateFlow.compareAndSet(oldState, newState));
                    // After the swap succeeds, a non-null snapshot is written under "keyState" in
                    // the SavedStateHandle so it can be restored later.
                    Parcelable savedState = newState.getSavedState();
                    if (savedState != null) {
                        vm.savedStateHandle.set("keyState", savedState);
                    }
                } catch (Exception e) {
                    // Any exception, such as a cast failure when the state is not a
                    // GuestBookState, is printed and swallowed, and the state may be left
                    // unchanged.
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 5) {
            // Submit button (id 5): asks the model to send the current comment.
            GuestBookViewModel vm = this.viewModel;
            if ((vm != null ? 1 : 0) != 0) {
                vm.updateComment();
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only fieldId 0 counts as a change; returning true makes the base schedule a rebind for
        // the bit set here.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
    }

    @Override
    public final void onRefresh() {
        // Swipe-to-refresh reloads comments with true; the scroll-driven callback below passes
        // false.
        GuestBookViewModel vm = this.viewModel;
        if ((vm != null ? 1 : 0) != 0) {
            vm.loadComments(true);
        }
    }

    @Override
    public final void onClick() {
        // Reached through the UnitAction attached as the list's scroll listener.
        GuestBookViewModel vm = this.viewModel;
        if ((vm != null ? 1 : 0) != 0) {
            vm.loadComments(false);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Variable id 20 is the view model; bit 4 makes the next pass re-read and re-register both
        // flows. Other ids return false.
        if (20 == variableId) {
            this.viewModel = (GuestBookViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(20);
            requestRebind();
            return true;
        }
        return false;
    }
}
