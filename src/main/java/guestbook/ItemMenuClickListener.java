/*
 * Routes a click on a guestbook entry to the adapter's event listener, choosing the callback by an
 * action code fixed at construction: codes 0 and 1 both report a writer click, and every other
 * code reports the entry.
 */
package guestbook;

import android.view.View;

import ui.GuestBookUiModel;

public final class ItemMenuClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the listener, so one instance always serves one kind of click.
     */
    public final int $action;
    public final GuestbookAdapter adapter;
    public final GuestBookUiModel item;

    public ItemMenuClickListener(GuestbookAdapter guestbookAdapter, GuestBookUiModel guestBookUiModel, int i) {
        this.$action = i;
        this.adapter = guestbookAdapter;
        this.item = guestBookUiModel;
    }

    @Override
    public final void onClick(View view) {
        // $action selects which adapter callback receives the item
        switch (this.$action) {
            case 0:
                this.adapter.eventListener.onWriterClick(this.item);
                return;
            // Code 1 behaves exactly like code 0 and sends the same item to onWriterClick.
            case 1:
                this.adapter.eventListener.onWriterClick(this.item);
                return;
            // Any value other than 0 or 1 goes to onReportClick.
            default:
                this.adapter.eventListener.onReportClick(this.item);
                return;
        }
    }
}
