package app.remote

import ai.raltelio.dearmate.remote.model.FileType
import ai.raltelio.dearmate.remote.model.request.FileUploadRequest
import api.FileApi
import api.ImageApi
import media.r_2
import media.x_2
import app.thread.b_2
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

    /**
     * The caller's name goes in as the upload name, where the image variants pass "image/jpeg".
     */
    override suspend fun uploadImageC(bs: ByteArray, name: String): String {
        return uploadFileInternal(
            FileType.FILE,
            bs,
            name,
            compress = false,
        )
    }

    /**
     * The order is fixed: requestUpload supplies the target url and path, the bytes go to that
     * url, then confirmUpload registers the same path.
     */
    suspend fun uploadFileInternal(
        type: FileType,
        bytes: ByteArray,
        name: String,
        compress: Boolean,
    ): String {
        val response = fileApi.requestUpload(type, name)

        val mediaType = r_2.a_2.b(name)
        // Validates the byte range before wrapping it as a request body.
        b_2.c(bytes.size.toLong(), 0L, bytes.size.toLong())
        val bytesRequestBody = x_2(
            mediaType,
            bytes,
            bytes.size,
            0,
        )

        uploadApi.updateImage(response.url, bytesRequestBody)

        val confirmResponse = fileApi.confirmUpload(
            FileUploadRequest(path = response.path, type = type)
        )

        // With compress true the caller gets the path from requestUpload. Otherwise it gets the
        // url returned by confirmUpload.
        return if (compress) response.path else confirmResponse.url
    }
}
