/*
 * Sealed root for control data, each optionally bound to a UIField.
 */
package com.caltedor.android.model

sealed class ControlData(open val uiField: UIField?)
