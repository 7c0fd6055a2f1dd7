/*
 * Holds a file's size, name, MIME type and raw bytes. It replaces the generated equals, hashCode
 * and toString so the array is handled by content, not by reference.
 */
package app.model2

data class FileInfoData(
    val size: Int,
    val name: String,
    val mime :String,
    val byteArray: ByteArray
) {
    // Arrays are compared and hashed by content; field order is byteArray, name, size, mime
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match keeps equality symmetric; null or a subclass never compares equal.
        if (javaClass != other?.javaClass) return false

        other as FileInfoData

        // Byte content alone is not enough: identical bytes with different names still compare
        // unequal.
        if (!byteArray.contentEquals(other.byteArray)) return false
        if (name != other.name) return false
        if (size != other.size) return false
        if (mime != other.mime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = byteArray.contentHashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + size
        result = 31 * result + mime.hashCode()
        return result
    }

    override fun toString(): String {
        // Every byte is printed, so the string grows with file size.
        return "FileInfoData(byteArray=${byteArray.contentToString()}, name=$name, size=$size, mime=$mime)"
    }
}
