package app.chat.mapper

import app.chat4.ChatResponseModel
import app.chat4.QuickReply
import app.chat4.QuickReplyUiModel
import app.chat4.ChatContext
import ai.raltelio.dearmate.compose.ChatActionType

class NameGreetingEditor: Function1<MutableList<QuickReplyUiModel>, Unit> {
    private val chatState: ChatResponseModel
    private val name: String

    override fun invoke(list: MutableList<QuickReplyUiModel>) {
        // Only adds the chip when the first quick reply of the response carries this key;
        // otherwise the list is left untouched.
        if (chatState.template.quickReplies.firstOrNull()?.action == ChatActionType.value(8)) {
            list.add(
                QuickReplyUiModel(
                quickReplyId = name,
                key = ChatActionType.value(8),
                // Korean particle: "이" follows a final consonant
                title = "${name +
                    when (name[name.length - 1] in "\u0001\u0003\u0006\u0007\b\u0000") {
                        true -> "이"
                        else -> when (name[name.length - 1] in '가'..'힣') {
                            false -> ""
                            else -> when (((name[name.length - 1] - '가') % 28) <= 0) {
                                true -> ""
                                else -> "이"
                            }
                        }
                    }
                }라고 불러줘!",
                payload = emptyList(),
                    data = QuickReply.QuickReplyAction.Nickname(name).toMap(),
                mid = 1
            ))
        }
    }

    constructor(chatState: ChatResponseModel, name: String) {
        this.chatState = chatState
        this.name = name
    }
}

/**
 * The chip under the chat bot's answer that asks it to use the user's name: it sends the nickname
 * action ([key]) with the name as its data, and shows (and sends) [title].
 */
private fun QuickReplyUiModel(
    quickReplyId: String, key: String, title: String, payload: List<ChatContext>, data: Map<String, Any>, mid: Int,
) = QuickReplyUiModel(label = title, action = key, userReturnMessage = title, contexts = payload, extra = data, version = mid)
