/*
 * Tests the formula calculator on a small graph: total = price * qty + 1, and half = total / 2.
 * The notify map lists the formulas each field feeds, and the nodes map lists each formula's
 * inputs. loadRecords takes a record, the changed field, a numeric type, a value and a flag that
 * decides whether dependents of dependents are recomputed. It returns the recomputed formulas by
 * name.
 */
package app.workflow

import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.CircularExpressionFoundException
import com.caltedor.android.model.UIField
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class FormulaCalculatorImplTest {

    /**
     * Each formula field has type 1, a label equal to its name, and the equation to evaluate.
     */
    private fun formula(name: String, equation: String) = UIField(name, 1).apply {
        label = name
        formulaEquation = equation
    }

    private val total = formula("total", "price * qty + 1")
    private val half = formula("half", "total / 2")

    /**
     * Each call builds a fresh calculator; extra pairs are added to the fields map or replace
     * entries in it.
     */
    private fun calculator(vararg extra: Pair<String, UIField>): FormulaCalculatorImpl {
        val fields = hashMapOf("price" to UIField("price", 1), "qty" to UIField("qty", 1), "total" to total, "half" to half)
        fields.putAll(extra)
        val notify = hashMapOf(
            "price" to arrayListOf(total), "qty" to arrayListOf(total), "total" to arrayListOf(half)
        )
        val nodes = hashMapOf("total" to arrayListOf("price", "qty"), "half" to arrayListOf("total"))
        return FormulaCalculatorImpl(fields, FormulaFields(notify, nodes))
    }

    @Test
    fun changedFieldRecomputesItsFormulasAndTheirDependents() {
        val record = PagingItem(hashMapOf("price" to "2.5", "qty" to "3"))
        // The value 4 is used for qty instead of the record's 3. So total = 2.5 * 4 + 1 = 11,
        // returned as a Long because it is whole, and half = 11 / 2 = 5.5, returned as a Double.
        val result = calculator().loadRecords(record, "qty", 1, BigDecimal("4"), true)
        assertEquals(11L, result["total"])
        assertEquals(5.5, result["half"])
    }

    @Test
    fun withoutRecursionOnlyDirectFormulasAreComputed() {
        val record = PagingItem(hashMapOf("price" to "2", "qty" to "3"))
        // With price 2 and qty 3, total = 2 * 3 + 1 = 7. Without recursion, half is left out of
        // the result.
        val result = calculator().loadRecords(record, "price", 1, BigDecimal("2"), false)
        assertEquals(mapOf<String, Any?>("total" to 7L), result)
    }

    @Test
    fun fieldTypeFiveAndUnknownFieldsChangeNothing() {
        val record = PagingItem(hashMapOf("price" to "2", "qty" to "3"))
        // Type 5 gives an empty result even for a field that feeds a formula, and so does a name
        // absent from the notify map.
        assertEquals(0, calculator().loadRecords(record, "price", 5, BigDecimal.ONE, true).size)
        assertEquals(0, calculator().loadRecords(record, "other", 1, BigDecimal.ONE, true).size)
    }

    @Test
    fun missingInputCountsAsZeroAndBadEquationGivesZero() {
        val record = PagingItem(hashMapOf("price" to "2"))
        // qty is missing from the record and counts as 0, so total = 2 * 0 + 1 = 1.
        assertEquals(1L, calculator().loadRecords(record, "price", 1, BigDecimal("2"), false)["total"])
        // The shared total field is changed in place, so every later calculator in this test sees
        // the malformed equation.
        total.formulaEquation = "price * / qty"
        assertEquals(0L, calculator().loadRecords(record, "price", 1, BigDecimal("2"), false)["total"])
    }

    @Test(expected = CircularExpressionFoundException::class)
    fun formulasNotifyingEachOtherAreCircular() {
        val fields = hashMapOf("a" to formula("a", "b + 1"), "b" to formula("b", "a + 1"))
        val notify = hashMapOf("a" to arrayListOf(fields["b"]!!), "b" to arrayListOf(fields["a"]!!))
        val nodes = hashMapOf("a" to arrayListOf("b"), "b" to arrayListOf("a"))
        // a and b list each other in both maps, so recomputing from a leads back to a and
        // loadRecords throws.
        FormulaCalculatorImpl(fields, FormulaFields(notify, nodes))
            .loadRecords(PagingItem(), "a", 1, BigDecimal.ONE, true)
    }
}
