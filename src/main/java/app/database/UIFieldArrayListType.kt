package app.database

import com.caltedor.android.model.UIField
import com.google.gson.reflect.TypeToken

// TypeToken for ArrayList<UIField>
class UIFieldArrayListType : TypeToken<ArrayList<UIField>>()
