/*
 * Contract for anything that can supply its backing Java Class.
 */
package app.reflect

public interface ClassSource {

    public fun getJavaClass(): Class<*>
}
