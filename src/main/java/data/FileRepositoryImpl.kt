/*
 * Uploads files by reading their bytes through the local data source and sending them with one of
 * three UploadApi calls, returning the string that call gives back. getFileInfo copies the locally
 * read size, name, MIME type and bytes into a FileInfo, and uploadFile builds on it to send the
 * bytes together with their MIME type.
 */
package data

import android.net.Uri
import app.model.FileInfo
import app.local.FileLocalDataSource
import app.repository.FileRepository
import net.ellazo.UploadApi

/**
 * 文件仓库：上传时从本地读字节再发给 [UploadApi]。
 */
class FileRepositoryImpl(
    private val remote: UploadApi,
    private val local: FileLocalDataSource
) : FileRepository {
    override suspend fun uploadPictureImage(filePath: String): String =
        remote.uploadImageA(local.readBytes(filePath))
    override suspend fun uploadImage(filePath: String): String =
        remote.uploadImageB(local.readBytes(filePath))

    override suspend fun getFileInfo(uri: Uri): FileInfo {
        val data = local.readFileInfo(uri)
        return FileInfo(
            size = data.size,
            name = data.name,
            mime = data.mime,
            bytes = data.byteArray
        )
    }
    override suspend fun uploadImage(img: Uri): String {
        // Both uploadImage overloads go through uploadImageB, and this one uses the Uri's string
        // form as the path to read.
        val path = img.toString()
        val fileBytes = local.readBytes(path)
        return remote.uploadImageB(fileBytes)
    }

    override suspend fun uploadFile(file: Uri): String {
        val fileInfo =  getFileInfo(file)
        return remote.uploadImageC(fileInfo.bytes,fileInfo.mime)
    }
}
