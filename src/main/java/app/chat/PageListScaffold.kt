/*
 * Shows a padded, scrollable list of chat pages, one row each, with a swipe that reveals three
 * action buttons. Each row keeps its own swipe state, and the function also holds one shared
 * selected-index state. A swipe writes that index, which makes every other open row animate back
 * to 0, so usually only one row stays open. A row tap and each button tap first close the row and
 * then call the matching callback with that row's page.
 */
package app.chat

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.compose.HiddenButtonData
import ai.raltelio.dearmate.compose.SwipeToRevealButtonsScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import chat.ChatUiModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PageListScaffold(
    paddingValues: PaddingValues,
    pages: State<List<ChatUiModel>>,
    onItemClick: (ChatUiModel) -> Unit,
    onFavoriteClick: (ChatUiModel) -> Unit,
    onShareClick: (ChatUiModel) -> Unit,
    onDeleteClick: (ChatUiModel) -> Unit
) {
    Column(modifier = Modifier.padding(paddingValues)) {
        // Holds the value reported by the most recent swipe, or null before any swipe; rows
        // compare it against their own index.
        val scaffoldSelectedIndex = remember { mutableStateOf<Int?>(null) }
        val blackboardSelectedIndex = remember { SnapshotStateList<SwipeableState<Int>>() }
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()

        // Scroll position lives in listState, and scope is the composition-bound scope used to
        // launch close animations from click handlers.
        LazyColumn(modifier = Modifier.padding(bottom = 10.dp), state = listState) {
            // Reading pages.value here re-runs the item builder whenever the pages state is
            // replaced.
            val pageList = pages.value
            // No item keys are given, so each remembered swipe state is tied to a position rather
            // than to a page, and it stays with that slot when the list changes.
            itemsIndexed(pageList) { index, page ->
                val anchoredState = rememberSwipeableState(0)
                val selectedIndexGT = scaffoldSelectedIndex.value != index
                // valid is true only for a row that is open (not at 0) while a different index is
                // selected; for example, if row 2 is open and the user swipes row 5, row 2 becomes
                // valid.
                val valid = selectedIndexGT && anchoredState.currentValue != 0

                // The effect restarts on every change of valid, including first composition, and
                // each run animates this row toward 0, which closes a row another swipe has
                // displaced.
                LaunchedEffect(valid) {
                    anchoredState.animateTo(0)
                }

                Column {
                    Box(
                        modifier = Modifier.clickable {
                            // Closing is launched asynchronously, so onItemClick runs without
                            // waiting for the animation to finish.
                            scope.launch { anchoredState.animateTo(0) }
                            onItemClick(page)
                        }
                    ) {
                        Box(modifier = Modifier.padding(start = 16.dp)) {
                            // Setup hidden buttons
                            val hiddenButtonData = HiddenButtonData(
                                isFirst = true,
                                isSecond = true,
                                isThird = true,
                                firstBgColorResId = R.color.keycolor03,
                                secondBgColorResId = R.color.system_grey_02,
                                thirdBgColorResId = R.color.bg_trash_button,
                                firstIconResData = Triple(page.isPinned, R.drawable.gridicons_pin_off_24, R.drawable.gridicons_pin_on_24),
                                secondIconResData = Triple(page.isAlarmOn, R.drawable.icon_alarm_off_24, R.drawable.icon_alarm_on_24),
                                thirdIconRes = R.drawable.ic_trash
                            )

                            // Each button handler closes the row before calling its callback;
                            // onSwipe appends the state to the shared list and stores the reported
                            // selection.
                            SwipeToRevealButtonsScreen(
                                state = anchoredState,
                                index = index,
                                buttonSize = 80,
                                iconSize = 24,
                                hiddenButtonData = hiddenButtonData,
                                onClickFirstBtn = {
                                    scope.launch { anchoredState.animateTo(0) }
                                    onFavoriteClick(page)
                                },
                                onClickSecondBtn = {
                                    scope.launch { anchoredState.animateTo(0) }
                                    onShareClick(page)
                                },
                                onClickThirdBtn = {
                                    scope.launch { anchoredState.animateTo(0) }
                                    onDeleteClick(page)
                                },
                                onSwipe = { selected, state ->
                                    blackboardSelectedIndex.add(state)
                                    scaffoldSelectedIndex.value = selected
                                },
                                content = { ChatItemComposables.chatRoomRow(page) }
                            )
                        }

                        // For pages with non-empty content or a frozen chat, an 80dp full-width
                        // box is added after the swipe row inside the same clickable Box, so it is
                        // drawn over it.
                        if (!page.content.isNullOrEmpty() || page.isChatFreeze) {
                            Box(
                                modifier = Modifier
                                    .background(colorResource(2131099648), RectangleShape)
                                    .fillMaxWidth()
                                    .height(80.dp)
                            )
                        }
                    }

                    // A 1dp full-width divider under every row, outside the clickable area.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(colorResource(2131099705))
                    )
                }
            }
        }
    }
}
