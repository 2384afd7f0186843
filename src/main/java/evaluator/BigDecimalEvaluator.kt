/*
 * Turns formula text into an Expression tree and computes it with BigDecimal. parse runs a fresh
 * Parser whose methods nest by precedence, from comparison down through additive, multiplicative,
 * unary and power to primary, so * binds tighter than + and + tighter than <. evaluate walks the
 * tree and looks names up in the variable and function maps only at that point, so a tree parsed
 * once can be evaluated again with other values. Bad text, unknown names and zero divisors all
 * throw ExpressionException.
 */
package evaluator

import com.caltedor.android.custom.expression.processor.ExpressionException
import java.math.BigDecimal
import java.math.MathContext

/** A parsed formula: numbers, variables, operators and function calls. */
sealed class Expression {
    class Constant(val value: BigDecimal) : Expression()
    class Variable(val name: String) : Expression()
    class Negate(val operand: Expression) : Expression()
    class Binary(val operator: String, val left: Expression, val right: Expression) : Expression()
    /**
     * name keeps the case written in the formula; only the function lookup lowercases it.
     */
    class Call(val name: String, val arguments: List<Expression>) : Expression()
}

/**
 * Parses formulas such as "(price * qty) - abs(discount)" and evaluates them with BigDecimal
 * arithmetic. Variables and functions are looked up by name when a formula is evaluated.
 * Comparisons give 1 for true and 0 for false, for use in if(condition, a, b).
 */
class BigDecimalEvaluator(
    private val functions: Map<String, BigDecimalFunction>,
    private val variables: Map<String, BigDecimal>,
    private val mathContext: MathContext = MathContext.DECIMAL64,
) {

    /**
     * Operands and arguments are all evaluated first, so if(c, 1/0, 2) throws division by zero
     * whatever c is. Variable names match exactly, case included.
     */
    fun evaluate(expression: Expression): BigDecimal = when (expression) {
        is Expression.Constant -> expression.value
        is Expression.Variable -> variables[expression.name]
            ?: throw ExpressionException("Unknown variable ${expression.name}")
        is Expression.Negate -> evaluate(expression.operand).negate()
        is Expression.Call -> (functions[expression.name.lowercase()]
            ?: throw ExpressionException("Unknown function ${expression.name}"))
            .evaluate(expression.arguments.map { evaluate(it) })
        is Expression.Binary -> binary(expression.operator, evaluate(expression.left), evaluate(expression.right))
    }

    private fun binary(operator: String, left: BigDecimal, right: BigDecimal): BigDecimal = when (operator) {
        "+" -> left.add(right)
        "-" -> left.subtract(right)
        "*" -> left.multiply(right)
        "/" -> if (right.signum() == 0) throw ExpressionException("Division by zero") else left.divide(right, mathContext)
        "%" -> if (right.signum() == 0) throw ExpressionException("Division by zero") else left.remainder(right)
        "^" -> power(left, right)
        "<" -> flag(left < right)
        ">" -> flag(left > right)
        "<=" -> flag(left <= right)
        ">=" -> flag(left >= right)
        "==" -> flag(left.compareTo(right) == 0)
        "!=" -> flag(left.compareTo(right) != 0)
        else -> throw ExpressionException("Unknown operator $operator")
    }

    private fun power(base: BigDecimal, exponent: BigDecimal): BigDecimal {
        val whole = exponent.stripTrailingZeros()
        // After stripping zeros, 2.0 counts as a whole exponent; whole exponents in the range
        // BigDecimal.pow(int, MathContext) accepts stay exact to the MathContext, negative ones
        // too: 2 ^ -2 gives 0.25.
        return if (whole.scale() <= 0 && whole.abs() <= BigDecimal(999_999_999)) {
            base.pow(whole.toInt(), mathContext)
        } else {
            // Fractional exponents go through double: 9 ^ 0.5 gives 3.
            BigDecimal(Math.pow(base.toDouble(), exponent.toDouble()), mathContext)
        }
    }

    private fun flag(value: Boolean) = if (value) BigDecimal.ONE else BigDecimal.ZERO

    fun parse(text: String): Expression = Parser(text).parseAll()

    private class Parser(private val text: String) {
        private var pos = 0

        fun parseAll(): Expression {
            val expression = comparison()
            skipSpaces()
            // Leftover text is an error, with a position counted from 1: "1 2" fails with
            // "Unexpected '2' at 3".
            if (pos < text.length) throw ExpressionException("Unexpected '${text[pos]}' at ${pos + 1}")
            return expression
        }

        private fun comparison(): Expression {
            var left = additive()
            while (true) {
                // Two-character operators are tried first so "<=" is not taken as "<". Comparisons
                // chain from the left: 1 < 2 < 3 is 1 < 3, giving 1.
                val operator = listOf("<=", ">=", "==", "!=", "<", ">").firstOrNull { take(it) } ?: return left
                left = Expression.Binary(operator, left, additive())
            }
        }

        private fun additive(): Expression {
            var left = multiplicative()
            while (true) {
                val operator = listOf("+", "-").firstOrNull { take(it) } ?: return left
                left = Expression.Binary(operator, left, multiplicative())
            }
        }

        private fun multiplicative(): Expression {
            var left = unary()
            while (true) {
                val operator = listOf("*", "/", "%").firstOrNull { take(it) } ?: return left
                left = Expression.Binary(operator, left, unary())
            }
        }

        private fun unary(): Expression = when {
            // Minus sits above power, so -2^2 is -(2^2), giving -4; the exponent is itself read by
            // unary, which allows 2^-1.
            take("-") -> Expression.Negate(unary())
            take("+") -> unary()
            else -> power()
        }

        // Right-associative: 2^3^2 is 2^(3^2).
        private fun power(): Expression {
            val base = primary()
            return if (take("^")) Expression.Binary("^", base, unary()) else base
        }

        private fun primary(): Expression {
            skipSpaces()
            if (take("(")) {
                val inner = comparison()
                expect(")")
                return inner
            }
            if (pos >= text.length) throw ExpressionException("Unexpected end of formula")
            val start = pos
            if (text[pos].isDigit() || text[pos] == '.') {
                // Digits and dots are gathered together, so "1.2.3" fails as a bad number.
                while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
                // A name may begin with digits, e.g. a field called 2ndValue.
                if (pos >= text.length || !isWordChar(text[pos])) {
                    return Expression.Constant(
                        text.substring(start, pos).toBigDecimalOrNull()
                            ?: throw ExpressionException("Bad number ${text.substring(start, pos)}")
                    )
                }
            }
            // Names are runs of letters, digits and underscores; any other character here is an
            // error.
            if (!isWordChar(text[pos])) throw ExpressionException("Unexpected '${text[pos]}' at ${pos + 1}")
            while (pos < text.length && isWordChar(text[pos])) pos++
            val name = text.substring(start, pos)
            // A name followed by "(", even after spaces, is a call; otherwise it is a variable.
            if (!take("(")) return Expression.Variable(name)
            val arguments = ArrayList<Expression>()
            // An immediate ")" gives a call with no arguments; otherwise each argument is a full
            // comparison, split at commas.
            if (!take(")")) {
                do {
                    arguments.add(comparison())
                } while (take(","))
                expect(")")
            }
            return Expression.Call(name, arguments)
        }

        private fun isWordChar(c: Char) = c.isLetterOrDigit() || c == '_'

        private fun skipSpaces() {
            while (pos < text.length && text[pos].isWhitespace()) pos++
        }

        private fun take(token: String): Boolean {
            skipSpaces()
            if (!text.startsWith(token, pos)) return false
            pos += token.length
            return true
        }

        private fun expect(token: String) {
            if (!take(token)) throw ExpressionException("Expected '$token' at ${pos + 1}")
        }
    }
}
