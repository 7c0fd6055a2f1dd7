/*
 * Binds the mate detail screen to MateDetailViewModel: it observes three StateFlows on the view
 * model (state, content list and detail), records which one changed as a bit in mDirtyFlags, and
 * executeBindings recomputes and applies only the view groups tied to those bits. setVariable must
 * supply the view model before anything but defaults shows, while invalidateAll sets the one bit
 * that makes every group recompute and installs the follow, tab and scroll listeners. Those
 * listeners lead back through onIndexSelected, onValueChanged and onClick into the view model, and
 * an included loading binding is kept in step for pending checks, invalidation, lifecycle and
 * execution.
 */
package app.databinding;

import app.binding.callback.ImageLoader;
import app.binding.callback.RadioGroupExtensionsKt;
import app.binding.callback.RecyclerViewExtensionsKt;
import ai.raltelio.dearmate.view.mate.MateDetailViewModel;
import ai.raltelio.dearmate.view.mate.MatePostsStateUpdate;
import app.ui.base.BaseViewModel;
import data.ProfileCache;
import ui.mate.MateDetailUiModel;
import app.chatbot.ui.FollowUpdateCoroutine;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntObjectCallback;
import app.binding.listener.UnitAction;
import unnamed.MiscUtils;
import app.model.Avatar;
import app.model.ChatBot;
import app.model.Mate;
import app.model.Navigation;
import app.util.AppUtils;
import app.util.CoroutineScopes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three callback interfaces so the listener objects built in the constructor can
 * reach the current view model through this binding.
 */
public final class MateDetailBinding3 extends MateDetailBinding2 implements UnitAction.ClickListener, IntClickListener.IntAction, IntObjectCallback.IntObjectAction {
    // The base class's views and view model under the names the bindings below use.
    private final Button answersButton;
    private final TextView emptyText = super.titleText;
    private final TextView followTagText = super.postCountText;
    // The base class's views and view model under the names the bindings below use.
    private MateDetailViewModel viewModel;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Scroll-listener object for the recycler view, built with id 3 on this binding; it is
     * installed only when bit 16 is set.
     */
    public final UnitAction mCallback3;
    /**
     * Click-listener object for the follow button, built with id 1 on this binding.
     */
    public final IntClickListener mCallback1;
    /**
     * Checked-change listener object for the tab group, built with id 2 on this binding.
     */
    public final IntObjectCallback mCallback2;
    // Bits: 1 state, 2 contents, 4 detail, 8 view model, 16 one-time listeners and tags.
    public long mDirtyFlags;
    /**
     * Binding of the included loading layout in slot 20; its loadingView is shown or hidden from
     * the state's isLoading.
     */
    public final LoadingStateBinding mLoadingInclude;
    /**
     * Text view in slot 17 with no counterpart in the base class; it shows the mate's name.
     */
    public final TextView mboundView17;

    /**
     * mapBindings fills a 30-slot array: tagged views by binding index, the included layout
     * through sIncludes and id-only views through sViewsWithIds; the private constructor then
     * casts each slot.
     */
    public MateDetailBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 30, sIncludes, sViewsWithIds));
    }

    private MateDetailBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 4 goes to the base class as a Button and is also kept in answersButton, so both
        // refer to one view.
        super(component, view, (ConstraintLayout) bindings[10], (Button) bindings[16], (TextView) bindings[12], (Button) bindings[4], (CollapsingToolbarLayout) bindings[21], (CoordinatorLayout) bindings[1], (TextView) bindings[19], (ImageView) bindings[2], (RadioGroup) bindings[13], (RadioButton) bindings[15], (RadioButton) bindings[14], (RecyclerView) bindings[18], (Toolbar) bindings[29], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[3], (View) bindings[11]);
        this.answersButton = (Button) bindings[4];
        ConstraintLayout spacerLayout = (ConstraintLayout) bindings[26];
        ConstraintLayout spacerLayout1 = (ConstraintLayout) bindings[24];
        ConstraintLayout spacerLayout2 = (ConstraintLayout) bindings[25];
        Guideline startGuideline = (Guideline) bindings[23];
        Guideline endGuideline = (Guideline) bindings[22];
        View spacerView = (View) bindings[28];
        View spacerView1 = (View) bindings[27];
        // -1 is replaced straight away by invalidateAll at the end of the constructor, which sets
        // only bit 16.
        this.mDirtyFlags = -1L;
        // Each bound view's tag is cleared once mapBindings has found it; the two tab buttons get
        // ContentType tags again on the first bind.
        this.rootLayout.setTag(null);
        this.answersButton.setTag(null);
        this.nameText.setTag(null);
        this.followButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.emptyText.setTag(null);
        this.profileImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setContainedBinding makes rebind requests from the included loading binding go through
        // this binding.
        this.mLoadingInclude = (LoadingStateBinding) bindings[20];
        setContainedBinding(this.mLoadingInclude);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.tabGroup.setTag(null);
        this.postsTab.setTag(null);
        this.likesTab.setTag(null);
        this.recyclerView.setTag(null);
        this.followerCountText.setTag(null);
        this.followingCountText.setTag(null);
        this.followTagText.setTag(null);
        this.bioText.setTag(null);
        this.locationText.setTag(null);
        this.websiteText.setTag(null);
        this.divider.setTag(null);
        // Lets DataBindingUtil.getBinding find this instance from the root view.
        view.setTag(R.id.dataBinding, this);
        // The callback objects are built after every view is assigned, and invalidateAll runs last
        // so the first bind sees a complete object.
        this.mCallback3 = new UnitAction(this, 3);
        this.mCallback1 = new IntClickListener(this, 1);
        this.mCallback2 = new IntObjectCallback(this, 2);
        invalidateAll();
    }

    /**
     * Pending if any own dirty bit is set or the included loading binding has work; the lock
     * covers only the read of this binding's own flags.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mLoadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 16 alone is enough: each group mask (25, 26, 28) contains 16 and the listener step tests
     * 16 directly, so the next executeBindings recomputes and reapplies everything.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.mLoadingInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Field ids match the registration slots used in executeBindings: 0 is state, 1 contents, 2
     * detail, mapped to bits 1, 2 and 4. Only index 0 counts, and a true result makes the library
     * request a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        kotlinx.coroutines.flow.StateFlow observable;
        switch (fieldId) {
            case 0:
                observable = (kotlinx.coroutines.flow.StateFlow) object;
                if (index == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                observable = (kotlinx.coroutines.flow.StateFlow) object;
                if (index == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                observable = (kotlinx.coroutines.flow.StateFlow) object;
                if (index == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Passes the same lifecycle owner on to the included loading binding so both observe under one
     * lifecycle.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mLoadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 20 is accepted; any other returns false so the caller knows this layout
     * lacks it. The view model goes both to the private field the bindings read and to the base
     * class's mViewModel, and bit 8 marks all three flow groups for recomputation. A null view
     * model is stored as well, and the next pass registers null flows and falls back to defaults.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (20 != variableId) {
            return false;
        }
        this.viewModel = (MateDetailViewModel) variable;
        this.mViewModel = this.viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }

    /**
     * Runs for mCallback3, the recycler view's scroll listener, and asks the view model to refresh
     * its contents with false; it does nothing while no view model is set.
     */
    @Override
    public final void onClick() {
        MateDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refreshContents(false);
        }
    }

    /**
     * Runs for mCallback1, the follow button's click listener; the index is ignored, and a
     * FollowUpdateCoroutine for the current view model is launched in the view model's scope with
     * its errorHandler.
     */
    @Override
    public final void onIndexSelected(int index) {
        MateDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            app.coroutine.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.errorHandler, 0, (scope, continuation) -> new FollowUpdateCoroutine(viewModel).run(continuation), 2);
        }
    }

    /**
     * Runs for mCallback2, the tab group's checked-change listener; the variable id is ignored and
     * the object is wrapped in MatePostsStateUpdate for updateState. The two tabs carry
     * ContentType.NEW and POPULAR as tags, set in the one-time step of executeBindings.
     */
    @Override
    public final void onValueChanged(int variableId, Object object) {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.updateState(new MatePostsStateUpdate(object));
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change arriving mid-pass sets fresh
     * bits and leads to another pass instead of being lost. Values are computed in three groups,
     * each gated by its own mask, and applied below under the same masks. Example: after
     * setVariable only bit 8 is set; 8 lies in 25, 26 and 28, so all three groups run, but the
     * listener step (bit 16) does not.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MateDetailViewModel viewModel = this.viewModel;
        MateDetailViewModel.ContentType contentType;
        String name;
        Drawable followBackground;
        String followTag;
        String location;
        String followText;
        String answersText;
        int followTextColor;
        String profileImageUrl;
        List contents;
        boolean contentsEmpty;
        boolean loading;
        float rootDimension;
        boolean showOriginViews;
        String followerCount;
        String followingCount;
        String bio;
        // 31 covers bits 1 to 16; when none is set, every value keeps its default.
        if ((dirtyFlags & 31) != 0) {
            // 25 is bits 1, 8 and 16: a new state value, a new view model or a full invalidation.
            long stateDirty = dirtyFlags & 25;
            if (stateDirty != 0) {
                kotlinx.coroutines.flow.StateFlow stateFlow;
                if (viewModel != null) {
                    stateFlow = viewModel.state;
                } else {
                    stateFlow = null;
                }
                // Re-registering slot 0 drops the listener on any earlier view model's flow and
                // listens to the current one, or to none when it is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
                MateDetailViewModel.MateDetailState state;
                if (stateFlow != null) {
                    state = (MateDetailViewModel.MateDetailState) stateFlow.getValue();
                } else {
                    state = null;
                }
                if (viewModel != null) {
                    ArrayList<Avatar> groups = ProfileCache.groups;
                    Mate mate = state.detail;
                    // The mate id is boxed for the lookup, or null when the state has no detail.
                    ChatBot.BasicChatBot origin = ProfileCache.findOriginOf(mate != null ? Integer.valueOf(mate.id) : null);
                    if (origin != null) {
                        // Origin views show only when a view model is set, ProfileCache finds an
                        // origin for the mate id, and kotlin.jvm.internal.Intrinsics.a(dmType,
                        // Navigation.Dismiss.INSTANCE) is false.
                        showOriginViews = !kotlin.jvm.internal.Intrinsics.areEqual(origin.dmType, Navigation.Dismiss.INSTANCE);
                    } else {
                        showOriginViews = false;
                    }
                } else {
                    showOriginViews = false;
                }
                if (stateDirty != 0) {
                    dirtyFlags |= showOriginViews ? 1024 : 512;
                }
                if (state != null) {
                    contentType = state.contentType;
                    loading = state.isLoading;
                } else {
                    contentType = null;
                    loading = false;
                }
                // Picks one of two dimension resources by showOriginViews; the value becomes the
                // root layout's top margin.
                rootDimension = this.rootLayout.getResources().getDimension(showOriginViews ? 2131165838 : 2131165837);
            } else {
                contentType = null;
                loading = false;
                showOriginViews = false;
                rootDimension = 0.0f;
            }
            // 26 is bits 2, 8 and 16: new contents, a new view model or a full invalidation.
            if ((dirtyFlags & 26) != 0) {
                kotlinx.coroutines.flow.StateFlow contentsFlow;
                if (viewModel != null) {
                    contentsFlow = viewModel.contentsFlow;
                } else {
                    contentsFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, contentsFlow);
                if (contentsFlow != null) {
                    contents = (List) contentsFlow.getValue();
                } else {
                    contents = null;
                }
                // A missing list counts as not empty, so the empty text appears only for a list
                // that exists and has no items: null gives false, an empty list true, a list of
                // three items false.
                if (contents != null) {
                    contentsEmpty = contents.isEmpty();
                } else {
                    contentsEmpty = false;
                }
            } else {
                contents = null;
                contentsEmpty = false;
            }
            // 28 is bits 4, 8 and 16: new detail, a new view model or a full invalidation.
            long detailDirty = dirtyFlags & 28;
            if (detailDirty != 0) {
                kotlinx.coroutines.flow.StateFlow detailFlow;
                if (viewModel != null) {
                    detailFlow = viewModel.detailFlow;
                } else {
                    detailFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, detailFlow);
                DetailFields detail;
                if (detailFlow != null) {
                    // A null detail value gives null here, so every detail text below becomes null
                    // and following becomes false.
                    detail = DetailFields.of((MateDetailUiModel) detailFlow.getValue());
                } else {
                    detail = null;
                }
                boolean following;
                if (detail != null) {
                    followingCount = detail.followingCount;
                    location = detail.location;
                    followerCount = detail.followerCount;
                    profileImageUrl = detail.profileImageUrl;
                    bio = detail.bio;
                    following = detail.isFollowing;
                    name = detail.name;
                    followTag = detail.followTag;
                } else {
                    followTag = null;
                    name = null;
                    bio = null;
                    followerCount = null;
                    profileImageUrl = null;
                    location = null;
                    followingCount = null;
                    following = false;
                }
                if (detailDirty != 0) {
                    long flags;
                    long colorFlag;
                    if (following) {
                        flags = dirtyFlags | 64 | 256;
                        colorFlag = 4096;
                    } else {
                        flags = dirtyFlags | 32 | 128;
                        colorFlag = 2048;
                    }
                    dirtyFlags = flags | colorFlag;
                }
                // following picks the button text, background drawable and text color together;
                // with no detail all three take the not-following choice.
                followText = following ? "Following" : "+Follow";
                Context context;
                int backgroundId;
                if (following) {
                    context = this.followButton.getContext();
                    backgroundId = 2131230893;
                } else {
                    context = this.followButton.getContext();
                    backgroundId = 2131230863;
                }
                followBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, backgroundId);
                followTextColor = ViewDataBinding.getColorFromResource(this.followButton, following ? 2131099826 : 2131100368);
                // The mate's name is followed by a fixed Korean suffix to form the answers button
                // text.
                answersText = MiscUtils.concat(name, "의 답변 모아보기");
            } else {
                name = null;
                bio = null;
                followerCount = null;
                followingCount = null;
                followTag = null;
                followText = null;
                followTextColor = 0;
                location = null;
                profileImageUrl = null;
                answersText = null;
                followBackground = null;
            }
        } else {
            name = null;
            contentType = null;
            followTag = null;
            profileImageUrl = null;
            answersText = null;
            followBackground = null;
            loading = false;
            followText = null;
            followerCount = null;
            followingCount = null;
            contents = null;
            location = null;
            rootDimension = 0.0f;
            showOriginViews = false;
            bio = null;
            contentsEmpty = false;
            followTextColor = 0;
        }
        // Applies the state group: top margin, name and divider visibility from showOriginViews,
        // the loading view from isLoading, and the checked tab from contentType.
        if ((dirtyFlags & 25) != 0) {
            AppUtils.setMarginTop(this.rootLayout, rootDimension);
            AppUtils.setVisibleOrGone(this.nameText, showOriginViews);
            AppUtils.setVisibleOrGone(this.mLoadingInclude.loadingView, loading);
            RadioGroupExtensionsKt.setCheckedEnum(this.tabGroup, contentType);
            AppUtils.setVisibleOrGone(this.divider, showOriginViews);
        }
        // Applies the detail group; the name feeds the answers button text through its suffix and
        // also fills mboundView17 and websiteText. The profile image loads from profileImageUrl
        // with a fixed placeholder drawable.
        if ((dirtyFlags & 28) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answersButton, answersText);
            this.followButton.setBackground(followBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followText);
            this.followButton.setTextColor(followTextColor);
            ImageView imageView = this.profileImage;
            ImageLoader.loadImageInternal(imageView, profileImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), 2131231126), true, null, null, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followerCountText, followerCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingCountText, followingCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followTagText, followTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, bio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, location);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.websiteText, name);
        }
        // Runs only on a full invalidation (bit 16), so listeners and tab tags are installed on
        // the first bind and after each invalidateAll, but not on setVariable or flow changes.
        if ((dirtyFlags & 16) != 0) {
            this.followButton.setOnClickListener(this.mCallback1);
            RadioGroupExtensionsKt.setOnCheckedChangeListener(this.tabGroup, this.mCallback2);
            this.postsTab.setTag(MateDetailViewModel.ContentType.NEW);
            this.likesTab.setTag(MateDetailViewModel.ContentType.POPULAR);
            RecyclerViewExtensionsKt.attachScrollListener(this.recyclerView, this.mCallback3);
        }
        // Shows or hides the empty text and submits the list, which may be null; both follow the
        // contents mask.
        if ((dirtyFlags & 26) != 0) {
            AppUtils.setVisibleOrGone(this.emptyText, contentsEmpty);
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.recyclerView, contents);
        }
        // The included loading binding runs its pending work after this binding's own views are
        // updated.
        executeBindingsOn(this.mLoadingInclude);
    }

    static {
        // The included loading layout sits inside view 1 and becomes slot 20; the ids listed below
        // fill slots 21 to 29 for views found by id instead of by binding tag.
        String[] includeTags = {"loading"};
        // The slot count matches the 30 passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, includeTags, new int[]{20}, new int[]{2131558610});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362015, 21);
        sViewsWithIds.put(2131362202, 22);
        sViewsWithIds.put(2131362200, 23);
        sViewsWithIds.put(2131361889, 24);
        sViewsWithIds.put(2131361890, 25);
        sViewsWithIds.put(2131361882, 26);
        sViewsWithIds.put(2131362751, 27);
        sViewsWithIds.put(2131362749, 28);
        sViewsWithIds.put(2131362619, 29);
    }

    /**
     * The mate detail's members under the names executeBindings reads: the DM tag is the
     * following-count line, the like tag the location line, the description the bio and the
     * hashtags the follow-tag line.
     */
    private static final class DetailFields {
        final String followingCount, location, followerCount, profileImageUrl, bio, name, followTag;
        final boolean isFollowing;

        private DetailFields(MateDetailUiModel m) {
            followingCount = m.getDmTag();
            location = m.getLikeTag();
            followerCount = m.followerCount;
            profileImageUrl = m.getProfile();
            bio = m.getDesc();
            isFollowing = m.isFollow();
            name = m.name;
            followTag = m.getHashtags();
        }

        /**
         * Returns null for a null model, so executeBindings treats a missing detail the same as
         * having no flow.
         */
        static DetailFields of(MateDetailUiModel m) {
            return m == null ? null : new DetailFields(m);
        }
    }
}
