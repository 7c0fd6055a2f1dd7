/*
 * Adds the dialog through a plain transaction rather than DialogFragment.show, which commits with
 * commit() and throws once onSaveInstanceState has run.
 */
package common

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog even when the host's state is already saved (the transaction may then be lost
 * on a restore, which a one-time dialog can afford).
 */
fun DialogFragment.showAllowingStateLoss(fragmentManager: FragmentManager, tag: String?) {
    fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss()
}
