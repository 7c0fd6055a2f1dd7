/*
 * Answers the Checker question by asking the use case whether the room exists for that side.
 */
package data

import interactor.IsChatRoomExistedUseCase

class ChatRoomExistenceChecker(
    private val isChatRoomExistedUseCase: IsChatRoomExistedUseCase,
) : Checker {
    override suspend fun isAllowed(
        roomId: Int,
        side: Int,
    ): Boolean = isChatRoomExistedUseCase.execute(roomId, side)
}
