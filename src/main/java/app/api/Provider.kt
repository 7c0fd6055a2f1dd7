/*
 * Gives code that Hilt does not inject a way to pull the lock-state store from the singleton
 * component, and turns the stored auth record into the lock flag and PIN pair that screens
 * observe.
 */
package app.api

import app.domain.user.FetchAuthUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Entry point through which the base activity reaches the app's singletons without being injected
 * itself; the application's component implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface Provider {
    /**
     * Resolved from the singleton component that this entry point is installed in.
     */
    fun dataStore(): LockStateStore
}

/** The signed-in user's screen lock, as the base activities watch it on every screen. */
class LockStateStore(private val fetchAuth: FetchAuthUseCase) {
    /** (lock on?, PIN) of the signed-in user; (null, null) while no lock was ever set. */
    fun lockState(): Flow<Pair<Boolean?, String?>> = fetchAuth().map { it?.state to it?.password }
}
