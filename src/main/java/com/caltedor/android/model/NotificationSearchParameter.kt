package com.caltedor.android.model

import java.util.HashMap

/**
 * Field names match the request keys exactly, so they stay capitalised; StartRow and TotalRows
 * start at 0.
 */
class NotificationSearchParameter {
    var StartRow: Int = 0
    var TotalRows: Int = 0
    var Query: String? = null
    var AdditionalInfo: HashMap<String, Any?>? = null
}
