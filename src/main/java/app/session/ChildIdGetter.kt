/*
 * Function object that reads a relation's child id and returns it untyped, as Any?.
 */
package app.session

import com.caltedor.android.model.ParentChildRelation

object ChildIdGetter : Function1<ParentChildRelation, Any?> {
  override operator fun invoke(`object`: ParentChildRelation): Any? = `object`.childId

}
