/*
 * Holds the menu grid state as LiveData and starts LoadMenuGridCoroutine, which writes
 * dynamicMenuItems, searchMenuItems and itemCount. The has flags are mapped from those lists.
 */
package app.tabs

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.main.GetMenuGridListViewData
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.SearchMenuItem
import kotlinx.coroutines.launch

class MenuViewModel(
    val getMenuGridListViewData: GetMenuGridListViewData
) : BaseViewModel() {


    val isLoading = MediatorLiveData<Boolean>()
    val searchMenuItems = MutableLiveData<ArrayList<SearchMenuItem>>()
    val dynamicMenuItems = MutableLiveData<ArrayList<DynamicMenuItem>>()
    val itemCount = MutableLiveData<Int>()
    /**
     * Each mapped flag is true for a non-empty list and false for a null or empty one.
     */
    val hasDynamicItems = dynamicMenuItems.map { !it.isNullOrEmpty() }
    val hasItems = dynamicMenuItems.map { !it.isNullOrEmpty() }
    val hasSearchItems = searchMenuItems.map { !it.isNullOrEmpty() }


    fun loadMenuGridList() {
        // A call made while isLoading is true returns without starting another load.
        if (isLoading.value == true) return
        isLoading.value = true
        scope.launch {
            LoadMenuGridCoroutine(this@MenuViewModel).invoke()
        }
    }

}
