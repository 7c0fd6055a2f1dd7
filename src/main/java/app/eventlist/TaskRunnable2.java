package app.eventlist;

import app.command.LoginResult;
import app.connection.ConnectionStateManager;
import errors.ChatException;

/** Runs one of several deferred actions, selected by {@code kind}, on {@code target} and {@code argument}. */
public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run().
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * target and argument are cast in run() to the types the chosen kind expects, so a mismatch
     * fails with ClassCastException only when run() executes, not here.
     */
    public TaskRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 16: {
                ConnectionStateManager manager = (ConnectionStateManager) this.target;
                ChatException exception = (ChatException) this.argument;
                // Delivered to whichever state the manager holds when this runs.
                manager.getCurrentState().get().onSessionError2(manager, exception);
                return;
            }
            default: {
                ConnectionStateManager manager = (ConnectionStateManager) this.target;
                LoginResult command = (LoginResult) this.argument;
                manager.getCurrentState().get().onLogiReceived2(manager, command);
                return;
            }
        }
    }
}
