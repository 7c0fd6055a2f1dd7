/*
 * Uploads bytes in three calls: requestUpload returns an upload url and a path, the bytes are sent
 * to that url through ImageApi, and confirmUpload then registers the path with its FileType.
 */
package app.remote

import ai.raltelio.dearmate.remote.model.FileType
import ai.raltelio.dearmate.remote.model.request.FileUploadRequest
import api.FileApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import api.ImageApi
import net.ellazo.UploadApi

class FileRemoteDataSourceImpl(
    private val fileApi: FileApi,
    private val uploadApi: ImageApi,
) : UploadApi {

    override suspend fun uploadImageA(bs: ByteArray): String {
        return uploadFileInternal(
            FileType.IMAGE,
            bs,
            "image/jpeg",
            compress = true,
        )
    }

    override suspend fun uploadImageB(bs: ByteArray): String {
        return uploadFileInternal(
            FileType.IMAGE,
            bs,
            "image/jpeg",
            compress = false,
        )
    }

    override suspend fun uploadImageC(bs: ByteArray, name: String): String {
        return uploadFileInternal(
            FileType.FILE,
            bs,
            name,
            compress = false,
        )
    }

    suspend fun uploadFileInternal(
        type: FileType,
        bytes: ByteArray,
        name: String,
        compress: Boolean,
    ): String {
        val response = fileApi.requestUpload(type, name)


        // The name string is used both for requestUpload and as the body's media type. A string
        // that does not parse as a media type leaves the body without one.
        val bytesRequestBody = bytes.toRequestBody(name.toMediaTypeOrNull(), 0, bytes.size)
        uploadApi.updateImage(response.url, bytesRequestBody)

        val confirmResponse = fileApi.confirmUpload(
            FileUploadRequest(path = response.path, type = type)
        )

        // compress never changes the bytes; it only picks the result: the path from requestUpload
        // when true, or the url from confirmUpload when false.
        return if (compress) response.path else confirmResponse.url
    }
}
