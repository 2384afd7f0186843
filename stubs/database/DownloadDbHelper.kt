// Stand-in for PRDownloader's database helper: records downloads (id, url, file path, last read time) in SQLite.
package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DownloadDbHelper(context: Context) : SQLiteOpenHelper(context, "prdownloader.db", null, 1) {
    class DownloadModel(val id: Int, val dirPath: String, val fileName: String)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS prdownloader (id INTEGER PRIMARY KEY, url TEXT, dir_path TEXT, file_name TEXT, last_read_time INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun insert(id: Int, url: String, dirPath: String, fileName: String) {
        val values = ContentValues()
        values.put("id", id)
        values.put("url", url)
        values.put("dir_path", dirPath)
        values.put("file_name", fileName)
        values.put("last_read_time", System.currentTimeMillis())
        writableDatabase.insertWithOnConflict("prdownloader", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Downloads not read since [days] days. */
    fun getUnwantedModels(days: Int): List<DownloadModel> {
        val before = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000
        val models = ArrayList<DownloadModel>()
        readableDatabase.rawQuery("SELECT id, dir_path, file_name FROM prdownloader WHERE last_read_time <= ?", arrayOf(before.toString())).use { cursor ->
            while (cursor.moveToNext()) {
                models.add(DownloadModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2)))
            }
        }
        return models
    }

    fun remove(id: Int) {
        writableDatabase.delete("prdownloader", "id = ?", arrayOf(id.toString()))
    }
}
