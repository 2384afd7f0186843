/*
 * Rounds its single argument down toward negative infinity at scale zero, so 2.9 becomes 2 and
 * -2.1 becomes -3; other argument counts throw ExpressionException.
 */
package expression.functions

import com.caltedor.android.custom.expression.processor.ExpressionException
import com.caltedor.android.model.MathFunction
import evaluator.BigDecimalFunction
import java.math.BigDecimal
import java.math.RoundingMode

class FloorFunction : BigDecimalFunction() {
    override fun evaluate(arguments: List<BigDecimal>): BigDecimal {
        if (arguments.size != 1) throw ExpressionException("${MathFunction.FLOOR.functionName} requires 1 argument")
        return arguments.first().setScale(0, RoundingMode.FLOOR)
    }
}
