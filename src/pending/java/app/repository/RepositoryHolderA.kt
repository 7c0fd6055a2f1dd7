package app.repository

import storage.Repository

/**
 * Exposes one Repository to Java callers as a plain field.
 */
class RepositoryHolderA(@JvmField val repository: Repository)
