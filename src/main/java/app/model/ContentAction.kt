/*
 * Requests to add or remove a like or bookmark, each keyed by id.
 */
package app.model

sealed interface ContentAction {
    data class AddLike(val id: Int) : ContentAction
    data class RemoveLike(val id: Int) : ContentAction
    data class AddBookmark(val id: Int) : ContentAction
    data class RemoveBookmark(val id: Int) : ContentAction
}
