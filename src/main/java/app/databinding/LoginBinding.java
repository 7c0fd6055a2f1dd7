package app.databinding;

import ai.raltelio.dearmate.view.onboard.login.LoginViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Local field count 1: one observable slot can mark a concrete binding dirty.
 */
public abstract class LoginBinding extends ViewDataBinding {
    public final ImageView ivGoogle;

    public final Button naver;

    public final Button google;

    public final ImageView ivKakao;

    public final Button kakao;

    public final TextView email;

    public final ImageView ivNaver;

    public LoginViewModel viewModel;

    /**
     * Arguments arrive in a different order from the fields: the e-mail link, the Google button,
     * the three provider icons, then the Kakao and Naver buttons.
     */
    public LoginBinding(Object obj, View view, TextView textView, Button button, ImageView imageView, ImageView imageView2, ImageView imageView3, Button button2, Button button3) {
        super(obj, view, 1);
        this.email = textView;
        this.google = button;
        this.ivGoogle = imageView;
        this.ivKakao = imageView2;
        this.ivNaver = imageView3;
        this.kakao = button2;
        this.naver = button3;
    }
}
