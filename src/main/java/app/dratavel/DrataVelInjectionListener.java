/*
 * Runs the activity's one-time injection once its context is available. It checks and sets the
 * host's injected flag, then casts the Hilt component to DrataVelEntryPoint and calls
 * injectDrataVelActivity.
 */
package app.dratavel;

import ai.raltelio.dearmate.view.dratavel.DrataVelActivity;

import android.content.Context;

public final class DrataVelInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltDrataVelActivity host;

    public DrataVelInjectionListener(DrataVelActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltDrataVelActivity target = this.host;
        // Repeat context callbacks return here without injecting again.
        if (target.injected) {
            return;
        }
        target.injected = true;

        DrataVelEntryPoint entryPoint =
                (DrataVelEntryPoint)target.generatedComponent();
        DrataVelActivity activity = (DrataVelActivity) target;
        entryPoint.injectDrataVelActivity();
    }
}
