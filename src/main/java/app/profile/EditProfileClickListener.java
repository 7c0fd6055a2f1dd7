package app.profile;

import ai.raltelio.dearmate.view.main.MainActivity;
import ai.raltelio.dearmate.view.main.MainViewModel;
import ai.raltelio.dearmate.view.main.profile.MainProfileFragment;
import ai.raltelio.dearmate.view.setting.profile.EditProfileActivity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import np.j_2;

/**
 * One class serves two buttons. Action 0 opens EditProfileActivity, and any other value switches
 * the main tab to MATE.
 */
public final class EditProfileClickListener implements View.OnClickListener {
    public final int action;
    public final MainProfileFragment fragment;

    public EditProfileClickListener(MainProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Opens the profile editor
                Fragment fragment = this.fragment;
                j_2.f(fragment, "this$0");
                android.support.v4.media.a_2 companion = EditProfileActivity.Companion;
                // requireContext throws IllegalStateException when the fragment is detached.
                Context context = fragment.requireContext();
                j_2.e(context, "requireContext()");
                companion.F(context);
                return;
            }
            default: {
                // Switches the main screen to the mate tab
                MainProfileFragment fragment = this.fragment;
                j_2.f(fragment, "this$0");
                ((MainViewModel) fragment.mainViewModel.getValue()).changeTab(MainActivity.Tab.MATE);
                return;
            }
        }
    }
}
