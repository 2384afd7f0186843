/*
 * Evaluates formulas through a helper that builds a fresh FormulaBuilder, sets string variables,
 * then parses and evaluates. The tests check arithmetic, functions, a conditional and two failing
 * inputs.
 */
package expression.functions

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Job 38: calculated fields evaluate through the project's function classes. */
class FormulaBuilderTest {

    /**
     * A new builder for each call keeps variables from leaking between formulas.
     */
    private fun eval(formula: String, vararg variables: Pair<String, String>): BigDecimal {
        val builder = FormulaBuilder()
        variables.forEach { (name, value) -> builder.setVariable(name, value) }
        return builder.evaluator.evaluate(builder.parse(formula))
    }

    @Test
    fun variablesOperatorsAndFunctionsCombine() {
        // compareTo ignores scale, unlike equals, so 11 matches 11.0; here 2.5 times 4 plus 1
        // gives 11.
        assertEquals(0, BigDecimal("11").compareTo(eval("price * qty + 1", "price" to "2.5", "qty" to "4")))
        // max(1, 3) is 3 and abs(-4) is 4, giving 7.
        assertEquals(0, BigDecimal("7").compareTo(eval("max(a, 3) + abs(-4)", "a" to "1")))
        assertEquals(0, BigDecimal("2").compareTo(eval("min(2, 5, 9)")))
    }

    @Test
    fun conditionalPicksItsBranch() {
        assertEquals(0, BigDecimal("10").compareTo(eval("if(a > 1, 10, 20)", "a" to "3")))
        // a = 1 is not greater than 1, so the else branch, 20, is taken.
        assertEquals(0, BigDecimal("20").compareTo(eval("if(a > 1, 10, 20)", "a" to "1")))
    }

    @Test
    fun divisionByZeroAndBrokenFormulasFail() {
        // Any exception type passes, so the test does not pin which one is thrown.
        assertThrows(Exception::class.java) { eval("1 / 0") }
        assertThrows(Exception::class.java) { eval("2 * / 3") }
    }
}
