/*
 * Bundles the ChatRepository and ChatService that setChatReport receives as deps.
 */
package chat.interactor

import app.chat2.ChatService
import app.repository.ChatRepository

class ReportUseCaseDependencies(
    val repository: ChatRepository,
    val sendBirdProvider: ChatService,
)
