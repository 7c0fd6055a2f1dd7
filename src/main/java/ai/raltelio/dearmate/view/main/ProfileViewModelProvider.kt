package ai.raltelio.dearmate.view.main

import androidx.fragment.app.Fragment

import ai.raltelio.dearmate.view.main.profile.MainProfileFragment

object ProfileViewModelProvider : Function0<Fragment> {
    override fun invoke(): Fragment {
        // A new tab fragment each time MainActivity first shows the tab.
        return MainProfileFragment.createFragment()
    }
}
