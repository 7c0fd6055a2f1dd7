/*
 * Returns the repository's blockUpdateFlow itself, so every caller shares one stream.
 */
package app.domain.user

import app.repository.UserRepository

/**
 * Block and unblock events, so open screens can hide or show the user's posts.
 */
class FetchBlockEventUseCase(val repository: UserRepository) {

    operator fun invoke() = repository.blockUpdateFlow
}
