/*
 * Routes a click on a guestbook entry to the adapter's event listener: action code 0 asks to edit
 * the bound item, and any other code asks to delete it.
 */
package guestbook;

import android.view.View;

import ui.GuestBookUiModel;

public final class ItemDeleteClickListener implements View.OnClickListener {
    public final int $action;
    public final GuestbookAdapter adapter;
    public final GuestBookUiModel item;

    public ItemDeleteClickListener(GuestbookAdapter guestbookAdapter, GuestBookUiModel guestBookUiModel, int i) {
        this.$action = i;
        this.adapter = guestbookAdapter;
        this.item = guestBookUiModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            case 0:
                this.adapter.eventListener.onEditClick(this.item);
                return;
            default:
                // Any code other than 0 requests deletion, so the code passed at construction
                // decides between edit and delete.
                this.adapter.eventListener.onDeleteClick(this.item);
                return;
        }
    }
}
