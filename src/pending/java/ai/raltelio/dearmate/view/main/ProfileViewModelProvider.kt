package ai.raltelio.dearmate.view.main

import ai.raltelio.dearmate.view.main.profile.MainProfileFragment

object ProfileViewModelProvider : Function0<Any> {
    override fun invoke(): Any {
        // Returns the shared factory's result as Any, so callers must cast it.
        return MainProfileFragment.FACTORY.get()
    }
}
