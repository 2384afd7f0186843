/*
 * Describes one stored file with its record, app, client, type, URLs, upload state and creator,
 * and lets it pass between Android components as a Parcelable. writeToParcel and CREATOR write and
 * read the twenty constructor fields in one fixed order, so adding, removing or moving a field
 * means changing both in step. The paging identity comes from id, while equality compares every
 * constructor property.
 */
package com.caltedor.android.model

import android.os.Parcel
import android.os.Parcelable
import app.paging.UniqueItem
import java.util.Date

data class CloudFile(
    @field:ej.c_2("id") val id: String,
    @field:ej.c_2("RecordId") var recordID: String? = null,
    @field:ej.c_2("AppId") val appID: String,
    @field:ej.c_2("ClientId") val clientID: Long,
    @field:ej.c_2("FileName") var fileName: String? = null,
    @field:ej.c_2("OriginalFileName") val originalFileName: String? = null,
    @field:ej.c_2("FileType") val fileType: String? = null,
    @field:ej.c_2("FileExtension") val extension: String? = null,
    @field:ej.c_2("FileSizeInKB") val sizeInKB: Int = 0,
    @field:ej.c_2("CalteDorFileType") var cloudFileType: Int,
    @field:ej.c_2("OriginalURL") val url: String? = null,
    @field:ej.c_2("ThumbnailURL") val thumbUrl: String? = null,
    @field:ej.c_2("Description") var description: String? = null,
    @field:ej.c_2("UploadStatus") var uploadStatus: Int = 0,
    @field:ej.c_2("FilePath") var filePath: String? = null,
    @field:ej.c_2("CategoryId") var CategoryId: String? = null,
    @field:ej.c_2("SharingLevel") var SharingLevel: Int = 1,
    @field:ej.c_2("TypeId") var recordTypeID: String? = null,
    @field:ej.c_2("CreateDate") var createDate: Date? = null,
    @field:ej.c_2("CreatedBy") var createdBy: String? = null

) : UniqueItem, Parcelable {
    override fun getUniqueID(): String = id

    /**
     * This uses data-class equality, so two files with the same id but a different uploadStatus or
     * description are not equal.
     */
    override fun isEquals(o: Any?): Boolean {
        return this == o
    }

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id); out.writeString(recordID); out.writeString(appID); out.writeLong(clientID); out.writeString(fileName)
        out.writeString(originalFileName); out.writeString(fileType); out.writeString(extension); out.writeInt(sizeInKB)
        out.writeInt(cloudFileType); out.writeString(url); out.writeString(thumbUrl); out.writeString(description);
        // createDate goes through writeSerializable because Parcel has no Date writer, and a null
        // date is written and read back as null.
        out.writeInt(uploadStatus); out.writeString(filePath); out.writeString(CategoryId); out.writeInt(SharingLevel); out.writeString(recordTypeID); out.writeSerializable(createDate); out.writeString(createdBy)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloudFile> = object : Parcelable.Creator<CloudFile> {
            // Fields are read in the exact order they were written. The !! on id and appID throws
            // NullPointerException if either was written as null, which their non-null types rule
            // out on the write side.
            override fun createFromParcel(source: Parcel): CloudFile = CloudFile(
                source.readString()!!, source.readString(), source.readString()!!, source.readLong(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readInt(), source.readInt(),source.readString(),source.readString(),source.readString(),source.readInt(),source.readString(),source.readString(),
            source.readInt(),source.readString(),source.readSerializable() as Date?,source.readString()
            )

            override fun newArray(size: Int): Array<CloudFile?> = arrayOfNulls(size)
        }
    }

}
