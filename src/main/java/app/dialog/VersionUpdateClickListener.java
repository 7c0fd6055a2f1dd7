/*
 * Handles a click on the version-update dialog: it stores the offered target version and today's
 * date as preferences, then restarts the SchemeActivity in place by finishing it and relaunching
 * its own intent, with animations suppressed.
 */
package app.dialog;

import ai.raltelio.dearmate.view.SchemeActivity;

import android.content.DialogInterface;

import app.task.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class VersionUpdateClickListener implements DialogInterface.OnClickListener {

    public final String targetVersion;
    public final SchemeActivity activity;



    public VersionUpdateClickListener(SchemeActivity activity, String targetVersion) {
        this.targetVersion = targetVersion;
        this.activity = activity;
    }



    @Override
    public void onClick(DialogInterface d, int which) {

        String targetVersion = this.targetVersion;
        SchemeActivity activity = this.activity;

        PreferenceStore.savePreference(
                "pref_key_version_checker_target_version_for_today_update_notification",
                targetVersion
        );
        Date date = new Date(System.currentTimeMillis());
        // The date is formatted as yyyy-MM-dd, so every click on the same day stores the same
        // string.
        PreferenceStore.savePreference(
                "pref_key_version_checker_target_version_for_today_notification",
                new SimpleDateFormat("yyyy-MM-dd").format(date)
        );

        activity.finish();
        // Passing 0, 0 after finish and again after startActivity removes both transition
        // animations.
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }
}
