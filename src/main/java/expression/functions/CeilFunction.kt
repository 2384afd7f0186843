/*
 * Rounds its single argument up toward positive infinity at scale zero, so 2.1 becomes 3 and -2.1
 * becomes -2; other argument counts throw ExpressionException.
 */
package expression.functions

import com.caltedor.android.custom.expression.processor.ExpressionException
import com.caltedor.android.model.MathFunction
import evaluator.BigDecimalFunction
import java.math.BigDecimal
import java.math.RoundingMode

class CeilFunction : BigDecimalFunction() {
    override fun evaluate(arguments: List<BigDecimal>): BigDecimal {
        if (arguments.size != 1) throw ExpressionException("${MathFunction.CEIL.functionName} requires 1 argument")
        return arguments.first().setScale(0, RoundingMode.CEILING)
    }
}
