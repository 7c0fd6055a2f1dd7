/*
 * A closed set of user actions that add or remove a user by id.
 */
package app.model

sealed interface UserAction {
   data class AddUser(
      val userId: Long
   ) : UserAction

   data class RemoveUser(
      val userId: Long
   ) : UserAction
}
