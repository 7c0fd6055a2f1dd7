/*
 * Binds the main feed screen to a MainFeedViewModel through three StateFlows. The contents and
 * mates flows feed two RecyclerViews, and a FeedState drives the loading overlay, the
 * swipe-refresh indicator, two radio groups and the fonts of the content-type buttons. Each flow
 * has its own dirty bit (0x1 contents, 0x2 state, 0x4 mates); setting a view model marks 0x8 and
 * invalidateAll marks 0x10. executeBindings runs only the blocks whose mask meets the bits it
 * took. User actions return through four listeners: a scroll callback calls refresh(false), swipe
 * refresh calls refresh(true), and the two radio groups send SetContentState or SetMateTypeState
 * to updateState.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.BoldCheckedRadioButton;
import ai.raltelio.dearmate.view.main.feed.SetContentState;
import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel;
import ai.raltelio.dearmate.view.main.feed.SetMateTypeState;
import ai.raltelio.dearmate.view.mate.MateDetailViewModel;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import app.ui.base.BaseViewModel;
import app.binding.callback.RadioGroupExtensionsKt;
import app.binding.callback.RecyclerViewExtensionsKt;
import app.insets.SwipeRefreshExtKt;
import app.binding.listener.IntObjectCallback;
import app.binding.listener.RefreshListener;
import app.binding.listener.UnitAction;
import app.util.AppUtils;

public final class MainFeedBinding2 extends MainFeedBinding implements UnitAction.ClickListener, RefreshListener.RefreshAction, IntObjectCallback.IntObjectAction {

    //region generated declarations and methods
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Binding for the included loading layout. It is invalidated, checked for pending work, given
     * the lifecycle owner and executed together with this binding.
     */
    public final LoadingStateBinding loadingBinding;
    public final UnitAction feedTypeClickListener;
    public final IntObjectCallback filterClickListener;
    public final RefreshListener refreshListener;
    public final IntObjectCallback sortClickListener;
    /**
     * Bits are 0x1 contents, 0x2 uiState, 0x4 mates, 0x8 view model set and 0x10 full
     * invalidation, all changed under synchronized(this). The constructor's invalidateAll replaces
     * the -1 start value with 0x10.
     */
    public long mDirtyFlags = -1L;
    // The base class's views under the names the bindings below use (same order as the super call).
    private final BoldCheckedRadioButton allRadioButton = feedRadioA;
    private final BoldCheckedRadioButton followingRadioButton = feedRadioB;
    private final RadioGroup mateTypeRadioGroup = groupA;
    private final RadioGroup contentTypeRadioGroup = groupB;
    private final RadioButton newRadioButton = radioA;
    private final RadioButton popularRadioButton = radioB;
    private final RecyclerView contentsRecyclerView = listA;
    private final RecyclerView matesRecyclerView = listB;
    private final SwipeRefreshLayout swipeRefreshLayout = refreshLayout;
    /**
     * Set only through setVariable. Callbacks copy it to a local once and do nothing while it is
     * null.
     */
    private MainFeedViewModel mViewModel;


    static {
        // There are sixteen slots: 0 is the root FrameLayout, 1 to 9 are the bound views, 10 is
        // the included loading binding, and 11 to 15 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"loading"}, new int[]{10}, new int[]{2131558610});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362015, 11);
        sViewsWithIds.put(2131362743, 12);
        sViewsWithIds.put(2131362726, 13);
        sViewsWithIds.put(2131362231, 14);
        sViewsWithIds.put(2131362018, 15);
    }

    public MainFeedBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private MainFeedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 is passed first as the ComposeView; slots 1 to 9 fill the radio buttons, radio
        // groups, lists and refresh layout.
        super(bindingComponent, root, (ComposeView) bindings[15],
            (BoldCheckedRadioButton) bindings[6],
            (BoldCheckedRadioButton) bindings[7],
            (RadioGroup) bindings[5],
            (RadioGroup) bindings[2],
            (RadioButton) bindings[3],
            (RadioButton) bindings[4],
            (RecyclerView) bindings[9],
            (RecyclerView) bindings[1],
            (SwipeRefreshLayout) bindings[8]);
        // views with ids that take no part in the bindings
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) bindings[11];
        ImageButton imageButton = (ImageButton) bindings[14];
        TextView textView = (TextView) bindings[13];
        View divider = (View) bindings[12];
        ((FrameLayout) bindings[0]).setTag(null);
        this.loadingBinding = (LoadingStateBinding) bindings[10];
        setContainedBinding(this.loadingBinding);
        this.allRadioButton.setTag(null);
        this.followingRadioButton.setTag(null);
        this.mateTypeRadioGroup.setTag(null);
        this.contentTypeRadioGroup.setTag(null);
        this.newRadioButton.setTag(null);
        this.popularRadioButton.setTag(null);
        this.contentsRecyclerView.setTag(null);
        this.matesRecyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        feedTypeClickListener = new UnitAction(this, 4);
        // The ints 1 and 2 given to the two IntObjectCallbacks are the two cases onValueChanged
        // handles: 1 sends SetContentState and 2 sends SetMateTypeState.
        sortClickListener = new IntObjectCallback(this, 2);
        refreshListener = new RefreshListener(this, 3);
        filterClickListener = new IntObjectCallback(this, 1);
        // The first pass then has only 0x10 set, which meets every mask, so all flows are read and
        // all listeners attached.
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared under the lock. A flow that emits during the pass sets a
            // new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MainFeedViewModel viewModel = mViewModel;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelStateValueFeedStateValueIsLoading = false;
        Object viewModelStateValueFeedState
                = null;
        MainFeedViewModel.MateType viewModelStateValueFeedStateMateType = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelStateValueFeedStateValueIsVisibleType = false;
        List viewModelContentsValue = null;
        kotlinx.coroutines.flow.StateFlow viewModelState
                = null;
        MateDetailViewModel.ContentType viewModelStateValueFeedStateContentType = null;
        int viewModelStateValueFeedStateContentTypeIsNew = 0;
        int viewModelStateValueFeedStateContentTypeIsPopular = 0;
        List viewModelMatesValue = null;
        kotlinx.coroutines.flow.StateFlow viewModelMates
                = null;
        kotlinx.coroutines.flow.StateFlow viewModelContents
                = null;

        // 0x1f is the union of the three masks below, so this outer test skips the read phase only
        // when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers contents, view model or full invalidation. Worked case: a new contents
            // value sets only 0x1, so only this read block and the contents submit below run, and
            // the state and mates views are left untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contents
                    viewModelContents = viewModel.contents;
                }
                // observe contents
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelContents);


                if (viewModelContents != null) {
                    // read viewModel.contents.getValue()
                    viewModelContentsValue = (List) viewModelContents.getValue();
                }
            }
            // 0x1a covers uiState, view model or full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelState = viewModel.state;
                }
                // observe uiState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelStateValueFeedState = viewModelState.getValue();
                }

                // A null FeedState leaves mateType and contentType null and both flags false. The
                // loading overlay is then hidden and neither content-type button counts as
                // selected.
                if (viewModelStateValueFeedState != null) {

                    // read viewModel.uiState.getValue().mateType
                    viewModelStateValueFeedStateMateType = ((MainFeedViewModel.FeedState) viewModelStateValueFeedState).mateType;
                    // read viewModel.uiState.getValue().isVisibleType
                    androidXDatabindingViewDataBindingSafeUnboxViewModelStateValueFeedStateValueIsVisibleType = ((MainFeedViewModel.FeedState) viewModelStateValueFeedState).isVisibleType;
                    // read viewModel.uiState.getValue().contentType
                    viewModelStateValueFeedStateContentType = ((MainFeedViewModel.FeedState) viewModelStateValueFeedState).contentType;
                    // read viewModel.uiState.getValue().isLoading
                    androidXDatabindingViewDataBindingSafeUnboxViewModelStateValueFeedStateValueIsLoading = ((MainFeedViewModel.FeedState) viewModelStateValueFeedState).isLoading;
                }


                // Identity comparison works for enum constants. A null contentType gives 0 for
                // both NEW and POPULAR.
                if (viewModelStateValueFeedStateContentType == MateDetailViewModel.ContentType.NEW) {
                    viewModelStateValueFeedStateContentTypeIsNew = 1;
                }
                else {
                    viewModelStateValueFeedStateContentTypeIsNew = 0;
                }
                if (viewModelStateValueFeedStateContentType == MateDetailViewModel.ContentType.POPULAR) {
                    viewModelStateValueFeedStateContentTypeIsPopular = 1;
                }
                else {
                    viewModelStateValueFeedStateContentTypeIsPopular = 0;
                }
            }
            // 0x1c covers mates, view model or full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mates
                    viewModelMates = viewModel.mates;
                }
                // observe mates
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelMates);


                if (viewModelMates != null) {
                    // read viewModel.mates.getValue()
                    viewModelMatesValue = (List) viewModelMates.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The same isLoading value shows the loading overlay here and drives the swipe-refresh
            // indicator below.
            AppUtils.setVisibleOrGone(this.loadingBinding.getRoot(), androidXDatabindingViewDataBindingSafeUnboxViewModelStateValueFeedStateValueIsLoading);
            RadioGroupExtensionsKt.setCheckedEnum(this.mateTypeRadioGroup, viewModelStateValueFeedStateMateType);
            RadioGroupExtensionsKt.setCheckedEnum(this.contentTypeRadioGroup, viewModelStateValueFeedStateContentType);
            AppUtils.setVisibleOrGone(this.contentTypeRadioGroup, androidXDatabindingViewDataBindingSafeUnboxViewModelStateValueFeedStateValueIsVisibleType);
            // Typeface style 1 is BOLD and 0 is NORMAL, so the selected content type gets the bold
            // family and the other the medium one. Example: contentType POPULAR gives medium
            // normal here and bold below.
            this.newRadioButton.setTypeface(viewModelStateValueFeedStateContentTypeIsNew != 0
                    ? Typeface.create("font/pretendard_bold", 1)
                    : Typeface.create("font/pretendard_medium", 0));
            this.popularRadioButton.setTypeface(viewModelStateValueFeedStateContentTypeIsPopular != 0
                    ? Typeface.create("font/pretendard_bold", 1)
                    : Typeface.create("font/pretendard_medium", 0));
            SwipeRefreshExtKt.setRefreshingState(this.swipeRefreshLayout, androidXDatabindingViewDataBindingSafeUnboxViewModelStateValueFeedStateValueIsLoading);
        }
        // Only a full invalidation reaches this block, so tags and listeners are set once rather
        // than on every state or list change.
        if ((dirtyFlags & 0x10L) != 0) {
            // Each radio button carries the enum constant it represents as its tag; these are the
            // same enum types setCheckedEnum receives above.
            this.allRadioButton.setTag(MainFeedViewModel.MateType.ALL);
            this.followingRadioButton.setTag(MainFeedViewModel.MateType.FOLLOWING);
            // mateTypeRadioGroup gets sortClickListener, built with 2, and contentTypeRadioGroup
            // gets filterClickListener, built with 1.
            RadioGroupExtensionsKt.setOnCheckedChangeListener(this.mateTypeRadioGroup, this.sortClickListener);
            RadioGroupExtensionsKt.setOnCheckedChangeListener(this.contentTypeRadioGroup, this.filterClickListener);
            this.newRadioButton.setTag(MateDetailViewModel.ContentType.NEW);
            this.popularRadioButton.setTag(MateDetailViewModel.ContentType.POPULAR);
            // The scroll listener on the contents list is the UnitAction built on this binding,
            // whose onClick here calls refresh(false).
            RecyclerViewExtensionsKt.attachScrollListener(this.contentsRecyclerView, this.feedTypeClickListener);
            SwipeRefreshExtKt.setOnRefreshListener(this.swipeRefreshLayout, this.refreshListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Lists are submitted exactly as they come from the flow, including null when there is
            // no view model or no value.
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.contentsRecyclerView, viewModelContentsValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.matesRecyclerView, viewModelMatesValue);
        }
        // Runs the included loading binding's pending work at the end of the same pass.
        executeBindingsOn(loadingBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding counts as pending for this binding too.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any partial bits; 0x10 alone meets every mask, so
            // nothing is missed.
            mDirtyFlags = 0x10L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        // Maps each observer slot to its flag: slot 0 (contents) sets 0x1, slot 1 (uiState) sets
        // 0x2 and slot 2 (mates) sets 0x4. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelContents((kotlinx.coroutines.flow.StateFlow) localFieldObject, fieldId);
            }
            case 1: {
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow) localFieldObject, fieldId);
            }
            case 2: {
                return onChangeViewModelMates((kotlinx.coroutines.flow.StateFlow) localFieldObject, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelContents(
            kotlinx.coroutines.flow.StateFlow ViewModelContents, int fieldId) {
        // A fieldId of 0 means the flow's value as a whole changed; returning true tells the base
        // class to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow StateFlow,
                                           int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMates(
            kotlinx.coroutines.flow.StateFlow ViewModelMates, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted. It stores the view model here and in the base class's
        // viewModel field, marks 0x8 so all three read blocks rerun against the new flows, and
        // requests a rebind; other ids return false.
        if (20 == variableId) {
            mViewModel = (MainFeedViewModel) variable;
            viewModel = mViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(20);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Reached through feedTypeClickListener, and passes false to refresh, whereas onRefresh passes
     * true.
     */
    @Override
    public final void onClick() {
        // localize variables for thread safety
        // viewModel
        MainFeedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModel = (viewModel != null) ? true : false;


        if (androidXDatabindingViewDataBindingSafeUnboxViewModel) {

            viewModel.refresh(false);
        }
    }

    /**
     * Reached through refreshListener on the swipe-refresh layout, and passes true to refresh.
     */
    @Override
    public final void onRefresh() {
        // localize variables for thread safety
        // viewModel
        MainFeedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModel = (viewModel != null) ? true : false;


        if (androidXDatabindingViewDataBindingSafeUnboxViewModel) {

            viewModel.refresh(true);
        }
    }

    /**
     * Dispatches on type: 1 wraps the value in SetContentState and 2 wraps it in SetMateTypeState,
     * and both go to updateState. Any other type is ignored, as is every call made while no view
     * model is set.
     */
    @Override
    public final void onValueChanged(int type, Object value) {
        switch (type) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                BaseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean androidXDatabindingViewDataBindingSafeUnboxViewModel = (viewModel != null) ? true : false;


                if (androidXDatabindingViewDataBindingSafeUnboxViewModel) {

                    viewModel.updateState(new SetContentState(value));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                BaseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean androidXDatabindingViewDataBindingSafeUnboxViewModel = (viewModel != null) ? true : false;


                if (androidXDatabindingViewDataBindingSafeUnboxViewModel) {

                    viewModel.updateState(new SetMateTypeState(value));
                }
                break;
            }
        }
    }
    //endregion
}
