/*
 * Image and template formats a FingerData can hold; parcels store the ordinal, not i.
 */
package com.caltedor.datamodel

enum class FingerDataTypes(val i:Int) {
    JPEG(0),
    PNG(1),
    ISO(2),
    ANSI(3),
    WSQ(4)
}
