/*
 * Drives a layout from a RainbowPuppySettingViewModel. Setting the view model, or a change in its
 * state or puppyInfo flows, sets dirty bits, and executeBindings turns them into button text,
 * colours, visibility and enabled flags for this layout and three included layouts. Along the way
 * it computes whether saving is allowed and writes that back into the view model's mutable state
 * with a compare-and-set loop. Clicks on four views come back through onIndexSelected, which
 * dismisses the dialog, logs an analytics event or launches the save job. The included bindings
 * share invalidation, pending checks, lifecycle owner and execution with this parent.
 */
package app.databinding;

import ai.raltelio.dearmate.view.mate.MateDetailEvent;
import ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel;

import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;

import analytics.AnalyticsEvent;
import analytics.AnalyticsEvents;
import analytics.NoopEvent;
import app.binding.listener.IntClickListener;
import app.binding.validation.CoroutineUtils;
import app.chatbot.ui.ChatBotUiModel;
import app.chatbot.ui.SaveRainbowPuppySettingJob;
import app.ui.base.BaseViewModel;
import app.util.AppUtils;
import app.util.CoroutineScopes;
import com.amplitude.android.Amplitude;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.amplitude.core.events.BaseEvent;
import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.NoWhenBranchMatchedException;
import app.AppAnalytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.Map;

public final class RainbowPuppySettingBinding2 extends RainbowPuppySettingBinding implements IntClickListener.IntAction {

    /**
     * Include table for 18 slots: the root at slot 0 includes the loading layout into slot 10, and
     * the CardView at slot 4 includes two fragment layouts into slots 8 and 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Plain views with ids but no tags fill slots 11 to 17.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit meanings, taken from onFieldChange, setVariable and invalidateAll: 1 is the slot-8
     * included binding, 2 the state flow, 4 the puppyInfo flow, 8 the slot-9 included binding, 16
     * the view model and 32 a full refresh. Bits 64 to 512 only record branch choices.
     */
    public long mDirtyFlags;

    /**
     * Included loading layout from slot 10; its root visibility follows state.isLoading.
     */
    public final LoadingStateBinding loadingBinding;

    /**
     * Each listener is built with a number that onIndexSelected switches on: 1 for the avatar
     * image, 2 for the title text, 3 for the save button and 4 for the hint text.
     */
    public final IntClickListener mCallback3;

    public final IntClickListener mCallback1;

    public final IntClickListener mCallback4;

    public final IntClickListener mCallback2;

    static {
        String[] strArr = {"loading"};
        sIncludes.setIncludes(0, strArr, new int[]{10}, new int[]{2131558610});
        sIncludes.setIncludes(4, new String[]{"fragment_set_rainbowpuppy_p2", "fragment_set_rainbowpuppy_p1"}, new int[]{8, 9}, new int[]{2131558533, 2131558532});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362206, 11);
        sparseIntArray.put(2131362028, 12);
        sparseIntArray.put(2131362374, 13);
        sparseIntArray.put(2131362030, 14);
        sparseIntArray.put(2131362207, 15);
        sparseIntArray.put(2131361956, 16);
        sparseIntArray.put(2131362623, 17);
    }

    public RainbowPuppySettingBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private RainbowPuppySettingBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are cast by position into superclass fields, so the index chosen for each view
        // must match the layout's numbering; slots 9 and 8 carry the two included fragment
        // bindings.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0], (Button) bindings[5], (ImageView) bindings[2], (View) bindings[15], (NestedScrollView) bindings[13], (RainbowPuppySettingBinding3) bindings[9], (RainbowPuppySettingBinding5) bindings[8], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[7]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        this.avatarImage.setTag(null);
        // The loading binding is kept as a field here rather than passed to the superclass, and it
        // is registered as contained only when the slot is filled.
        LoadingStateBinding plainLayoutBinding = (LoadingStateBinding) bindings[10];
        this.loadingBinding = plainLayoutBinding;
        // setContainedBinding links each included binding to this parent so that the two are
        // treated as one hierarchy.
        if (plainLayoutBinding != null) {
            setContainedBinding(plainLayoutBinding);
        }
        ((CardView) bindings[4]).setTag(null);
        ViewDataBinding viewDataBinding = this.includedHeader;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.includedFooter;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.hintText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Listeners are created before invalidateAll so that the first bind, which carries bit 32,
        // can attach them.
        this.mCallback3 = new IntClickListener(this, 3);
        this.mCallback1 = new IntClickListener(this, 1);
        this.mCallback4 = new IntClickListener(this, 4);
        this.mCallback2 = new IntClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RainbowPuppySettingViewModel rainbowPuppySettingViewModel = this.viewModel;
        boolean isLoading;
        boolean avatarVisible;
        boolean footerVisible;
        boolean titleVisible;
        int buttonTextRes;
        int descriptionColor;
        String stepText;
        boolean canSubmit;
        String subtitle;
        boolean saveEnabled;
        boolean isSecondPage;
        // Mask 54 is bits 2, 4, 16 and 32. Example: a state emission sets bit 2, which passes
        // masks 54 and 50 but not 48, so the derived values and the save flag are redone while the
        // listeners, isSecondPage and the included view models are skipped; setVariable's bit 16
        // passes all three masks.
        if ((j & 54) != 0) {
            // isSecondPage is computed only for a new view model or a full refresh, matching the
            // 48 check where it is applied.
            if ((j & 48) != 0 && rainbowPuppySettingViewModel != null) {
                isSecondPage = Intrinsics.areEqual(rainbowPuppySettingViewModel.viewType, MateDetailEvent.SecondEvent.INSTANCE);
            } else {
                isSecondPage = false;
            }
            StateFlow liveValue;
            StateFlow liveValue2;
            if (rainbowPuppySettingViewModel != null) {
                liveValue = rainbowPuppySettingViewModel.state;
                liveValue2 = rainbowPuppySettingViewModel.puppyInfo;
            } else {
                liveValue = null;
                liveValue2 = null;
            }
            // Observation is re-registered on every pass under local ids 1 and 2; a null model
            // passes null and drops the previous registration, and emissions come back through
            // onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, liveValue);
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, liveValue2);
            RainbowPuppySettingViewModel.State state = liveValue != null ? (RainbowPuppySettingViewModel.State) liveValue.getValue() : null;
            ChatBotUiModel chatBotUiModel = liveValue2 != null ? (ChatBotUiModel) liveValue2.getValue() : null;
            // Mask 50 covers state changes, a new view model and a full refresh, but not a
            // puppyInfo change alone.
            long j2 = j & 50;
            if (j2 != 0) {
                boolean btnEnabled;
                if (state != null) {
                    btnEnabled = state.btnEnabled;
                    isLoading = state.isLoading;
                } else {
                    btnEnabled = false;
                    isLoading = false;
                }
                if (j2 != 0) {
                    j |= btnEnabled ? 512 : 256;
                }
                if (rainbowPuppySettingViewModel != null) {
                    canSubmit = rainbowPuppySettingViewModel.canSubmit(state);
                    // The avatar stays shown unless info is hidden on the SecondEvent page; for
                    // example, hideInfoView true with viewType FirstEvent still gives true.
                    avatarVisible = !state.getHideInfoView() || !Intrinsics.areEqual(rainbowPuppySettingViewModel.viewType, MateDetailEvent.SecondEvent.INSTANCE);
                    // The footer shows on the ThirdEvent page, or on SecondEvent when info is
                    // hidden; the title uses only the second condition, so on ThirdEvent the
                    // footer shows while the title does not.
                    footerVisible = Intrinsics.areEqual(rainbowPuppySettingViewModel.viewType, MateDetailEvent.ThirdEvent.INSTANCE)
                            || state.getHideInfoView() && Intrinsics.areEqual(rainbowPuppySettingViewModel.viewType, MateDetailEvent.SecondEvent.INSTANCE);
                    titleVisible = state.getHideInfoView() && Intrinsics.areEqual(rainbowPuppySettingViewModel.viewType, MateDetailEvent.SecondEvent.INSTANCE);
                    // canSubmit drives the button text, the step label ("1/2" when true, "2/2"
                    // when false), the subtitle string and the header's visibility.
                    buttonTextRes = rainbowPuppySettingViewModel.canSubmit(state) ? 2131886360 : 2131886361;
                    stepText = rainbowPuppySettingViewModel.canSubmit(state) ? "1/2" : "2/2";
                } else {
                    // Without a view model every derived flag is false and buttonTextRes is 0,
                    // which later leaves the button text unchanged.
                    footerVisible = false;
                    titleVisible = false;
                    avatarVisible = false;
                    buttonTextRes = 0;
                    canSubmit = false;
                    stepText = null;
                }
                if ((j & 50) != 0) {
                    j |= canSubmit ? 128 : 64;
                }
                TextView colorView;
                int colorRes;
                // The step label colour follows state.btnEnabled, choosing one of two colour
                // resources looked up through the description view.
                if (btnEnabled) {
                    colorView = this.descriptionText;
                    colorRes = 2131099670;
                } else {
                    colorView = this.descriptionText;
                    colorRes = 2131100354;
                }
                descriptionColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
                subtitle = this.subtitleText.getResources().getString(canSubmit ? 2131886382 : 2131886387);
            } else {
                footerVisible = false;
                titleVisible = false;
                avatarVisible = false;
                buttonTextRes = 0;
                descriptionColor = 0;
                stepText = null;
                isLoading = false;
                canSubmit = false;
                subtitle = null;
            }
            // Save is enabled according to viewType. SecondEvent checks input validity when
            // canSubmit holds, and otherwise whether the emotion symbols differ from the server
            // backup. FirstEvent needs valid input and a chatBotInfo that differs from its backup.
            // ThirdEvent checks only the symbols, and any other value throws
            // NoWhenBranchMatchedException.
            if (rainbowPuppySettingViewModel != null) {
                Intrinsics.checkNotNullParameter(state, "state");
                Intrinsics.checkNotNullParameter(chatBotUiModel, "chatBotInfo");
                MateDetailEvent mateDetailEvent = rainbowPuppySettingViewModel.viewType;
                if (Intrinsics.areEqual(mateDetailEvent, MateDetailEvent.SecondEvent.INSTANCE)) {
                    if (rainbowPuppySettingViewModel.canSubmit(state)) {
                        saveEnabled = AppUtils.isInputValid(chatBotUiModel, rainbowPuppySettingViewModel.resourceProvider);
                    } else {
                        saveEnabled = !Intrinsics.areEqual(state.emotionSymbols, state.backupServerEmotionalSymbols);
                    }
                } else if (Intrinsics.areEqual(mateDetailEvent, MateDetailEvent.FirstEvent.INSTANCE)) {
                    saveEnabled = AppUtils.isInputValid(chatBotUiModel, rainbowPuppySettingViewModel.resourceProvider) && !Intrinsics.areEqual(state.chatBotInfo, state.backupServerChatBotInfo);
                } else {
                    if (!Intrinsics.areEqual(mateDetailEvent, MateDetailEvent.ThirdEvent.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    saveEnabled = !Intrinsics.areEqual(state.emotionSymbols, state.backupServerEmotionalSymbols);
                }
                // The computed flag is written back into the view model's mutable state, and if
                // the new state yields saved state, that is stored in savedStateHandle under
                // "keyState".
                try {
                    MutableStateFlow mutableStateFlow = rainbowPuppySettingViewModel.mutableState;
                    Object current;
                    BaseViewModel.ViewState copy;
                    // Retry until the updated state is applied atomically.
                    do {
                        Object value = mutableStateFlow.getValue();
                        current = value;
                        RainbowPuppySettingViewModel.State state3 = (RainbowPuppySettingViewModel.State) value;
                        Intrinsics.checkNotNullParameter(state3, "$this$updateState");
                        // The copy takes every other field from the value just read, so a
                        // concurrent writer's changes are kept once compareAndSet succeeds;
                        // saveEnabled goes in the tenth position.
                        copy = state3.copy(state3.isLoading, state3.getChannelUrl(), state3.chatBotInfo, state3.emotionSymbols, state3.backupServerEmotionalSymbols, state3.backupServerChatBotInfo, state3.getHideInfoView(), state3.invalidPuppyName, state3.invalidUserName, saveEnabled, state3.getDismissDialog(), state3.isChannelUrlVerified(), state3.getErrorMsg());
                    } while (!mutableStateFlow.compareAndSet(current, copy));
                    Parcelable savedState = copy.getSavedState();
                    if (savedState != null) {
                        rainbowPuppySettingViewModel.savedStateHandle.set("keyState", savedState);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                saveEnabled = false;
            }
        } else {
            canSubmit = false;
            footerVisible = false;
            titleVisible = false;
            avatarVisible = false;
            buttonTextRes = 0;
            descriptionColor = 0;
            stepText = null;
            saveEnabled = false;
            isLoading = false;
            subtitle = null;
            isSecondPage = false;
        }
        // Bit 32 only: listeners are attached on a full refresh, not on every state change.
        if ((32 & j) != 0) {
            this.saveButton.setOnClickListener(this.mCallback3);
            this.avatarImage.setOnClickListener(this.mCallback1);
            this.titleText.setOnClickListener(this.mCallback2);
            this.hintText.setOnClickListener(this.mCallback4);
        }
        if ((j & 50) != 0) {
            Button button = this.saveButton;
            Intrinsics.checkNotNullParameter(button, "<this>");
            // A zero resource id, which is the no-view-model case, leaves the current button text
            // in place.
            if (buttonTextRes != 0) button.setText(button.getContext().getText(buttonTextRes));
            AppUtils.setVisibleOrInvisible(this.avatarImage, avatarVisible);
            // The loading, header and footer roots are shown or removed from layout, while the
            // avatar and title use the visible-or-invisible helper instead.
            AppUtils.setVisibleOrGone(this.loadingBinding.getRoot(), isLoading);
            AppUtils.setVisibleOrGone(this.includedHeader.getRoot(), canSubmit);
            AppUtils.setVisibleOrGone(this.includedFooter.getRoot(), footerVisible);
            AppUtils.setVisibleOrInvisible(this.titleText, titleVisible);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.descriptionText, stepText);
            this.descriptionText.setTextColor(descriptionColor);
        }
        // The enabled state uses mask 54, so a puppyInfo emission alone, which can change input
        // validity, also updates it.
        if ((j & 54) != 0) {
            this.saveButton.setEnabled(saveEnabled);
        }
        // The included layouts receive the view model only on a new model or a full refresh.
        if ((j & 48) != 0) {
            this.includedHeader.setViewModel(rainbowPuppySettingViewModel);
            this.includedFooter.setViewModel(rainbowPuppySettingViewModel);
            AppUtils.setVisibleOrInvisible(this.descriptionText, isSecondPage);
        }
        // The children run after this binding has passed them the view model, so their pass sees
        // the current one.
        executeBindingsOn(this.includedFooter);
        executeBindingsOn(this.includedHeader);
        executeBindingsOn(this.loadingBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for this one.
        return this.includedFooter.hasPendingBindings() || this.includedHeader.hasPendingBindings() || this.loadingBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        // A full refresh cascades to the three included bindings before this one asks for a
        // rebind.
        this.includedFooter.invalidateAll();
        this.includedHeader.invalidateAll();
        this.loadingBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatch by listener number: 1 and 4 dismiss the dialog, 2 logs the emoji-set completion
     * event and then dismisses, and 3 starts saving; every case does nothing when no view model is
     * set.
     */
    @Override
    public final void onIndexSelected(int i) {
        boolean z = false;
        if (i != 1) {
            if (i == 2) {
                RainbowPuppySettingViewModel rainbowPuppySettingViewModel = this.viewModel;
                if (rainbowPuppySettingViewModel != null) {
                    z = true;
                }
                if (z) {
                    // The page name from getEventPageInfo is sent as the "emoji set page"
                    // property.
                    String str = rainbowPuppySettingViewModel.getEventPageInfo();
                    String str2 = AnalyticsEvents.defaultContentOrder;
                    Intrinsics.checkNotNullParameter(str, "eventPageName");
                    AnalyticsEvent.RainbowpuppyEmojiSetComplete rainbowpuppyEmojiSetComplete = AnalyticsEvent.RainbowpuppyEmojiSetComplete.INSTANCE;
                    Map properties = kotlin.collections.MapsKt.mapOf(new Pair<>("emoji set page", str));
                    // The event is skipped for NoopEvent instances or when no Amplitude tracker is
                    // set; the dialog is dismissed either way.
                    if (!((Object) rainbowpuppyEmojiSetComplete instanceof NoopEvent)) {
                        Amplitude tracker = AppAnalytics.tracker;
                        if (tracker != null) {
                            BaseEvent analyticsEventBuilder = new BaseEvent();
                            analyticsEventBuilder.setEventType("rainbowpuppy emoji set_complete");
                            analyticsEventBuilder.setEventProperties(kotlin.collections.MapsKt.toMutableMap(properties));
                            tracker.track(analyticsEventBuilder);
                        }
                    }
                    rainbowPuppySettingViewModel.dismissDialog();
                }
            } else if (i == 3) {
                RainbowPuppySettingViewModel rainbowPuppySettingViewModel2 = this.viewModel;
                if (rainbowPuppySettingViewModel2 != null) {
                    z = true;
                }
                if (z) {
                    // The state is read at click time and that snapshot goes to the save job;
                    // loading is switched on before the job is launched in the view model's scope
                    // with its errorHandler.
                    StateFlow liveValue = rainbowPuppySettingViewModel2.state;
                    if (liveValue != null) {
                        RainbowPuppySettingViewModel.State state = (RainbowPuppySettingViewModel.State) liveValue.getValue();
                        Intrinsics.checkNotNullParameter(state, "state");
                        rainbowPuppySettingViewModel2.onLoadingChanged(true);
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(rainbowPuppySettingViewModel2), rainbowPuppySettingViewModel2.errorHandler, 0, (scope, continuation) -> new SaveRainbowPuppySettingJob(state, rainbowPuppySettingViewModel2).run(scope, continuation), 2);
                    }
                }
            } else if (i == 4) {
                RainbowPuppySettingViewModel rainbowPuppySettingViewModel3 = this.viewModel;
                if (rainbowPuppySettingViewModel3 != null) {
                    z = true;
                }
                if (z) {
                    rainbowPuppySettingViewModel3.dismissDialog();
                }
            }
        } else {
            RainbowPuppySettingViewModel rainbowPuppySettingViewModel4 = this.viewModel;
            if (rainbowPuppySettingViewModel4 != null) {
                z = true;
            }
            if (z) {
                rainbowPuppySettingViewModel4.dismissDialog();
            }
        }
    }

    /**
     * Maps observed local ids to dirty bits: 0 (slot-8 binding) to 1, 1 (state) to 2, 2
     * (puppyInfo) to 4, and 3 (slot-9 binding) to 8. Only a report with field id 0 marks the bit;
     * other field ids and unknown local ids return false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            RainbowPuppySettingBinding5 rainbowPuppySettingBinding5 = (RainbowPuppySettingBinding5) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 1) {
            StateFlow observableField = (StateFlow) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i == 2) {
            StateFlow observableField2 = (StateFlow) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i != 3) {
            return false;
        } else {
            RainbowPuppySettingBinding3 rainbowPuppySettingBinding3 = (RainbowPuppySettingBinding3) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed to all three included bindings so that their observations follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedFooter.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 20 is handled; it sets bit 16, which passes all three masks in
        // executeBindings.
        if (20 != i) {
            return false;
        }
        this.viewModel = (RainbowPuppySettingViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }
}
