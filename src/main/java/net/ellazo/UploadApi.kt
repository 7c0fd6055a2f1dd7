/*
 * Declares three suspend image uploads, each taking raw bytes and returning a String.
 */
package net.ellazo

interface UploadApi {
    suspend fun uploadImageA(imageData: ByteArray): String
    suspend fun uploadImageB(imageData: ByteArray): String
    suspend fun uploadImageC(imageData: ByteArray, name: String): String
}
