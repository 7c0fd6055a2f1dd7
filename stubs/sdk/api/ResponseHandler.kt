// The chat SDK's response callback under the name the copy's channel ResponseCallback implements it by.
package api

typealias ResponseHandler = network.ResponseCallback<Any>
