/*
 * Contract for uploading images or files by path or Uri, each returning a String, and for reading
 * a Uri's file info.
 */
package app.repository

import android.net.Uri
import app.model.FileInfo

/**
 * Implemented by data.FileRepositoryImpl.
 */
interface FileRepository {
    suspend fun uploadPictureImage(filePath: String): String
    suspend fun uploadImage(filePath: String): String
    suspend fun getFileInfo(uri: Uri): FileInfo
    suspend fun uploadImage(img: Uri): String
    suspend fun uploadFile(file: Uri): String
}
