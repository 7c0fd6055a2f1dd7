// Stand-in for the chat SDK's local database open handler (not in the copy; the copy names it so): told when
// opening starts and ends, and given the schema hooks of the database it opens.
package actions

import app.schema.SchemaCallback

interface GetAnswerCommentsContinuation : SchemaCallback {
    fun onStarted()
    fun onCompleted()
}
