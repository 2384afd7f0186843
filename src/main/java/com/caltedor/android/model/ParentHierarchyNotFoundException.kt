/*
 * An open NotFoundException subtype that carries a label along with its message.
 */
package com.caltedor.android.model

open class ParentHierarchyNotFoundException ( val label: String, message: String?  )
    : NotFoundException(message = message)
