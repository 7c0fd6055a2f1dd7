package app.dialog;



import app.connection.ConnectionStateManager;
import app.connection.ConnectionTask;
import app.logging.LogTag;
import app.logging.Logger;









import errors.NetworkException;




import network.Pinger;




import responses.RepeatingTimer;











/**
 * One object serves many single-method callback interfaces. Where a method handles several cases,
 * `type` picks the branch, and `target` must be the class that branch casts to. A mismatched pair
 * fails with ClassCastException on the first call, not at construction.
 */
public final class CallbackDispatcher implements RepeatingTimer.Listener {

    public final int type;
    public final Object target;


    public CallbackDispatcher(Object object, int type) {

        this.type = type;
        this.target = object;

    }



    /**

















































































































     * Type 22 reports a ping that got no pong. Any other type is the background-disconnect timer: it queues
     * a ConnectionTask on the manager's executor instead of running it on the timeout's thread.
     */
    @Override
    public void onTimeout() {
        switch (this.type) {

            case 22: {
                Pinger pinger = (Pinger) this.target;



                Logger.INSTANCE.devLogTagged(LogTag.PINGER, "[Pinger] sendPing timeout");
                pinger.getOnError().invoke(new NetworkException("sendPing timed out.", 2));
                return;
            }

            default: {



















                ConnectionStateManager connectionStateManager = (ConnectionStateManager) this.target;
                connectionStateManager.getExecutor().execute(new ConnectionTask(connectionStateManager, 1));
                return;
            }
        }
    }











































































}
