package app.channel.cache

import app.alert.BaseMessage

/**
 * Gets each canceled message through onCanceled and each upsert result through onResult.
 */
interface ResultListener {
    fun onCanceled(canceledMessage: BaseMessage)
    fun onResult(upsertResult: MessageUpsertResult)
}
