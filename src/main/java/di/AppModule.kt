/*
 * Wraps platform services and paths behind plain methods that take the application context. Each
 * call fetches from the context again, and none keeps state.
 */
package di

import android.app.DownloadManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File

/** The device's services and places that the app's platform classes are built on. */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    /**
     * getSystemService returns null for a service the device lacks, and the !! then throws
     * NullPointerException.
     */
    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(ConnectivityManager::class.java)!!

    fun provideContentResolver(context: Context): ContentResolver = context.contentResolver

    /**
     * Like the connectivity manager, a missing download service throws here instead of returning
     * null.
     */
    fun provideDownloadManager(context: Context): DownloadManager =
        context.getSystemService(DownloadManager::class.java)!!

    fun providePackageManager(context: Context): PackageManager = context.packageManager

    /**
     * The app's private internal files directory, which is removed when the app is uninstalled.
     */
    fun provideFilesDir(context: Context): File = context.filesDir
}
