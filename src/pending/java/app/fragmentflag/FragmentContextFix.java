package app.fragmentflag;

import android.content.Context;

import errors.JsonErrorMessages;

import sets.ValueSet;
import sets.ValueSetIterator;

import validation.ResultUtils;

/**
 * Reads the bound value of the fragment context fix flag.
 */
public final class FragmentContextFix {

  /** Exposes the bound flag values. */
  public interface ComponentProvider {
      ValueSet getFlagComponent();
  }

  /** Returns the single bound flag value, or true (the fix disabled) when none is bound. */
  public static boolean isFragmentGetContextFixDisabled(Context c) {
      ValueSet flags = ((ComponentProvider) ResultUtils.getEntryPoint((ComponentProvider.class), JsonErrorMessages.getApplication(c.getApplicationContext()))).getFlagComponent();
      // The set comes from the application entry point; a second binding of the flag fails this
      // check, so the read below sees at most one value.
      JsonErrorMessages.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
      // An empty set means the flag was never bound, so the fix defaults to disabled.
      return flags.isEmpty() ? true : ((Boolean) ((ValueSetIterator) flags.iterate()).next()).booleanValue();
  }
}
