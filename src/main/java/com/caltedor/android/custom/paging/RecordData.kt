package com.caltedor.android.custom.paging

/** One record of a paged list, under the name the search and selection screens use. */
typealias RecordData = PagingItem
