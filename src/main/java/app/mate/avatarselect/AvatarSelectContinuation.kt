/*
 * Runs once an avatar is chosen: it reports a "chat room start" analytics event built from cached
 * profile data for the mate, asks the fragment's view model to select the avatar, opens the chat
 * screen and then dismisses the selection fragment. The analytics step is skipped when the mate's
 * origin is not in the cache.
 */
package app.mate.avatarselect

import ai.raltelio.dearmate.ui.mateselectionbottomsheet.AvatarSelectionFragment
import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import com.amplitude.core.events.BaseEvent as AnalyticsEvent
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chatbot.model.AvatarUiModel
import config.AppEnvironment
import config.DevEnvironment
import core.AppGlobals
import data.ProfileCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.AnalyticsUtils

/**
 * Implements the suspend (CoroutineScope) -> Unit function type, so callers run it by invoking it
 * with a scope.
 */
class AvatarSelectContinuation(
    private val mateId: Int,
    private val fragment: AvatarSelectionFragment,
    private val selectedAvatar: AvatarUiModel,
    private val selectPage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val botOrigin = ProfileCache.findOriginOf(mateId)

        if (botOrigin != null) {
            // A missing category is reported as an empty name instead of dropping the key.
            val category = ProfileCache.findItem(botOrigin.categoryId)?.name ?: ""
            val language = botOrigin.language.value
            val mapOf = mutableMapOf(
                "select page" to selectPage,
                "mate name" to botOrigin.name,
                "category" to category,
                "user" to AnalyticsUtils.userValue(botOrigin, 0),
                "language" to language,
                "disclaimer type" to "기존 동의",
            ).also {
                // A null sub-category id is looked up as 0, and the key is added only when a
                // banner is found and has a name.
                ProfileCache.findBanner(botOrigin.subCategoryId ?: 0)?.also { item ->
                    item.name?.let { subCategory ->
                        it["sub category"] = subCategory
                    }
                }

                val viewModel = fragment.viewModel
                val contentsTypeValue = viewModel.contentsTypeValue
                val labelValue = viewModel.labelValue
                val order = viewModel.order

                // The three module keys are sent only when order is not -1, and they are always
                // added together.
                if (order != -1) {
                    it["module type"] = contentsTypeValue
                    it["module label"] = labelValue
                    it["module order"] = order.toString()
                }
            }

            // The event is not reported in the dev environment
            if (AppEnvironment.current !is DevEnvironment) {
                AppGlobals.analytics?.track(
                    AnalyticsEvent().apply {
                        eventType = "chat room start"
                        eventProperties = mapOf.toMutableMap()
                    }
                )
            }
        }

        // Both outcomes open the chat screen; a failed selection only defers the start to the
        // activity's lifecycle scope.
        val success = fragment.viewModel.selectAvatar(mateId, selectedAvatar.avatarId)
        if (success) {
            val activity = fragment.requireActivity()
            try {
                ChatDetailActivity.start(mateId, activity, selectedAvatar.avatarId)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            (fragment.activity as LifecycleOwner).lifecycleScope.launch {
                // requireActivity throws once the fragment is detached, and that exception reaches
                // the outer catch and is shown as a toast, while failures inside start are only
                // printed.
                try {
                    val activity = fragment.requireActivity()
                    try {
                        ChatDetailActivity.start(mateId, activity, selectedAvatar.avatarId)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } catch (e: java.lang.Exception) {
                    Toast.makeText(fragment.activity, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Runs right after the branch, without waiting for the coroutine launched on the failure
        // path.
        fragment.dismiss()
    }
}
