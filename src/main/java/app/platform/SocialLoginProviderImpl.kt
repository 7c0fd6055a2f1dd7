/*
 * Sends social login to the provider registered for each LoginType, resolving it through
 * Provider.get() on every call.
 */
package app.platform

import app.chat2.DataSource
import app.model.LoginType
import app.model.SocialLoginResult
import javax.inject.Provider

class SocialLoginProviderImpl(
    private val providers: Map<LoginType, @JvmSuppressWildcards Provider<DataSource>>
) : DataSource {

    override suspend fun load(type: LoginType): SocialLoginResult {
        // The elvis covers the whole chain: a missing provider throws.
        return providers[type]?.get()?.load(type)
            ?: throw IllegalArgumentException("$type of parameter type is not allowed value.")
    }

    /**
     * Unlike load, this returns a null result from the provider's refresh unchanged. It throws
     * only for an unregistered type.
     */
    override suspend fun refresh(type: LoginType): SocialLoginResult? {
        return (providers[type]
            ?: throw IllegalArgumentException("$type of parameter type is not allowed value.")).get().refresh(type)
    }
}
