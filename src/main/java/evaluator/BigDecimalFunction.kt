package evaluator

import java.math.BigDecimal

/**
 * A function a formula may call by name, such as sum(a, b); it gets its evaluated arguments in
 * order.
 */
abstract class BigDecimalFunction {
    abstract fun evaluate(arguments: List<BigDecimal>): BigDecimal
}
