/*
 * Closed set of data-fetch kinds. Objects carry no data, PinInput and ChooseOption carry one
 * string, and those two plain classes compare by identity.
 */
package com.caltedor.android.model.workflow

sealed class FetchDataActionType {
    class PinInput(val pinType: String) : FetchDataActionType()
    object BarcodeScan : FetchDataActionType()
    object NFCScan : FetchDataActionType()
    class ChooseOption(val controlName: String) : FetchDataActionType()
    object CaptureImage : FetchDataActionType()
    object CaptureFaceImage : FetchDataActionType()
}
