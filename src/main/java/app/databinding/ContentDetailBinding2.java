/*
 * Drives a content detail screen from a ContentDetailViewModel. setVariable stores the model, and
 * executeBindings subscribes to three of its StateFlows (comments list, loading state, detail
 * model) and pushes their current values into the recycler view, the swipe-refresh spinner, the
 * back button icon and the header, title and subtitle texts. Each flow is registered under local
 * id 0, 1 or 2; when it emits, onFieldChange sets dirty bit 1, 2 or 4, and the next pass redraws
 * only the views that depend on it. Bit 8 marks a new model and bit 16 a full invalidation. A
 * pull-to-refresh gesture comes back through onRefresh, which asks the model to reload.
 */
package app.databinding;

import ai.raltelio.dearmate.view.content.ContentDetailViewModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ai.raltelio.dearmate.R;

import java.util.List;

import app.binding.callback.RecyclerViewExtensionsKt;
import app.insets.SwipeRefreshExtKt;
import app.binding.listener.RefreshListener;
import comment.ui.ContentDetailUiModel;

public final class ContentDetailBinding2 extends ContentDetailBindingBase implements RefreshListener.RefreshAction {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final TextView emptyText;
   public final RefreshListener refreshListener;

   static {
      // Slots 7 to 10 are found by view id rather than by binding tag: 7 is cast to the toolbar, 8
      // to an image button, 9 to the bottom layout and 10 to the ComposeView.
      viewIdMap.put(2131362619, 7);
      viewIdMap.put(2131362235, 8);
      viewIdMap.put(R.id.bottom, 9);
      viewIdMap.put(2131362018, 10);
   }

   public ContentDetailBinding2(DataBindingComponent bindingComponent, View root) {
      // Eleven slots, 0 to 10, cover tagged views 0 to 6 and the four id-mapped ones.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
   }

   private ContentDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(
         bindingComponent,
         root,
         (ComposeView)bindings[10],
         (ImageButton)bindings[6],
         (RecyclerView)bindings[3],
         (SwipeRefreshLayout)bindings[2],
         (TextView)bindings[5],
         (TextView)bindings[4]
      );
      ConstraintLayout bottomLayout = (ConstraintLayout)bindings[9];
      ImageButton extraButton = (ImageButton)bindings[8];
      Toolbar toolbar = (Toolbar)bindings[7];
      this.backButton.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      TextView emptyView = (TextView)bindings[1];
      // Slot 1 is kept as emptyText, and executeBindings writes the detail model's header into it.
      this.emptyText = emptyView;
      this.emptyText.setTag(null);
      this.recyclerView.setTag(null);
      this.refreshLayout.setTag(null);
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // The listener takes this binding as its action, so a refresh gesture lands in onRefresh. It
      // is built before invalidateAll so that the first pass can attach it.
      this.refreshListener = new RefreshListener(this, 1);
      this.invalidateAll();
   }

   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and clearing under the lock means a flow emission during the pass sets a fresh
         // bit and schedules another pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ContentDetailViewModel viewModel = this.viewModel;
      List items = null;
      boolean refreshing = false;
      String header = null;
      String title = null;
      String subtitle = null;
      Drawable selectedIcon = null;
      Drawable subtitleIcon = null;
      // 0x1f is the union of all five bits. Each inner mask is one flow's own bit plus bit 8 (new
      // model) and bit 16 (invalidateAll): 0x19 = 1|8|16, 0x1a = 2|8|16 and 0x1c = 4|8|16. For
      // example, if only the comments flow emits, the flags are 1, so the list is re-read and
      // resubmitted while the spinner and the detail texts are left alone.
      if ((0x1fL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0x19L) != 0L) {
            kotlinx.coroutines.flow.StateFlow itemsFlow;
            if (viewModel != null) {
               itemsFlow = viewModel.commentsState;
            } else {
               itemsFlow = null;
            }

            // Registering on every pass moves the subscription to the new model's flow, and a null
            // flow drops the old one. Id 0 is the localFieldId that onFieldChange later receives
            // for this flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, itemsFlow);
            if (itemsFlow != null) {
               items = (List)itemsFlow.getValue();
            }
         }

         if ((dirtyFlags & 0x1aL) != 0L) {
            kotlinx.coroutines.flow.StateFlow stateFlow;
            if (viewModel != null) {
               stateFlow = viewModel.state;
            } else {
               stateFlow = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow);
            ContentDetailViewModel.UiState state;
            if (stateFlow != null) {
               state = (ContentDetailViewModel.UiState)stateFlow.getValue();
            } else {
               state = null;
            }

            if (state != null) {
               // With no state value, refreshing stays false and the spinner is set to stopped.
               refreshing = state.isLoading;
            }
         }

         long uiDirty = dirtyFlags & 0x1cL;
         if (uiDirty != 0L) {
            kotlinx.coroutines.flow.StateFlow uiFlow;
            if (viewModel != null) {
               uiFlow = viewModel.detailState;
            } else {
               uiFlow = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, uiFlow);
            DetailFields uiModel;
            if (uiFlow != null) {
               // DetailFields.of returns null for a null value; the texts then stay null and both
               // flags stay false.
               uiModel = DetailFields.of((ContentDetailUiModel)uiFlow.getValue());
            } else {
               uiModel = null;
            }

            boolean selected = false;
            boolean highlighted = false;
            if (uiModel != null) {
               header = uiModel.header;
               title = uiModel.title;
               subtitle = uiModel.subtitle;
               selected = uiModel.selected;
               highlighted = uiModel.highlighted;
            }

            if (uiDirty != 0L) {
               dirtyFlags |= selected ? 256L : 128L;
            }

            if ((dirtyFlags & 0x1cL) != 0L) {
               dirtyFlags |= highlighted ? 64L : 32L;
            }

            // Each icon is picked by a flag from a pair of drawables: selected picks the back
            // button's image and highlighted picks the subtitle's start drawable. Without a model,
            // both take the false-case drawable.
            selectedIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.backButton.getContext(), selected ? 2131231056 : 2131231058);
            Context context = this.subtitleView.getContext();
            subtitleIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, highlighted ? 2131231094 : 2131231159);
         }
      }

      // The same 0x1c mask gates these writes, so these views change only when the detail flow
      // emitted, the model was replaced or everything was invalidated.
      if ((0x1cL & dirtyFlags) != 0L) {
         this.backButton.setImageDrawable(selectedIcon);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, header);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
         androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.subtitleView, subtitleIcon);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      }

      if ((0x19L & dirtyFlags) != 0L) {
         // The comments mask also covers a new model and invalidateAll, so a replaced model's
         // list, or a null one, is submitted even if its flow has not emitted.
         RecyclerViewExtensionsKt.submitListWithoutAnimation(this.recyclerView, items);
      }

      if ((0x10L & dirtyFlags) != 0L) {
         // Bit 16 is set only by invalidateAll, so the refresh listener is attached on the first
         // pass and after each full invalidation, not on each model change.
         SwipeRefreshExtKt.setOnRefreshListener(this.refreshLayout, this.refreshListener);
      }

      if ((dirtyFlags & 0x1aL) != 0L) {
         SwipeRefreshExtKt.setRefreshingState(this.refreshLayout, refreshing);
      }
   }

   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if (this.mDirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   /**
    * Only fieldId 0 counts as a change. localFieldId picks the bit and matches the ids passed to
    * updateStateFlowRegistration. Returning true tells the base class to schedule a rebind.
    */
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      boolean result;
      switch (localFieldId) {
         case 0:
            kotlinx.coroutines.flow.StateFlow itemsFlow = (kotlinx.coroutines.flow.StateFlow)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 1L;
               }

               changed = true;
            } else {
               changed = false;
            }

            result = changed;
            break;
         case 1:
            kotlinx.coroutines.flow.StateFlow stateFlow = (kotlinx.coroutines.flow.StateFlow)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 2L;
               }

               changed = true;
            } else {
               changed = false;
            }

            result = changed;
            break;
         case 2:
            kotlinx.coroutines.flow.StateFlow uiFlow = (kotlinx.coroutines.flow.StateFlow)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 4L;
               }

               changed = true;
            } else {
               changed = false;
            }

            result = changed;
            break;
         default:
            result = false;
      }

      return result;
   }

   public final void onRefresh() {
      ContentDetailViewModel vm = this.viewModel;
      // A refresh gesture that arrives before a model is set is ignored.
      if (vm != null) {
         vm.loadContent();
      }
   }

   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 20 is handled. A new model raises bit 8, which hits all three flow masks
      // but not bit 16, so the refresh listener is not reattached.
      if (20 == variableId) {
         this.viewModel = (ContentDetailViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         this.notifyPropertyChanged(20);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * The content's members under the names executeBindings reads: the mate's name heads the page,
    * the comment count is the title, the like count (with the like icon) the subtitle, and the
    * bookmark flag picks the bookmark icon.
    */
   private static final class DetailFields {
      final String header, title, subtitle;
      final boolean selected, highlighted;

      private DetailFields(ContentDetailUiModel m) {
         header = m.getName();
         title = m.getCommentCount();
         subtitle = m.getLikeCount();
         selected = m.isBookmark();
         highlighted = m.isLike();
      }

      /**
       * Returns null for a null model, which executeBindings treats as "no detail": null texts and
       * both icons in their false case.
       */
      static DetailFields of(ContentDetailUiModel m) {
         return m == null ? null : new DetailFields(m);
      }
   }
}
