package app.workflow

/**
 * The function an aggregation applies over a list's items: sum, average, maximum or minimum of
 * [field], or the item count.
 */
sealed class AggregateFunction {
    class Sum(val field: String) : AggregateFunction()
    class Average(val field: String) : AggregateFunction()
    class Max(val field: String) : AggregateFunction()
    class Min(val field: String) : AggregateFunction()
    object Count : AggregateFunction()
}
