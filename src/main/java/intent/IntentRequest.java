package intent;

import android.content.Intent;

import app.activity.ActivityResultListener;

/**
 * A request queued for TedOnActivityResult's ProxyActivity: pairs an intent with its handler; both
 * fields stay reassignable.
 */
public final class IntentRequest
{
    public Intent intent;
    public ActivityResultListener handler;

    public IntentRequest(final Intent intent, final ActivityResultListener handler) {
        this.intent = intent;
        this.handler = handler;
    }
}
