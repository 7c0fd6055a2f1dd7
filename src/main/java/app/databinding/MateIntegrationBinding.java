/*
 * Binds a mate integration screen to its view model's StateFlow and writes typed text back into
 * that flow. executeBindings registers the flow as local field 0, reads the current State, and
 * sets the logo background, the input text and the loading view's visibility. Each later emission
 * reaches onFieldChange as dirty bit 0x1 and causes another pass. friendCodeListener, built with
 * this binding as its action, is attached to the input field, and onStringResult swaps a copied
 * State with the new code and a send flag into the flow. The included loading binding is
 * invalidated, bound and given the lifecycle owner together with this one.
 */
package app.databinding;

import ai.raltelio.dearmate.view.integration.MateIntegrationVIewModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.EditTextExtensionsKt;
import app.binding.listener.IntStringListener;
import app.ui.base.BaseViewModel;
import app.util.AppUtils;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.appcompat.content.res.AppCompatResources;

public final class MateIntegrationBinding extends BaseIntegrationBinding implements IntStringListener.IntStringAction {
  // The view model under the name the bindings below use; setVariable keeps the base's mViewModel in step.
  private MateIntegrationVIewModel viewModel;

  /**
   * Places the layout included at root slot 0 into binding slot 3, out of 19 slots in all.
   */
  @Nullable
  public static final IncludedLayouts includedLayouts;

  /**
   * Fifteen view ids map to slots 4 through 18.
   */
  @Nullable
  public static final SparseIntArray viewIndexMap;

  public long dirtyFlags = -1L;

  @NonNull
  public final LoadingStateBinding loadingBinding;

  static {
    IncludedLayouts includes = new IncludedLayouts(19);
    includedLayouts = includes;
    includes.setIncludes(0, new String[] { "loading" }, new int[] { 3 }, new int[] { 2131558610 });


    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIndexMap = sparseIntArray;
    sparseIntArray.put(2131361887, 4);
    viewIndexMap.put(2131361973, 5);
    viewIndexMap.put(2131362701, 6);
    viewIndexMap.put(2131361880, 7);
    viewIndexMap.put(2131362275, 8);
    viewIndexMap.put(2131361888, 9);
    viewIndexMap.put(2131362692, 10);
    viewIndexMap.put(2131361884, 11);
    viewIndexMap.put(2131362667, 12);
    viewIndexMap.put(2131362662, 13);
    viewIndexMap.put(2131362661, 14);
    viewIndexMap.put(2131362664, 15);
    viewIndexMap.put(2131362663, 16);
    viewIndexMap.put(2131362666, 17);
    viewIndexMap.put(2131362665, 18);
  }

  public final IntStringListener friendCodeListener;

  public MateIntegrationBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 19, includedLayouts, viewIndexMap));
  }

  private MateIntegrationBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, (ImageView) bindings[5], (ImageView) bindings[2], (EditText) bindings[1]);
    this.logoView.setTag(null);
    this.inputField.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registering the included layout's binding as contained lets its pending work be tracked
    // along with this binding's.
    this.loadingBinding = (LoadingStateBinding) bindings[3];
    if (this.loadingBinding != null)
      setContainedBinding(this.loadingBinding);
    
    root.setTag(R.id.dataBinding, this);
    // The listener is built before invalidateAll, so the first pass, which attaches it, finds the
    // field set.
    this.friendCodeListener = new IntStringListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // ===================== INIT =====================
    long l = 0L;

    boolean loading = false;
    boolean active = false;
    String friendCode = null;
    Drawable icon = null;


    Context context;
    int drawableId;

    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 


    // ===================== UI BINDING =====================
    BaseViewModel viewModel = this.viewModel;
    // Bit 0x1 is a new state value, 0x2 a new view model and 0x4 a full invalidation; any of them
    // rebinds the views.
    long l1 = l & 0x7L;

    // ===================== DYNAMIC UI UPDATE =====================
    if (l1 != 0L) {
      // get values from UI Model
      StateFlow state = null;
      if (viewModel != null) {
        state = viewModel.state;
      } 
      // Registers the state flow as local field 0, so later emissions call onFieldChange; a null
      // flow drops the registration. Collection follows the owner given to setLifecycleOwner.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);

      MateIntegrationVIewModel.State model = null;
      if (state != null) {
        // Reads the value current at bind time, cast to this view model's State type.
        model = (MateIntegrationVIewModel.State) state.getValue();
      } 

      if (model != null) {
        friendCode = model.friendCode;
        loading = model.isLoading();
        active = model.isSendEnable();
      } 


      // set flags
      if (l1 != 0L) {
        if (active) {
          l |= 16L;
        } else {
          l |= 8L;
        } 
      }

      // The send flag picks which of two drawables becomes the logo background.
      context = this.logoView.getContext();
      if (active) {
        drawableId = 2131230883;
      } else {
        drawableId = 2131230882;
      } 
      icon = AppCompatResources.getDrawable(context, drawableId);
    } 


    // ===================== UI BINDING UPDATE =====================
    if ((l & 0x7L) != 0L) {
      this.logoView.setBackground(icon);
      TextViewBindingAdapter.setText(this.inputField, friendCode);

      // The included loading view's visibility follows the state's loading flag.
      AppUtils.setVisibleOrGone(this.loadingBinding.loadingView, loading);
    } 

    // Only a full invalidation attaches the text listener, so neither state changes nor view model
    // swaps add another one.
    if ((l & 0x4L) != 0L) {
      EditTextExtensionsKt.addTextChangeListener(this.inputField, this.friendCodeListener);
    } 
    // The included binding runs its own pass on every call.
    executeBindingsOn(this.loadingBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the included loading binding also counts as pending here.
    if (this.loadingBinding.hasPendingBindings())
      return true; 
    return false;
  }
  

  @Override
  public final void onStringResult(int viewId, String value) {
    BaseViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      try {
        MutableStateFlow mutableState = viewModel.mutableState;
        Object current;
        BaseViewModel.ViewState updated;
        // retry until the new state is swapped in atomically
        do {
          // compareAndSet fails if another writer replaced the state after it was read, and the
          // loop then rebuilds from the newer value. The loading flag and phone number carry over.
          // Worked case: "AB12" has length 4, so the send flag becomes true, while an empty string
          // sets it false.
          current = mutableState.getValue();
          MateIntegrationVIewModel.State state = (MateIntegrationVIewModel.State) current;
          updated = state.copy(state.isLoading(), value, state.getPhoneNum(), value.length() > 0);
        } while (!mutableState.compareAndSet(current, updated));
        // Only after the swap succeeds is the new state's saved form stored under "keyState"; a
        // null saved form stores nothing.
        Parcelable parcelable = updated.getSavedState();
        if (parcelable != null) {
          viewModel.savedStateHandle.set("keyState", parcelable);
        } 
      } catch (Exception e) {
        // Any exception is printed and swallowed. One thrown before compareAndSet succeeds, such
        // as a failed cast or a null value, leaves the state as it was.
        e.printStackTrace();
      } 
    } 
  }


  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Sets the full-invalidation bit, the one that attaches the text listener on the next pass,
      // and invalidates the included binding as well.
      this.dirtyFlags = 4L;
    } 
    this.loadingBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int targetVariableId, Object sender, int propertyId) {
    boolean changed = false;
    // Only local field 0, the state flow, is observed. Property id 0 on it sets bit 0x1, and any
    // other id reports no change.
    if (targetVariableId != 0)
      return false; 
    StateFlow observable = (StateFlow) sender;
    if (propertyId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        changed = true;
      } 
    } 
    return changed;
  }

  @Override
  public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner component) {
    super.setLifecycleOwner(component);
    // The included binding gets the same owner, so its observations follow the same lifecycle.
    this.loadingBinding.setLifecycleOwner(component);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    // The view model arrives as variable id 20, and other ids return false.
    if (20 == variableId) {
      MateIntegrationVIewModel viewModel = (MateIntegrationVIewModel)value;

      this.viewModel = viewModel;
      this.mViewModel = viewModel;
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      } 
      notifyPropertyChanged(20);
      requestRebind();
      return true;
    } 
    return false;
  }
}
