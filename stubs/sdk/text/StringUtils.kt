// The chat SDK's string helper under the other name PollStatus imports it by.
package text

typealias StringUtils = app.util.StringUtils
