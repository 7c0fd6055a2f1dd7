/*
 * Shows the chat bot's selectable nicknames as wrapping pill-shaped chips and sends taps to a
 * selection listener. The StateFlow is collected as Compose state, so each new ChatBotUiModel
 * redraws the chips with its selected flags. The chips keep no selection state of their own. A tap
 * builds a SelectionToggleAction from the tapped nickname, the custom-name label and the listener,
 * then invokes it at once.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chatbot.ui.ChatBotUiModel
import app.chatbot.ui.ContentSelectionListener
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showUserNamePicker(
    chatBotInfo: StateFlow<ChatBotUiModel>,
    selectUserNameListener: ContentSelectionListener,
) {
    // A nickname whose name equals this localized label is drawn with a white fill when
    // unselected, which sets it apart from the other chips.
    val selectedTag = stringResource(id = R.string.label_rainbow_puppy_info_username_custom)
    // The first composition uses the flow's current value, and each later emission recomposes the
    // picker.
    val chatBotState = chatBotInfo.collectAsState()

    Box(modifier = Modifier.wrapContentSize()) {
        FlowRow {
            // The index is ignored. Chips appear in list order, and FlowRow moves a chip to the
            // next line when the current line is full.
            chatBotState.value.selectableNicknames.forEachIndexed { _, data ->
                Row(modifier = Modifier.padding(top = 12.dp)) {
                    Text(
                        text = data.name,
                        modifier = Modifier
                            .clickable(
                                interactionSource = MutableInteractionSource(),
                                indication = null,
                            ) {
                                // The trailing () invokes whatever SelectionToggleAction returns,
                                // so the toggle runs on every tap rather than only being
                                // constructed.
                                SelectionToggleAction(data, selectedTag, selectUserNameListener)()
                            }
                            .background(
                                color = colorResource(
                                    id = if (data.selected) R.color.keycolor03
                                    else if (data.name == selectedTag) R.color.white
                                    else R.color.keycolor06
                                ),
                                shape = RoundedCornerShape(20.dp)
                            )
                            .border(
                                width = 1.dp,
                                color = colorResource(id = if (data.selected) R.color.keycolor03 else R.color.keycolor06),
                                shape = RoundedCornerShape(20.dp)
                            )
                            .padding(horizontal = 14.dp, vertical = 6.dp),
                        color = colorResource(id = if (data.selected) R.color.white else R.color.keycolor02),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(2131296257)),
                        letterSpacing = (-0.14).sp,
                    )
                    // Every chip, including the last on a line, is followed by a 12 dp gap. The
                    // Row's 12 dp top padding spaces the wrapped lines.
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        }
    }
}
