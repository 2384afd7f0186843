package g4

import androidx.work.Constraints
import androidx.work.NetworkType

/** Work constraints, built from [a_2]; only the required network type is set here. */
class b_2(builder: a_2) {
    val constraints: Constraints = Constraints.Builder().setRequiredNetworkType(builder.a).build()

    class a_2 {
        /** The network the work needs before it may run. */
        @JvmField
        var a: NetworkType = NetworkType.NOT_REQUIRED
    }
}
