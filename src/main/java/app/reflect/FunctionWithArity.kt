/*
 * Function type that also exposes how many parameters it takes.
 */
package app.reflect

public interface FunctionWithArity<out R> : Function<R> {
    public val arity: Int
}
