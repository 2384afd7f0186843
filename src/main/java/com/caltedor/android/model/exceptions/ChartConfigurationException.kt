/*
 * Server exception that ChartException maps to the chart configuration message.
 */
package com.caltedor.android.model.exceptions

class ChartConfigurationException(message: String):ServerException(message)
