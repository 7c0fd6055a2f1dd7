/*
 * Switches between the fragments of one container in a single transaction. The tagged fragment is
 * shown, or built by create() and added when missing.
 */
package responses

import ai.raltelio.dearmate.R
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the fragment kept under [tag] in the container, creating and adding it the first time,
 * and hides the others there; the hidden ones keep their state for when they are shown again.
 */
fun FragmentManager.showFragment(
    tag: String,
    @IdRes containerId: Int = R.id.ivCloseToChat,
    create: () -> Fragment,
) {
    val transaction = beginTransaction()
    // Only fragments whose id equals containerId are hidden; fragments in other containers are
    // left alone.
    fragments.filter { it.id == containerId && it.tag != tag }.forEach { transaction.hide(it) }
    val existing = findFragmentByTag(tag)
    if (existing == null) {
        transaction.add(containerId, create(), tag)
    } else {
        transaction.show(existing)
    }
    // Commits even after state is saved, so the change can be lost if the activity is recreated.
    transaction.commitAllowingStateLoss()
}
