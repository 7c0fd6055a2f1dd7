package app.usecase2

import app.repository.DataRepository

/**
 * 프로필 DataRepository
 */
class ProfileRepositoryHolder(val repository: DataRepository)
