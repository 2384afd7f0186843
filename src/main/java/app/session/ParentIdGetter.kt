/*
 * Function object that reads a relation's parent id and returns it untyped, as Any?.
 */
package app.session

import com.caltedor.android.model.ParentChildRelation

object ParentIdGetter : Function1<ParentChildRelation, Any?> {
  override operator fun invoke(`object`: ParentChildRelation): Any? = `object`.parentId

}
