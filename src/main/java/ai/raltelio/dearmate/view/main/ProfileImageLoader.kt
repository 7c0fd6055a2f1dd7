/*
 * Finds the cached BasicChatBot whose chatBotId equals the view model's feedId, and makes sure its
 * profile animation JSON is stored under appFileDir. It then pushes the chatbot id and that file's
 * path into the view model's profile flow.
 */
package ai.raltelio.dearmate.view.main

import androidx.lifecycle.viewModelScope
import data.ProfileCache
import java.io.File
import kotlinx.coroutines.launch
import app.model.ChatBot

class ProfileImageLoader(
    private val viewModel: NewChatBotProfileViewModel
) {
    // Downloads the chatbot's profile animation once and publishes its local path
    fun run() = viewModel.viewModelScope.launch(viewModel.errorHandler) {
        val chatBot = ProfileCache.origins.filterIsInstance<ChatBot.BasicChatBot>().firstOrNull {
            viewModel.feedId == it.chatBotId
        } ?: return@launch
        val url = chatBot.profileJsonUrl ?: return@launch
        // For a url ending in "/anim/wave.json" the file is "profile_wave.json", so urls with the
        // same last segment share one file.
        val lottieFile = File(viewModel.appFileDir, "profile_" + url.split("/").last())
        if (lottieFile.exists().not()) {
            val json = viewModel.animationJsonFileUseCase(url)
            lottieFile.writeText(json)
        }
        viewModel._profileImageInfo.value = chatBot.chatBotId to lottieFile.path
    }
}
