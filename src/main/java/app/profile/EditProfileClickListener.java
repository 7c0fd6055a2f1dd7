/*
 * Handles clicks on the main profile screen for one of two actions, chosen by the integer code
 * given at construction. Code 0 starts the profile editing screen from the fragment's context. Any
 * other code asks the fragment's main view model to select the mate tab.
 */
package app.profile;

import ai.raltelio.dearmate.view.main.MainActivity;
import ai.raltelio.dearmate.view.main.MainViewModel;
import ai.raltelio.dearmate.view.main.profile.MainProfileFragment;
import ai.raltelio.dearmate.view.setting.profile.EditProfileActivity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import app.util.ActivityCompanion;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int action;
    public final MainProfileFragment fragment;

    public EditProfileClickListener(MainProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so any other value, not just 1, falls through to the tab
        // switch.
        switch (this.action) {
            case 0: {
                // Opens the profile editor
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityCompanion companion = EditProfileActivity.Companion;
                // requireContext throws if the fragment has no context when the click arrives.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                companion.start(context);
                return;
            }
            default: {
                // Switches the main screen to the mate tab
                MainProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((MainViewModel) fragment.mainViewModel.getValue()).selectTab(MainActivity.MainTab.MATE);
                return;
            }
        }
    }
}
