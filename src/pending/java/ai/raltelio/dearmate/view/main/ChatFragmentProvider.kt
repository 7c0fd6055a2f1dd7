package ai.raltelio.dearmate.view.main

import app.chat.ChatFragment

object ChatFragmentProvider : Function0<Any> {
  override fun invoke(): Any {
    // Returns the shared factory's result as Any, so callers must cast it.
    return ChatFragment.FACTORY.get()
  }
}
