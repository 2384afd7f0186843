package app.upload

import android.os.Parcel
import android.os.Parcelable

/**
 * Parameters for file picker
 */
data class ParamFilePicker(
    // Type of file
    val type: Int,
    // Type of input field
    val fileType: Int,
    // Whether the selected file is passed on for editing instead of being returned directly
    val editable: Boolean
) : Parcelable {

    /**
     * Field order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(type)
        writeInt(fileType)
        // The Boolean is stored as an Int: 1 for true, 0 for false.
        writeInt(if (editable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParamFilePicker> {
        override fun createFromParcel(source: Parcel): ParamFilePicker = ParamFilePicker(
            source.readInt(),
            source.readInt(),
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<ParamFilePicker?> {
            return arrayOfNulls(size)
        }
    }
}
