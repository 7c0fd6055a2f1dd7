/*
 * Forwards a click on a child's menu to the adapter's event listener, choosing the callback by an
 * action code fixed at construction: 0 calls the menu callback, and any other value calls the menu
 * action callback.
 */
package dratavel;

import android.view.View;

import app.mate.answer.DrataVelUiModel;

public final class ChildItemMenuClickListener implements View.OnClickListener {
    public final int $action;
    public final DrataVelAdapter adapter;
    public final DrataVelUiModel item;

    public ChildItemMenuClickListener(DrataVelAdapter drataVelAdapter, DrataVelUiModel drataVelUiModel, int i) {
        this.$action = i;
        this.adapter = drataVelAdapter;
        this.item = drataVelUiModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            case 0:
                this.adapter.eventListener.onChildMenuClick(this.item);
                return;
            default:
                // Every nonzero code, negative ones included, takes this branch.
                this.adapter.eventListener.onChildMenuActionClick(this.item);
                return;
        }
    }
}
