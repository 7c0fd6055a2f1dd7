/*
 * Runs one of two actions when a popup window is dismissed, chosen by caseId: id 0 resets the chat
 * screen's action button icon, and any other id calls the ChatMenuPopup's own onDismiss callback.
 */
package app.chat3;

import ai.raltelio.dearmate.view.chat.ChatDetailActivity;
import app.databinding.ChatDetailBinding2;
import app.ui.base.ViewModelActivity;
import androidx.core.content.ContextCompat;

import android.widget.PopupWindow;

/**
 * Shared popup dismiss listener; caseId selects the callback.
 */
public final class DismissListener implements PopupWindow.OnDismissListener {

    public final int caseId;
    public final Object target;

    public DismissListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        switch (caseId) {
            case 0: {
                ViewModelActivity activity = (ChatDetailActivity) target;
                ((ChatDetailBinding2) activity.getBinding()).actionButton.setImageDrawable(ContextCompat.getDrawable(activity, 2131231105));
                return;
            }
            // Every id other than 0 lands here, so target must then be a ChatMenuPopup or the cast
            // fails.
            default: {
                ChatMenuPopup popup = (ChatMenuPopup) target;
                popup.getOnDismiss().invoke();
                return;
            }
        }
    }
}
