package ai.raltelio.dearmate.view.main

import ai.raltelio.dearmate.view.main.feed.MainFeedFragment

object FeedComponentProvider : Function0<Any> {
	override fun invoke(): Any {
		// Returns the shared factory's result as Any, so callers must cast it.
		return MainFeedFragment.FACTORY.get()
	}
}
