/*
 * Click handler for another group of pin pad keys; the constructor index selects which digit is
 * sent to the dialog's inputDigit.
 */
package lock;

import ai.raltelio.dearmate.view.setting.lock.PasswordLockDialog;

import android.view.View;

public final class PinPadRowBListener implements View.OnClickListener {
  public final int index;
  public final PasswordLockDialog owner;

  public PinPadRowBListener(PasswordLockDialog owner, int index) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    int which = this.index;
    PasswordLockDialog dialog = this.owner;
    switch (which) {
      case 0:
        dialog.inputDigit("9");
        break;
      case 1:
        dialog.inputDigit("1");
        break;
      case 2:
        dialog.inputDigit("4");
        break;
      // Any index other than 0 to 2 enters "7".
      default:
        dialog.inputDigit("7");
    }

  }
}
