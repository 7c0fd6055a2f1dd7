package net.ellazo

/**
 * Images go as raw bytes; only uploadImageC also sends a name.
 */
interface UploadApi {
    suspend fun uploadImageA(imageData: ByteArray): Any?
    suspend fun uploadImageB(imageData: ByteArray): Any?
    suspend fun uploadImageC(imageData: ByteArray, name: String): Any?
}
