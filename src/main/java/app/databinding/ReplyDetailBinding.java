/*
 * Runs a reply thread screen from a ReplyDetailViewModel. It observes the model's state flow and
 * comments flow, and writes the comment count, input text, loading and tooltip visibility and the
 * reply list into the views. Three listeners route user actions back into this binding: the submit
 * button reaches onIndexSelected with 3 and launches an update coroutine, the clear button reaches
 * it with 1 and rewrites parts of the state, and edits to the input arrive in onStringResult and
 * go to the model. Two included layouts, loading and empty, are child bindings, and invalidation,
 * lifecycle owner, pending checks and execution are forwarded to them.
 */
package app.databinding;

import ai.raltelio.dearmate.view.reply.ReplyDetailViewModel;
import ai.raltelio.dearmate.view.reply.ReplyTextUpdater;

import android.os.Parcelable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewModel;
import app.binding.callback.EditTextExtensionsKt;
import app.binding.callback.RecyclerViewExtensionsKt;
import app.reply.coroutine.UpdateCommentCoroutine;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import app.model.ChatRole;
import app.model.Comment;
import app.model.Mate;
import app.model.Content;
import app.model.User2;
import app.util.AppUtils;

import ai.raltelio.dearmate.R;

import java.util.List;
import java.util.regex.Pattern;

public final class ReplyDetailBinding extends BaseReplyDetailBinding implements IntClickListener.IntAction, IntStringListener.IntStringAction {

    // The base class's views and view model under the names the bindings below use.

    private ReplyDetailViewModel viewModel;

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16.
     */
    public long mDirtyFlags = -1L;

    public final LoadingStateBinding stateBinding;
    public final TextView countText;
    public final Group contentGroup;
    public final IntClickListener postClickListener;
    public final IntClickListener moreClickListener;
    public final IntStringListener refreshListener;

    public ReplyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, 0 to 13, cover the tagged views, the two includes at 9 and 10, and the
        // three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    private ReplyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[8], (ComposeView) bindings[12], (SettingsItemBinding) bindings[10], (EditText) bindings[7], (ImageButton) bindings[5], (RecyclerView) bindings[3], (Toolbar) bindings[11], (TextView) bindings[4]);
        ConstraintLayout layout = (ConstraintLayout) bindings[13];

        this.submitButton.setTag(null);

        ViewDataBinding replyBinding = this.replyHeader;
        if (replyBinding != null) {
            // Linking the include to this parent routes its rebind requests through this binding.
            setContainedBinding(replyBinding);
        }
        this.commentInput.setTag(null);
        this.clearButton.setTag(null);

        FrameLayout frame = (FrameLayout) bindings[0];
        frame.setTag(null);

        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);

        this.stateBinding = (LoadingStateBinding) bindings[9];
        if (this.stateBinding != null) {
            setContainedBinding(this.stateBinding);
        }
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.contentGroup = (Group) bindings[6];
        this.contentGroup.setTag(null);
        this.repliesList.setTag(null);
        this.titleView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener returns its id as the first argument: 3 from the submit button and 1 from
        // the clear button reach onIndexSelected, and 2 from the input's text watcher reaches
        // onStringResult.
        this.postClickListener = new IntClickListener(this, 3);
        this.moreClickListener = new IntClickListener(this, 1);
        this.refreshListener = new IntStringListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReplyDetailViewModel viewModel = this.viewModel;
        boolean buttonEnable = false;
        boolean isLoading;
        String userComment;
        boolean isTooltip;
        Spanned tooltipText;
        String replyText;
        boolean listEmpty;
        List comments;
        // Bits: 1 is a change on the empty include, 2 the state flow, 4 the comments flow, 8 a new
        // model and 16 invalidateAll. 30 = 2|4|8|16 gates all flow work, 26 = 2|8|16 gates values
        // derived from state, and 28 = 4|8|16 gates the comment list. For example, a comments
        // emission alone gives flags 4, so only the list and the empty view's visibility are
        // refreshed.
        if ((currentDirtyFlags & 30L) != 0L) {
            boolean notOnlyMention;
            if ((currentDirtyFlags & 26L) != 0L) {
                kotlinx.coroutines.flow.StateFlow flowState;
                if (viewModel != null) {
                    flowState = viewModel.state;
                } else {
                    flowState = null;
                }
                // Id 1 is the localFieldId that onFieldChange case 1 receives when this flow
                // emits.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flowState);
                ReplyDetailViewModel.ReplyDetailState state;
                if (flowState != null) {
                    state = (ReplyDetailViewModel.ReplyDetailState) flowState.getValue();
                } else {
                    state = null;
                }
                Content postContent;
                if (state != null) {
                    postContent = state.getContentInfo();
                    isLoading = state.isLoading;
                    userComment = state.userComment;
                    isTooltip = state.isTooltip;
                    tooltipText = state.tooltipText;
                } else {
                    isTooltip = false;
                    isLoading = false;
                    tooltipText = null;
                    userComment = null;
                    postContent = null;
                }

                // A comment that is only a mention of the selected comment's author cannot be sent.
                boolean matches;
                if (viewModel != null) {
                    Comment selected = state.selectedComment;
                    if (selected != null) {
                        String displayName = "";
                        // The name to match is the user's nickname for USER authors and the mate's
                        // name otherwise. It keeps its initial value when the author link or the
                        // name is null.
                        if (selected.publisherType == ChatRole.USER) {
                            User2 user = selected.user;
                            if (user != null) {
                                String nickname = user.nickname;
                                if (nickname != null) {
                                    displayName = nickname;
                                }
                            }
                        } else {
                            Mate mate = selected.mateInfo;
                            if (mate != null) {
                                String name = mate.name;
                                if (name != null) {
                                    displayName = name;
                                }
                            }
                        }

                        // Quoting makes the name match literally, and matches() needs the whole
                        // input to fit, so only "@", the name and optional trailing whitespace
                        // count. For example, with author abc, "@abc " matches and disables
                        // submit, while "@abc hi" and "@abd" do not.
                        String quoted = Pattern.quote(displayName);
                        String raw = "@" + quoted + "\\s*";
                        Pattern compiled = Pattern.compile(raw);
                        matches = compiled.matcher(state.userComment).matches();
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }

                // With no content the count is 0; it is formatted into the string resource as its
                // single argument.
                int count = postContent != null ? postContent.commentCount : 0;
                notOnlyMention = !matches;
                replyText = this.countText.getResources().getString(2131886335, Integer.valueOf(count));
            } else {
                notOnlyMention = false;
                isTooltip = false;
                isLoading = false;
                replyText = null;
                tooltipText = null;
                userComment = null;
            }

            if ((currentDirtyFlags & 28L) != 0L) {
                kotlinx.coroutines.flow.StateFlow commentsActions;
                if (viewModel != null) {
                    commentsActions = viewModel.commentsFlow;
                } else {
                    commentsActions = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, commentsActions);
                if (commentsActions != null) {
                    comments = (List) commentsActions.getValue();
                } else {
                    comments = null;
                }
                // A null list counts as not empty, so the empty view stays hidden until a list
                // arrives.
                boolean empty = false;
                if (comments != null) {
                    empty = comments.isEmpty();
                }
                listEmpty = empty;
                // Submit is enabled whenever the input is not a bare mention. This value is only
                // written to the button under the 26 mask below.
                buttonEnable = notOnlyMention;
            } else {
                listEmpty = false;
                buttonEnable = notOnlyMention;
                comments = null;
            }
        } else {
            listEmpty = false;
            isTooltip = false;
            isLoading = false;
            comments = null;
            replyText = null;
            tooltipText = null;
            userComment = null;
        }

        // Bit 16 comes only from invalidateAll, so the listeners and the empty view's fixed
        // subtitle are set once per full invalidation, not on each emission.
        if ((currentDirtyFlags & 16L) != 0L) {
            this.submitButton.setOnClickListener(this.postClickListener);
            this.replyHeader.setSubtitle("\ub4f1\ub85d\ub41c \ub313\uae00\uc774 \uc5c6\uc5b4\uc694.");
            EditTextExtensionsKt.addTextChangeListener(this.commentInput, this.refreshListener);
            this.clearButton.setOnClickListener(this.moreClickListener);
        }

        if ((currentDirtyFlags & 26L) != 0L) {
            this.submitButton.setEnabled(buttonEnable);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so typing
            // echoed back through the state does not reset the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, userComment);
            AppUtils.setVisibleOrGone(this.stateBinding.getRoot(), isLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, replyText);
            AppUtils.setVisibleOrGone(this.contentGroup, isTooltip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, tooltipText);
        }

        if ((currentDirtyFlags & 28L) != 0L) {
            // The empty view is shown only when a non-null list is empty.
            AppUtils.setVisibleOrGone(this.replyHeader.getRoot(), listEmpty);
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.repliesList, comments);
        }

        // The includes run after this binding's own writes, including the visibility just set on
        // their roots.
        executeBindingsOn(this.stateBinding);
        executeBindingsOn(this.replyHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include also counts, because their passes are run from this
        // binding's executeBindings.
        if (this.stateBinding.hasPendingBindings()) {
            return true;
        }
        if (this.replyHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onStringResult(int sourceId, String comment) {
        ReplyDetailViewModel vm = this.viewModel;
        if (vm != null) {
            // Called with each edit from the input's text watcher; without a model the text is
            // dropped, otherwise it is wrapped in an updater and handed to updateState.
            ReplyTextUpdater updater = new ReplyTextUpdater(comment);
            vm.updateState(updater);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting with 16 hits every mask; the includes are invalidated too so that they
            // also redraw.
            this.mDirtyFlags = 16L;
        }
        this.stateBinding.invalidateAll();
        this.replyHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onIndexSelected(int button) {
        // Id 1 comes from the clear button's listener.
        if (button == 1) {
            BaseViewModel saved = this.viewModel;
            if (saved != null) {
                try {
                    kotlinx.coroutines.flow.MutableStateFlow flow = saved.mutableState;
                    Object current;
                    BaseViewModel.ViewState updated;
                    // Read, copy and compareAndSet run in a loop, so if another update lands
                    // between the read and the swap, the copy is rebuilt from the newer state
                    // rather than overwriting it. The copy keeps loading, content, comments, input
                    // and the remaining fields, but sets one flag to false, two fields to null and
                    // one to TRUE.
                    do {
                        current = flow.getValue();
                        ReplyDetailViewModel.ReplyDetailState state = (ReplyDetailViewModel.ReplyDetailState) current;
                        updated = state.copy(
                                state.isLoading, state.getContentInfo(), state.getComments(),
                                state.userComment, state.isEnableComment, false, state.tooltipText,
                                null, null,
                                Boolean.TRUE, state.getFirstCommentUserTag(), state.isFirstCommentUserTag()
                        );
                    } while (!flow.compareAndSet(current, updated));

                    // When the new state has something to save, it is stored in savedStateHandle
                    // under keyState, so it outlives process recreation.
                    Parcelable ss = updated.getSavedState();
                    if (ss != null) {
                        saved.savedStateHandle.set("keyState", ss);
                    }

                } catch (Exception exc) {
                    // Any failure, including a current state that is not a ReplyDetailState, is
                    // printed and not rethrown.
                    exc.printStackTrace();
                }
            }
        } else if (button == 3) {
            ReplyDetailViewModel saved = this.viewModel;
            if (saved != null) {
                app.coroutine.CoroutineLauncher.launch(
                        androidx.lifecycle.ViewModelKt.getViewModelScope(saved),
                        saved.errorHandler,
                        0,
                        (scope, continuation) -> new UpdateCommentCoroutine(saved).run(scope, continuation),
                        2
                );
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Only fieldId 0 counts as a change. localFieldId picks the bit: 1 for the empty include,
        // 2 for state and 4 for comments, matching the registration ids used in executeBindings.
        return switch (localFieldId) {
            case 0 -> {
                SettingsItemBinding emptyBinding = (SettingsItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    yield true;
                }
                yield false;
            }
            case 1 -> {
                kotlinx.coroutines.flow.StateFlow stateFlow = (kotlinx.coroutines.flow.StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    yield true;
                }
                yield false;
            }
            case 2 -> {
                kotlinx.coroutines.flow.StateFlow commentsFlow = (kotlinx.coroutines.flow.StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    yield true;
                }
                yield false;
            }
            default -> false;
        };

    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the includes observe their own data with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.stateBinding.setLifecycleOwner(lifecycleOwner);
        this.replyHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;

        if (20 == variableId) {
            this.viewModel = (ReplyDetailViewModel) variable;
            // Both this class's field and the base class's mViewModel get the model, so code on
            // either side reads the same instance.
            this.mViewModel = this.viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(20);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        // Sized to the 14 slots. The includes sit inside slot 1, the content layout, and land in
        // slots 9 and 10; the constructor keeps 9 as stateBinding and passes 10 to the base.
        includes = new ViewDataBinding.IncludedLayouts(
                14
        );
        includes.setIncludes(1, new String[]{"loading", "empty"}
        , new int[]{9, 10}, new int[]{2131558610, 2131558494});

        viewIdMap = new SparseIntArray();
        // The last three slots are found by view id: 11 is cast to the toolbar, 12 to the
        // ComposeView and 13 to the bottom layout.
        viewIdMap.put(2131362619, 11);
        viewIdMap.put(2131362018, 12);
        viewIdMap.put(R.id.bottom, 13);
    }
}
