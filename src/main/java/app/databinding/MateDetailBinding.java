/*
 * Binds a custom chat bot's detail screen to its view model's state flow and sends radio-group
 * selections back to that view model. setVariable stores the view model under id 20.
 * executeBindings subscribes to its state StateFlow as observed field 0 and copies the bot's name,
 * image, description, hashtag text, loading flag and content type into the inherited views.
 * onFieldChange marks the binding dirty whenever that flow emits. Dirty bit 0x1 means a new state
 * value, 0x2 a new view model and 0x4 a full invalidation. An included loading layout is rebound,
 * invalidated and given the lifecycle owner together with this binding.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.mate.ChatBotContentTypeUpdate;
import ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel;
import ai.raltelio.dearmate.view.mate.MateDetailViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.binding.callback.ImageLoader;
import app.binding.callback.RadioGroupExtensionsKt;
import app.binding.listener.IntObjectCallback;
import app.model.ChatBot;
import app.model.CustomBot;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MateDetailBinding extends ChatBotDetailBinding implements IntObjectCallback.IntObjectAction {
    // The base class's views and view model under the names the bindings below use.
    private final CoordinatorLayout mboundView0 = super.coordinator;
    // The base class's views and view model under the names the bindings below use.
    private CustomChatBotDetailViewModel viewModel;
    /**
     * Include table for the 26 binding slots; the static block registers one include in it.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    /**
     * Maps views that have ids but no binding expressions to slots 10 to 25, so mapBindings
     * collects them too.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until the constructor's invalidateAll resets the mask to 0x4.
     */
    public long mDirtyFlags = -1;

    /**
     * Binding of the included loading layout, taken from slot 9.
     */
    public final LoadingBinding contentBinding;

    public final TextView subtitleView;

    /**
     * Radio-group callback built around this binding with source id 1; onValueChanged receives its
     * events.
     */
    public final IntObjectCallback listener;

    static {
        String[] layouts = {"loading"};
        // The include named loading sits inside the root view, slot 0, and its binding goes into
        // slot 9.
        sIncludes.setIncludes(0, layouts, new int[]{9}, new int[]{2131558610});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.titleHeader, 11);
        sViewsWithIds.put(R.id.titleFooter, 12);
        sViewsWithIds.put(R.id.bottomGuideline, 13);
        sViewsWithIds.put(R.id.bottomGuideline60, 14);
        sViewsWithIds.put(R.id.bottomGuideline50, 15);
        sViewsWithIds.put(R.id.introText, 16);
        sViewsWithIds.put(R.id.endGuideline, 17);
        sViewsWithIds.put(R.id.introGuideline, 18);
        sViewsWithIds.put(R.id.startGuideline, 19);
        sViewsWithIds.put(R.id.topGuideline, 20);
        sViewsWithIds.put(R.id.circle, 21);
        sViewsWithIds.put(R.id.circle1, 22);
        sViewsWithIds.put(R.id.circle0, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.fixToolbar, 25);
    }

    public MateDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 26 slots using the include and id tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private MateDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[22],
                (TextView) bindings[23],
                (CollapsingToolbarLayout) bindings[10],
                (ComposeView) bindings[25],
                (CoordinatorLayout) bindings[0],
                (ImageView) bindings[1],
                (RadioGroup) bindings[5],
                (RadioButton) bindings[7],
                (RadioButton) bindings[6],
                (Toolbar) bindings[24],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (View) bindings[20]);
        ConstraintLayout layout = (ConstraintLayout) bindings[15];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[13];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[14];
        TextView circleText = (TextView) bindings[21];
        Guideline guideline = (Guideline) bindings[12];
        Guideline guideline1 = (Guideline) bindings[11];
        TextView introGuidelineText = (TextView) bindings[18];
        TextView introText = (TextView) bindings[16];
        View startGuidelineView = (View) bindings[19];
        View endGuidelineView = (View) bindings[17];
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        this.contentBinding = (LoadingBinding) bindings[9];
        // When slot 9 holds a binding, it is registered as a child of this one.
        if (this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
        }
        this.subtitleView = (TextView) bindings[8];
        this.subtitleView.setTag(null);
        this.modeGroup.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        listener = new IntObjectCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving mid-pass trigger another
            // pass.
            mDirtyFlags = 0L;
        }
        CustomChatBotDetailViewModel viewModel = this.viewModel;
        // All three bits select the content branch, so a new state, a new view model or a full
        // invalidation each rebind the views.
        long stateDirtyFlags = 7L & dirtyFlags;
        boolean viewModelStateIsLoading = false;
        String chatBotNameChatBotGetHashtagText = null;
        MateDetailViewModel.ContentType contentType;
        String chatBotName;
        String profileImg;
        String chatBotDesc;
        if (stateDirtyFlags != 0L) {
            kotlinx.coroutines.flow.StateFlow viewModelLiveState;
            if (viewModel != null) {
                // read viewModel.state
                viewModelLiveState = viewModel.state;
            } else {
                viewModelLiveState = null;
            }
            // Registers the current flow as observed field 0, replacing any flow from an earlier
            // view model; with a null flow the field is left unobserved.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLiveState);
            CustomChatBotDetailViewModel.State state;
            if (viewModelLiveState != null) {
                state = (CustomChatBotDetailViewModel.State) viewModelLiveState.getValue();
            } else {
                state = null;
            }
            CustomBot chatBot;
            // A null state, as before any view model is set, binds empty texts, no image source, a
            // hidden loading view and no content type.
            if (state != null) {
                chatBot = state.chatBot;
                contentType = state.contentType;
                viewModelStateIsLoading = state.isLoading;
            } else {
                viewModelStateIsLoading = false;
                chatBot = null;
                contentType = null;
            }
            ChatBot.BasicChatBot chatBotOrigin;
            if (chatBot != null) {
                chatBotName = chatBot.getName();
                chatBotOrigin = chatBot.origin;
                profileImg = chatBot.getProfileImg();
                chatBotDesc = chatBot.desc;
            } else {
                chatBotDesc = null;
                chatBotName = null;
                chatBotOrigin = null;
                profileImg = null;
            }
            // The hashtag text comes from the bot's origin and stays null when there is no origin.
            if (chatBotOrigin != null) {
                chatBotNameChatBotGetHashtagText = chatBotOrigin.getHashtagText();
            }
        } else {
            chatBotDesc = null;
            contentType = null;
            chatBotName = null;
            profileImg = null;
        }
        if (stateDirtyFlags != 0L) {
            ImageView view = this.avatar;
            ImageLoader.loadImageInternal(view, profileImg, AppCompatResources.getDrawable(view.getContext(), 2131231126), true, null, null, false, null, null);
            // The included loading layout is visible only while the state reports loading.
            AppUtils.setVisibleOrGone(contentBinding.getRoot(), viewModelStateIsLoading);
            // The description fills both subtitleView and footerText.
            TextViewBindingAdapter.setText(this.subtitleView, chatBotDesc);
            // setCheckedEnum receives the state's content type, which is null when there is no
            // state.
            RadioGroupExtensionsKt.setCheckedEnum(this.modeGroup, contentType);
            TextViewBindingAdapter.setText(this.titleText, chatBotName);
            TextViewBindingAdapter.setText(this.subtitleText, chatBotNameChatBotGetHashtagText);
            TextViewBindingAdapter.setText(this.footerText, chatBotDesc);
        }
        // The listener and the radio tags are set only on a full invalidation, so replacing the
        // view model or its state does not install them again.
        if ((dirtyFlags & 0x4L) != 0) {
            RadioGroupExtensionsKt.setOnCheckedChangeListener(this.modeGroup, listener);
            // Each radio button carries its content type as a tag.
            this.firstRadio.setTag(MateDetailViewModel.ContentType.NEW);
            this.secondRadio.setTag(MateDetailViewModel.ContentType.POPULAR);
        }
        // The included loading layout is rebound after this binding's own views.
        executeBindingsOn(contentBinding);
    }

    @Override
    public final void onValueChanged(int sourceId, Object eventArg) {
        CustomChatBotDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getClass();
            // Throws when eventArg is null, before updateState runs.
            Intrinsics.checkNotNullParameter(eventArg, "type");
            viewModel.updateState(new ChatBotContentTypeUpdate(eventArg));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The invalidation spreads to the include so both rebind fully.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        boolean changed = false;
        // Only observed field 0, the state flow, is tracked; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        StateFlow viewModelState = (StateFlow) localFieldObject;
        // Field id 0 stands for the whole value, so each emission of the flow sets bit 0x1 and
        // returns true, which schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its observations follow the same lifecycle.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 20 is the only variable; other ids return false without marking anything dirty.
        if (20 == variableId) {
            // Stored both in the private field that executeBindings reads and in the base class's
            // mViewModel.
            this.viewModel = (CustomChatBotDetailViewModel) variable;
            this.mViewModel = this.viewModel;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(20);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
