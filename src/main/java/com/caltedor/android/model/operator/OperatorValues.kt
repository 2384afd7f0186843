/*
 * Pairs an operator kind with its operands as a closed set of value holders, each keeping a label
 * string. Most variants carry one value, the range variants carry two bounds, and the emptiness
 * checks carry none.
 */
package com.caltedor.android.model.operator

sealed class OperatorValues{

    class Equal(val label:String, val value: String) :OperatorValues()

    class NotEqual(val label:String,val value: String) : OperatorValues()

    class Greater(val label:String,val value: String) : OperatorValues()

    class Lesser(val label:String,val value: String) : OperatorValues()

    class GreaterEqual(val label:String,val value: String) : OperatorValues()

    class LesserEqual(val label:String,val value: String) : OperatorValues()

    class Contains(val label:String,val value: String) : OperatorValues()

    class NotContains(val label:String,val value: String) : OperatorValues()

    /**
     * No order between firstValue and secondValue is enforced here; both stay plain strings.
     */
    class InRange(val label:String,val firstValue: String,val secondValue:String) : OperatorValues()

    class NotInRange(val label:String,val firstValue: String,val secondValue: String) : OperatorValues()

    /**
     * Holds only a label, since an emptiness test needs no operand.
     */
    class IsEmpty(val label:String) : OperatorValues()

    class IsNotEmpty(val label:String) : OperatorValues()

    class StartsWith(val label:String,val value: String) : OperatorValues()

    class EndsWith(val label:String,val value: String) : OperatorValues()
}
