/*
 * Adapts the session API to the common repository. Every call except getProvisionings hands back
 * the remote Result unchanged. getProvisionings copies the remote common data field by field into
 * the app's ProvisioningInfo model. clearSession returns nothing, so callers get no signal of its
 * outcome.
 */
package data

import net.ellazo.SessionApi
import app.model.BooleanResult
import app.model.EventConfig
import app.model.ProvisioningInfo
import app.model.UiTypeInfo
import app.repository.CommonRepository

class CommonRepositoryImpl(private val remote: SessionApi) : CommonRepository {

    override suspend fun getProvisionings(): Result<ProvisioningInfo> {
        // Result.map transforms only a success; a failed call passes through with its original
        // exception and no ProvisioningInfo is built.
        return remote.getProvisionings().map {
            val data = it.commonData
            // Two fields are renamed here: recommendBannerRollingSecond becomes
            // seconds_forFeaturedChatBotBannerRotation and svcBigZzalLotateInterval becomes
            // seconds_forSvcBigZzalLotateInterval. Keep them in step when either model changes.
            ProvisioningInfo(
                ProvisioningInfo.Common(
                    data.version,
                    data.apiServerUrl_dev,
                    data.apiServerUrl_prod,
                    data.misServerUrl_dev,
                    data.misServerUrl_prod,
                    data.sendbirdAppId_dev,
                    data.sendbirdAppId_prod,
                    data.apiRetry_Count,
                    data.apiRetry_WaitTime01,
                    data.apiRetry_WaitTime02,
                    data.apiRetry_WaitTime03,
                    data.apiRetry_WaitTime04,
                    data.apiRetry_WaitTime05,
                    data.interval_forEventBannerRotation,
                    data.targetAppVersion_forUpdate,
                    data.recommendBannerRollingSecond,
                    data.svcBigZzalLotateInterval,
                )
            )
        }
    }

    override suspend fun getEventList(): Result<EventConfig> {
        return remote.getEventList()
    }

    override suspend fun getUiOrder(): Result<List<UiTypeInfo>> {
        return remote.restoreSession()
    }

    override suspend fun getStringCheck_onForbiddenWord(word: String): Result<BooleanResult> {
        return remote.getStringCheck_onForbiddenWord(word)
    }

    override suspend fun getImageSafeAnalysis(word: String): Result<Boolean> {
        return remote.getImageSafeAnalysis(word)
    }

    override suspend fun clearSession() {
        remote.clearSession()
    }


}
