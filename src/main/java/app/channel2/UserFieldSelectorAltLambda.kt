/*
 * Maps a User2 to its userId, for use as a selector.
 */
package app.channel2

import app.room.member.User2

object UserFieldSelectorAltLambda : Function1<User2, String> {

    override fun invoke(it: User2) = it.userId
}
