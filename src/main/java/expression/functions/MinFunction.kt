/*
 * Returns the smallest of one or more arguments by BigDecimal ordering; the empty check throws
 * ExpressionException first, so minOrNull never yields null here.
 */
package expression.functions

import com.caltedor.android.custom.expression.processor.ExpressionException
import com.caltedor.android.model.MathFunction
import evaluator.BigDecimalFunction
import java.math.BigDecimal

class MinFunction : BigDecimalFunction() {
    override fun evaluate(arguments: List<BigDecimal>): BigDecimal {
        if (arguments.isEmpty()) throw ExpressionException("${MathFunction.MIN.functionName} requires at least 1 argument")
        return arguments.minOrNull()!!
    }
}
