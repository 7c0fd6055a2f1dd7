// The chat SDK's unexpected-state exception under the name the poll changelog fetcher imports it by.
package common

typealias ErrorCodeException = exception.ErrorCodeException
