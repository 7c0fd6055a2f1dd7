/*
 * Receives a chat bot once its information has been registered.
 */
package app.chatbot.ui

import app.model.CustomBot

interface RegisterInfoCallback {
    fun onInfoRegistered(param: CustomBot)
}
