/*
 * Keeps a UserRepository in a private constructor property and declares no members.
 */
package app.domain.user

import app.repository.UserRepository

class UserRepositoryProvider(private val repository: UserRepository) {

}
