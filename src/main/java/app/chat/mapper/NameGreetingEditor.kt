package app.chat.mapper

import app.chat4.ChatResponseModel
import app.chat4.QuickReply
import app.chat4.QuickReplyUiModel

class NameGreetingEditor: Function1<MutableList<QuickReplyUiModel>, Unit> {
    private val chatState: ChatResponseModel
    private val name: String

    override fun invoke(list: MutableList<QuickReplyUiModel>) {
        // Only adds the chip when the first quick reply of the response carries this key;
        // otherwise the list is left untouched.
        if (ap.u_2.k1(chatState.response().quickReplies())?.key() == ai.raltelio.dearmate.compose.QuickReplyKeys.keyOf(8)) {
            list.add(
                QuickReplyUiModel(
                quickReplyId = name,
                key = ai.raltelio.dearmate.compose.QuickReplyKeys.keyOf(8),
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
                    data = QuickReply.Action.NicknameAction(name).toMap(),
                mid = 1
            ))
        }
    }

    constructor(chatState: ChatResponseModel, name: String) {
        this.chatState = chatState
        this.name = name
    }
}
