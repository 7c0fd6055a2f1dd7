/*
 * Wraps one Common block of settings: a version, dev and prod server URLs and Sendbird app ids, a
 * retry count and wait times, banner rotation intervals and a target app version.
 */
package app.model

data class ProvisioningInfo(
    val commonData: Common
) {

    /**
     * Every value, counts and seconds included, is held as a String, so callers must parse numbers
     * themselves.
     */
    data class Common(
        val version: String,
        val apiServerUrl_dev: String,
        val apiServerUrl_prod: String,
        val misServerUrl_dev: String,
        val misServerUrl_prod: String,
        val sendbirdAppId_dev: String,
        val sendbirdAppId_prod: String,
        val apiRetry_Count: String,
        val apiRetry_WaitTime01: String,
        val apiRetry_WaitTime02: String,
        val apiRetry_WaitTime03: String,
        val apiRetry_WaitTime04: String,
        val apiRetry_WaitTime05: String,
        val interval_forEventBannerRotation: String,
        val targetAppVersion_forUpdate: String,
        val seconds_forFeaturedChatBotBannerRotation: String,
        val seconds_forSvcBigZzalLotateInterval: String,
    )
}
