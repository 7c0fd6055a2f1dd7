/*
 * Wraps a chat repository and exposes it as repository.
 */
package app.repository.holder

import app.repository.ChatRepository

class PuppyRepositoryHolder(val repository: ChatRepository)
