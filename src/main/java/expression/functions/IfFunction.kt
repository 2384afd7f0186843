/*
 * Returns the second argument when the first is not BigDecimal.ZERO, else the third; fewer than
 * three arguments throw IndexOutOfBoundsException.
 */
package expression.functions

import evaluator.BigDecimalFunction
import java.math.BigDecimal

class IfFunction : BigDecimalFunction() {
    override fun evaluate(arguments: List<BigDecimal>): BigDecimal {
        val condition = arguments[0]
        val ifTrue = arguments[1]
        val ifFalse = arguments[2]
        return if (condition == BigDecimal.ZERO) ifFalse else ifTrue
    }
}
