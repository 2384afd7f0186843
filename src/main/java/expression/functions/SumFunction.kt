/*
 * Adds one or more arguments left to right with exact BigDecimal addition, so 1.5, 2 and 0.25 give
 * 3.75; the empty check comes first because reduce needs one element.
 */
package expression.functions

import com.caltedor.android.custom.expression.processor.ExpressionException
import com.caltedor.android.model.MathFunction
import evaluator.BigDecimalFunction
import java.math.BigDecimal

class SumFunction : BigDecimalFunction() {
    override fun evaluate(arguments: List<BigDecimal>): BigDecimal {
        if (arguments.isEmpty()) throw ExpressionException("${MathFunction.SUM.functionName} requires at least 1 argument")
        return arguments.reduce { acc, arg -> acc.add(arg) }
    }
}
