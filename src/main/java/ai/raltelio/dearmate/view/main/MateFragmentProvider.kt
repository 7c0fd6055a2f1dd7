package ai.raltelio.dearmate.view.main

import androidx.fragment.app.Fragment

import main.mate.screen.MainMateFragment

object MateFragmentProvider : Function0<Fragment> {
  override fun invoke(): Fragment {
    // A new tab fragment each time MainActivity first shows the tab.
    return MainMateFragment.createFragment()
  }
}
