/*
 * Predicate that keeps the parent-child relations whose child id equals the id of the schema given
 * at construction, for use as a filter.
 */
package app.session

import com.caltedor.android.model.ParentChildRelation
import com.caltedor.android.model.UISchema

class RelationChildSchemaMatcher(schema: UISchema) : Function1<ParentChildRelation, Boolean> {
  val schema: UISchema

  init {
    this.schema = schema
  }

  override operator fun invoke(`object`: ParentChildRelation): Boolean = `object`.childId == schema.id

}
