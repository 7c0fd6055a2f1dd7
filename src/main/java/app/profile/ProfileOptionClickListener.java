/*
 * Routes clicks on the main profile screen to one of two activities, based on the integer code
 * fixed at construction. Code 0 starts the settings screen and any other code starts the profile
 * notice screen. Both are launched through an ActivityCompanion using the fragment's context.
 */
package app.profile;

import ai.raltelio.dearmate.view.main.profile.MainProfileFragment;
import ai.raltelio.dearmate.view.setting.SettingActivity;
import ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeActivity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import app.util.ActivityCompanion;

public final class ProfileOptionClickListener implements View.OnClickListener {
    public final int action;
    public final MainProfileFragment fragment;

    public ProfileOptionClickListener(MainProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 reaches the default branch, so unknown codes open the profile
        // notice screen.
        switch (this.action) {
            case 0: {
                // Opens the settings screen
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityCompanion companion = SettingActivity.Companion;
                // requireContext throws if the fragment has no context, so the activity is not
                // started in that case.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                companion.start(context);
                return;
            }
            default: {
                // Opens the profile notice screen
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityCompanion companion = ProfileNoticeActivity.Companion;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                companion.start(context);
                return;
            }
        }
    }
}
