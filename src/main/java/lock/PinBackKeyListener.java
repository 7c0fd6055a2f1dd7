/*
 * Key listener for the password lock dialog that publishes a result when the back key is pressed.
 * The result bundle holds a single entry, the Companion's resultOk key mapped to false. It is
 * posted under the Companion's tag, so the caller sees the dialog as not passed.
 */
package lock;

import ai.raltelio.dearmate.view.setting.lock.PasswordLockDialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.core.os.BundleKt;

import app.ui.base.FragmentLauncher;

import kotlin.Pair;

import app.util.CoroutineScopes;

public final class PinBackKeyListener implements DialogInterface.OnKeyListener {
  public final PasswordLockDialog owner;

  // Reports a cancelled result on the back key; the key event is never consumed.
  @Override
  public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
    PasswordLockDialog dialog = this.owner;
    // 4 is KeyEvent.KEYCODE_BACK; the event action is not checked, so both the down and up events
    // post the result.
    if (keyCode == 4) {
      FragmentLauncher launcher = PasswordLockDialog.Companion;
      String tag = launcher.tag;
      Pair[] results = new Pair[1];
      Pair result = new Pair(launcher.resultOk, false);
      results[0] = result;
      CoroutineScopes.setFragmentResult(BundleKt.bundleOf(results), dialog, tag);
    }

    // Returning false leaves the event to the dialog's normal back handling.
    return false;
  }

  public PinBackKeyListener(PasswordLockDialog owner) {
    this.owner = owner;
  }
}
