/*
 * Recomputes the formula fields that depend on a changed field and returns their new values keyed
 * by field name. The notify map lists the formulas each field feeds, and the nodes mapping lists
 * each formula's input names. Inputs are read from the record, except the changed field, which
 * takes the passed value. Each result is rounded to two decimals and stored as a Long when whole,
 * otherwise as a Double. When recursive is set, every recomputed formula is treated as a new
 * change, so formulas that depend on other formulas update too.
 */
package app.workflow

import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.CircularExpressionFoundException
import com.caltedor.android.model.UIField
import expression.functions.FormulaBuilder
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

private const val TAG = "FormulaCalculatorImpl"

/**
 * allFormFields supplies the control types needed for recursion, and param supplies the two
 * dependency maps.
 */
class FormulaCalculatorImpl(
    val allFormFields: HashMap<String, UIField>,
    val param: FormulaFields
) : RecordLoader {

    override fun loadRecords(
        record: PagingItem,
        fieldName: String,
        fieldType: Int,
        value: BigDecimal,
        recursive: Boolean,
    ): HashMap<String, Any?> {
        // The map stays empty and is returned as is when fieldType is 5 or when no formula depends
        // on fieldName.
        val updatedFormulas = HashMap<String, Any?>()
        val formulaNotifyModel = param.formulaNotifyModel
        val formulaNodeFields = param.formulaNodesMapping
        if (fieldType != 5 && formulaNotifyModel.containsKey(fieldName)) {
            val formulaNodes = formulaNotifyModel[fieldName] ?: ArrayList()
            for (formulaField in formulaNodes) {
                val fields = formulaNodeFields[formulaField.name]
                // Formulas with no equation or no listed inputs are skipped and get no entry in
                // the result.
                if (FormulaUtils.isBlank(formulaField.formulaEquation)
                    || fields.isNullOrEmpty()
                ) {
                    continue
                }
                // If the formula being recomputed itself feeds the changed field, the two depend
                // on each other. A CircularExpressionFoundException is then thrown with the
                // formula's label and equation.
                val sameFields = formulaNotifyModel[formulaField.name]
                if (sameFields?.firstOrNull { formulaFieldNode -> formulaFieldNode.name == fieldName } != null) {
                    throw CircularExpressionFoundException(
                        formulaField.label,
                        "${formulaField.name} = ${formulaField.formulaEquation}"
                    )
                }

                val formulaBuilder = FormulaBuilder()
                for (childFieldName in fields) {
                    if (FormulaUtils.isBlank(childFieldName)) continue
                    // A formula that lists itself as an input is circular as well.
                    if (childFieldName == formulaField.name) {
                        throw CircularExpressionFoundException(
                            formulaField.label,
                            "${formulaField.name} = ${formulaField.formulaEquation}"
                        )
                    }
                    // The record may still hold the old value for the changed field, so the passed
                    // value is used instead.
                    if (childFieldName == fieldName) {
                        formulaBuilder.setVariable(childFieldName, "$value")
                        continue
                    }
                    // A missing input counts as "0". A value that BigDecimal can't parse is
                    // logged, and its variable is left unset.
                    try {
                        val childValue = record[childFieldName] ?: "0"
                        val formulaValue = BigDecimal(childValue.toString())
                        formulaBuilder.setVariable(childFieldName, "$formulaValue")
                    } catch (ex: Exception) {
                        Logger.error(TAG, "formula ex : $ex")
                    }
                }

                // Newlines are stripped before parsing. Any parse or evaluation error, or a null
                // formatted result, gives "0.0".
                val resultValue = try {
                    val formulaEquation = formulaField.formulaEquation!!.replace("\n", "")
                    FormulaUtils.formatResult(
                        formulaBuilder.evaluator.evaluate(formulaBuilder.parse(formulaEquation))
                    ) ?: "0.0"
                } catch (ex: Exception) {
                    Logger.error(TAG, "formula ex : $ex")
                    "0.0"
                }

                Logger.debug(TAG, "Formula -> ${formulaField.formulaEquation} : $resultValue")
                val doubleVal = resultValue.toDouble()
                val nf = NumberFormat.getInstance(Locale.ENGLISH)
                nf.isGroupingUsed = false
                nf.maximumFractionDigits = 2
                val roundedValue = nf.format(doubleVal).toDouble()

                // Whole numbers are stored as Long: 4.0 becomes 4, while 4.25 stays a Double.
                val longVal = roundedValue.toLong()
                updatedFormulas[formulaField.name] = if (longVal.toDouble() == roundedValue) longVal else roundedValue
            }

            // Each new value is fed back in as a change of that field, against a copy of the
            // record that already holds the new values. The map is copied first because nested
            // results are merged into updatedFormulas during the loop. Names missing from
            // allFormFields are skipped, and values that can't be parsed count as 0.
            if (recursive) {
                val formulaFlow = PagingItem(record)
                formulaFlow.putAll(updatedFormulas)
                val formulas = HashMap<String, Any?>(updatedFormulas)
                for ((childFieldName, childValue) in formulas) {
                    val uiField = allFormFields[childFieldName] ?: continue
                    val childFieldType = uiField.controlType
                    val value = childValue.toString().toBigDecimalOrNull() ?: BigDecimal(0)
                    updatedFormulas.putAll(loadRecords(formulaFlow, uiField.name, childFieldType, value, recursive))
                }
            }
        }
        return updatedFormulas
    }
}
