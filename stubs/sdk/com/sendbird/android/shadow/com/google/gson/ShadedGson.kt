// Stand-in for the chat SDK's shaded copy of Gson (com.sendbird.android.shadow.com.google.gson, not served):
// the SDK copy's JSON types under their shaded names are the real Gson classes.
package com.sendbird.android.shadow.com.google.gson

typealias JsonArray = com.google.gson.JsonArray
typealias JsonElement = com.google.gson.JsonElement
typealias JsonNull = com.google.gson.JsonNull
typealias JsonObject = com.google.gson.JsonObject
typealias JsonPrimitive = com.google.gson.JsonPrimitive
