package app.channel.cache

import app.alert.BaseMessage

/**
 * Gets each message through onChannel and each holder through onResult.
 */
internal interface ResultListener {
    fun onChannel(channel: BaseMessage)
    fun onResult(message: PushOptionHolder)
}
