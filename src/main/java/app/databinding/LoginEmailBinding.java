/*
 * Abstract holder for an email login screen's views and its LoginEmailViewModel; the constructor
 * assigns each final view field once.
 */
package app.databinding;

import ai.raltelio.dearmate.view.onboard.email.LoginEmailViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginEmailBinding extends ViewDataBinding {

    public final EditText mboundView1;
    public final TextInputEditText mboundView2;

    public final Button btLogin;
    public final Button btRegister;
    public final TextView tvFindPwd;

    public final Toolbar toolbar;

    /**
     * Public and not final, so it can be read or replaced at any time; nothing in this class
     * requests a rebind when it changes.
     */
    public LoginEmailViewModel viewModel;

    /**
     * Parameter order differs from field order: the two buttons come first, then the two inputs,
     * the toolbar and tvFindPwd.
     */
    public LoginEmailBinding(Object obj, View view, Button btLogin, Button btRegister, EditText mboundView1, TextInputEditText mboundView2, Toolbar toolbar, TextView tvFindPwd) {
        // The 1 tells ViewDataBinding to reserve one slot for an observed local field.
        super(obj, view, 1);
        this.btLogin = btLogin;
        this.btRegister = btRegister;
        this.mboundView1 = mboundView1;
        this.mboundView2 = mboundView2;
        this.toolbar = toolbar;
        this.tvFindPwd = tvFindPwd;
    }
}
