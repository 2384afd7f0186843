package com.caltedor.android.model

import com.caltedor.android.custom.paging.PagingItem

/**
 * Count and Items are independent; Items may be null even when Count is above zero.
 */
class Records {
    var Count: Long = 0
    var Items: ArrayList<PagingItem>? = null
    var Type = 0
    var TypeID: String? = null
}
