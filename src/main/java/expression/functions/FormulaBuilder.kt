/*
 * Evaluates formulas against a fixed function table and a variable map it fills, both handed to
 * one BigDecimalEvaluator that also does the parsing. Functions such as round, mod and factorial
 * compute with BigDecimal; the trigonometric, hyperbolic and logarithmic ones compute in double
 * and are wrapped by OfDouble, which checks the argument count and converts both ways.
 */
package expression.functions

import com.caltedor.android.custom.expression.processor.ExpressionException
import com.caltedor.android.model.MathFunction
import evaluator.BigDecimalEvaluator
import evaluator.BigDecimalFunction
import evaluator.Expression
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode

/**
 * Evaluates one formula: set each input with setVariable, then evaluator.evaluate(parse(text)).
 * Knows every function of MathFunction.
 */
class FormulaBuilder {
    /**
     * The evaluator keeps this same map, so later setVariable calls reach it; this line must stay
     * above evaluator, whose initializer reads it.
     */
    private val variables = HashMap<String, BigDecimal>()

    val evaluator = BigDecimalEvaluator(functions(), variables)

    /** Sets a variable from its text form; text that is not a number throws. */
    fun setVariable(name: String, value: String) {
        // A repeated name replaces its value; the text keeps its scale, so "12.50" stays 12.50.
        variables[name] = BigDecimal(value)
    }

    fun parse(formula: String): Expression = evaluator.parse(formula)

    private class OfDouble(val name: String, val arity: Int, val function: (DoubleArray) -> Double) : BigDecimalFunction() {
        override fun evaluate(arguments: List<BigDecimal>): BigDecimal {
            if (arguments.size != arity) throw ExpressionException("$name requires $arity argument(s)")
            // Narrowing to double keeps only about 16 significant digits of each argument.
            val result = function(DoubleArray(arity) { arguments[it].toDouble() })
            // sqrt(-1) gives NaN and log(0) negative infinity; BigDecimal can hold neither.
            if (result.isNaN() || result.isInfinite()) throw ExpressionException("$name is not defined here")
            // The result is rounded to 16 significant digits: 0.1 comes back as
            // 0.1000000000000000.
            return BigDecimal(result, MathContext.DECIMAL64)
        }
    }

    private fun functions(): Map<String, BigDecimalFunction> {
        val all = HashMap<String, BigDecimalFunction>()
        fun add(function: MathFunction, implementation: BigDecimalFunction) {
            // Keys are functionName as given, while the evaluator looks calls up by their
            // lowercased name; a later add for the same name replaces an earlier one.
            all[function.functionName] = implementation
        }
        fun add(function: MathFunction, arity: Int, implementation: (DoubleArray) -> Double) {
            all[function.functionName] = OfDouble(function.functionName, arity, implementation)
        }
        add(MathFunction.ABS, AbsFunction())
        add(MathFunction.SUM, SumFunction())
        add(MathFunction.FLOOR, FloorFunction())
        add(MathFunction.CEIL, CeilFunction())
        add(MathFunction.MIN, MinFunction())
        add(MathFunction.MAX, MaxFunction())
        add(MathFunction.IF, IfFunction())
        add(MathFunction.GCD, GcdFunction())
        add(MathFunction.LCM, LcmFunction())
        add(MathFunction.ROUND, object : BigDecimalFunction() {
            // round(x) rounds half up to a whole number; round(x, n) keeps n decimals.
            override fun evaluate(arguments: List<BigDecimal>): BigDecimal {
                if (arguments.size !in 1..2) throw ExpressionException("${MathFunction.ROUND.functionName} requires 1 or 2 arguments")
                // The second argument is truncated to an int: round(2.345, 2) gives 2.35,
                // round(-2.5) gives -3, round(1250, -2) gives 1.3E+3.
                return arguments[0].setScale(arguments.getOrNull(1)?.toInt() ?: 0, RoundingMode.HALF_UP)
            }
        })
        add(MathFunction.MOD, object : BigDecimalFunction() {
            override fun evaluate(arguments: List<BigDecimal>): BigDecimal {
                if (arguments.size != 2) throw ExpressionException("${MathFunction.MOD.functionName} requires 2 arguments")
                if (arguments[1].signum() == 0) throw ExpressionException("Division by zero")
                // Like the % operator, the result takes the first argument's sign: mod(-7, 3) is
                // -1.
                return arguments[0].remainder(arguments[1])
            }
        })
        add(MathFunction.FACTORIAL, object : BigDecimalFunction() {
            override fun evaluate(arguments: List<BigDecimal>): BigDecimal {
                if (arguments.size != 1) throw ExpressionException("${MathFunction.FACTORIAL.functionName} requires 1 argument")
                // toInt drops any fraction, so factorial(4.9) is 4!, 24; for 0 and 1 the loop
                // never runs and the result is 1.
                val n = arguments[0].toInt()
                if (n < 0) throw ExpressionException("${MathFunction.FACTORIAL.functionName} needs a value of 0 or more")
                var product = BigInteger.ONE
                for (i in 2..n) product = product.multiply(BigInteger.valueOf(i.toLong()))
                return BigDecimal(product)
            }
        })
        // Angles are in radians.
        add(MathFunction.SIN, 1) { Math.sin(it[0]) }
        add(MathFunction.COS, 1) { Math.cos(it[0]) }
        add(MathFunction.TAN, 1) { Math.tan(it[0]) }
        // At zero the reciprocal forms become infinite, so cot(0) fails in OfDouble.
        add(MathFunction.COT, 1) { 1 / Math.tan(it[0]) }
        add(MathFunction.CSC, 1) { 1 / Math.sin(it[0]) }
        add(MathFunction.SEC, 1) { 1 / Math.cos(it[0]) }
        add(MathFunction.ASIN, 1) { Math.asin(it[0]) }
        add(MathFunction.ACOS, 1) { Math.acos(it[0]) }
        add(MathFunction.ATAN, 1) { Math.atan(it[0]) }
        // acot(0) is atan of infinity, π/2, about 1.570796326794897.
        add(MathFunction.ACOT, 1) { Math.atan(1 / it[0]) }
        // asin and acos are defined only on [-1, 1], so acsc(0.5) becomes asin(2), NaN, and fails.
        add(MathFunction.ACSC, 1) { Math.asin(1 / it[0]) }
        add(MathFunction.ASEC, 1) { Math.acos(1 / it[0]) }
        add(MathFunction.SINH, 1) { Math.sinh(it[0]) }
        add(MathFunction.COSH, 1) { Math.cosh(it[0]) }
        add(MathFunction.TANH, 1) { Math.tanh(it[0]) }
        add(MathFunction.COTH, 1) { 1 / Math.tanh(it[0]) }
        add(MathFunction.CSCH, 1) { 1 / Math.sinh(it[0]) }
        add(MathFunction.SECH, 1) { 1 / Math.cosh(it[0]) }
        add(MathFunction.LOG, 1) { Math.log(it[0]) }
        add(MathFunction.LOG2, 1) { Math.log(it[0]) / Math.log(2.0) }
        add(MathFunction.LOG10, 1) { Math.log10(it[0]) }
        add(MathFunction.SQRT, 1) { Math.sqrt(it[0]) }
        // Unlike the ^ operator, pow always goes through double, even for whole exponents.
        add(MathFunction.POW, 2) { Math.pow(it[0], it[1]) }
        add(MathFunction.EXP, 1) { Math.exp(it[0]) }
        return all
    }
}
