/*
 * Room queries over the FormView table: lookups by Id, by AppId with or without TypeID, a default
 * lookup, and deletes.
 */
package app.database

import androidx.room.Dao
import androidx.room.Query
import com.caltedor.android.model.formview.FormViewLocal

@Dao
interface FormViewDao : BaseDao<FormViewLocal> {
    @Query("SELECT * FROM FormView WHERE Id=:id")
    fun getById(id: String): FormViewLocal?

    @Query("SELECT * FROM FormView WHERE TypeID=:typeId AND AppId=:appId")
    fun getByAppAndType(appId: String, typeId: String): List<FormViewLocal>

    @Query("DELETE FROM FormView WHERE Id=:typeId")
    fun deleteByTypeId(typeId: String)

    @Query("SELECT * FROM FormView WHERE AppId=:appId")
    fun getByAppId(appId: String): List<FormViewLocal>

    @Query("DELETE FROM FormView WHERE AppId=:appId")
    fun deleteForApp(appId: String)

    /**
     * Without ORDER BY, which row comes back is not fixed when an app has several rows with
     * IsDefault 1; no such row gives null.
     */
    @Query("SELECT * FROM FormView WHERE AppId=:appId AND IsDefault = 1 LIMIT 1")
    fun getDefault(appId: String): FormViewLocal?
}
