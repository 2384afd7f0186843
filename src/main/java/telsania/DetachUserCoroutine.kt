/*
 * Detaches the default user by id and posts the API response.
 */
package telsania

suspend fun TelsaNiaViewModel.runDetachUser() {
    val userId = defaultUser?.userId!!
    val response = detachUser.execute(userId)
    stringApiResult.postValue(response)
}
