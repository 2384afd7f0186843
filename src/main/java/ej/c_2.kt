package ej

/** The JSON name of a field, as Gson's SerializedName gives it. */
typealias c_2 = com.google.gson.annotations.SerializedName
