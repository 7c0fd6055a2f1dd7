/*
 * Click listener for number-pad keys of the password dialog. Each instance holds an action code
 * fixed at construction, and a click appends that code's digit through addDigit.
 */
package app.dialog;

import android.view.View;

import ai.raltelio.dearmate.view.PasswordDialog;

public final class DigitPadClickListener implements View.OnClickListener {
  public final int action;
  public final PasswordDialog owner;

  public DigitPadClickListener(PasswordDialog obj, int action) {
    this.action = action;
    this.owner = obj;
  }

  @Override
  public final void onClick(View view) {
    // Mapping: 0 adds "8", 1 adds "0", 2 adds "3", and any other code, e.g. 7, falls to default
    // and adds "6".
    switch (this.action) {
      case 0: {
        final PasswordDialog owner = this.owner;
        PasswordDialog.Factory factory = PasswordDialog.Factory;

        owner.addDigit("8");
        return;
      }
      case 1: {
        final PasswordDialog owner = this.owner;
        PasswordDialog.Factory factory = PasswordDialog.Factory;

        owner.addDigit("0");
        return;
      }
      case 2: {
        final PasswordDialog owner = this.owner;
        PasswordDialog.Factory factory = PasswordDialog.Factory;

        owner.addDigit("3");
        return;
      }
      default: {
        final PasswordDialog owner = this.owner;
        PasswordDialog.Factory factory = PasswordDialog.Factory;

        owner.addDigit("6");
        return;
      }
    }

  }
}
