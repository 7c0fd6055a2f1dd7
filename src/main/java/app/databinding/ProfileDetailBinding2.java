/*
 * Binds a ProfileDetailViewModel to the profile detail screen and its included loading layout.
 * setVariable stores the view model and sets bit 3. executeBindings registers the mates, comments
 * and state StateFlows as local fields 0 to 2, and onFieldChange turns a new value on field n into
 * bit n and another pass. Each pass reads only the flows its flags ask for and writes only the
 * views that depend on them. The included LoadingStateBinding is invalidated, given the lifecycle
 * owner and executed together with this binding.
 */
package app.databinding;

import ai.raltelio.dearmate.view.profile.ProfileDetailViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.callback.ImageLoader;
import app.binding.callback.RecyclerViewExtensionsKt;
import app.binding.callback.TextViewExtensionsKt;
import app.util.AppUtils;

public final class ProfileDetailBinding2 extends ProfileDetailBinding {
  // The base class's views and view model under the names the bindings below use.
  private final Button editProfile = super.backButton;
  private final TextView ellipsisLeft = super.nameView;
  private final ImageView profile = super.hobbyView;
  private final RecyclerView mboundView11 = super.tagList;
  private final RecyclerView posts = super.postList;
  private final TextView roles = super.genderView;
  private final TextView toolbarTitle = super.mbtiView;
  private final TextView mateTag = super.statusView;
  private final TextView nameText = super.introView;
  private final TextView title = super.descriptionView;
  private final LinearLayout emptyLayout = super.infoLayout;
  /**
   * A single include: slot 14, inside the ConstraintLayout at slot 2, is inflated from the
   * "loading" layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);
  /**
   * Slots 15 to 27 hold views found by id instead of by binding tag. Slot 27 is the
   * ConstraintLayout passed first to the base constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  // bits 0-2: mates, comments and state flows; bit 3: view model; bit 4: full rebind
  public long mDirtyFlags = -1L;
  public final TextView headerName;
  /**
   * The included layout's binding, registered as contained so that its rebinds are driven from
   * this binding.
   */
  public final LoadingStateBinding loading;

  static {
    String[] layouts = {"loading"};
    sIncludes.setIncludes(2, layouts, new int[] {14}, new int[] {2131558610});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362619, 15);
    sViewsWithIds.put(2131362225, 16);
    sViewsWithIds.put(2131362202, 17);
    sViewsWithIds.put(2131362200, 18);
    sViewsWithIds.put(2131362753, 19);
    sViewsWithIds.put(2131361883, 20);
    sViewsWithIds.put(2131362203, 21);
    sViewsWithIds.put(2131362201, 22);
    sViewsWithIds.put(2131362658, 23);
    sViewsWithIds.put(2131361904, 24);
    sViewsWithIds.put(2131362751, 25);
    sViewsWithIds.put(2131362634, 26);
    sViewsWithIds.put(ai.raltelio.dearmate.R.id.bottom, 27);
  }

  public ProfileDetailBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private ProfileDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Hands 16 views to ProfileDetailBinding, and the aliases declared above read them back only
    // after this call returns.
    super(bindingComponent, root, (ConstraintLayout) bindings[27], (Button) bindings[13], (TextView) bindings[12],
        (ImageButton) bindings[16], (ImageView) bindings[3], (RecyclerView) bindings[11],
        (RecyclerView) bindings[7], (Toolbar) bindings[15], (TextView) bindings[26], (TextView) bindings[9],
        (TextView) bindings[23], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4],
        (TextView) bindings[10], (LinearLayout) bindings[8]);
    this.editProfile.setTag(null);
    this.ellipsisLeft.setTag(null);
    this.profile.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.headerName = (TextView) bindings[1];
    this.headerName.setTag(null);
    ((ConstraintLayout) bindings[2]).setTag(null);
    this.loading = (LoadingStateBinding) bindings[14];
    // setContainedBinding runs only when slot 14 mapped to a binding.
    if (this.loading != null) {
      setContainedBinding(this.loading);
    }
    this.mboundView11.setTag(null);
    this.posts.setTag(null);
    this.roles.setTag(null);
    this.toolbarTitle.setTag(null);
    this.mateTag.setTag(null);
    this.nameText.setTag(null);
    this.title.setTag(null);
    this.emptyLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final ProfileDetailViewModel viewModel = this.viewModel;
    boolean enableComment = false;
    List mates;
    boolean matesEmpty;
    String userName;
    String commentHeader;
    String userComment;
    CharSequence userIntro;
    CharSequence userMateTag;
    boolean loadingVisible;
    String userImage;
    String userNotice;
    List comments;
    stateRead: {
      noState: {
        // Mask 0x1f matches any bit. 0x19 (mates, view model, full) decides whether the mates flow
        // is read again, and 0x1e decides the same for the comments and state flows.
        if ((0x1fL & dirtyFlags) != 0L) {
          if ((dirtyFlags & 0x19L) != 0L) {
            kotlinx.coroutines.flow.StateFlow matesFlow;
            if (viewModel != null) {
              matesFlow = viewModel.mates;
            } else {
              matesFlow = null;
            }
            // Registration follows the current view model, so replacing the model moves the
            // observation on slot 0 to the new flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, matesFlow);
            if (matesFlow != null) {
              mates = (List) matesFlow.getValue();
            } else {
              mates = null;
            }
            // A null list counts as not empty, so emptyLayout receives false until a list arrives.
            matesEmpty = mates != null ? mates.isEmpty() : false;
          } else {
            matesEmpty = false;
            mates = null;
          }
          if ((dirtyFlags & 0x1eL) != 0L) {
            kotlinx.coroutines.flow.StateFlow commentsFlow;
            kotlinx.coroutines.flow.StateFlow stateFlow;
            if (viewModel != null) {
              commentsFlow = viewModel.comments;
              stateFlow = viewModel.state;
            } else {
              stateFlow = null;
              commentsFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, commentsFlow);
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, stateFlow);
            if (commentsFlow != null) {
              comments = (List) commentsFlow.getValue();
            } else {
              comments = null;
            }
            ProfileDetailViewModel.ProfileDetailState state;
            if (stateFlow != null) {
              state = (ProfileDetailViewModel.ProfileDetailState) stateFlow.getValue();
            } else {
              state = null;
            }
            // The header is built from the user name and the comment count. For example, a null
            // state with three comments passes null and 3 to the format string.
            int commentCount = comments != null ? comments.size() : 0;
            if (state != null) {
              userName = state.userName;
            } else {
              userName = null;
            }
            commentHeader = this.roles.getResources().getString(2131886334, userName, Integer.valueOf(commentCount));
            // State members are copied only when bit 2, 3 or 4 is set and the state exists.
            // Otherwise the state texts stay null and enableComment stays false.
            if ((dirtyFlags & 0x1cL) != 0L && state != null) {
              userComment = state.userComment;
              userImage = state.userImage;
              userIntro = state.userIntro;
              userMateTag = state.userMateTag;
              enableComment = state.isEnableComment;
              loadingVisible = state.isLoading;
              userNotice = state.userNotice;
              // Leaves both labelled blocks with every value set, skipping the null defaults
              // below.
              break stateRead;
            }
            loadingVisible = false;
            userComment = null;
            // Keeps the mates, comments, user name and header just computed, and nulls only the
            // remaining state members after the noState block.
            break noState;
          }
        } else {
          matesEmpty = false;
          mates = null;
        }
        // Reached only when the comments and state flows were not read again. These null values
        // are never written, because every write below requires a bit from 1 to 4.
        loadingVisible = false;
        comments = null;
        commentHeader = null;
        userComment = null;
        userName = null;
      }
      userIntro = null;
      userMateTag = null;
      userNotice = null;
      userImage = null;
    }
    // For example, when only the state flow changes (value 4), 0x1c matches here, 0x1a and 0x19 do
    // not match, and 0x1e below rebuilds the header.
    if ((dirtyFlags & 0x1cL) != 0L) {
      this.editProfile.setEnabled(enableComment);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ellipsisLeft, userNotice);
      ImageView profileView = this.profile;
      ImageLoader.loadImageInternal(profileView, userImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(profileView.getContext(), 2131230874), true, null,
          null, false, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerName, userName);
      // The state's isLoading controls the included layout's loadingView.
      AppUtils.setVisibleOrGone(this.loading.loadingView, loadingVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, userIntro);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mateTag, userMateTag);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, userComment);
    }
    if ((0x1aL & dirtyFlags) != 0L) {
      RecyclerViewExtensionsKt.submitListWithoutAnimation(this.mboundView11, comments);
    }
    if ((0x19L & dirtyFlags) != 0L) {
      RecyclerViewExtensionsKt.submitListWithoutAnimation(this.posts, mates);
      AppUtils.setVisibleOrGone(this.emptyLayout, matesEmpty);
    }
    if ((dirtyFlags & 0x1eL) != 0L) {
      TextViewExtensionsKt.setHtmlText(this.roles, commentHeader);
    }
    // Runs the included binding's pending work within the same pass.
    executeBindingsOn(this.loading);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Work pending in the included loading binding also counts as pending here.
    if (loading.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 4 alone matches every mask in executeBindings, so every view refreshes. The included
      // binding is invalidated as well.
      mDirtyFlags = 16L;
    }
    loading.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    switch (localFieldId) {
      case 0:
        // Only fieldId 0 is acted on. Any other id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      case 1:
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 2L;
            changed = true;
          }
        }
        return changed;
      case 2:
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      default:
        return false;
    }
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // StateFlow registrations observe through the lifecycle owner, so the included binding is
    // given the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    loading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Variable id 20 is the view model. Its bit 3 is in every mask, so all three flows are
    // registered again against the new model.
    if (20 == variableId) {
      this.viewModel = (ProfileDetailViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 8L;
      }
      notifyPropertyChanged(20);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
