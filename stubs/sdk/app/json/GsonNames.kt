// Gson's JSON types under the package name part of the SDK copy imports them by.
package app.json

typealias JsonArray = com.google.gson.JsonArray
typealias JsonElement = com.google.gson.JsonElement
typealias JsonNull = com.google.gson.JsonNull
typealias JsonObject = com.google.gson.JsonObject
typealias JsonPrimitive = com.google.gson.JsonPrimitive
