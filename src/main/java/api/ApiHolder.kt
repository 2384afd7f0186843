package api

import aq.z_2
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Shared holder for the transport and serializer instances used by the API layer.
 */
internal object ApiHolder {
    /**
     * Both fields start null and are mutable; callers must assign them before use and check for
     * null, since nothing here sets them.
     */
    @JvmField
    var instance: z_2? = null

    /**
     * Left null until assigned elsewhere, so a read before setup yields null rather than a default
     * serializer.
     */
    @JvmField
    var serializer: GsonConverterFactory? = null
}
