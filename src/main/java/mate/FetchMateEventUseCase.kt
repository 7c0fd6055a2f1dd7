/*
 * Exposes the repository's follow events.
 */
package mate

import app.model.FollowAction
import app.repository.ChannelRepository
import kotlinx.coroutines.flow.SharedFlow

/** Follows and unfollows of mates, as the mate repository announces them. */
class FetchMateEventUseCase(val repository: ChannelRepository) {
    /**
     * Returns repository.eventFlow as it is, with no filtering or mapping.
     */
    operator fun invoke(): SharedFlow<FollowAction> = repository.eventFlow
}
