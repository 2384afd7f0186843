/*
 * NotFoundException subtype with a fixed message about missing column chooser data.
 */
package com.caltedor.android.model

class SydaLioDataNotFound : NotFoundException("column chooser Data not found")
