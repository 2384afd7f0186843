/*
 * Upload result mapping each string key to a list of strings.
 */
package app.form

data class ResultUploadUIControlFiles(val controlFiles: HashMap<String, ArrayList<String>>)
