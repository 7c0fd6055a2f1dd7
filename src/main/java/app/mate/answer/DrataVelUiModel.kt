/*
 * Immutable list-row model for a mate's answer to a question, keyed by its id and always shown
 * with the ITEM view type.
 */
package app.mate.answer

import android.text.Spanned
import app.ui.base.ListEntry
import app.ui.base.ViewType
import dratavel.DrataVelItemType

data class DrataVelUiModel constructor(
    val id : Int,
    val date : Spanned,
    val question : String,
    val profile : String,
    val name : String,
    @JvmField
    val answer : String,
    val answerId : Int,
    @JvmField
    val likeCount : String,
    val commentCount : String,
    val isLike : Boolean,
    val sendbirdId : String,
    val mateId : Int,
): ListEntry {

    override fun getItemKey(): Any = id

    override fun getViewType(): ViewType = DrataVelItemType.ITEM
}
