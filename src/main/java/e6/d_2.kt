package e6

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import android.util.Base64

/**
 * Decoded JSON Web Token: [p] holds the registered claims of the payload, [b] reads any claim.
 * The signature is not checked.
 */
class d_2(token: String) {
    private val payload: JsonObject = decode(token)

    /** Registered claims; [Payload.a] is the subject ("sub"). */
    val p = Payload(claim("sub").a())

    /** The claim of the given name; a missing claim reads as null. */
    fun b(name: String): Claim = claim(name)

    private fun claim(name: String): Claim {
        val value = payload.get(name)
        return Claim(if (value == null || value.isJsonNull || !value.isJsonPrimitive) null else value.asString)
    }

    class Payload(val a: String?)

    class Claim(private val value: String?) {
        /** The claim as a string. */
        fun a(): String? = value
    }

    private companion object {
        fun decode(token: String): JsonObject {
            val parts = token.split(".")
            require(parts.size >= 2) { "The token is not a JWT" }
            val json = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
            return JsonParser.parseString(json).asJsonObject
        }
    }
}
