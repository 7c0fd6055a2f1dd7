// The chat SDK's gap check params under the name the gap check builds them by.
package request

typealias HugeGapRequest = app.params.GapCheckParams
