// The message a send result carries, under the name some of the copy's channel lambdas import it by.
package app.alert

typealias AlertInfo = BaseMessage
