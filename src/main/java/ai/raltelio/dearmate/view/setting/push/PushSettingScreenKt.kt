/*
 * Draws the push-notification settings screen: a top bar with a back action, then switch rows for
 * the DM, activity, announcement and marketing flags read from the UiState. On each composition
 * the screen rereads whether the system lets the app post notifications and stores that in a
 * remembered state. Each of the first three rows shows on only when that state and its own flag
 * are both true. Taps on those rows go through the toggle handler classes, which call the settings
 * opener instead of the toggle callback while the state is false. The marketing row ignores the
 * system setting. Each toggle callback receives the inverse of the stored flag, so the switch only
 * moves once the UiState changes upstream.
 */
package ai.raltelio.dearmate.view.setting.push

import app.model.NotificationData
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material3.Divider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import app.setting.ui.NotificationSwitchUiModel
import app.setting.ui.SwitchUiModel

/**
 * Draws one row: a label, a detail line when item is a NotificationSwitchUiModel, and a switch at
 * the end. The row keeps no state of its own; checked drives the switch directly, so it moves only
 * when the caller passes a new value.
 */
@Composable
fun PushSettingItem(checked: Boolean, item: SwitchUiModel, onCheckedChange: ((Boolean) -> Unit)) {
    // The row is 64dp tall for NotificationSwitchUiModel items, which add a second text line, and
    // 48dp for all others.
    Row(
        modifier = Modifier.height(if (item is NotificationSwitchUiModel) 64.dp else 48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the switch group does not use, which
        // keeps the switch at the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 20.dp)
        ) {
            val itemText = stringResource(item.getTextResId())
            Text(
                text = itemText,
                color = colorResource(2131100346),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(2131296257)),
                letterSpacing = -0.14.sp,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis
            )
            // Only NotificationSwitchUiModel carries a detail string resource; any other
            // SwitchUiModel shows just the label.
            if (item is NotificationSwitchUiModel) {
                Text(
                    text = stringResource(id = item.detail),
                    color = colorResource(2131100352),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(2131296257)),
                    letterSpacing = -0.12.sp,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Row(
            modifier = Modifier.padding(end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keeps at least 8dp between the text column and the switch.
            Spacer(modifier = Modifier.width(8.dp))
            // onCheckedChange is passed through unchanged. On this screen it is either a toggle
            // handler or a lambda, and neither uses the Boolean the switch supplies.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .width(32.dp)
                    .height(20.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colorResource(2131100368),
                    checkedTrackColor = colorResource(2131099830),
                    checkedBorderColor = colorResource(2131099830),
                    uncheckedThumbColor = colorResource(2131100368),
                    uncheckedTrackColor = colorResource(2131100356),
                    uncheckedBorderColor = colorResource(2131100355)
                )
            )
        }
    }
}

/**
 * Top bar with a back icon and the centered screen title
 */
@Composable
fun SettingsTopBar(onClickBackKey: () -> Unit) {
    // The centered Box stacks two full-width rows on top of each other. This centers the title
    // across the whole bar, whatever the width of the back icon.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            // The 28dp icon is the only tap target in the bar; its clickable modifier calls
            // onClickBackKey.
            Icon(
                painter = painterResource(2131230945),
                contentDescription = "",
                modifier = Modifier
                    .size(28.dp)
                    .clickable { onClickBackKey() },
                tint = colorResource(2131100355)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "알림 설정",
                modifier = Modifier,
                color = colorResource(2131100346),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(2131296256)),
                lineHeight = 30.sp,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Builds the screen from state. Each of the four toggle callbacks receives the new value wanted
 * for its flag, and onBack is wired to the top bar's icon.
 */
@Composable
fun PushSettingScreen(
    state: PushSettingViewModel.UiState,
    onToggleDm: (Boolean) -> Unit,
    onToggleActivity: (Boolean) -> Unit,
    onToggleAnnouncement: (Boolean) -> Unit,
    onToggleMarketing: (Boolean) -> Unit,
    onBack: () -> Unit
) {
    Column {
        SettingsTopBar(onClickBackKey = onBack)

        Spacer(modifier = Modifier.height(8.dp))

        val scrollState = rememberScrollState()
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                // Check if device's app is allowed to have notifications
                val context = LocalContext.current
                // remember keeps the same MutableState across recompositions, so the handlers from
                // every composition share it. The initial true is overwritten on the next line.
                val notificationsAreEnabled = remember { mutableStateOf(true) }
                val notificationsManager = NotificationManagerCompat.from(context)
                // This is reassigned on every composition. A handler therefore sees the system
                // setting as of the most recent recomposition, not as of the tap itself.
                notificationsAreEnabled.value = notificationsManager.areNotificationsEnabled()

                // The opener is passed as each handler's onDenied callback. It runs instead of the
                // toggle while notifications are off.
                val settingsOpener = NotificationSettingsOpener(context)
                // Handlers are rebuilt on each composition and capture the current state object.
                // The permission, however, is read from the shared MutableState at tap time.
                val firstSwitchHandler = PushFirstToggleHandler(
                    settingsOpener,
                    onToggleDm,
                    state,
                    notificationsAreEnabled
                )
                val secondSwitchHandler = PushSecondToggleHandler(
                    settingsOpener,
                    onToggleActivity,
                    state,
                    notificationsAreEnabled
                )
                val thirdSwitchHandler = PushThirdToggleHandler(
                    settingsOpener,
                    onToggleAnnouncement,
                    state,
                    notificationsAreEnabled
                )

                // For example, if system notifications are off and dmEnabled is true, checked is
                // false. A tap then calls settingsOpener and leaves dmEnabled unchanged.
                PushSettingItem(
                    checked = notificationsAreEnabled.value && state.notificationV2Data.dmEnabled,
                    item = state.dmUiModel,
                    onCheckedChange = firstSwitchHandler
                )

                Divider(thickness = 1.dp, color = colorResource(2131100356))

                Spacer(modifier = Modifier.height(4.dp))

                PushSettingItem(
                    checked = notificationsAreEnabled.value && state.notificationV2Data.activityEnabled,
                    item = state.activityUiModel,
                    onCheckedChange = secondSwitchHandler
                )

                Divider(thickness = 1.dp, color = colorResource(2131100356))

                Spacer(modifier = Modifier.height(4.dp))

                PushSettingItem(
                    checked = notificationsAreEnabled.value && state.notificationV2Data.announcementEnabled,
                    item = state.announcementUiModel,
                    onCheckedChange = thirdSwitchHandler
                )

                // An 8dp divider separates the permission-gated rows above from the marketing row
                // below.
                Divider(thickness = 8.dp, color = colorResource(2131099706))

                // This row is not gated on system permission. Its checked value mirrors
                // marketingEnabled alone, and a tap always calls onToggleMarketing with the
                // inverse, for example true when the flag is false.
                PushSettingItem(
                    checked = state.notificationV2Data.marketingEnabled,
                    item = state.marketingUiModel,
                    onCheckedChange = { onToggleMarketing(!state.notificationV2Data.marketingEnabled) }
                )
            }
        }
    }
}

// The switches' stored values under the names this screen reads them.
internal val NotificationData.dmEnabled get() = isDm
internal val NotificationData.activityEnabled get() = isActivity
internal val NotificationData.announcementEnabled get() = isAnnouncement
internal val NotificationData.marketingEnabled get() = isMarketing
