package app.base

import com.caltedor.android.model.formview.ViewDefinition
import com.caltedor.android.model.formview.ViewDefinitionServer

/** Kotlin call form of AppUtilsKt.toServerViewDefinition. */
fun ViewDefinition.toServerViewDefinition(): ViewDefinitionServer = AppUtilsKt.toServerViewDefinition(this)
