/*
 * Click handler shared by several pin pad buttons, with the index fixed at construction choosing
 * the action. Index 0 posts a false result and dismisses the dialog. Index 1 clears the last
 * entered digit. Index 2 enters "2", and any other index enters "5".
 */
package lock;

import ai.raltelio.dearmate.view.setting.lock.PasswordLockDialog;

import android.view.View;

import androidx.core.os.BundleKt;

import auth.AuthUiModel;

import app.ui.base.FragmentLauncher;

import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import app.util.CoroutineScopes;

public final class PinPadClickListener implements View.OnClickListener {
  public final int index;
  public final PasswordLockDialog owner;

  public PinPadClickListener(PasswordLockDialog owner, int index) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    int which = this.index;
    PasswordLockDialog dialog = this.owner;
    FragmentLauncher launcher;
    String tag;
    Pair[] results;
    Pair result;
    switch (which) {
      // Cancel button: reports resultOk as false under the dialog's tag, then dismisses.
      case 0:
        launcher = PasswordLockDialog.Companion;
        tag = PasswordLockDialog.Companion.tag;
        results = new Pair[1];
        result = new Pair(launcher.resultOk, false);
        results[0] = result;
        CoroutineScopes.setFragmentResult(BundleKt.bundleOf(results), dialog, tag);
        dialog.dismiss();
        break;
      // Backspace: scans pinDigits from the end for the last non-empty entry.
      case 1:
        List digits = dialog.pinDigits;
        ListIterator iterator = digits.listIterator(digits.size());

        // Find the last digit that has been entered.
        boolean found;
        int lastIndex;
        while(true) {
          found = iterator.hasPrevious();
          // Reset every pass so running out of elements leaves -1, meaning nothing was entered.
          lastIndex = -1;
          if (!found) {
            break;
          }

          Object digit = iterator.previous();
          boolean filled;
          if (((AuthUiModel)digit).getText().length() > 0) {
            filled = true;
          } else {
            filled = false;
          }

          if (filled) {
            // After previous(), nextIndex() is the index of the element just returned; for digits
            // "1","2","","" the scan skips indexes 3 and 2 and stops with lastIndex 1.
            lastIndex = iterator.nextIndex();
            break;
          }
        }

        Integer position = lastIndex;
        found = position > -1;
        if (!found) {
          // An all-empty list maps to null, so backspace on an empty pin does nothing.
          position = null;
        }

        if (position != null) {
          int digitIndex = position;
          List current = dialog.pinDigits;
          // A new list with the slot blanked replaces pinDigits rather than editing the old one in
          // place; updateDigits then refreshes the display.
          List updated = CollectionsKt.toMutableList(current);
          updated.set(digitIndex, AuthUiModel.create(""));
          dialog.pinDigits = updated;
          dialog.updateDigits();
        }
        break;
      case 2:
        dialog.inputDigit("2");
        break;
      // Index 3 and any other unmatched index fall here.
      default:
        dialog.inputDigit("5");
    }

  }
}
