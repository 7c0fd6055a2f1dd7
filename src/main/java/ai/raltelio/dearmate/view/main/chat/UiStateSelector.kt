/*
 * Picks the channel part out of a chat screen state.
 */
package ai.raltelio.dearmate.view.main.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel.State as ChatState

val UiStateSelector = { state: ChatState -> state.channel }
