/*
 * Copies the common section of a provisioning response into SharedPreferences, one string per key,
 * and reads the banner rotation interval back as an integer. The key constants name the stored
 * entries. Writes go through PreferenceStore.savePreference, while the read opens the same file
 * directly by name. Both paths depend on PreferenceStore.appContext: saving needs it set, and the
 * read falls back to 0 without it. STORE is the shared ProvisioningStore instance.
 */
package app.task

import android.content.Context
import app.model.ProvisioningInfo

/**
 * Provisioning data keys and their storage in SharedPreferences.
 */
object ProvisioningKeys {
    // Version key
    const val VERSION_KEY = "provisioning_data_common_version"

    // Common setting keys
    const val API_SERVER_URL_DEV_KEY = "provisioning_data_common_api_server_url_dev"
    /**
     * These strings are the persisted entry names, so renaming one leaves values saved under the
     * old name unread.
     */
    const val API_SERVER_URL_PROD_KEY = "provisioning_data_common_api_server_url_prod"
    const val MIS_SERVER_URL_DEV_KEY = "provisioning_data_common_mis_server_url_dev"
    const val MIS_SERVER_URL_PROD_KEY = "provisioning_data_common_mis_server_url_prod"
    const val SENDBIRD_APP_ID_DEV_KEY = "provisioning_data_common_sendbird_app_id_dev"
    const val SENDBIRD_APP_ID_PROD_KEY = "provisioning_data_common_sendbird_app_id_prod"
    /**
     * Retry settings are stored as strings like every value here, so any reader must parse them.
     */
    const val API_RETRY_COUNT_KEY = "provisioning_data_common_api_retry_count"
    const val API_RETRY_WAIT_TIME_KEY = "provisioning_data_common_api_retry_wait_time_01"

    const val BANNER_ROTATION_INTERVAL_KEY = "provisioning_data_common_interval_event_banner_lotation"
    const val TARGET_APP_VERSION_FOR_UPDATE_KEY = "provisioning_data_common_target_app_version_for_update"
    const val RECOMMEND_MATE_ROLLING_SECONDS_KEY = "provisioning_data_common_recommend_mate_rolling_seconds"
    const val BIG_ZZAL_ROTATE_INTERVAL_SECONDS_KEY = "provisioning_data_svc_big_zzal_lotate_interval_seconds"

    /**
     * Created once with the object; ProvisioningStore has no fields, so every call reads or writes
     * preferences directly.
     */
    @JvmField
    val STORE = ProvisioningStore()

    /**
     * Store for provisioning data management
     * Manages saving and retrieval of provisioning data.
     */
    class ProvisioningStore {
        /**
         * Extracts common settings from ProvisioningInfo and stores them in SharedPreferences
         * @param data provisioning info to store
         */
        fun saveProvisioningData(data: ProvisioningInfo) {
            // Common region settings
            PreferenceStore.savePreference(
                VERSION_KEY,
                data.commonData.version
            )
            // Each call opens its own editor and applies it, so keys are written one at a time
            // rather than in one batch, and a null field removes that entry.
            PreferenceStore.savePreference(
                API_SERVER_URL_DEV_KEY,
                data.commonData.apiServerUrl_dev
            )
            PreferenceStore.savePreference(
                API_SERVER_URL_PROD_KEY,
                data.commonData.apiServerUrl_prod
            )
            PreferenceStore.savePreference(
                MIS_SERVER_URL_DEV_KEY,
                data.commonData.misServerUrl_dev
            )
            PreferenceStore.savePreference(
                MIS_SERVER_URL_PROD_KEY,
                data.commonData.misServerUrl_prod
            )
            PreferenceStore.savePreference(
                SENDBIRD_APP_ID_DEV_KEY,
                data.commonData.sendbirdAppId_dev
            )
            PreferenceStore.savePreference(
                SENDBIRD_APP_ID_PROD_KEY,
                data.commonData.sendbirdAppId_prod
            )
            PreferenceStore.savePreference(
                API_RETRY_COUNT_KEY,
                data.commonData.apiRetry_Count
            )
            PreferenceStore.savePreference(
                API_RETRY_WAIT_TIME_KEY,
                data.commonData.apiRetry_WaitTime01
            )
            PreferenceStore.savePreference(
                API_RETRY_WAIT_TIME_KEY,
                data.commonData.apiRetry_WaitTime02
            )
            PreferenceStore.savePreference(
                API_RETRY_WAIT_TIME_KEY,
                data.commonData.apiRetry_WaitTime03
            )
            PreferenceStore.savePreference(
                API_RETRY_WAIT_TIME_KEY,
                data.commonData.apiRetry_WaitTime04
            )
            PreferenceStore.savePreference(
                API_RETRY_WAIT_TIME_KEY,
                data.commonData.apiRetry_WaitTime05
            )

            PreferenceStore.savePreference(
                BANNER_ROTATION_INTERVAL_KEY,
                data.commonData.interval_forEventBannerRotation
            )
            PreferenceStore.savePreference(
                TARGET_APP_VERSION_FOR_UPDATE_KEY,
                data.commonData.targetAppVersion_forUpdate
            )
            PreferenceStore.savePreference(
                RECOMMEND_MATE_ROLLING_SECONDS_KEY,
                data.commonData.seconds_forFeaturedChatBotBannerRotation
            )
            PreferenceStore.savePreference(
                BIG_ZZAL_ROTATE_INTERVAL_SECONDS_KEY,
                data.commonData.seconds_forSvcBigZzalLotateInterval
            )
        }

        // Parses the stored interval string, and any failure gives 0. For example, a stored "15"
        // returns 15, while a missing entry gives "" and that fails to parse, so the result is 0.
        fun getBannerRotationInterval(): Int {
            return try {
                // An unset appContext or any other lookup error becomes "ERR", which toInt
                // rejects, so the outer catch also returns 0.
                val values = try {
                    // This name must stay equal to PreferenceStore's private PREF_NAME, or the
                    // read looks in a different, empty file.
                    PreferenceStore.appContext!!.getSharedPreferences(
                        "default_preferences",
                        Context.MODE_PRIVATE
                    ).getString(BANNER_ROTATION_INTERVAL_KEY, "") ?: ""
                } catch (_: Exception) {
                    "ERR"
                }
                values.toInt()
            } catch (_: Exception) {
                0
            }
        }
    }
}
