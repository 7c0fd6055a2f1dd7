/*
 * Runs the guest-book activity's injection when its context first becomes available. The host's
 * injected flag is checked and set before the component is fetched, cast to GuestBookEntryPoint,
 * and asked to inject.
 */
package app.guestbook;

import ai.raltelio.dearmate.view.guestbook.GuestBookActivity;

import android.content.Context;

public final class GuestBookInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltGuestBookActivity host;

    public GuestBookInjectionListener(GuestBookActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltGuestBookActivity target = this.host;
        if (target.injected) {
            return;
        }
        // Setting the flag before injecting means a later callback skips it even if injection
        // throws.
        target.injected = true;

        GuestBookEntryPoint entryPoint =
                (GuestBookEntryPoint)target.generatedComponent();
        GuestBookActivity activity = (GuestBookActivity) target;
        entryPoint.injectGuestBookActivity();
    }
}
