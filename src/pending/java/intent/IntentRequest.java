package intent;

import android.content.Intent;

import intenthandling.IntentHandler;

/**
 * Pairs an intent with its handler; both fields stay reassignable.
 */
public final class IntentRequest
{
    public Intent intent;
    public IntentHandler handler;

    public IntentRequest(final Intent intent, final IntentHandler handler) {
        this.intent = intent;
        this.handler = handler;
    }
}
