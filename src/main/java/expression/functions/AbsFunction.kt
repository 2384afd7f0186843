/*
 * Returns the absolute value of exactly one BigDecimal argument, keeping its scale; any other
 * argument count throws ExpressionException naming the function.
 */
package expression.functions

import com.caltedor.android.custom.expression.processor.ExpressionException
import com.caltedor.android.model.MathFunction
import evaluator.BigDecimalFunction
import java.math.BigDecimal

class AbsFunction : BigDecimalFunction() {
    override fun evaluate(arguments: List<BigDecimal>): BigDecimal {
        if (arguments.size != 1) throw ExpressionException("${MathFunction.ABS.functionName} requires 1 argument")
        return arguments.first().abs()
    }
}
