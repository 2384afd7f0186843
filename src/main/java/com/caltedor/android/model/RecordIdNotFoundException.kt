/*
 * Illegal-argument exception for a record id that cannot be found, with a fixed message.
 */
package com.caltedor.android.model

class RecordIdNotFoundException : IllegalArgumentException("Record Id not found")
