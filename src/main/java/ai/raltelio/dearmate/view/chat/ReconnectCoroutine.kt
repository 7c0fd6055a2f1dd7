/*
 * Connects through the Sendbird provider first, then reloads the members of the state's channel.
 */
package ai.raltelio.dearmate.view.chat

internal suspend fun ChatDetailViewModel.reconnect(){
    sendBirdProvider.connect()
    loadChannelMembers(state.value.channelUrl)
}
