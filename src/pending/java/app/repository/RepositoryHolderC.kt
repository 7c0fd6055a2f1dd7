package app.repository

import storage.Repository

/**
 * Exposes one Repository to Java callers as a plain field.
 */
class RepositoryHolderC(@JvmField val repository: Repository)
