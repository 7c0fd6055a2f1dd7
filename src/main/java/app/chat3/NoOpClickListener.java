/*
 * Ignores every click; the case id given to the constructor is neither stored nor read.
 */
package app.chat3;

import android.view.View;

/**
 * Click listener that ignores clicks.
 */
public final class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(int caseId) {
    }

    @Override
    public final void onClick(View it) {
    }
}
