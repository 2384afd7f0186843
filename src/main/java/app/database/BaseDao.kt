/*
 * Generic Room writes inherited by typed DAOs: insert and insertList overwrite a row with the same
 * key, update rewrites the matching row, delete removes each given entity.
 */
package app.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(objects: List<T>)

    @Delete
    fun delete(vararg obj: T)
}
