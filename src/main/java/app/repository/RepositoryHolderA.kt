/*
 * Wraps a UserSession and exposes it through the repository field.
 */
package app.repository

import app.datasource.UserSession

class RepositoryHolderA(@JvmField val repository: UserSession)
