/*
 * Input to DeleteClient; deleteFromServer is forwarded to each app deletion.
 */
package app.delete

data class ParamDeleteClient(val clientId: Long, val deleteFromServer: Boolean)
