/*
 * Wraps a command's JSON object so it can be handled as a Command.
 */
package app.command

import com.google.gson.JsonObject
import protocol.Command

class UnreadInfo(val json: JsonObject): Command
