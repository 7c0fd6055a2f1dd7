/*
 * Forwards a click on a child row to the adapter's event listener, choosing the callback by an
 * action code fixed at construction: 0 reports a click on the row itself, and any other value
 * reports a click on its action.
 */
package dratavel;

import android.view.View;

import app.mate.answer.DrataVelUiModel;

public final class ChildItemClickListener implements View.OnClickListener {
    public final int $action;
    public final DrataVelAdapter adapter;
    public final DrataVelUiModel item;

    public ChildItemClickListener(DrataVelAdapter drataVelAdapter, DrataVelUiModel drataVelUiModel, int i) {
        this.$action = i;
        this.adapter = drataVelAdapter;
        this.item = drataVelUiModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            case 0:
                this.adapter.eventListener.onChildItemClick(this.item);
                return;
            default:
                // Every nonzero code, negative ones included, takes this branch.
                this.adapter.eventListener.onChildItemActionClick(this.item);
                return;
        }
    }
}
