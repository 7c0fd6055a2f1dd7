package app.dratavel;

import ai.raltelio.dearmate.view.dratavel.DrataVelActivity;

import android.content.Context;

/**
 * Runs injection for the mate answer activity once its context is available.
 */
public final class DrataVelInjectionListener implements t5.b_2 {

    public final HiltDrataVelActivity host;

    public DrataVelInjectionListener(DrataVelActivity host) {
        this.host = host;
    }

    @Override
    public final void a(Context context) {
        HiltDrataVelActivity target = this.host;
        // The flag limits injection to once per activity, even if this listener fires again.
        if (target.injected) {
            return;
        }
        target.injected = true;

        DrataVelEntryPoint entryPoint =
                (DrataVelEntryPoint)target.a();
        DrataVelActivity activity = (DrataVelActivity) target;
        entryPoint.injectDrataVelActivity();
    }
}
