package app.form

/** The records of one list save: the form's record and the rows added in it, under one config. */
typealias RecordBatch = ParamSaveRecordList
