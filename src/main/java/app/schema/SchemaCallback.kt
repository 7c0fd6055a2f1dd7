/*
 * Hooks for creating, upgrading and opening an Android SQLite database.
 */
package app.schema

import android.database.sqlite.SQLiteDatabase

interface SchemaCallback {
    fun onCreate(db: SQLiteDatabase)

    fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)

    fun onOpen(db: SQLiteDatabase)
}
