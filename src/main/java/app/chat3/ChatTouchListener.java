package app.chat3;

import ai.raltelio.dearmate.view.chat.ChatDetailActivity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Switches the chat screen to panel state 1 on touch without consuming the event.
 */
public final class ChatTouchListener implements View.OnTouchListener {

    public final ChatDetailActivity activity;

    @Override
    public final boolean onTouch(View it, MotionEvent e) {
        ChatDetailActivity activity = this.activity;
        // setPanelState is called only on an actual change, not on every touch event.
        if (activity.panelState != 1) {
            activity.setPanelState(1);
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }

    public ChatTouchListener(ChatDetailActivity activity) {
        this.activity = activity;
    }
}
