/*
 * Keeps typed references to the views of a profile-editing layout: an avatar image, a save button,
 * name and bio input fields, a layout wrapping the name field, a toolbar and two text views. A
 * concrete subclass inflates the layout and passes the views in, and the view model field is left
 * for that subclass to fill and read.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.setting.profile.EditProfileViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class EditProfileBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final Button saveButton;
    public final TextView countText;
    public final EditText nameEdit;
    public final TextInputEditText bioEdit;
    public final Toolbar toolbar;
    public final TextInputLayoutExt nameLayout;
    public final TextView titleText;
    public EditProfileViewModel viewModel;

    public EditProfileBinding(Object component, View view, Button saveButton, EditText nameEdit,
            TextInputEditText bioEdit, ImageView avatarView, TextInputLayoutExt nameLayout,
            Toolbar toolbar,
            TextView titleText,
            TextView countText) {
        // The third argument tells the data-binding base class how many observable fields this
        // binding can register, here one.
        super(component, view, 1);
        this.saveButton = saveButton;
        this.nameEdit = nameEdit;
        this.bioEdit = bioEdit;
        this.avatarView = avatarView;
        this.nameLayout = nameLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.countText = countText;
    }
}
