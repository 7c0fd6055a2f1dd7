package app.domain.password

import repository.AccountRepository

/**
 * This class only holds the account repository and declares no members besides it.
 */
class PasswordUseCase(private val repository: AccountRepository)
