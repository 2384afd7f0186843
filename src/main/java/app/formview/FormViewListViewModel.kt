package app.formview

/** [FormViewViewModel] under the name the form view screen and its list tasks use. */
typealias FormViewListViewModel = FormViewViewModel
