/*
 * Holds three mutable floats with value-based equality, hashing and a readable toString. Because
 * the fields are var, an instance used as a hash key must not change while it is stored.
 */
package app.compose.ui

class ResistanceConfig {
    @JvmField
    var basis: Float = 0f

    @JvmField
    var factorAtMin: Float = 0f

    @JvmField
    var factorAtMax: Float = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResistanceConfig) {
            return false
        }
        // Comparison is numeric, so a NaN field makes two distinct instances unequal; the identity
        // check above still makes an instance equal to itself.
        if (!(basis == other.basis)) {
            return false
        }
        if (!(factorAtMin == other.factorAtMin)) {
            return false
        }
        return factorAtMax == other.factorAtMax
    }

    /**
     * Combines as (basis hash × 31 + factorAtMin hash) × 31 + factorAtMax hash.
     */
    override fun hashCode(): Int {
        var result = basis.hashCode() * 31
        result = (result + factorAtMin.hashCode()) * 31
        return factorAtMax.hashCode() + result
    }

    override fun toString(): String =
        "ResistanceConfig(basis=$basis, factorAtMin=$factorAtMin, factorAtMax=$factorAtMax)"
}
