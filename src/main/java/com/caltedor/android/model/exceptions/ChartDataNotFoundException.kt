/*
 * Server exception that ChartException maps to the no-chart-data message.
 */
package com.caltedor.android.model.exceptions

class ChartDataNotFoundException(message:String):ServerException(message)
