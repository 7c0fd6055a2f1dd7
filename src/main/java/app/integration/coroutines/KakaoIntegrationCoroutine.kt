/*
 * Launches a Kakao integration request in the view model's own scope. invoke returns once the job
 * starts and does not wait for the request to finish.
 */
package app.integration.coroutines

import ai.raltelio.dearmate.view.integration.KakaoIntegrationRequest
import ai.raltelio.dearmate.view.integration.MateIntegrationVIewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class KakaoIntegrationCoroutine(private val model: MateIntegrationVIewModel) {

    suspend operator fun invoke() {
        model.viewModelScope.launch { KakaoIntegrationRequest(model).invoke() }
    }
}
