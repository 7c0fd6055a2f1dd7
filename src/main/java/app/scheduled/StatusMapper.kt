/*
 * Maps each scheduled status one to one onto a SendingStatus.
 */
package app.scheduled

import app.alert.SendingStatus
import exception.ErrorCodeException

internal object StatusMapper {
    /**
     * A null status matches no branch and throws ErrorCodeException instead of returning a value.
     */
    internal fun toSendStatus(status: ScheduledStatus?): SendingStatus = when (status) {
        ScheduledStatus.PENDING -> SendingStatus.SCHEDULED
        ScheduledStatus.FAILED -> SendingStatus.FAILED
        ScheduledStatus.SENT -> SendingStatus.SUCCEEDED
        ScheduledStatus.CANCELED -> SendingStatus.CANCELED
        else -> throw ErrorCodeException(4)
    }

}
