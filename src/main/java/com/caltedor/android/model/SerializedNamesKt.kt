/*
 * String keys that must match field names in serialized data exactly. They cover file records
 * (path, type, name, size, extension, upload status, URLs), ids, creation details, client, count,
 * category, type and sharing level. JvmName keeps the Java facade class named SerializedNamesKt.
 */
@file:JvmName("SerializedNamesKt")

package com.caltedor.android.model

const val FILES = "Files"
const val FILE_PATH = "FilePath"
const val RECORD_ID = "RecordId"
const val FILE_TYPE = "FileType"
const val FILE_NAME = "FileName"
const val FILE_SIZE_IN_KB = "FileSizeInKB"
const val FILE_EXTENSION = "FileExtension"
const val UPLOAD_STATUS = "UploadStatus"
const val ORIGINAL_URL = "OriginalURL"
const val THUMBNAIL_URL = "ThumbnailURL"
const val ORIGINAL_FILE_NAME = "OriginalFileName"
const val CLOUD_FILE_TYPE = "CalteDorFileType"
const val DESCRIPTION = "Description"
const val APP_ID = "AppId"
/**
 * Lowercase unlike the other keys, so lookups must use this exact casing.
 */
const val ID = "id"
const val CREATE_DATE = "CreateDate"
const val CREATED_BY = "CreatedBy"
const val CLIENT_ID = "ClientId"

const val COUNT = "Count"
const val CATEGORY_ID = "CategoryId"
const val TYPE_ID = "TypeId"
const val SHARING_LEVEL = "SharingLevel"
