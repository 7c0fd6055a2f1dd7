/*
 * Maps a provisioning JSON document through Gson into nested Kotlin data classes, following the
 * path data → common to reach the settings. The settings are per-environment (dev, staging, prod)
 * server URLs and Sendbird app ids, an API retry count with waits T1 to T5, rotation and refresh
 * intervals, and the store app version.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Root of the parsed response; the expected JSON shape is {"data":{"common":{...}}}, and each
 * level is a separate class.
 */
data class ProvisioningResponse(

    @field:Expose
	@SerializedName("data")
	val data: Data
) {

	/**
	 * Every value is declared as String, so readers must parse counts and intervals themselves,
	 * and Kotlin names differ from JSON keys, e.g. "svc_event_banner_lotate_interval" fills
	 * interval_forEventBannerRotation.
	 */
	data class CommonData(

		@SerializedName("chat_max_response_wait_time")
		val chatMaxResponseWaitTime: String,

		@SerializedName("chatroom_update_interval")
		val chatroomUpdateInterval: String,

		@SerializedName("api_retry_wait_T1")
		val apiRetry_WaitTime01: String,

		@SerializedName("prod_mis_server_url")
		val misServerUrl_prod: String,

		@SerializedName("api_retry_wait_T3")
		val apiRetry_WaitTime03: String,

		@SerializedName("api_retry_wait_T5")
		val apiRetry_WaitTime05: String,

		@SerializedName("dev_mis_server_url")
		val misServerUrl_dev: String,

		@SerializedName("api_retry_count")
		val apiRetry_Count: String,

		@SerializedName("provisioning_doc_version")
		val version: String,

		@SerializedName("prod_api_server_url")
		val apiServerUrl_prod: String,

		@SerializedName("api_retry_wait_T4")
		val apiRetry_WaitTime04: String,

		@SerializedName("prod_sendbird_app_id")
		val sendbirdAppId_prod: String,

		@SerializedName("dev_sendbird_app_id")
		val sendbirdAppId_dev: String,

		@SerializedName("dev_api_server_url")
		val apiServerUrl_dev: String,

		@SerializedName("api_retry_wait_T2")
		val apiRetry_WaitTime02: String,

		@SerializedName("stag_api_server_url")
		val stagApiServerUrl: String,

		@SerializedName("svc_event_banner_lotate_interval")
		val interval_forEventBannerRotation: String,

		@SerializedName("stag_sendbird_app_id")
		val stagSendbirdAppId: String,

		@SerializedName("android_app_store_version")
		val targetAppVersion_forUpdate: String,

		@SerializedName("svc_recommend_mate_lotate_interval")
		val svcRecommendMateLotateInterval: String,

		@SerializedName("svc_big_zzal_lotate_interval")
		val svcBigZzalLotateInterval: String
	)

	/**
	 * Mirrors the JSON "data" object, whose only mapped member is "common".
	 */
	data class Data(

	    @field:Expose
		@SerializedName("common")
		val common: CommonData
	)
}
