package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.caltedor.android.model.Role
import com.caltedor.android.model.User
import app.session.AppDataCache.AppIdentification

/** A LiveData of [combine] over the latest values of this and [other], updated when either changes. */
fun <A, B, R> LiveData<A>.combineLiveData(other: LiveData<B>, combine: (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { result.value = combine(it, other.value) }
    result.addSource(other) { result.value = combine(value, it) }
    return result
}

/** Whether the user's role among the app's [roles] is the client admin role. */
fun User.hasAppRole(appIdentification: AppIdentification, roles: List<Role>?): Boolean =
    roles?.any { it.roleId == roleId && it.isClientAdminRole } == true
