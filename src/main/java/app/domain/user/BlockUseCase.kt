/*
 * Picks the repository call by the flag: true calls setBlock, false calls removeBlock, both with
 * the same id.
 */
package app.domain.user

import app.repository.UserRepository

/**
 * Blocks or unblocks a user; the repository announces the change on its block flow.
 */
class BlockUseCase(val repository: UserRepository) {

    suspend operator fun invoke(blockId: Long, isBlock: Boolean) {
        if (isBlock) repository.setBlock(blockId) else repository.removeBlock(blockId)
    }
}
