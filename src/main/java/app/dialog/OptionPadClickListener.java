/*
 * Click listener for further number-pad keys of the password dialog; the action code given at
 * construction picks which digit a click appends through addDigit.
 */
package app.dialog;

import android.view.View;

import ai.raltelio.dearmate.view.PasswordDialog;

public final class OptionPadClickListener implements View.OnClickListener {
  public final int action;
  public final PasswordDialog owner;

  public OptionPadClickListener(PasswordDialog obj, int action) {
    this.action = action;
    this.owner = obj;
  }

  @Override
  public final void onClick(View view) {
    // Mapping: 0 adds "9", 1 adds "1", 2 adds "4", and every other code falls to default and adds
    // "7", e.g. 5 adds "7".
    switch (this.action) {
      case 0: {

        final PasswordDialog owner = this.owner;
        PasswordDialog.Factory factory = PasswordDialog.Factory;

        owner.addDigit("9");
        return;
      }
      case 1: {
        final PasswordDialog owner = this.owner;
        PasswordDialog.Factory factory = PasswordDialog.Factory;


        owner.addDigit("1");
        return;
      }
      case 2: {

        final PasswordDialog owner = this.owner;
        PasswordDialog.Factory factory = PasswordDialog.Factory;

        owner.addDigit("4");
        return;
      }
      default: {

        final PasswordDialog owner = this.owner;
        PasswordDialog.Factory factory = PasswordDialog.Factory;

        owner.addDigit("7");
        return;
      }
    }

  }
}
