/*
 * Exception that carries the list of PagingItem records it was built with.
 */
package com.caltedor.android.model

import com.caltedor.android.custom.paging.PagingItem

class MultipleRecordFoundException(val records:ArrayList<PagingItem>): Exception("Multiple Record Found")
