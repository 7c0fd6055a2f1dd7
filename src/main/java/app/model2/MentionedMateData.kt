/*
 * Mentioned-mate record that replaces the generated hashCode and toString but keeps the generated
 * equals over all eight properties.
 */
package app.model2

data class MentionedMateData(
    val id: Int,
    val dm: Int,
    val name: String,
    val isShow: Boolean,
    val isNew: Boolean,
    val status: Boolean,
    val dbSchema: String,
    val channelBackGroundImage: String?
) {
    // hashCode and toString use the order id, name, dm rather than the constructor order
    override fun hashCode(): Int {
        var result = id
        // The running total is multiplied by 31 before each field is added, so field order affects
        // the hash; Int overflow simply wraps.
        result = 31 * result + name.hashCode()
        result = 31 * result + dm
        // Booleans contribute 1 or 0 rather than their own hashCode.
        result = 31 * result + (if (isShow) 1 else 0)
        result = 31 * result + (if (isNew) 1 else 0)
        result = 31 * result + (if (status) 1 else 0)
        result = 31 * result + dbSchema.hashCode()
        // A null image contributes 0.
        result = 31 * result + (channelBackGroundImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MentionedMateData(id=$id, name=$name, dm=$dm, isShow=$isShow, isNew=$isNew, status=$status, " +
            "dbSchema=$dbSchema, channelBackGroundImage=$channelBackGroundImage)"
    }
}
