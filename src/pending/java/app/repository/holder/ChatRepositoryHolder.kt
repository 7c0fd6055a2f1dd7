package app.repository.holder

import app.repository.Repository

/**
 * A separate holder type lets this Repository be requested by type without mixing it up with the
 * other holders.
 */
class ChatRepositoryHolder(val repository: Repository)
