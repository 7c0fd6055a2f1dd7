package sdk.extensions

import android.annotation.SuppressLint
import android.os.ext.SdkExtensions

/**
 * Provides access to information about SDK's extensions through the platform
 * android.os.ext.SdkExtensions API.
 */
class SdkExtensionsInfo {

    /**
     * SdkExtensions exists only from API level 30, so callers must check the API level before
     * calling this.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    fun getVersion(): Int {
        return SdkExtensions.getExtensionVersion(AD_SERVICES_SDK_EXTENSION)
    }

    companion object {
        @JvmField
        val instance: SdkExtensionsInfo = SdkExtensionsInfo()
        private const val AD_SERVICES_SDK_EXTENSION = 1000000
    }
}
