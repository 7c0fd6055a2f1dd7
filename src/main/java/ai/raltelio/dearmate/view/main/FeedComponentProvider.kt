package ai.raltelio.dearmate.view.main

import androidx.fragment.app.Fragment

import ai.raltelio.dearmate.view.main.feed.MainFeedFragment

object FeedComponentProvider : Function0<Fragment> {
	override fun invoke(): Fragment {
		// A new tab fragment each time MainActivity first shows the tab.
		return MainFeedFragment.createFragment()
	}
}
