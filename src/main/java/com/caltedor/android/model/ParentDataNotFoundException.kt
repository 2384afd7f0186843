/*
 * Thrown as an IllegalArgumentException with the fixed message "Parent not found".
 */
package com.caltedor.android.model

class ParentDataNotFoundException: IllegalArgumentException("Parent not found")
