/*
 * Wraps a listener so that each file result, both message and exception, goes to
 * CallbackDispatcher.dispatch in a ResultForwarder. The wrapped listener is not called directly
 * from onResult.
 */
package responses;

import app.alert.FileMessage;
import app.platform.PushOptionHolder.ChannelSubscribeListener;
import errors.ChatException;
import listeners.FileResultListener;
import np.Intrinsics;

public final class ForwardingCallback implements FileResultListener {
    public final FileResultListener original;

    public ForwardingCallback(ChannelSubscribeListener original) {
        this.original = original;
    }

    @Override
    public final void onResult(FileMessage fileMessage, ChatException chatException) {
        FileResultListener original = this.original;
        Intrinsics.f(original, "$original");
        CallbackDispatcher.dispatch(original, new ResultForwarder(fileMessage, chatException));
    }
}
