/*
 * Sealed root for file attributes such as FileName and FileCategory.
 */
package com.caltedor.android.model

sealed class FileProperty
