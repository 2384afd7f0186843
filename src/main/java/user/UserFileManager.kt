package user

import android.content.Context
import api.requests.UrlProvider
import app.repository.FileRepository
import app.repository.MainRepository

/**
 * Holds what the user's files are reached through: the app context, the main and file
 * repositories and the URL provider.
 */
class UserFileManager(
    val context: Context,
    val mainRepository: MainRepository,
    val fileRepository: FileRepository,
    val urlProvider: UrlProvider
)
