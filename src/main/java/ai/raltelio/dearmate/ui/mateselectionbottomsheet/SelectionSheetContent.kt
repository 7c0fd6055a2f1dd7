/*
 * Shows the avatar selection sheet as a list dialog built from the view model's state. Picking an
 * item first sends a selection analytics event, then launches the avatar-select continuation in
 * the fragment's lifecycle scope. Dismissing the dialog also runs in that scope. sendEvent builds
 * its properties from ProfileCache and the sheet's view model, and it tracks nothing unless the
 * chatbot is found and an analytics tracker is set.
 */
package ai.raltelio.dearmate.ui.mateselectionbottomsheet

import app.AppAnalytics

import ai.raltelio.dearmate.compose.ItemListDialog
import analytics.AnalyticsEvent
import analytics.NoopEvent
import androidx.compose.runtime.Composable
import app.chatbot.model.AvatarUiModel as AvatarItem
import app.mate.avatarselect.AvatarSelectContinuation
import app.ui.base.BaseViewModel
import data.ProfileCache
import kotlinx.coroutines.launch
import label.resolveLabel
import com.amplitude.core.events.BaseEvent
import app.util.CoroutineScopes

@Composable
internal fun SelectionSheetContent(
    uiState: BaseViewModel.ViewState,
    sheet: AvatarSelectionFragment
) {
        run {
            // The cast throws ClassCastException if uiState is any other ViewState subtype, so
            // this composable must only receive AvatarSelectionViewModel.State.
            var state0 = uiState as AvatarSelectionViewModel.State
            val dialogTitle = state0.title
            val itemList = state0.itemList
            ItemListDialog(
                dialogTitle,
                itemList,
                { item: AvatarItem ->
                    val chatbotId = sheet.viewModel.chatbotId
                    val eventPosition = sheet.viewModel.eventPosition
                    // The event is sent before the launch, so it is recorded even if launching the
                    // continuation then fails.
                    sendEvent(sheet, item, chatbotId, eventPosition)
                    // Only exceptions thrown while starting the coroutine are caught and printed
                    // here; failures inside the launched continuation are not handled by this
                    // block.
                    try {
                        CoroutineScopes.lifecycleScopeOf(sheet).launch(
                            block = AvatarSelectContinuation(chatbotId, sheet, item, eventPosition)
                        )
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                },
                {
                    // Dismiss callback: dismiss runs as a coroutine in the sheet's lifecycle
                    // scope, not directly inside the click.
                    CoroutineScopes.lifecycleScopeOf(sheet).launch { sheet.dismiss() }
                }
            )
        }
}

private fun sendEvent(sheet: AvatarSelectionFragment, item: AvatarItem, chatbotId: Int, eventPosition: String) {
        // If the chatbot id is not in ProfileCache, the whole method does nothing and no event is
        // sent.
        val chatbot = ProfileCache.findOriginOf(chatbotId)
        if (chatbot != null) {
            val user = resolveLabel(chatbot, item.avatarId)
            val mateName = chatbot.name
            // A category that cannot be found is sent as an empty string rather than left out.
            val category = ProfileCache.findItem(chatbot.categoryId)?.title ?: ""
            val selectPage = eventPosition
            val language = chatbot.language.value
            // A null subCategoryId is looked up as 0; if no banner matches, the property is simply
            // left out below.
            val subCategory = ProfileCache.findBanner(chatbot.subCategoryId ?: 0)?.title
            val contentTag = sheet.viewModel.contentTag
            val listBehavior = sheet.viewModel.listBehavior
            val order = sheet.viewModel.order
            // Tracking only happens if this event is not a NoopEvent, as checked further down.
            val event: Any = AnalyticsEvent.CharacterSelectComplete
            val properties = mutableMapOf<String, Any?>(
                Pair("user", user),
                Pair("mate name", mateName),
                Pair("category", category),
                Pair("select page", selectPage),
                Pair("language", language)
            )
            if (subCategory != null) {
                properties["sub category"] = subCategory
            }
            // An order of -1 means the selection did not come from a content module
            if (order != -1) {
                properties["module type"] = contentTag
                properties["module label"] = listBehavior
                // The order is sent as text, so an order of 3 becomes "3".
                properties["module order"] = order.toString()
            }
            if (event !is NoopEvent) {
                // With no tracker set, the event is dropped without an error.
                val client = AppAnalytics.tracker
                if (client != null) {
                    val builder = BaseEvent()
                    builder.eventType = "character select complete"
                    // The event gets its own copy of the properties map.
                    builder.eventProperties = properties.toMutableMap()
                    client.track(builder)
                }
            }
        }
    }
