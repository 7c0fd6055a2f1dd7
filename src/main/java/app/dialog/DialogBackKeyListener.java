/*
 * Key listener for the password dialog that consumes the back key when the dialog's arguments
 * forbid going back.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import ai.raltelio.dearmate.view.PasswordDialog;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {

  public final PasswordDialog owner;

  public DialogBackKeyListener(PasswordDialog owner) {this.owner = owner;}

  @Override
  public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
    final PasswordDialog owner = this.owner;

    final PasswordDialog.Factory factory = PasswordDialog.Factory;

    // 뒤로가기가 허용되지 않으면 back 키 입력을 소비한다
    if (!owner.requireArguments().getBoolean("EXTRA_COULD_BACK")) {
      // A missing EXTRA_COULD_BACK key reads as false, so back is consumed by default, while
      // non-back keys still return false.
      return keyCode == KeyEvent.KEYCODE_BACK;
    }

    return false;

  }

}
