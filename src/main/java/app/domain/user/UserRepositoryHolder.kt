/*
 * Exposes a UserRepository through a public read-only property.
 */
package app.domain.user

import app.repository.UserRepository

class UserRepositoryHolder(val repository: UserRepository)
