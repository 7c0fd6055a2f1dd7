/*
 * Click handler for the chat screen, chosen by action: 0 cycles the activity's state, and any
 * other value toggles the menu popup, or shows a toast when the view model's menu list is empty.
 */
package app.chat3;

import ai.raltelio.dearmate.view.chat.ChatDetailActivity;
import ai.raltelio.dearmate.view.chat.ChatDetailViewModel;

import android.view.View;
import android.widget.Toast;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMenuClickListener implements View.OnClickListener {

    public final int action;
    public final ChatDetailActivity activity;

    public ChatMenuClickListener(ChatDetailActivity chatDetailActivity, int action) {
        this.action = action;
        this.activity = chatDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChatDetailActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int nextState = 1;
                // The state is treated as 1-based: 2 gives ordinal 1 and next state 3, 3 gives
                // ordinal 2 and next state 1, and anything outside 1 to 3 throws.
                int ordinal = owner.getCurrentState() - 1;
                // states 0 and 1 switch to 3, state 2 switches to 1
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    nextState = 3;
                }
                owner.setState(nextState);
                return;
            default:
                ChatDetailActivity host = this.activity;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The empty check comes first, so an empty menu never opens the popup; duration 0
                // is Toast.LENGTH_SHORT.
                if (((ChatDetailViewModel.ChatState) host.getViewModel().state.getValue()).menuList.isEmpty()) {
                    Toast.makeText(host, "등록된 메뉴가 없습니다.", 0).show();
                    return;
                } else if (host.getMenuPopup().isShowing()) {
                    ChatDetailActivity.setPopupVisible(host, false);
                } else {
                    ChatDetailActivity.setPopupVisible(host, true);
                }
                return;
        }
    }
}
