package app.details.viewmodel

internal suspend fun fabOptionsLoader(documentTabViewModel: DocumentTabViewModel) {
    // The use case takes no real input, so a placeholder object is passed.
    documentTabViewModel.fabOptions.value = documentTabViewModel.getDocumentDetailsFabOptions(Any())
}
