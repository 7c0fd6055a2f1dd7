/*
 * Passes each result and error unchanged to the wrapped callback, and does nothing when that
 * callback is null.
 */
package message.sync;

import app.alert.UserMessage;
import errors.ChatException;
import handler.ResultCallback;

public final class CallbackForwarder implements ResultCallback {

  public final ResultCallback delegate;

  public CallbackForwarder(final ResultCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onResult(final UserMessage userMessage, final ChatException ex) {
    final ResultCallback delegate = this.delegate;
    if (delegate != null) {
      delegate.onResult(userMessage, ex);
    }
  }
}
