/*
 * Wraps one FileRepository so it can be passed as a single value.
 */
package app.details

import app.repository.FileRepository

class FileRepositoryHolder(
    val fileRepository: FileRepository
)
