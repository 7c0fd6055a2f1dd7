// Stand-in for the chat SDK's user answer (not in the copy): a user read from the server's JSON.
package app.alert

import app.room.member.User2
import com.google.gson.JsonObject

class UserResult(json: JsonObject) : User2(null, json)
