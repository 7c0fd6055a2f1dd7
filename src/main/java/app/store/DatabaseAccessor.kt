/*
 * Gives stores shared delete, update and query helpers over two SQLite handles: one for writes and
 * one for reads. Each helper passes straight through to SQLiteDatabase.
 */
package app.store

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

abstract class DatabaseAccessor<T>(
    val writableDb: SQLiteDatabase,
    val readableDb: SQLiteDatabase
) {
    /**
     * The where arguments come before the where clause here, the reverse of SQLiteDatabase.delete.
     */
    fun delete(table: String, whereArgs: Array<String>?, where: String?) =
        writableDb.delete(table, where, whereArgs)

    /**
     * With CONFLICT_IGNORE, a row that would break a constraint is skipped and the statement is
     * not aborted.
     */
    fun update(table: String, values: ContentValues, where: String?, whereArgs: Array<String>?) =
        writableDb.updateWithOnConflict(table, values, where, whereArgs, SQLiteDatabase.CONFLICT_IGNORE)

    /**
     * No grouping, having or ordering is applied to the query.
     */
    fun query(table: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?): Cursor? =
        readableDb.query(table, columns, selection, selectionArgs, null, null, null)
}
