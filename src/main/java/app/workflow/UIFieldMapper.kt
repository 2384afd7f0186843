/*
 * Builds UIFields from FieldKey variants. Known system field names get type 99, schemas get 500,
 * and statuses get 501 or 502. Any other key throws NotImplementedError instead of returning a
 * default.
 */
package app.workflow

import com.caltedor.android.model.UIField

class UIFieldMapper : FieldMapper {

    override fun toUIField(fieldKey: FieldKey): UIField {

        return when(fieldKey){

            is FieldKey.NameKey -> {
                when (val name = fieldKey.name){
                    "DateCreated","CreateDate","LastModifyDate","QueueInTime","QueueOutTime" ->{
                        UIField(name,99).apply {
                            isUTCTime = true
                        }
                    }

                    "CreatedBy", "LastModifyBy"->{
                        UIField(name,99)
                    }

                    else -> throw NotImplementedError("no uiField found for : $name")
                }
            }

            is FieldKey.SchemaKey -> {
                // The schema id serves as the field name, reference id and reference type id
                // alike.
                UIField(fieldKey.schema.id,500).apply {
                    label = fieldKey.schema.title
                    referenceId = fieldKey.schema.id
                    referenceTypeId = fieldKey.schema.id
                    referenceIsDefaultUser = fieldKey.schema.isDefaultUser}
            }

            is FieldKey.StatusKey -> {
                // The queue check comes first, so a queue schema whose status is also editable
                // gets 501, not 502.
                if(fieldKey.schema.isQueueType) UIField("Status", 501)
                else if(fieldKey.schema.statusEditable) UIField("Status", 502)
                else throw NotImplementedError("no uiField found for : no status found")
            }
        }
    }


}
