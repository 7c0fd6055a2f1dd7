package app.platform

import app.chat2.DataSource
import app.model.LoginType
import app.model.SocialLoginResult
import javax.inject.Provider

class SocialLoginProviderImpl(
    private val providers: Map<LoginType, @JvmSuppressWildcards Provider<DataSource>>
) : DataSource {

    override suspend fun login(type: LoginType): SocialLoginResult? {
        // The elvis covers the whole chain: a provider returning null throws too.
        return providers[type]?.get()?.login(type)
            ?: throw IllegalArgumentException("$type of parameter type is not allowed value.")
    }

    override suspend fun latestLoginResult(type: LoginType): SocialLoginResult? {
        // Each call obtains a fresh instance from the Provider.
        return providers[type]?.get()?.latestLoginResult(type)
            ?: throw IllegalArgumentException("$type of parameter type is not allowed value.")
    }
}
