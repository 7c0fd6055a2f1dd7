package app.todaylist;

import app.logging.Logger;
import errors.NetworkException;
import network.AckMap;
import responses.ApiResult;
import responses.RepeatingTimer;

// Shared holder for several callbacks; kind selects the branch, first and second hold the captured
// values.
public final class CallbackDispatcher implements RepeatingTimer.Listener
  {
    /**
     * The types of first and second depend on kind and on the method called. Each method casts
     * them unchecked, so a mismatch throws ClassCastException.
     */
    public final Object second;
    public final Object first;
    public final int kind;

    public CallbackDispatcher(int kind, Object first, Object second)
    {
      this.kind = kind;
      this.first = first;
      this.second = second;
    }

    @Override
    public final void onTimeout()
    {
        AckMap.PendingAck pending = (AckMap.PendingAck) this.first;
        AckMap ackMap = (AckMap) this.second;
        Logger.devFormatted(">> AckMap::onTimeout(" + pending.getRequestId() + ')');
        // remove returns null once the entry is gone, so the timeout error is delivered at most
        // once per request id.
        AckMap.PendingAck gone = (AckMap.PendingAck) ackMap.pendingAcks.remove(pending.getRequestId());
        if (gone != null) gone.deliver(new ApiResult.ApiError(
          new NetworkException("ack timeout[" + pending.getRequestName() + ']', 0),
          false
        ), false);
    }
  }
