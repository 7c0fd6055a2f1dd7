/*
 * Binds a symbol-set model, four click listeners and four strings onto a panel of three labels and
 * four included child bindings. Each setter stores its value, sets its own dirty bit, notifies the
 * property and requests a rebind. executeBindings tests a snapshot of the bits against masks, so
 * only the views fed by a changed value are rewritten, and bit 0x2000 from invalidateAll matches
 * every mask. The children receive their variables during this pass and are executed last, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to all four of them.
 */
package app.databinding;

import ai.raltelio.dearmate.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chatbot.ui.CustomEmotionSymbolUiModel;

import java.util.List;

public final class PhotoPickerBinding extends BottomMenuBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Ten slots in all: the container at slot 3 holds four included layouts, bound into slots
        // 5 to 8; the first comes from one layout and the other three share a second layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(3, new String[]{"item_add_pic_camera", "item_img_puppy", "item_img_puppy", "item_img_puppy"}, new int[]{5, 6, 7, 8}, new int[]{2131558537, 2131558579, 2131558579, 2131558579});

        viewsWithIds = new SparseIntArray();
        // The label found by id takes slot 9, the last slot.
        viewsWithIds.put(R.id.text_view_label, 9);

    }

    public PhotoPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private PhotoPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 8 arrive as child bindings created from the included layouts rather than
        // plain views; the TextViews come from slots 4, 1 and 2.
        super(bindingComponent, root,
                (ClickHandlerBinding) bindings[5],
                (LinearLayout) bindings[3],
                (ImageActionBinding) bindings[6],
                (ImageActionBinding) bindings[7],
                (ImageActionBinding) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2]);

        // setContainedBinding makes each included binding send its rebind requests through this
        // parent.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.firstItem != null) {
            setContainedBinding(this.firstItem);
        }
        if (this.secondItem != null) {
            setContainedBinding(this.secondItem);
        }
        if (this.thirdItem != null) {
            setContainedBinding(this.thirdItem);
        }
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Sets bit 0x2000 and invalidates all four children, so the first pass writes everything.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        View.OnClickListener secondClickListener;
        String fourthText;
        View.OnClickListener fourthClickListener;
        View.OnClickListener firstClickListener;
        String thirdText;
        String firstText;
        SymbolFields state;
        View.OnClickListener thirdClickListener;
        String secondText;

        // The snapshot is taken and cleared under the lock; bits set by setters during the pass
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Each value is read once into a local, so every step below works from the same values.
        secondClickListener = this.secondClickListener;
        fourthText = this.fourthText;
        fourthClickListener = this.fourthClickListener;
        firstClickListener = this.firstClickListener;
        thirdText = this.thirdText;
        firstText = this.firstText;
        state = SymbolFields.of(this.state);
        thirdClickListener = this.thirdClickListener;
        secondText = this.secondText;

        String lastImageName = null;
        String state_secondImagePath = null;
        String state_firstImagePath = null;
        String state_thirdImagePath = null;
        String state_defaultImgUrl = null;

        String s_secondText = null;
        String countText = null;

        // 0x3720 is the union of the three masks below: state 0x400, the four texts 0x200, 0x1000,
        // 0x100 and 0x20, and the full-pass bit 0x2000.
        if ((dirtyFlags & 0x3720L) != 0) {

            // The first label depends on state, firstText (0x200) and secondText (0x1000).
            if ((dirtyFlags & 0x3600L) != 0) {
                if (state != null) {
                    lastImageName = state.firstLabelText;
                }

                if (lastImageName != null) {
                    // Replaces every occurrence of secondText in the title with firstText: the
                    // title "Hi NAME" with secondText "NAME" and firstText "you" gives "Hi you".
                    // String.replace throws NullPointerException if either text is null while the
                    // title is not.
                    lastImageName = lastImageName.replace(secondText, firstText);
                }
            }

            // The second label depends on state, thirdText (0x100) and fourthText (0x20), and
            // applies the same replace rule to the description.
            if ((dirtyFlags & 0x2520L) != 0) {
                if (state != null) {
                    s_secondText = state.secondLabelText;
                }

                if (s_secondText != null) {
                    s_secondText = s_secondText.replace(fourthText, thirdText);
                }
            }

            // The count and the item values depend only on state and the full pass.
            if ((dirtyFlags & 0x2400L) != 0) {
                int pickCount = 0;
                List<String> pickedFiles = null;
                if (state != null) {
                    pickCount = state.getPickCount();
                    state_defaultImgUrl = state.defaultImageUrl;

                    pickedFiles = state.pickedFiles;
                }

                // With no model the count is 0 and the text reads "(0/3)"; with two images it
                // reads "(2/3)".
                countText = "(" + pickCount;

                if (pickedFiles != null) {
                    // getFromList returns null for an index past the end, so with one picked file
                    // only the first path is set and the second and third items get null.
                    state_thirdImagePath = (String) ViewDataBinding.getFromList(pickedFiles, 2);
                    state_firstImagePath = (String) ViewDataBinding.getFromList(pickedFiles, 0);
                    state_secondImagePath = (String) ViewDataBinding.getFromList(pickedFiles, 1);
                }

                countText = countText + "/3)";
            }
        }

        if ((dirtyFlags & 0x2080L) != 0) {
            // The first listener goes to the toolbar binding, and each later listener goes to the
            // item one place before it: second to firstItem, third to secondItem, fourth to
            // thirdItem.
            this.toolbarBinding.setClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // Every item gets the same default image URL as its title and its own picked path as
            // its subtitle.
            this.firstItem.setTitle(state_defaultImgUrl);
            this.firstItem.setSubtitle(state_firstImagePath);

            this.secondItem.setTitle(state_defaultImgUrl);
            this.secondItem.setSubtitle(state_secondImagePath);

            this.thirdItem.setTitle(state_defaultImgUrl);
            this.thirdItem.setSubtitle(state_thirdImagePath);

            TextViewBindingAdapter.setText(this.thirdLabel, countText);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            this.firstItem.setClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.secondItem.setClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.thirdItem.setClickListener(fourthClickListener);
        }
        if ((dirtyFlags & 0x3600L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, lastImageName);
        }

        if ((dirtyFlags & 0x2520L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, s_secondText);
        }

        // The children execute after their variables are set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.thirdItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any of the four children still has bits set.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8192 is bit 0x2000, which every mask in executeBindings includes.
            dirtyFlags = 8192;
        }
        this.toolbarBinding.invalidateAll();
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldHandleId, Object localFieldObject, int fieldId) {
        // Local field ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8; each handler marks its bit
        // only for fieldId 0 and returns false otherwise.
        switch (localFieldHandleId) {
            case 0:
                return onChangeToolbarBinding((ImageActionBinding) localFieldObject, fieldId);
            case 1:
                return onChangeViewHandler((ClickHandlerBinding) localFieldObject, fieldId);
            case 2:
                return onChangeFirstItem((ImageActionBinding) localFieldObject, fieldId);
            case 3:
                return onChangeThirdItem((ImageActionBinding) localFieldObject, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeToolbarBinding(ImageActionBinding bindingComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewHandler(ClickHandlerBinding bindingComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstItem(ImageActionBinding bindingComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdItem(ImageActionBinding bindingComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldVarDataIdOrFieldHandleId, Object varData) {
        // Starts true and only the final else clears it; each known id is routed to its setter,
        // for example 19 to setViewModel.
        boolean isHandled = true;
        if (2 == localFieldVarDataIdOrFieldHandleId) {
            setSecondClickListener((View.OnClickListener) varData);
        } else if (14 == localFieldVarDataIdOrFieldHandleId) {
            setFourthText((String) varData);
        } else if (4 == localFieldVarDataIdOrFieldHandleId) {
            setFourthClickListener((View.OnClickListener) varData);
        } else if (1 == localFieldVarDataIdOrFieldHandleId) {
            setFirstClickListener((View.OnClickListener) varData);
        } else if (13 == localFieldVarDataIdOrFieldHandleId) {
            setThirdText((String) varData);
        } else if (11 == localFieldVarDataIdOrFieldHandleId) {
            setFirstText((String) varData);
        } else if (19 == localFieldVarDataIdOrFieldHandleId) {
            setViewModel((CustomEmotionSymbolUiModel) varData);
        } else if (3 == localFieldVarDataIdOrFieldHandleId) {
            setThirdClickListener((View.OnClickListener) varData);
        } else if (12 == localFieldVarDataIdOrFieldHandleId) {
            setSecondText((String) varData);
        } else {
            isHandled = false;
        }
        return isHandled;
    }


    @Override
    public final void setFirstClickListener(View.OnClickListener firstClickListener) {
        // Bit 0x80 appears only in mask 0x2080, so a new first listener rewrites the toolbar
        // binding's listener and nothing else.
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setThirdClickListener(View.OnClickListener thirdClickListener) {
        this.thirdClickListener = thirdClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setFourthClickListener(View.OnClickListener fourthClickListener) {
        this.fourthClickListener = fourthClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setFirstText(String firstText) {
        // Bit 0x200 appears only in mask 0x3600, so this recomputes the first label.
        this.firstText = firstText;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setSecondText(String secondText) {
        // Bit 0x1000 is also in 0x3600: changing the text searched for by the replace rewrites the
        // first label.
        this.secondText = secondText;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setThirdText(String thirdText) {
        // Bit 0x100 is in 0x2520, so the second label is recomputed.
        this.thirdText = thirdText;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setFourthText(String fourthText) {
        // Bit 0x20 is in 0x2520 as well, so the second label is recomputed.
        this.fourthText = fourthText;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setViewModel(CustomEmotionSymbolUiModel viewModel) {
        // Bit 0x400 is in all three text masks, so a new model rewrites both labels, the count and
        // all three items.
        this.state = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * The symbol set's members under the names executeBindings reads: its title and description
     * are the two label texts, and its images are the picked files (their number the pick count).
     */
    private static final class SymbolFields {
        final String firstLabelText, secondLabelText, defaultImageUrl;
        final List<String> pickedFiles;

        private SymbolFields(CustomEmotionSymbolUiModel m) {
            firstLabelText = m.getTitle();
            secondLabelText = m.getDesc();
            defaultImageUrl = m.getDefaultImgUrl();
            pickedFiles = m.getImgs();
        }

        int getPickCount() {
            // Returns the size of the image list; executeBindings calls this only when the model
            // is non-null.
            return pickedFiles.size();
        }

        static SymbolFields of(CustomEmotionSymbolUiModel m) {
            // A null model gives null, which executeBindings treats as no title, no description
            // and no images.
            return m == null ? null : new SymbolFields(m);
        }
    }
}
