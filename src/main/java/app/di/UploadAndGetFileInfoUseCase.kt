/*
 * Uploads a file by URI while reading its file info, both on the IO dispatcher, and returns the
 * info paired with the uploaded URL; a null URI throws IllegalAccessError.
 */
package app.di

import android.net.Uri
import app.model.FileInfo
import app.repository.FileRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class UploadAndGetFileInfoUseCase(val fileRep: FileRepository) {

    suspend operator fun invoke(uri : Uri?): Pair<FileInfo, String> {
        return uri?.let {
            withContext(Dispatchers.IO){
                val urlDeff : Deferred<String>
                val fileInfo : Deferred<FileInfo>
                urlDeff = async {
                    fileRep.uploadFile(it)
                }
                fileInfo = async {
                    fileRep.getFileInfo(it)
                }
                // Both jobs start before either await, so the two calls overlap; if one fails,
                // withContext cancels the other.
                val url = urlDeff.await()
                Pair(fileInfo.await(), url)
            }
        } ?: throw IllegalAccessError("need uri")
    }
}
