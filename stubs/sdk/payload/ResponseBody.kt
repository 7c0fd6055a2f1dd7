// The JSON body of the chat SDK's HTTP answers, under the name some of the copy's lambdas import it by.
package payload

typealias ResponseBody = com.google.gson.JsonObject
