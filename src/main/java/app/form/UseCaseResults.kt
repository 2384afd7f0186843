package app.form

import app.event.Result
import com.caltedor.android.model.RecordDetail

/** What UpdateRecordUseCase gives: the updated record. */
typealias UpdateRecordUseCaseResult = Result<RecordDetail>

/** What DeleteRecordUseCase gives: the repository's answer to the delete. */
typealias DeleteRecordUseCaseResult = Result<String?>

/** What UpdateRecordsStatusUseCase gives: the repository's answer to the status change. */
typealias UpdateRecordsStatusUseCaseResult = Result<Int?>

/** What UploadUIControlFilesUseCase gives: the uploaded files' URLs per field. */
typealias UploadUIControlFilesResult = Result<ResultUploadUIControlFiles>
