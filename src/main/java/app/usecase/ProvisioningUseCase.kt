/*
 * Fetches provisioning info from the repository, unwrapping the result and rethrowing any failure.
 */
package app.usecase

import app.model.ProvisioningInfo
import app.repository.CommonRepository

class ProvisioningUseCase(
    private val repository: CommonRepository
) {
    suspend operator fun invoke(): ProvisioningInfo {
        return repository.getProvisionings().getOrThrow()
    }
}
