/*
 * Copies the user's Sendbird id, nickname, profile image and user object into the state, along
 * with the mate found for the current chat room's bot.
 */
package ai.raltelio.dearmate.view.chat

import app.model.User2 as UserInfo

class ChatDetailStateReducer(
    val user: UserInfo,
    val model: ChatDetailViewModel,
) : Reducer<State> {
    override fun invoke(currentState: State): State {
        val chatInfo = model.state.value.chatRoomDetailInfo
        // The bot id comes from the view model's live state, not currentState; with no room info,
        // the lookup uses id 0.
        val mateInfo = user.findMate(chatInfo?.chatBotId ?: 0)

        return currentState.copy(
            userSendbirdId = user.sendbirdId,
            userNickname = user.nickname,
            userProfileImage = user.profileImage,
            userInfo = user,
            mateInfo = mateInfo
        )
    }
}
