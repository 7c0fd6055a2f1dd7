package util

import ai.raltelio.dearmate.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import responses.showFragment

/** Shows the fragment kept under [tag] in the screen's `container`, creating it the first time. */
fun FragmentManager.showFragmentByTag(tag: String, create: () -> Fragment) =
    showFragment(tag, R.id.container, create)
