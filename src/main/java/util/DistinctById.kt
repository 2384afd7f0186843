package util

import com.caltedor.android.model.LinkedItemData
import com.caltedor.android.model.UISchema

// Copies of lists with each id kept once (the first item that carries it).

@JvmName("distinctSchemasById")
fun List<UISchema>.distinctById(): ArrayList<UISchema> = distinctBy { it.id }.toCollection(ArrayList())

@JvmName("distinctLinkedItemsById")
fun List<LinkedItemData>.distinctById(): ArrayList<LinkedItemData> = distinctBy { it.uiSchema.id }.toCollection(ArrayList())

@JvmName("distinctIds")
fun List<String>.distinctById(): ArrayList<String> = distinct().toCollection(ArrayList())
