/*
 * Contract for an object that holds one untyped value. getData is declared to throw when the data
 * is not loaded, has the wrong type or is not found.
 */
package app.input

import androidx.annotation.Keep
import com.caltedor.android.model.DataNoLoadedException
import com.caltedor.android.model.InvalidDataTypeException
import com.caltedor.android.model.NotFoundException

@Keep
interface DataHolder {
    @Throws(DataNoLoadedException::class, InvalidDataTypeException::class, NotFoundException::class)
    fun getData(): Any?
    fun setData(data: Any?)
}
