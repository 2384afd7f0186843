package app.addedit

import app.base.AppDispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

 /**
  * Waits viewModel.getTimeoutMillis() on the main dispatcher before closing the host, so the status stays on
  * screen even if the update ends early.
  */
 suspend fun TelsaNiaFragment.delayedUpdate(){
    //Give time no matter what
    withContext(AppDispatchers.mainDispatcher){
        delay(viewModel.getTimeoutMillis())
    }
    finishHost()
}
