/*
 * Click listener for the password dialog's toolbar and remaining pad keys. Depending on the action
 * code, a click closes the dialog, clears the most recently filled PIN slot, or appends a digit.
 * Clearing rebuilds the digit list and pushes it back with setPinDigits before refreshing the
 * adapter.
 */
package app.dialog;

import android.view.View;

import app.util.AppUtils;
import ai.raltelio.dearmate.view.PasswordDialog;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import auth.AuthUiModel;

import java.util.List;
import java.util.ListIterator;

public final class ToolbarActionListener implements View.OnClickListener {
  public final int action;
  public final PasswordDialog owner;

  public ToolbarActionListener(PasswordDialog owner, int action) {
    this.action = action;
    this.owner = owner;

  }

  @Override
  public final void onClick(View view) {

    // Codes: 0 dismisses, 1 deletes, 2 adds "2", and anything else adds "5".
    switch (this.action) {
      case 0: {

        final PasswordDialog owner = this.owner;
        PasswordDialog.Factory factory = PasswordDialog.Factory;

        AppUtils.dismissDialogSafely(owner);
        return;
      }

      case 1: {

        final PasswordDialog owner = this.owner;
        PasswordDialog.Factory factory = PasswordDialog.Factory;

        // 마지막으로 입력된 자리를 찾아 비운다
        final List<AuthUiModel> list = owner.getPinDigits();
        // Starting the iterator at size walks from the last slot backward; an empty list finds
        // nothing.
        ListIterator<AuthUiModel> iterator = list.listIterator(list.size());
        int index;
        while (true) {
          if (!iterator.hasPrevious()) {
            index = -1;
            break;
          }
          if (iterator.previous().getText().length() > 0) {
            // After previous(), nextIndex() is the index just returned. For slots "1","2","",""
            // the walk passes 3 and 2 and stops at 1.
            index = iterator.nextIndex();
            break;
          }
        }

        Integer lastIndex = index;
        // When all slots are empty, index stays -1 and becomes null, so nothing changes.
        if (!(lastIndex > -1)) {
          lastIndex = null;
        }
        if (lastIndex != null) {
          int index2 = lastIndex;
          List<AuthUiModel> digits = CollectionsKt.toMutableList(owner.getPinDigits());
          // The slot is overwritten with an empty model rather than removed, so the list keeps its
          // length.
          digits.set(index2, AuthUiModel.Companion.create(""));
          Unit update = Unit.INSTANCE;
          owner.setPinDigits(digits);
          owner.updateAdapter();
        }
        return;
      }

      case 2: {

        final PasswordDialog owner = this.owner;
        PasswordDialog.Factory factory = PasswordDialog.Factory;

        owner.addDigit("2");
        return;
      }

      default: {

        final PasswordDialog owner = this.owner;
        PasswordDialog.Factory factory = PasswordDialog.Factory;

        owner.addDigit("5");
        return;
      }
    }
  }
}
