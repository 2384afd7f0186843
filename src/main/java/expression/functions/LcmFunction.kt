/*
 * Needs exactly two arguments and returns |a / gcd(a, b) × b|, so 4 and 6 give 4/2×6 = 12. An
 * argument equal to zero returns zero first, which keeps gcd(0, 0) out of the division.
 */
package expression.functions

import com.caltedor.android.custom.expression.processor.ExpressionException
import com.caltedor.android.model.MathFunction
import evaluator.BigDecimalFunction
import java.math.BigDecimal

class LcmFunction : BigDecimalFunction() {
    override fun evaluate(arguments: List<BigDecimal>): BigDecimal {
        if (arguments.size != 2) throw ExpressionException("${MathFunction.LCM.functionName} requires 2 arguments")
        if (arguments.first() == BigDecimal.ZERO || arguments.last() == BigDecimal.ZERO) return BigDecimal.ZERO
        val gcdResult = arguments.first().toBigInteger().gcd(arguments.last().toBigInteger())
        return (arguments.first().divide(BigDecimal(gcdResult)).multiply(arguments.last())).abs()
    }
}
