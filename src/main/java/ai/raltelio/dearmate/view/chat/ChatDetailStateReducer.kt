package ai.raltelio.dearmate.view.chat

import model.UserInfo

class ChatDetailStateReducer(
    val user: UserInfo,
    val model: ChatDetailViewModel,
) : Reducer<State> {
    /**
     * Reads room info from the view model's state, not from currentState.
     */
    override fun invoke(currentState: State): State {
        val chatInfo = model.state.value.chatRoomDetailInfo
        // If room info is not loaded yet, the mate lookup uses id 0.
        val mateInfo = user.findMate(chatInfo?.chatBotId ?: 0)

        return currentState.copy(
            userId = user.sendbirdId,
            userName = user.nickname,
            userImage = user.profileImage,
            user = user,
            mate = mateInfo
        )
    }
}
