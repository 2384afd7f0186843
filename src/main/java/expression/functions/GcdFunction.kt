/*
 * Needs exactly two arguments, drops each one's fractional part, and returns their non-negative
 * greatest common divisor, so 12.7 and 18 give 6; other counts throw ExpressionException.
 */
package expression.functions

import com.caltedor.android.custom.expression.processor.ExpressionException
import com.caltedor.android.model.MathFunction
import evaluator.BigDecimalFunction
import java.math.BigDecimal

class GcdFunction : BigDecimalFunction() {
    override fun evaluate(arguments: List<BigDecimal>): BigDecimal {
        if (arguments.size != 2) throw ExpressionException("${MathFunction.GCD.functionName} requires 2 arguments")
        val gcdResult = arguments.first().toBigInteger().gcd(arguments.last().toBigInteger())
        return BigDecimal(gcdResult)
    }
}
