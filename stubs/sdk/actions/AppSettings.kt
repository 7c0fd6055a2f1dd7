// The chat SDK's core singleton under the name part of the copy reaches it by (the same object as
// SendbirdChat): the set-up client and the connected user.
package actions

import app.room.member.User2
import client.cache.ChatClient
import com.sendbird.android.SendbirdChat

object AppSettings {
    /** The set-up client; an error before initialize. */
    @JvmStatic
    fun getInstance(throwIfNotInit: Boolean): ChatClient = SendbirdChat.getInstance(true)!!

    @JvmStatic
    fun get(throwIfNotInit: Boolean): ChatClient = getInstance(throwIfNotInit)

    @JvmStatic
    fun getChatClient(throwIfNotInit: Boolean): ChatClient = getInstance(throwIfNotInit)

    @JvmStatic
    fun currentUser(): User2? = SendbirdChat.currentUser
}
