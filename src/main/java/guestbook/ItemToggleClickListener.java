/*
 * Sends a like or unlike request for a guestbook entry to the adapter's event listener, with
 * action code 0 meaning like; the item's current state is not checked here.
 */
package guestbook;

import android.view.View;

import ui.GuestBookUiModel;

public final class ItemToggleClickListener implements View.OnClickListener {
    public final int $action;
    public final GuestbookAdapter adapter;
    public final GuestBookUiModel item;

    public ItemToggleClickListener(GuestbookAdapter guestbookAdapter, GuestBookUiModel guestBookUiModel, int i) {
        this.$action = i;
        this.adapter = guestbookAdapter;
        this.item = guestBookUiModel;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's eventListener field is read on each click, not captured when the listener
        // is built.
        switch (this.$action) {
            case 0:
                this.adapter.eventListener.onLikeClick(this.item);
                return;
            // Every nonzero $action goes to onUnlikeClick.
            default:
                this.adapter.eventListener.onUnlikeClick(this.item);
                return;
        }
    }
}
