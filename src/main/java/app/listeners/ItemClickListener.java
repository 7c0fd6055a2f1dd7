/*
 * Forwards an item click to a callback chosen by classId, passing along the position and item
 * captured when the listener was made. Case 0 relays a dialog button press, 1 reports a nickname
 * deletion to NicknameListAdapter's listener, and any other value reports a thumb click to
 * ThumbAdapter's listener. target, item and position are cast per case, so their types must match
 * the classId.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import app.chatbot.ui.CustomEmotionSymbolUiModel;
import app.chatbot.ui.NicknameListAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.ui.base.ButtonAlertDialog;
import ui.pager.ThumbAdapter;
import app.result.model.ResultQuestionUiModel;

public final class ItemClickListener implements View.OnClickListener {

    public final int classId;
    public final Object target;
    public final Object item;
    public final int position;

    /**
     * General constructor; its parameter order (target, position, classId, item) differs from the
     * field order.
     */
    public ItemClickListener(Object target, int position, int classId, Object item) {
        this.classId = classId;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) this.target;
                ButtonAlertDialog dialog = (ButtonAlertDialog) this.item;
                // position doubles as the which code passed to the dialog listener, e.g. -1 for
                // the positive button.
                int which = this.position;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // A null listener is allowed and skips the call, but the dialog itself must be
                // non-null.
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, which);
                }
                return;
            case 1:
                NicknameListAdapter symbolAdapter = (NicknameListAdapter) this.target;
                int symbolPosition = this.position;
                CustomEmotionSymbolUiModel symbol = (CustomEmotionSymbolUiModel) this.item;
                Intrinsics.checkNotNullParameter(symbolAdapter, "this$0");
                Intrinsics.checkNotNullParameter(symbol, "$item");
                // Passes the symbol's third image, at index 2; a list with fewer than three
                // entries throws IndexOutOfBoundsException.
                symbolAdapter.listener.onDeleteName(symbolPosition, symbol.getImgs().get(2));
                return;
            default:
                ThumbAdapter thumbAdapter = (ThumbAdapter) this.target;
                ResultQuestionUiModel question = (ResultQuestionUiModel) this.item;
                int thumbPosition = this.position;
                Intrinsics.checkNotNullParameter(thumbAdapter, "this$0");
                Intrinsics.checkNotNullParameter(question, "$item");
                thumbAdapter.listener.onThumbClick(question, thumbPosition);
                return;
        }
    }

    /**
     * Shortcut for the deletion case that fixes classId to 1.
     */
    public ItemClickListener(NicknameListAdapter target, int position, CustomEmotionSymbolUiModel item) {
        this.classId = 1;
        this.target = target;
        this.position = position;
        this.item = item;
    }
}
