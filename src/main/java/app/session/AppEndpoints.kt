/*
 * Builds the service's API, thumbnail and account URLs once, when the object is first initialized,
 * by comparing a hard-coded stage string against stage names, so every property takes its
 * "production" branch. Properties initialize from top to bottom, so each derived URL must stay
 * declared after the values it concatenates.
 */
package app.session

/**
 * Server endpoints chosen by deployment stage; this build is fixed to "production".
 */
object AppEndpoints {

    /** Versioned endpoint prefix, "/api/v2/". */
    val apiPathPrefix: String = "/api/" + "v2" + '/'
    var apiBaseUrl: String = run {
      val dev = """https://dev-api.service.example""" + apiPathPrefix
      val stg = """https://stg-api.service.example""" + apiPathPrefix
      val prod = """https://api.service.example""" + apiPathPrefix
      val d = "production"
      if (d == "development") "https://dev-api.service.example"
      else if (d == "staging") "https://stg-api.service.example"
      else if (d == "beta" ) "https://api.service.example"
      else if (d == "production") "https://api.service.example" else "https://api.service.example"
    }

    var apiEndpoint: String = apiBaseUrl + apiPathPrefix

    var thumbnailBaseUrl: String = if ("production" == "development" || "production" == "staging" || "production" == "beta") "https://dev-urlthumbnails.service.example" else if ("production" == "production") "https://dev-urlthumbnails.service.example" else "https://dev-urlthumbnails.service.example"

    /**
     * Also fixed at initialization, so a later change to thumbnailBaseUrl is not reflected here.
     */
    var thumbnailApiUrl: String = thumbnailBaseUrl + "/api/v1/"

    var accountBaseUrl: String = run {
      val dev = """https://dev-account.service.example"""
      val prod = """https://account.service.example"""
      val d = "production"
      if (d == "development") dev else if (d == "staging" || d == "beta") prod else if (d == "production") prod else prod
    }

    /**
     * Evaluated on every read; with the stage fixed to "production" it returns false.
     */
    val isNonProduction: Boolean
      get() = "production" == "development" || "production" == "staging" || "production" == "beta"

}
