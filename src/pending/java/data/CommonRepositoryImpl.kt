package data

import net.ellazo.SessionApi
import app.model.BooleanResult
import app.model.EventConfig
import app.model.ProvisioningInfo
import app.model.UiTypeInfo
import app.repository.CommonRepository

class CommonRepositoryImpl(private val remote: SessionApi) : CommonRepository {

    override suspend fun getProvisionings(): Result<ProvisioningInfo> {
        // Only commonData is kept, and a failed fetch passes through as the same failure.
        return remote.fetchCurrentUser().map {
            val data = it.commonData
            // Some fields are renamed here: intervalForEventBannerRotation becomes
            // eventBannerRotationInterval and recommendBannerRollingSecond becomes
            // serviceRecommendBannerRollingInterval. Keep them in step when either model changes.
            ProvisioningInfo(
                ProvisioningInfo.CommonData(
                    version = data.version,
                    apiServerUrlDev = data.apiServerUrlDev,
                    apiServerUrlProd = data.apiServerUrlProd,
                    misServerUrlDev = data.misServerUrlDev,
                    misServerUrlProd = data.misServerUrlProd,
                    sendbirdAppIdDev = data.sendbirdAppIdDev,
                    sendbirdAppIdProd = data.sendbirdAppIdProd,
                    apiRetryCount = data.apiRetryCount,
                    apiRetryWaitTime01 = data.apiRetryWaitTime01,
                    apiRetryWaitTime02 = data.apiRetryWaitTime02,
                    apiRetryWaitTime03 = data.apiRetryWaitTime03,
                    apiRetryWaitTime04 = data.apiRetryWaitTime04,
                    apiRetryWaitTime05 = data.apiRetryWaitTime05,
                    eventBannerRotationInterval = data.intervalForEventBannerRotation,
                    targetAppVersionForUpdate = data.targetAppVersionForUpdate,
                    serviceRecommendBannerRollingInterval = data.recommendBannerRollingSecond,
                    svcBigZzalLotateInterval = data.svcBigZzalLotateInterval,
                )
            )
        }
    }

    /**
     * This and the following calls return the remote Result unchanged, including failures.
     */
    override suspend fun getEventList(): Result<EventConfig> {
        return remote.fetchSession()
    }

    override suspend fun getUiOrder(): Result<List<UiTypeInfo>> {
        return remote.restoreSession()
    }

    override suspend fun getStringCheck_onForbiddenWord(word: String): Result<BooleanResult> {
        return remote.verifySession(word)
    }

    override suspend fun getImageSafeAnalysis(word: String): Result<Boolean> {
        return remote.loginWithCode(word)
    }

    override suspend fun clearSession() {
        remote.clearSession()
    }


}
