/*
 * Fetches the add-menu list for the view model's app identification and publishes it to
 * addMenuList.
 */
package app.tabs

class LoadAddMenuCoroutine(val viewModel: QuickBookTabViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.getAddMenuList.execute(
            viewModel.appIdentification
        )
        viewModel.addMenuList.value = result
    }
}
