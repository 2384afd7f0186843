/*
 * Models one form control as described in JSON: Gson maps each key named in a @SerializedName
 * annotation onto a mutable property, and the few unannotated properties hold state that is set in
 * code. The class is Serializable, so whole instances can also go through Java serialization. The
 * copy constructor and copyList build new UIField objects from existing ones. These copies are
 * shallow for the map, lists and style object, and they leave three properties at their initial
 * values. equals and hashCode cover the same properties, so instances that compare equal also hash
 * alike.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * Open class: because equals checks the runtime class, an instance of a subclass never equals a
 * plain UIField, even when every compared property matches. Only name and controlType are fixed at
 * construction; every other property can be reassigned at any time.
 */
open class UIField(
    @SerializedName("Name") val name: String,
    @SerializedName("ControlType") val controlType: Int
) : Serializable {

    /**
     * The copy constructor does not copy this flag, so a copy always starts with false. It still
     * takes part in equals and hashCode, so a copy of a source with this set to true is not equal
     * to that source.
     */
    @SerializedName("DataFilterApplicable")
    var dataFilterApplicable = false

    /**
     * Neither the copy constructor, equals nor hashCode reads this flag. Copies start with false,
     * and two fields that differ only here compare equal.
     */
    @SerializedName("EnforceGeofenceWhileCheckout")
    var enforceGeofenceWhileCheckout = false

    @SerializedName("ConstraintFieldEnabled")
    var constraintFieldEnabled = false

    @SerializedName("ConstraintFormTitle")
    var constraintFormTitle: String? = null

    @SerializedName("ConstraintFormTypeId")
    var constraintFormTypeId: String? = null

    /**
     * A non-zero initial value: it holds until JSON or the copy constructor assigns another value.
     */
    @SerializedName("ConstraintFormControlType")
    var constraintFormControlType = 4

    @SerializedName("ConstraintFieldTitle")
    var constraintFieldTitle: String? = null

    /**
     * The property name differs from its JSON key. Renaming the property is harmless, but the key
     * string must stay as it is for parsing to keep filling this property.
     */
    @SerializedName("ConstraintFieldValue")
    var constraintFieldName: String? = null

    @SerializedName("ConstraintRadius")
    var constraintRadius = 0.0

    @SerializedName("Label")
    var label: String? = null

    @SerializedName("Value")
    var value: String? = null

    @SerializedName("DefaultValue")
    var defaultValue: String? = null

    @SerializedName("DataType")
    var dataType = 0

    @SerializedName("ReferenceTypeId")
    var referenceTypeId: String? = null

    @SerializedName("ReferenceId")
    var referenceId: String? = null

    @SerializedName("TargetDataFilterFieldName")
    var targetDataFilterFieldName: String? = null

    @SerializedName("GroupBoxDependsOnControlValue")
    var groupBoxDependsOnControlValue: String? = null

    @SerializedName("GroupBoxDependsOnControlName")
    var groupBoxDependsOnControlName: String? = null

    @SerializedName("GroupBoxHasMandatoryOrIdentifiedByControl")
    var groupBoxHasMandatoryOrIdentifiedByControl = false

    @SerializedName("ConditionEnabled")
    var conditionEnabled = false

    @SerializedName("ConditionKeyValue")
    var conditionKeyValue: String? = null

    @SerializedName("SequenceNumber")
    var sequenceNumber = 0

    @SerializedName("BarcodeFormat")
    var barCodeFormat = 0

    @SerializedName("GridVisible")
    var gridVisible = false

    @SerializedName("GroupNumber")
    var groupNumber = 0

    @SerializedName("ColumnNumber")
    var columnNumber = 0

    /**
     * Initial value 250, replaced by the JSON value when the key is present and by the source
     * value in the copy constructor.
     */
    @SerializedName("MaxTextLength")
    var maxTextLength = 250

    @SerializedName("UniqueField")
    var uniqueField = false

    @SerializedName("HiddenInUI")
    var hiddenInUI: String? = null

    @SerializedName("SkipValuesInUI")
    var skipValueInUI: String? = null

    @SerializedName("DisabledInUI")
    var disabledInUi: String? = null

    @SerializedName("GridSequenceNumber")
    var gridSequenceNumber = 0

    @SerializedName("Mandatory")
    var mandatory = false

    @SerializedName("Hint")
    var hint: String? = null

    @SerializedName("SwitchOffText")
    var switchOffText: String? = null

    @SerializedName("SwitchOnText")
    var switchOnText: String? = null

    @SerializedName("AutofillCurrentTime")
    var autoFillCurrentTime = false

    @SerializedName("Latitude")
    var latitude = 0.0

    @SerializedName("Longitude")
    var longitude = 0.0

    /**
     * Starts at 1 rather than 0, unlike the other Int counters here.
     */
    @SerializedName("DisplayNumber")
    var displayNumber = 1

    @SerializedName("LookupForm")
    var lookupForm: String? = null

    @SerializedName("LookupField")
    var lookupField: String? = null

    @SerializedName("LookupControlType")
    var lookupControlType = 0

    @SerializedName("LookupDataType")
    var lookupDataType = 0

    @SerializedName("LookupReferenceData")
    var lookupReferenceData: String? = null

    @SerializedName("IsUTCTime")
    var isUTCTime = false

    @SerializedName("FormulaEquation")
    var formulaEquation: String? = null

    @SerializedName("EnableDisplayPicture")
    var enableDisplayPicture = false

    @SerializedName("EnableFaceDetection")
    var enableFaceDetection = false

    @SerializedName("FilterQuery")
    var filterQuery: String? = null

    @SerializedName("SortQuery")
    var sortQuery: String? = null

    @SerializedName("SortConfiguration")
    var sortConfiguration: String? = null

    @SerializedName("QueryConfiguration")
    var queryConfiguration: String? = null

    @SerializedName("AutoFillCurrentLocation")
    var autoFillCurrentLocation = false

    /**
     * Also starts at 1; both equals and hashCode read it.
     */
    @SerializedName("GroupBoxType")
    var groupBoxType = 1

    @SerializedName("IsPrePopulateUser")
    var prePopulateUser = false

    /**
     * The copy constructor assigns this reference directly, so a copy and its source share one
     * map. Changing an entry through either one changes both.
     */
    @SerializedName("DefaultItems")
    var defaultItems: HashMap<String, String>? = null

    @SerializedName("SwitchOnDisplayText")
    var switchOnDisplayText: String? = null

    @SerializedName("SwitchOffDisplayText")
    var switchOffDisplayText: String? = null

    var referenceIsDefaultUser = false

    var isInConditionalSection = false

    var hasConditionalSection = false

    @SerializedName("StyleSettings")
    var styleSettings: StyleSettings? = null

    @SerializedName("PrimaryAggregationField")
    var primaryAggregationField: String? = null

    @SerializedName("Aggregations")
    var aggregations: ArrayList<Aggregation>? = null

    @SerializedName("VisibleFields")
    var visibleFields: ArrayList<VisibleField>? = null

    @SerializedName("MaxValue")
    var maxValue: Int = 0

    @SerializedName("MinValue")
    var minValue: Int = 0

    @SerializedName("MaxLength")
    var maxLength: Int = 0

    @SerializedName("MinLength")
    var minLength: Int = 0

    /**
     * Starts at -1 and is not copied, so every copy has -1. It is compared in equals and mixed
     * into hashCode, so a copy equals its source only if the source still has -1.
     */
    var uiId: Int = -1

    /**
     * Builds a new UIField from name and controlType, then assigns the remaining properties one by
     * one. The properties it skips are dataFilterApplicable, enforceGeofenceWhileCheckout and
     * uiId. When a new property is added to the class, it must be added here, and also to equals
     * and hashCode if it should count toward equality.
     */
    constructor(field: UIField) : this(
        field.name,
        field.controlType
    ) {
        this.constraintFieldEnabled = field.constraintFieldEnabled
        this.constraintFormTitle = field.constraintFormTitle
        this.constraintFormTypeId = field.constraintFormTypeId
        this.constraintFormControlType = field.constraintFormControlType
        this.constraintFieldTitle = field.constraintFieldTitle
        this.constraintFieldName = field.constraintFieldName
        this.constraintRadius = field.constraintRadius
        this.label = field.label
        this.value = field.value
        this.defaultValue = field.defaultValue
        this.dataType = field.dataType
        this.referenceTypeId = field.referenceTypeId
        this.referenceId = field.referenceId
        this.targetDataFilterFieldName = field.targetDataFilterFieldName
        this.groupBoxDependsOnControlValue = field.groupBoxDependsOnControlValue
        this.groupBoxDependsOnControlName = field.groupBoxDependsOnControlName
        this.groupBoxHasMandatoryOrIdentifiedByControl = field.groupBoxHasMandatoryOrIdentifiedByControl
        this.conditionEnabled = field.conditionEnabled
        this.conditionKeyValue = field.conditionKeyValue
        this.sequenceNumber = field.sequenceNumber
        this.barCodeFormat = field.barCodeFormat
        this.gridVisible = field.gridVisible
        this.groupNumber = field.groupNumber
        this.columnNumber = field.columnNumber
        this.maxTextLength = field.maxTextLength
        this.uniqueField = field.uniqueField
        this.hiddenInUI = field.hiddenInUI
        this.skipValueInUI = field.skipValueInUI
        this.disabledInUi = field.disabledInUi
        this.gridSequenceNumber = field.gridSequenceNumber
        this.mandatory = field.mandatory
        this.hint = field.hint
        this.switchOffText = field.switchOffText
        this.switchOnText = field.switchOnText
        this.autoFillCurrentTime = field.autoFillCurrentTime
        this.latitude = field.latitude
        this.longitude = field.longitude
        this.displayNumber = field.displayNumber
        this.lookupForm = field.lookupForm
        this.lookupField = field.lookupField
        this.lookupControlType = field.lookupControlType
        this.lookupDataType = field.lookupDataType
        this.lookupReferenceData = field.lookupReferenceData
        this.isUTCTime = field.isUTCTime
        this.formulaEquation = field.formulaEquation
        this.enableDisplayPicture = field.enableDisplayPicture
        this.enableFaceDetection = field.enableFaceDetection
        this.filterQuery = field.filterQuery
        this.sortQuery = field.sortQuery
        this.sortConfiguration = field.sortConfiguration
        this.queryConfiguration = field.queryConfiguration
        this.autoFillCurrentLocation = field.autoFillCurrentLocation
        this.groupBoxType = field.groupBoxType
        this.prePopulateUser = field.prePopulateUser
        // Every reference-typed property from here through visibleFields is shared with the source
        // rather than duplicated. Mutating the shared map, the lists or styleSettings through the
        // copy also changes the source.
        this.defaultItems = field.defaultItems
        this.switchOnDisplayText = field.switchOnDisplayText
        this.switchOffDisplayText = field.switchOffDisplayText
        this.referenceIsDefaultUser = field.referenceIsDefaultUser
        this.isInConditionalSection = field.isInConditionalSection
        this.hasConditionalSection = field.hasConditionalSection
        this.styleSettings = field.styleSettings
        this.primaryAggregationField = field.primaryAggregationField
        this.aggregations = field.aggregations
        this.visibleFields = field.visibleFields
        this.maxValue = field.maxValue
        this.minValue = field.minValue
        this.maxLength = field.maxLength
        this.minLength = field.minLength
    }

    companion object {
        /**
         * Returns null for a null input and a new empty list for an empty input. Otherwise the
         * result has the same order and size as the input, and each element is a new instance made
         * by the copy constructor, so the caveats above about shared references and the uncopied
         * uiId apply to every element.
         */
        fun copyList(fields: ArrayList<UIField>?): ArrayList<UIField>? {
            if (fields == null) return null

            val result = ArrayList<UIField>()
            // Each element is passed to the copy constructor, which reads its properties directly,
            // so this loop expects every element to be non-null.
            for (field in fields) {
                result.add(UIField(field))
            }
            return result
        }
    }

    /**
     * Compares field by field and returns at the first mismatch, so the order of the checks
     * affects only speed. It covers uiId and every property except enforceGeofenceWhileCheckout.
     * Any property added to or removed from this list must get the same change in hashCode, or
     * equal objects could end up with different hashes.
     */
    override fun equals(other: Any?): Boolean {
        // Identity check: an instance always equals itself, even before any property is read.
        if (this === other) return true
        // Also covers a null other, because other?.javaClass is null and so differs from this
        // class.
        if (javaClass != other?.javaClass) return false

        // Smart cast: the class check above guarantees that the cast succeeds.
        other as UIField

        if (name != other.name) return false
        if (controlType != other.controlType) return false
        if (uiId != other.uiId) return false
        if (value != other.value) return false
        if (defaultValue != other.defaultValue) return false
        if (dataType != other.dataType) return false
        if (referenceTypeId != other.referenceTypeId) return false
        if (referenceId != other.referenceId) return false
        if (referenceIsDefaultUser != other.referenceIsDefaultUser) return false
        if (isInConditionalSection != other.isInConditionalSection) return false
        if (hasConditionalSection != other.hasConditionalSection) return false
        if (targetDataFilterFieldName != other.targetDataFilterFieldName) return false
        if (groupBoxDependsOnControlName != other.groupBoxDependsOnControlName) return false
        if (groupBoxDependsOnControlValue != other.groupBoxDependsOnControlValue) return false
        if (groupBoxHasMandatoryOrIdentifiedByControl != other.groupBoxHasMandatoryOrIdentifiedByControl) return false
        if (conditionEnabled != other.conditionEnabled) return false
        if (conditionKeyValue != other.conditionKeyValue) return false
        if (sequenceNumber != other.sequenceNumber) return false
        if (barCodeFormat != other.barCodeFormat) return false
        if (gridVisible != other.gridVisible) return false
        if (label != other.label) return false
        if (groupNumber != other.groupNumber) return false
        if (columnNumber != other.columnNumber) return false
        if (maxTextLength != other.maxTextLength) return false
        if (uniqueField != other.uniqueField) return false
        if (hiddenInUI != other.hiddenInUI) return false
        if (skipValueInUI != other.skipValueInUI) return false
        if (disabledInUi != other.disabledInUi) return false
        if (gridSequenceNumber != other.gridSequenceNumber) return false
        if (mandatory != other.mandatory) return false
        if (hint != other.hint) return false
        if (switchOffText != other.switchOffText) return false
        if (autoFillCurrentTime != other.autoFillCurrentTime) return false
        if (switchOnText != other.switchOnText) return false
        // Compares Double values numerically, not bit for bit. For example, latitude 10.5 in both
        // instances passes this check.
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (displayNumber != other.displayNumber) return false
        if (dataFilterApplicable != other.dataFilterApplicable) return false
        if (constraintFieldEnabled != other.constraintFieldEnabled) return false
        if (constraintFormTitle != other.constraintFormTitle) return false
        if (constraintFormTypeId != other.constraintFormTypeId) return false
        if (constraintFormControlType != other.constraintFormControlType) return false
        if (constraintFieldTitle != other.constraintFieldTitle) return false
        if (constraintFieldName != other.constraintFieldName) return false
        if (constraintRadius != other.constraintRadius) return false
        if (lookupForm != other.lookupForm) return false
        if (lookupField != other.lookupField) return false
        if (lookupControlType != other.lookupControlType) return false
        if (lookupDataType != other.lookupDataType) return false
        if (lookupReferenceData != other.lookupReferenceData) return false
        if (isUTCTime != other.isUTCTime) return false
        if (formulaEquation != other.formulaEquation) return false
        if (enableDisplayPicture != other.enableDisplayPicture) return false
        if (enableFaceDetection != other.enableFaceDetection) return false
        if (filterQuery != other.filterQuery) return false
        if (sortQuery != other.sortQuery) return false
        if (prePopulateUser != other.prePopulateUser) return false
        if (sortConfiguration != other.sortConfiguration) return false
        if (queryConfiguration != other.queryConfiguration) return false
        if (autoFillCurrentLocation != other.autoFillCurrentLocation) return false
        if (groupBoxType != other.groupBoxType) return false
        // HashMap equality compares entries. Two separate maps with the same key/value pairs pass,
        // while a null map never equals an empty one.
        if (defaultItems != other.defaultItems) return false
        if (switchOnDisplayText != other.switchOnDisplayText) return false
        if (switchOffDisplayText != other.switchOffDisplayText) return false
        if (styleSettings != other.styleSettings) return false
        if (primaryAggregationField != other.primaryAggregationField) return false
        // ArrayList equality checks size and order, and then compares the elements pairwise with
        // the element class's equals. The same elements in a different order make the instances
        // unequal.
        if (aggregations != other.aggregations) return false
        if (visibleFields != other.visibleFields) return false
        if (maxValue != other.maxValue) return false
        if (minValue != other.minValue) return false
        if (maxLength != other.maxLength) return false
        if (minLength != other.minLength) return false

        return true
    }

    /**
     * Combines the same properties that equals compares, using the usual multiply-by-31 scheme
     * with Int arithmetic that wraps silently on overflow. Every property here is mutable, so
     * changing one while the instance is a key in a HashMap or an element of a HashSet makes the
     * collection unable to find it.
     */
    override fun hashCode(): Int {
        // Worked start: for name "A", name.hashCode() is 65, and with controlType 2 the next line
        // gives 31 * 65 + 2 = 2017.
        var result = name.hashCode()
        result = 31 * result + controlType
        result = 31 * result + uiId
        // A null String property adds 0 after the multiply. Null and an absent value therefore
        // hash alike, but they still differ from any non-null value in equals.
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        result = 31 * result + dataType
        result = 31 * result + (referenceTypeId?.hashCode() ?: 0)
        result = 31 * result + (referenceId?.hashCode() ?: 0)
        // Booleans add 1231 for true and 1237 for false, the same constants that
        // java.lang.Boolean.hashCode uses. This keeps the result stable across runs.
        result = 31 * result + if (referenceIsDefaultUser) 1231 else 1237
        result = 31 * result + if (isInConditionalSection) 1231 else 1237
        result = 31 * result + if (hasConditionalSection) 1231 else 1237
        result = 31 * result + (targetDataFilterFieldName?.hashCode() ?: 0)
        result = 31 * result + (groupBoxDependsOnControlName?.hashCode() ?: 0)
        result = 31 * result + (groupBoxDependsOnControlValue?.hashCode() ?: 0)
        result = 31 * result + if (groupBoxHasMandatoryOrIdentifiedByControl) 1231 else 1237
        result = 31 * result + if (conditionEnabled) 1231 else 1237
        result = 31 * result + (conditionKeyValue?.hashCode() ?: 0)
        result = 31 * result + sequenceNumber
        result = 31 * result + barCodeFormat
        result = 31 * result + if (gridVisible) 1231 else 1237
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + groupNumber
        result = 31 * result + columnNumber
        result = 31 * result + maxTextLength
        result = 31 * result + if (uniqueField) 1231 else 1237
        result = 31 * result + (hiddenInUI?.hashCode() ?: 0)
        result = 31 * result + (skipValueInUI?.hashCode() ?: 0)
        result = 31 * result + (disabledInUi?.hashCode() ?: 0)
        result = 31 * result + gridSequenceNumber
        result = 31 * result + if (mandatory) 1231 else 1237
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (switchOffText?.hashCode() ?: 0)
        result = 31 * result + if (autoFillCurrentTime) 1231 else 1237
        result = 31 * result + (switchOnText?.hashCode() ?: 0)
        // Folds the 64-bit IEEE representation into 32 bits by XOR-ing the high half into the low
        // half, as java.lang.Double.hashCode does. For example, 0.0 has bits 0 and contributes 0,
        // while 1.0 has bits 0x3FF0000000000000 and contributes 0x3FF00000.
        var tempDouble = latitude.toBits()
        result = 31 * result + (tempDouble xor (tempDouble ushr 32)).toInt()
        tempDouble = longitude.toBits()
        result = 31 * result + (tempDouble xor (tempDouble ushr 32)).toInt()
        result = 31 * result + displayNumber
        result = 31 * result + if (dataFilterApplicable) 1231 else 1237
        result = 31 * result + if (constraintFieldEnabled) 1231 else 1237
        result = 31 * result + (constraintFormTitle?.hashCode() ?: 0)
        result = 31 * result + (constraintFormTypeId?.hashCode() ?: 0)
        result = 31 * result + constraintFormControlType
        result = 31 * result + (constraintFieldTitle?.hashCode() ?: 0)
        result = 31 * result + (constraintFieldName?.hashCode() ?: 0)
        // constraintRadius goes through the same fold. tempDouble is reused, so it must be
        // reassigned before each fold, as it is here.
        tempDouble = constraintRadius.toBits()
        result = 31 * result + (tempDouble xor (tempDouble ushr 32)).toInt()
        result = 31 * result + (lookupForm?.hashCode() ?: 0)
        result = 31 * result + (lookupField?.hashCode() ?: 0)
        result = 31 * result + lookupControlType
        result = 31 * result + lookupDataType
        result = 31 * result + (lookupReferenceData?.hashCode() ?: 0)
        result = 31 * result + if (isUTCTime) 1231 else 1237
        result = 31 * result + (formulaEquation?.hashCode() ?: 0)
        result = 31 * result + if (enableDisplayPicture) 1231 else 1237
        result = 31 * result + if (enableFaceDetection) 1231 else 1237
        result = 31 * result + (filterQuery?.hashCode() ?: 0)
        result = 31 * result + (sortQuery?.hashCode() ?: 0)
        result = 31 * result + if (prePopulateUser) 1231 else 1237
        result = 31 * result + (sortConfiguration?.hashCode() ?: 0)
        result = 31 * result + (queryConfiguration?.hashCode() ?: 0)
        result = 31 * result + if (autoFillCurrentLocation) 1231 else 1237
        result = 31 * result + groupBoxType
        // Collection hashes come from the map or list contents, so two separately built
        // collections with equal contents give the same hash, which matches how equals compares
        // them.
        result = 31 * result + (defaultItems?.hashCode() ?: 0)
        result = 31 * result + (switchOnDisplayText?.hashCode() ?: 0)
        result = 31 * result + (switchOffDisplayText?.hashCode() ?: 0)
        result = 31 * result + (styleSettings?.hashCode() ?: 0)
        result = 31 * result + (primaryAggregationField?.hashCode() ?: 0)
        result = 31 * result + (aggregations?.hashCode() ?: 0)
        result = 31 * result + (visibleFields?.hashCode() ?: 0)
        result = 31 * result + maxValue
        result = 31 * result + minValue
        result = 31 * result + maxLength
        result = 31 * result + minLength
        // The Int may be negative after wrapping. Callers that use it as an index must take the
        // absolute value or mask the sign bit themselves.
        return result
    }
}
