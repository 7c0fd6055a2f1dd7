/*
 * Holds an avatar's name, description, image and id, plus a parent mate id.
 */
package app.model2

data class AvatarData(
    val name: String,
    val description: String,
    val profileImage: String,
    val id: Int,
    val parentMateId: Int
)
