package app.chat3

import ai.raltelio.dearmate.R
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * ToggleButtonContent 클래스는 토글 버튼 아이콘을 그립니다.
 *
 * @property checked 토글 버튼이 켜져 있는지 여부를 나타내는 상태
 */
class ToggleButtonContent(
    val checked: State<Boolean> // 토글 버튼 상태
) {

    /**
     * 상태에 맞는 토글 아이콘을 표시합니다.
     */
    @Composable
    operator fun invoke() {
        // 켜진 상태와 꺼진 상태에 따라 다른 아이콘을 사용합니다.
        val icon = if (this.checked.value) R.drawable.icon_alarm_on else R.drawable.icon_alarm_off

        // 토글 버튼의 콘텐츠 설명입니다.
        val String = "Toggle Button"

        // Both icons use the same 28dp size, so toggling does not shift the layout.
        val modifierSize = Modifier.size(28.dp) // 크기는 28dp입니다.

        // Color.Unspecified keeps the drawable's own colors instead of tinting with the content
        // color.
        Icon(
            painter = painterResource(icon), // 표시할 아이콘
            contentDescription = String, // 콘텐츠 설명
            modifier = modifierSize, // 크기
            tint = Color.Unspecified
        )
    }
}
