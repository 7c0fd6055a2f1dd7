/*
 * Abstract data-binding holder for an edit form under a ConstraintLayout root. The form has a
 * ComposeView, a plain name input, title and content fields inside TextInputLayouts, preview and
 * close images, a counter and an error text. A generated subclass supplies the views in
 * constructor order and implements setViewModel to attach a RainbowPuppySettingViewModel.
 */
package app.databinding;

import ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RainbowPuppySettingBinding3 extends ViewDataBinding
{

    public final ComposeView composeView;
    public final EditText nameInput;
    public final TextInputEditText titleEdit;
    public final TextInputEditText contentEdit;
    public final ImageView previewImage;
    public final ImageView closeImage;
    public final ConstraintLayout rootLayout;
    public final TextInputLayout titleLayout;
    public final TextInputLayout contentLayout;
    public final TextView counterView;
    public final TextView errorView;
    public RainbowPuppySettingViewModel viewModel;

    public RainbowPuppySettingBinding3(final Object bindingComponent, final View view, final ComposeView composeView, final EditText nameInput, final TextInputEditText titleEdit, final TextInputEditText contentEdit, final ImageView previewImage, final ImageView closeImage, final ConstraintLayout rootLayout, final TextInputLayout titleLayout, final TextInputLayout contentLayout, final TextView counterView, final TextView errorView) {
        // Two observable local fields are declared, so a subclass may register two observables
        // whose changes arrive through onFieldChange.
        super(bindingComponent, view, 2);
        this.composeView = composeView;
        this.nameInput = nameInput;
        this.titleEdit = titleEdit;
        this.contentEdit = contentEdit;
        this.previewImage = previewImage;
        this.closeImage = closeImage;
        this.rootLayout = rootLayout;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.counterView = counterView;
        this.errorView = errorView;
    }

    /**
     * Abstract, so each subclass decides how the view model reaches the views.
     */
    public abstract void setViewModel(final RainbowPuppySettingViewModel viewModel);
}
