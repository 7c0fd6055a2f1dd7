/*
 * Holds a file's declared size, name, MIME type and raw bytes. Equality and hashing go by byte
 * content rather than by array identity.
 */
package app.model

class FileInfo(
    val size: Int,
    val name: String,
    val mime: String,
    val bytes: ByteArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // This is an exact class comparison rather than an is check, so an instance of a subclass
        // never equals a plain FileInfo.
        val cls = other?.javaClass
        if (FileInfo::class.java != cls) {
            return false
        }
        other as FileInfo
        // contentEquals compares the arrays element by element, whereas == on arrays would compare
        // references.
        if (!bytes.contentEquals(other.bytes)) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (size != other.size) {
            return false
        }
        if (mime != other.mime) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var hash = bytes.contentHashCode()
        hash = 31 * hash + name.hashCode()
        hash = 31 * hash + size
        hash = 31 * hash + mime.hashCode()
        return hash
    }

    override fun toString(): String {
        // contentToString prints every byte, so the output grows with the size of the file.
        return "FileInfo(byteArray=${bytes.contentToString()}, name=$name, size=$size, mime=$mime)"
    }
}
