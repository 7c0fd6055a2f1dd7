/*
 * Abstract binding for a registration profile step. It keeps the next button, the description and
 * nickname inputs, the profile image, the nickname layout and three text views. It also has a
 * RegisterViewModel variable that a concrete subclass binds.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class RegisterBinding5 extends ViewDataBinding {
    public final Button nextButton;

    public final EditText descriptionInput;

    public final TextInputEditText nicknameInput;

    public final ImageView profileImageView;

    public final TextInputLayoutExt nicknameLayout;

    /**
     * Only declared here; assigning and reading it is left to the subclass's setter and bindings.
     */
    public RegisterViewModel viewModel;

    public final TextView descriptionError;

    public final TextView tvProfile;

    public final TextView skipText;

    /**
     * Arguments map by position: the next button, the description and nickname inputs, the profile
     * image and the nickname layout, then the description error, profile label and skip texts.
     */
    public RegisterBinding5(Object obj, View view, Button button, EditText editText, TextInputEditText textInputEditText, ImageView imageView, TextInputLayoutExt textInputLayoutExt, TextView textView, TextView textView2, TextView textView3) {
        // One local field slot is reserved for an observed value.
        super(obj, view, 1);
        this.nextButton = button;
        this.descriptionInput = editText;
        this.nicknameInput = textInputEditText;
        this.profileImageView = imageView;
        this.nicknameLayout = textInputLayoutExt;
        this.descriptionError = textView;
        this.tvProfile = textView2;
        this.skipText = textView3;
    }
}
