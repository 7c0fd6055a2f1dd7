/*
 * Runs member injection for the registration activity when its context first becomes available,
 * taking the activity's component through the RegisterInjector interface.
 */
package app.onboard.register;

import ai.raltelio.dearmate.view.onboard.register.RegisterActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RegisterContextListener implements OnContextAvailableListener {
    public final RegisterActivityBase activity;

    public RegisterContextListener(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        RegisterActivityBase hiltInjector = this.activity;
        // Inject dependencies only once, when the context first becomes available
        if (!hiltInjector.injected) {
            hiltInjector.injected = true;
            // The cast requires the activity's component to implement RegisterInjector; otherwise
            // it throws a ClassCastException.
            RegisterInjector component = (RegisterInjector) hiltInjector.generatedComponent();
            component.injectRegisterActivity();
        }
    }
}
