package app.chat3;

import app.databinding.ChatDetailBinding2;
import app.connection.ConnectionStateManager;
import errors.ChatException;
import handlers.CompletionCallback;
import kotlin.jvm.internal.Intrinsics;

/** Runnable whose work is chosen by {@code kind}; {@code target} and {@code payload} are what that work acts on. */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public RunnableTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Each kind casts target and payload to its own types. A task built with the wrong pair fails
     * with a ClassCastException when it runs.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChatDetailBinding2 chatBinding = (ChatDetailBinding2) this.target;
                String displayedTextLength = (String) this.payload;
                Intrinsics.checkNotNullParameter(chatBinding, "$this_bindEvent");
                Intrinsics.checkNotNullParameter(displayedTextLength, "$displayedTextLength");
                chatBinding.primaryText.setText(displayedTextLength);
                return;
            case 19: {
                ConnectionStateManager connectionManager = (ConnectionStateManager) this.target;
                CompletionCallback callback = (CompletionCallback) this.payload;
                // Disconnecting is delegated to whichever state object is current when the task
                // runs.
                connectionManager.getCurrentState().get().disconnect2(connectionManager, callback);
                return;
            }
            default: {
                ConnectionStateManager connectionManager2 = (ConnectionStateManager) this.target;
                ChatException error = (ChatException) this.payload;
                connectionManager2.getCurrentState().get().onWebSocketFailed2(connectionManager2, error);
                return;
            }
        }
    }
}
