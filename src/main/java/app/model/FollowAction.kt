/*
 * Two follow actions, each carrying an Int id, exhaustive in when.
 */
package app.model

sealed interface FollowAction {

    data class AddFollow(val id: Int) : FollowAction
    data class RemoveFollow(val id: Int) : FollowAction

}
