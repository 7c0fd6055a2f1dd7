/*
 * Wraps single CommonApi calls and maps the network models into app models. Most methods return
 * Result, but clearSession and its device-info upload let exceptions propagate. The methods share
 * no state beyond commonApi, and no call order is required.
 */
package app.remote

import ai.raltelio.dearmate.compose.EventCodes
import ai.raltelio.dearmate.remote.model.request.DeviceInfoRequest
import android.content.res.Resources
import android.os.Build
import api.CommonApi
import api.Platform
import app.model.BooleanResult
import app.model.EventConfig
import app.model.EventInfo
import app.model.UiTypeInfo
import app.model2.ProvisioningData
import net.ellazo.SessionApi

class CommonRemoteDataSourceImpl(
    private val commonApi: CommonApi
) : SessionApi {
    object DeviceInfoBuilder {
        fun create() : DeviceInfoRequest {
            val version = Build.VERSION.RELEASE

            // The size is read from the system-wide display metrics.
            val dispWidth : Float = Resources.getSystem().displayMetrics.widthPixels.toFloat()
            val dispDensity : Float = Resources.getSystem().displayMetrics.densityDpi.toFloat()
            val dispDpi : Float = 160f
            // Pixels divided by (densityDpi / 160) gives dp, and toInt truncates. For example,
            // 1080x2340 px at 420 dpi gives 1080 / 2.625 = 411 and 2340 / 2.625 = 891, so the size
            // is "411x891".
            val wDp : Int = (dispWidth / (dispDensity / dispDpi)).toInt()
            val dispHeight : Float = Resources.getSystem().displayMetrics.heightPixels.toFloat()
            val hDp : Int = (dispHeight / (dispDensity / dispDpi)).toInt()

            val displaySize: String = "${wDp}x${hDp}"

            return DeviceInfoRequest("android",
                version,
                "2.5.1.4",
                Build.FINGERPRINT,
                displaySize
            )
        }
    }

    override suspend fun getImageSafeAnalysis(imageUrl: String): Result<Boolean> {
        return runCatching {
            // Only the response's data field is returned, and any thrown exception becomes a
            // failed Result.
            val result = commonApi.getImageSafeAnalysis(imageUrl).data
            result
        }
    }

    override suspend fun restoreSession(): Result<List<UiTypeInfo>> {
        return runCatching {
            val result = commonApi.getUiOrder()
            // Each item keeps only its id, type and title, in the order the server gave.
            val data = result.data.map { UiTypeInfo(it.id, it.type, it.title) }
            data
        }
    }

    override suspend fun getStringCheck_onForbiddenWord(text: String): Result<BooleanResult> {
        return runCatching {
            // The API response is returned unchanged as the Result value.
            commonApi.checkForbiddenWord(text)
        }
    }

    override suspend fun clearSession() {
        commonApi.sendDeviceInfo(DeviceInfoBuilder.create())
    }

    override suspend fun getEventList(): Result<EventConfig> {
        // Result.map only runs on success, and an exception thrown inside this transform is not
        // caught.
        return runCatching { commonApi.getEventList() }.map { data ->
            EventConfig(
                data.bannerDataList.map { EventInfo(it.id, it.type, it.order, it.name, it.img,
                    when(it.action) {
                        // The action is compared against EventCodes.codeName for 1 to 3, and any
                        // other value becomes 4.
                        EventCodes.codeName(1) -> 1
                        EventCodes.codeName(2) -> 2
                        EventCodes.codeName(3) -> 3
                        else -> 4
                    }, it.url, it.path, it.start, it.end, it.description, it.title, it.eventBigImgUrl) },
                data.popupDataList.map {
                    // Popups use the same action mapping, but description, title and the big image
                    // URL are not passed.
                    EventInfo(
                        it.id, it.type, it.order, it.name, it.img,
                        when(it.action) {
                            EventCodes.codeName(1) -> 1
                            EventCodes.codeName(2) -> 2
                            EventCodes.codeName(3) -> 3
                            else -> 4
                        }, it.url, it.path, it.start, it.end
                    )
                }

            )
        }
    }

    override suspend fun getProvisionings() : Result<ProvisioningData> {
        return kotlin.runCatching {
            // The request always asks for the Platform.ANDROID provisioning set.
            commonApi.getProvisionings(Platform.ANDROID)
        }.map { data ->
            val common = ProvisioningData.Common (
                data.data.common.version,
                data.data.common.apiServerUrl_dev,
                data.data.common.apiServerUrl_prod,
                data.data.common.misServerUrl_dev,
                data.data.common.misServerUrl_prod,
                data.data.common.sendbirdAppId_dev,
                data.data.common.sendbirdAppId_prod,
                data.data.common.apiRetry_Count,
                data.data.common.apiRetry_WaitTime01,
                data.data.common.apiRetry_WaitTime02,
                data.data.common.apiRetry_WaitTime03,
                data.data.common.apiRetry_WaitTime04,
                data.data.common.apiRetry_WaitTime05,
                data.data.common.interval_forEventBannerRotation,
                data.data.common.targetAppVersion_forUpdate,
                data.data.common.svcRecommendMateLotateInterval,
                data.data.common.svcBigZzalLotateInterval
            )
            // Only the common section of the response is carried into ProvisioningData.
            ProvisioningData(common)
        }
    }
}
