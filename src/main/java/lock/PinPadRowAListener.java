/*
 * Click handler for a group of pin pad keys, where the index given at construction picks the digit
 * passed to the dialog's inputDigit.
 */
package lock;

import ai.raltelio.dearmate.view.setting.lock.PasswordLockDialog;

import android.view.View;

public final class PinPadRowAListener implements View.OnClickListener {
  public final int index;
  public final PasswordLockDialog owner;

  public PinPadRowAListener(PasswordLockDialog owner, int index) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    int which = this.index;
    PasswordLockDialog dialog = this.owner;
    switch (which) {
      case 0:
        dialog.inputDigit("8");
        break;
      case 1:
        dialog.inputDigit("0");
        break;
      case 2:
        dialog.inputDigit("3");
        break;
      // Any index other than 0 to 2 enters "6".
      default:
        dialog.inputDigit("6");
    }

  }
}
