/*
 * Calls the view model's registerInfo with null and returns its result.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel

internal class RegisterInfoContinuation(private val viewModel: RainbowPuppySettingViewModel) {
    suspend fun resume() = viewModel.registerInfo(null)
}
