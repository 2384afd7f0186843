package app.database

import com.caltedor.android.model.formview.FormPermissionServer
import com.google.gson.reflect.TypeToken

// TypeToken for ArrayList<FormPermissionServer>
class FormPermissionListReadType : TypeToken<ArrayList<FormPermissionServer>>()
