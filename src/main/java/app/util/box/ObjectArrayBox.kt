/*
 * Wraps any number of nullable values in one array-backed object.
 */
package app.util.box

class ObjectArrayBox(vararg val values: Any?)
