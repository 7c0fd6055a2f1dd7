/*
 * Binds the main screen's four tab buttons and an included loading layout to a MainViewModel.
 * Setting the view model, a change in its state flow, or invalidateAll each set a bit in
 * dirtyFlags and ask for a rebind. executeBindings then reads the current State, marks the
 * selected tab's button, shows or hides the loading view, and on a full rebind attaches the tab
 * click listeners. Each button's IntClickListener calls back into onIndexSelected with a fixed
 * number, which selects the matching tab on the view model.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.main.MainActivity;
import ai.raltelio.dearmate.view.main.MainViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.binding.listener.IntClickListener;
import app.ui.base.BaseViewModel;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityBinding2 extends MainActivityBinding implements IntClickListener.IntAction {
	/**
	 * Describes one included layout, loading, which sits under root index 0 at binding index 5.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	/**
	 * Maps view ids that have no binding expressions to binding slots 6 to 10, so mapBindings can
	 * find them.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;
	public final IntClickListener chatClickListener;
	public final IntClickListener feedClickListener;
	public final LoadingStateBinding loadingBinding;
	public final IntClickListener mateClickListener;
	public final IntClickListener profileClickListener;
	public long dirtyFlags;
	// The view model under the name the bindings below read; setVariable keeps the base's mViewModel in step.
	private MainViewModel viewModel;

	static {
		ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
		INCLUDES = includedLayouts;
		includedLayouts.setIncludes(0, new String[]{"loading"}, new int[]{5}, new int[]{R.layout.loading});
		SparseIntArray viewsWithIds = new SparseIntArray();
		VIEWS_WITH_IDS = viewsWithIds;
		viewsWithIds.put(R.id.ivCloseToChat, 6);
		viewsWithIds.put(R.id.barrierTopNav, 7);
		viewsWithIds.put(R.id.constraintLayout, 8);
		viewsWithIds.put(R.id.guideline6, 9);
		viewsWithIds.put(R.id.viewMateMenu, 10);
	}

	public MainActivityBinding2(DataBindingComponent bindingComponent, View view) {
		// Collects the 11 bound views of the layout into an array, indexed as INCLUDES and
		// VIEWS_WITH_IDS describe.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, INCLUDES, VIEWS_WITH_IDS));
	}

	@Override
	public final void executeBindings() {
		boolean isLoading;
		long flags;
		boolean isChat;
		boolean isFeed;
		boolean isMate;
		boolean isProfile;
		synchronized (this) {
			// Taking and clearing the flags together under the lock keeps any change that arrives
			// during binding for the next pass.
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		BaseViewModel baseViewModel = this.viewModel;
		// bit 0: state flow changed, bit 1: view model set, bit 2: full rebind
		if ((flags & 7) != 0) {
			kotlinx.coroutines.flow.StateFlow stateFlow = baseViewModel != null ? baseViewModel.state : null;
			// Registers the current flow as local field 0, so its updates reach onFieldChange and
			// trigger a rebind.
			ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
			MainViewModel.State state = (MainViewModel.State) (stateFlow != null ? stateFlow.getValue() : null);
			MainActivity.MainTab mainTab = state != null ? state.tab : null;
			boolean loading = state != null && state.isLoading;
			// A missing state or tab leaves every flag false, so no button shows as selected; with
			// tab FEED only isFeed is true.
			boolean mate = mainTab == MainActivity.MainTab.MATE;
			isFeed = mainTab == MainActivity.MainTab.FEED;
			boolean profile = mainTab == MainActivity.MainTab.PROFILE;
			boolean chat = mainTab == MainActivity.MainTab.CHAT;
			isLoading = loading;
			isMate = mate;
			isProfile = profile;
			isChat = chat;
		} else {
			isLoading = false;
			isChat = false;
			isFeed = false;
			isMate = false;
			isProfile = false;
		}
		// The buttons map to tabs as follows: back to CHAT, menu to FEED, add to MATE and close to
		// PROFILE.
		if ((flags & 7) != 0) {
			View view = this.backButton;
			Intrinsics.checkNotNullParameter(view, "<this>");
			view.setSelected(isChat);
			View view2 = this.menuButton;
			Intrinsics.checkNotNullParameter(view2, "<this>");
			view2.setSelected(isFeed);
			View view3 = this.addButton;
			Intrinsics.checkNotNullParameter(view3, "<this>");
			view3.setSelected(isMate);
			View view4 = this.closeButton;
			Intrinsics.checkNotNullParameter(view4, "<this>");
			view4.setSelected(isProfile);
			AppUtils.setVisibleOrGone(this.loadingBinding.loadingView, isLoading);
		}
		// Listeners are attached only on a full rebind, because the listener fields never change
		// after construction.
		if ((flags & 4) != 0) {
			this.backButton.setOnClickListener(this.chatClickListener);
			this.menuButton.setOnClickListener(this.feedClickListener);
			this.addButton.setOnClickListener(this.mateClickListener);
			this.closeButton.setOnClickListener(this.profileClickListener);
		}
		// The included loading layout is bound after this one's views on every pass.
		executeBindingsOn(this.loadingBinding);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			try {
				if (this.dirtyFlags != 0) {
					return true;
				}
			} catch (Throwable th) {
				throw th;
			}
		}
		// With no local changes, pending work in the loading layout still counts.
		return this.loadingBinding.hasPendingBindings();
	}

	@Override
	public final void onIndexSelected(int v) {
		// The numbers come from the IntClickListeners built in the constructor: 1 is MATE, 2 CHAT,
		// 3 FEED and 4 PROFILE. Any other number, or a null view model, does nothing.
		switch (v) {
		case 1:
			MainViewModel mateViewModel = this.viewModel;
			boolean hasMateViewModel = mateViewModel != null;
			if (hasMateViewModel) {
				mateViewModel.selectTab(MainActivity.MainTab.MATE);
				return;
			}
			return;
		case 2:
			MainViewModel chatViewModel = this.viewModel;
			boolean hasChatViewModel = chatViewModel != null;
			if (hasChatViewModel) {
				chatViewModel.selectTab(MainActivity.MainTab.CHAT);
				return;
			}
			return;
		case 3:
			MainViewModel feedViewModel = this.viewModel;
			boolean hasFeedViewModel = feedViewModel != null;
			if (hasFeedViewModel) {
				feedViewModel.selectTab(MainActivity.MainTab.FEED);
				return;
			}
			return;
		case 4:
			MainViewModel profileViewModel = this.viewModel;
			boolean hasProfileViewModel = profileViewModel != null;
			if (hasProfileViewModel) {
				profileViewModel.selectTab(MainActivity.MainTab.PROFILE);
			}
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Overwrites the flags instead of ORing into them, leaving only the full-rebind bit
			// set.
			this.dirtyFlags = 4L;
		}
		this.loadingBinding.invalidateAll();
		requestRebind();
	}

	private MainActivityBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slots 1 to 4 hold the four ImageButtons and slot 10 holds the ComposeView; they are
		// handed to the parent in its parameter order.
		super(bindingComponent, view, (ImageButton) bindings[2], (ComposeView) bindings[10], (ImageButton) bindings[3], (ImageButton) bindings[1], (ImageButton) bindings[4]);
		// views without fields of their own are only type-checked
		Barrier barrierTopNav = (Barrier) bindings[7];
		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[8];
		Guideline guideline6 = (Guideline) bindings[9];
		FrameLayout ivCloseToChat = (FrameLayout) bindings[6];
		// Every bit starts set; invalidateAll below replaces this with the full-rebind bit alone.
		this.dirtyFlags = -1L;
		this.backButton.setTag(null);
		this.menuButton.setTag(null);
		this.addButton.setTag(null);
		this.closeButton.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		LoadingStateBinding loadingStateBinding = (LoadingStateBinding) bindings[5];
		this.loadingBinding = loadingStateBinding;
		if (loadingStateBinding != null) {
			setContainedBinding(loadingStateBinding);
		}
		// Tags the root with this binding so it can be looked up from the view later.
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.profileClickListener = new IntClickListener(this, 4);
		this.feedClickListener = new IntClickListener(this, 3);
		this.mateClickListener = new IntClickListener(this, 1);
		this.chatClickListener = new IntClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		// Only local field 0, the state flow, with field id 0 marks bit 0; any other change is
		// reported as not handled.
		if (localFieldId != 0) {
			return false;
		}
		kotlinx.coroutines.flow.StateFlow stateFlow = (kotlinx.coroutines.flow.StateFlow) obj;
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		// Returning true tells the base class that a rebind is needed.
		return true;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included binding gets the same owner, so its own observers follow this screen's
		// lifecycle.
		this.loadingBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Only variable id 20 is accepted; returning false tells the caller this binding has no
		// such variable.
		if (20 != variableId) {
			return false;
		}
		this.viewModel = (MainViewModel) variable;
		this.mViewModel = this.viewModel;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		// Notifies observers of this binding and schedules executeBindings, which will then see
		// bit 1.
		notifyPropertyChanged(20);
		requestRebind();
		return true;
	}
}
