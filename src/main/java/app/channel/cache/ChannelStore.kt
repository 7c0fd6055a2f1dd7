/*
 * Keeps an open flag, an SQLite helper and two DAO references for the local channel and message
 * cache, and defines the helper that owns the database file. Each create, open and upgrade
 * callback goes to the SchemaCallback first, then the helper creates or migrates its channel and
 * message tables. An upgrade runs a chain of independent version checks, so an old database passes
 * through every later step in order. Several steps also clear the saved channel sync keys held in
 * HashUtils.
 */
package app.channel.cache

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.alert.SendingStatus
import app.util.runOnDatabase
import app.channel2.ChannelCache
import app.logging.LogTag
import app.logging.Logger
import app.schema.SchemaCallback
import message.sync.MessageDaoImpl
import responses.HashUtils

class ChannelStore {
    var isOpened = false

    var helper: DbHelper? = null

    var channelDao: ChannelCache? = null

    var messageDao: MessageDaoImpl? = null
    /**
     * Opens the database file at version 4004 on the application context; any file with a lower
     * stored version goes through onUpgrade.
     */
    class DbHelper constructor(context: Context, val schema: SchemaCallback) :
        SQLiteOpenHelper(context.applicationContext, "sendbird_master.db", null, 4004) {

        override fun onConfigure(db: SQLiteDatabase) {
            super.onConfigure(db)
            Logger.infoTagged(LogTag.DB, ">> SendbirdDataBaseHelper::onConfigure()")
            // onConfigure runs before onCreate, onUpgrade or onOpen, so every connection uses the
            // rollback journal instead of write-ahead logging.
            db.disableWriteAheadLogging()
        }

        override fun onCreate(db: SQLiteDatabase) {
            Logger.infoTagged(LogTag.DB, ">> SendbirdDataBaseHelper::onCreate()")
            // The callback's tables are created before this helper's own two tables.
            schema.onCreate(db)
            // channel_url is the primary key, so a channel has at most one row per URL.
            db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)")
            // The key is the pair (message_id, request_id), so rows may share a message_id if
            // their request_id differs.
            db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (message_id, request_id))")
        }

        override fun onOpen(db: SQLiteDatabase) {
            super.onOpen(db)
            Logger.infoTagged(LogTag.DB, ">> SendbirdDataBaseHelper::onOpen()")
            schema.onOpen(db)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            Logger.infoTagged(LogTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")
            // The callback's migration runs before any of the version steps below.
            schema.onUpgrade(db, oldVersion, newVersion)

            // A version-1 database loses both tables and all cached rows, and the sync keys are
            // cleared to match.
            if (oldVersion < 2) {
                db.execSQL("DROP TABLE IF EXISTS sendbird_channel_table")
                // The recreated table has no is_exclusive column; the step below 4001 adds it, so
                // a version-1 database ends with the same columns as onCreate.
                db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)")

                db.execSQL("DROP TABLE IF EXISTS sendbird_message_table;")
                db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (message_id, request_id))")

                resetSyncTokens()
            }
            // The checks are not exclusive: from version 3, the steps for 4, 4001, 4002, 4003 and
            // 4004 all run, and the sync keys are cleared three times.
            if (oldVersion < 3) {
                resetSyncTokens()
            }

            if (oldVersion < 4) {
                resetSyncTokens()
            }

            if (oldVersion < 4001) {
                db.execSQL("ALTER TABLE sendbird_channel_table ADD is_exclusive INTEGER DEFAULT 0")
                resetSyncTokens()
            }

            if (oldVersion < 4002) {
                runOnDatabase(db, SuperChannelPersister(db))
            }

            if (oldVersion < 4003) {
                // Passed in the order pending status, failed status, "FILE" to
                // PendingFileMessageCleaner.
                val failedAndPendingFile = arrayOf(
                    SendingStatus.PENDING.value,
                    SendingStatus.FAILED.value,
                    "FILE"
                )

                runOnDatabase(db, PendingFileMessageCleaner(db, failedAndPendingFile))
            }

            if (oldVersion < 4004) {
                resetSyncTokens()

                // onCreate never makes this table, so IF EXISTS keeps the step from failing when
                // it is absent.
                val sql = "DROP TABLE IF EXISTS sendbird_poll_table"
                db.execSQL(sql)
            }
        }

        companion object {

            // Removes the stored channel sync state so it is rebuilt after a schema change.
            fun resetSyncTokens() {
                // Synced tokens, changelog tokens and synced URL sets are each kept per order
                // (last message, chronological, alphabetical), plus completion flags and the
                // unordered changelog token and timestamp.
                HashUtils.remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE")
                HashUtils.remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL")
                HashUtils.remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL")

                HashUtils.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
                HashUtils.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
                HashUtils.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")

                HashUtils.remove("KEY_CHANNEL_SYNC_COMPLETE")
                HashUtils.remove("KEY_FASTEST_COMPLETED_ORDER")

                HashUtils.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
                HashUtils.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")

                HashUtils.remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
                HashUtils.remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
                HashUtils.remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")

            }
        }
    }
}
