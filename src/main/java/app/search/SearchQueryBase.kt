/*
 * Declares an empty sealed class, which cannot be instantiated directly and serves only as a base
 * type.
 */
package app.search

sealed class SearchQueryBase
