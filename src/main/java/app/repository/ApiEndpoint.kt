/*
 * Sealed hierarchy of endpoints that each carry a path; SimpleEndpoint is its only subtype.
 */
package app.repository

sealed class ApiEndpoint(val path: String) {

    class SimpleEndpoint(path: String) : ApiEndpoint(path)

}
