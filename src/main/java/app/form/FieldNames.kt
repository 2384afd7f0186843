package app.form

import com.caltedor.android.model.UIField

/**
 * The field's name with the creation-date field under one name: schemas store it as either
 * "CreateDate" or "DateCreated", and both read here as "CreateDate".
 */
fun normalizeFieldName(field: UIField): String =
    if (field.name == "DateCreated") "CreateDate" else field.name
