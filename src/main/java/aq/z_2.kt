package aq

/** The HTTP client that the API and image layers share. */
typealias z_2 = okhttp3.OkHttpClient
