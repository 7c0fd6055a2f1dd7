package app.channel2

// toString and hashCode list the fields in a different order than the constructor.
data class ServerSideData(
    @JvmField val fileUrl: String,

    @JvmField val thumbnails: String?,

    @JvmField val fileSize: Int,

    @JvmField val requireAuth: Boolean
) {

    override fun toString(): String =
        "ServerSideData(fileUrl=" + fileUrl + ", thumbnails=" + thumbnails + ", requireAuth=" + requireAuth + ", fileSize=" + fileSize + ")"

    /**
     * Equal objects still hash equally because the same four fields feed the hash; only the mixing
     * order differs.
     */
    override fun hashCode(): Int {
        var result = fileUrl.hashCode()
        result = result * 31 + (thumbnails?.hashCode() ?: 0)
        result = result * 31 + (if (requireAuth) 1 else 0)
        return result * 31 + fileSize.hashCode()
    }

}
