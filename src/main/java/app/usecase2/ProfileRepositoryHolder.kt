package app.usecase2

import app.model.InquiryType
import app.repository.DataRepository

/**
 * 프로필 DataRepository
 */
class ProfileRepositoryHolder(val repository: DataRepository) {
    /** The kinds of inquiry the user can pick. */
    suspend operator fun invoke(): List<InquiryType> = repository.getType()
}
