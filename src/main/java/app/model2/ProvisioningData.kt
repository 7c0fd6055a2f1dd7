/*
 * Wraps one Common block of provisioning settings: dev and prod server URLs, Sendbird app IDs, an
 * API retry count with five wait times, and banner rotation intervals.
 */
package app.model2

data class ProvisioningData(
    val commonData: Common
) {

    /**
     * Every value here is a String, including counts and intervals, so callers must parse numbers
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
        val recommendBannerRollingSecond: String,
        val svcBigZzalLotateInterval: String
    )
}
