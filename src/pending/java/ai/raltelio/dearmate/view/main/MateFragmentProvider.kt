package ai.raltelio.dearmate.view.main

import main.mate.screen.MainMateFragment

object MateFragmentProvider : Function0<Any> {
  override fun invoke(): Any {
    // Returns the shared factory's result as Any, so callers must cast it.
    return MainMateFragment.FACTORY.get()
  }
}
