package app.platform

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.model3.AppMetadata

/**
 * 클라이언트에서 관리해야 하는 메타 데이터 정보를 읽는 API를 제공한다.
 *
 * 빌드에 따라 달라지는 설정값들은 메타데이터에서 읽어 오게 되는데,
 * 이때문에 아래와 같이 클라이언트에서 AppMetaDataReader 를 이용해 읽어 들이도록 한다.
 */
class AppMetaDataReader(
    private val packageManager: PackageManager,
    context: Context
) : AppMetaDataProvider {
    private val packageName = context.packageName
    /**
     * Set on the first read and returned by later calls without querying PackageManager again. It
     * is not synchronized, so concurrent first calls may each read.
     */
    private var cachedMetaData: AppMetadata? = null

    override fun getMetaData(): AppMetadata {
        cachedMetaData?.let { return it }

        // Android 13 (TIRAMISU) added the ApplicationInfoFlags overload; older versions only have
        // the deprecated int-flags form.
        val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(
                packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            ).metaData
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            ).metaData
        }

        // A key missing from the meta-data yields an empty string instead of null, so AppMetadata
        // always receives non-null strings.
        val kakaoAppKey = bundle.getString(
            ".DearApplication.KakaoNativeAppKey",
            ""
        )

        val naverClientId = bundle.getString(
            ".DearApplication.NaverClientId",
            ""
        )
        val naverClientSecret = bundle.getString(
            ".DearApplication.NaverClientSecret",
            ""
        )

        val googleWebClientId = bundle.getString(
            ".DearApplication.GoogleWebClientId",
            ""
        )

        return AppMetadata(
            kakaoNativeAppKey = kakaoAppKey,
            naverClientId = naverClientId,
            naverClientSecret = naverClientSecret,
            googleWebClientId = googleWebClientId
        ).also { cachedMetaData = it }
    }
}
