package app.usecase2

import app.repository.DataRepository

/**
 * 메이트 DataRepository
 */
class MateRepositoryHolder(val repository: DataRepository)
