package app.details.viewmodel

class PhotoTabFabOptionDataCoroutine(private val viewModel:PhotoTabViewModel) {
    private val liveData = viewModel.fabOptions

   suspend operator fun invoke() {
       // The use case is called with a plain placeholder argument
       liveData.value= viewModel.getPhotoDetailsFabOptions.execute(Any())
    }
}
