/*
 * Turns one field value of a record into control data for the details overview, and builds the
 * overview header. createControlData branches on the ControlValue subtype. Each branch pairs one
 * shared label with view data for that kind of value, and passes on the caller's orientation,
 * alignments and the overview's showLabel flag. Value kinds without a branch give null.
 * createHeaderControlData builds a configuration from the view-model parameters, swaps in the
 * loaded record when there is one, and then calls execute. execute runs
 * DetailsOverviewHeaderBuilder on the default dispatcher and hands it this factory; the held
 * Context is used to resolve choice colors.
 */
package app.details

import android.content.Context
import android.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.controls.CheckBoxViewData
import app.controls.DateTextViewData
import app.controls.LabelTextViewData
import app.controls.MultiChoiceViewData
import app.controls.PhoneNumberViewData
import app.controls.ProgressBarViewData
import app.controls.RatingTextData
import app.controls.StyledText
import app.controls.SwitchTextViewData
import app.controls.ValueTextViewData
import app.base.AppDispatchers
import app.form.FieldUtils
import app.ui.theme.AppColors
import app.ui.util.IdListHelper
import app.util.toColorInt
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.CheckBoxControlData
import com.caltedor.android.model.ControlValue
import com.caltedor.android.model.ControlWithLabelData
import com.caltedor.android.model.DateControlData
import com.caltedor.android.model.MultiChoiceControlData
import com.caltedor.android.model.Orientation
import com.caltedor.android.model.PhoneNumberControlData
import com.caltedor.android.model.ProgressControlData
import com.caltedor.android.model.RatingControlData
import com.caltedor.android.model.RecordDetail
import com.caltedor.android.model.SwitchTextControlData
import com.caltedor.android.model.TextControlData
import com.caltedor.android.model.UIField
import com.caltedor.android.model.details.OverviewFields
import com.caltedor.android.model.TextColorType
import com.caltedor.android.model.details.Header
import details.ParamDetailsOverviewViewModel
import kotlinx.coroutines.withContext

/**
 * Maps one ControlValue to the matching control data for the details overview. It also acts as the
 * operation that builds the overview header.
 */
class ControlDataFactory(val context: Context) : SuspendOperation<ParamGetDetailsOverviewConfiguration, Header>() {
    /**
     * Returns null for any ControlValue kind that has no branch below, so callers must skip null
     * results. textStyle styles the value, labelStyle styles the label, and the other layout
     * arguments are passed on unchanged to whichever control data is built.
     */
    fun createControlData(
        value: ControlValue,
        field: UIField,
        textStyle: TextStyle,
        labelStyle: TextStyle,
        orientation: Orientation,
        horizontalAlignment: Alignment.Horizontal,
        verticalAlignment: Alignment.Vertical,
        fields: OverviewFields,
    ): ControlWithLabelData? {
        // One label is built before the branch and shared by whichever control is created; the
        // mandatory marker is turned off for every control made here.
        val label = LabelTextViewData(
            uiField = field,
            textStyle = labelStyle,
            showMandatory = false
        )

        // Every branch passes fields.showLabel as showLabel, so label visibility comes from the
        // overview settings and not from the individual field.
        return when (value) {
            is ControlValue.DateValue -> {
                val data = DateTextViewData(
                    data = value,
                    textStyle = textStyle
                )

                DateControlData(
                    uiField = field,
                    dateTextViewData = data,
                    showLabel = fields.showLabel,
                    orientation = orientation,
                    alignment = horizontalAlignment,
                    verticalAlignment = verticalAlignment,
                    labelTextViewData = label
                )
            }

            is ControlValue.PhoneNumberValue -> {
                val data = PhoneNumberViewData(
                    data = value,
                    textStyle = textStyle
                )

                PhoneNumberControlData(
                    uiField = field,
                    phoneNumberViewData = data,
                    showLabel = fields.showLabel,
                    orientation = orientation,
                    alignment = horizontalAlignment,
                    verticalAlignment = verticalAlignment,
                    labelTextViewData = label
                )
            }

            is ControlValue.CheckBoxValue -> {
                val data = CheckBoxViewData(
                    data = value,
                    textStyle = textStyle
                )

                CheckBoxControlData(
                    uiField = field,
                    checkBoxControlData = data,
                    showLabel = fields.showLabel,
                    orientation = orientation,
                    alignment = horizontalAlignment,
                    verticalAlignment = verticalAlignment,
                    labelTextViewData = label
                )
            }

            is ControlValue.SwitchValue -> {
                // A missing on or off text becomes an empty string, so the switch view data always
                // gets non-null texts.
                val data = SwitchTextViewData(
                    data = value,
                    switchOnText = field.switchOnText ?: "",
                    switchOffText = field.switchOffText ?: "",
                    textStyle = textStyle
                )

                SwitchTextControlData(
                    uiField = field,
                    switchTextViewData = data,
                    showLabel = fields.showLabel,
                    orientation = orientation,
                    alignment = horizontalAlignment,
                    verticalAlignment = verticalAlignment,
                    labelTextViewData = label
                )
            }

            is ControlValue.RadioButtonValue -> {
                // A radio value becomes at most one styled chip: null or blank data gives null
                // here, which listOfNotNull below turns into an empty list.
                val plainData: StyledText? = run {
                    val type = FieldUtils.getItemsKind(field)
                    val data = value.data
                    if (!data.isNullOrBlank()) {
                        // The choice color hex is resolved from the field, the context and the
                        // chosen text.
                        val colorHex = FieldUtils.getChoiceColorHex(field, context, data)
                        // This color, converted through toColorInt with the context, becomes the
                        // text color.
                        val color = ComposeColor(colorHex.toColorInt(context))

                        // The same hex is parsed a second time with Color.parseColor for the
                        // chip's marker or background color. parseColor throws
                        // IllegalArgumentException on a string it cannot parse, and the exception
                        // leaves createControlData.
                        val iconColor2 = ComposeColor(Color.parseColor(colorHex))
                        val textStyle = TextStyle(color = color,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold)

                        // Exhaustive over TextColorType because the when is the value of the run
                        // block. Colored and Plain both replace the text color with
                        // AppColors.ChipText, and Colored also carries the parsed color. Only
                        // Background keeps the resolved color on the text style, and it uses the
                        // parsed color as the background.
                        when (type) {
                            TextColorType.Colored -> {
                                StyledText.ColoredText(text = data, color = iconColor2,
                                    textStyle = textStyle.copy(color = AppColors.ChipText))
                            }
                            TextColorType.Plain -> {
                                StyledText.PlainText(text = data,
                                    textStyle = textStyle.copy(color = AppColors.ChipText))
                            }
                            TextColorType.Background -> {
                                StyledText.BackgroundText(text = data, backgroundColor = iconColor2,
                                    textStyle = textStyle)
                            }
                        }
                    } else {
                        null
                    }
                }

                // For example, radio data "Open" gives a list holding one chip, and blank data
                // gives an empty list.
                val data = MultiChoiceViewData(data = ArrayList(listOfNotNull(plainData)))
                MultiChoiceControlData(
                    uiField = field,
                    data = data,
                    showLabel = fields.showLabel,
                    orientation = orientation,
                    alignment = horizontalAlignment,
                    verticalAlignment = verticalAlignment,
                    labelTextViewData = label
                )
            }

            is ControlValue.MultiChoiceValue -> {
                // Every entry of the multi-choice value is styled in the same way as the radio
                // case, with the items kind looked up once for the whole list. Unlike the radio
                // branch, there is no blank check here.
                val plainDataList: List<StyledText> = run {
                    val type = FieldUtils.getItemsKind(field)
                    value.data.map { data ->
                          val colorHex = FieldUtils.getChoiceColorHex(field, context, data)
                          val color = ComposeColor(colorHex.toColorInt(context))

                          val iconColor2 = ComposeColor(Color.parseColor(colorHex))
                          val textStyle = TextStyle(color = color,
                              fontSize = 14.sp,
                              fontWeight = FontWeight.SemiBold)
                          when (type) {
                            TextColorType.Colored -> {
                                StyledText.ColoredText(text = data, color = iconColor2,
                                    textStyle = textStyle.copy(color = AppColors.ChipText))
                            }
                            TextColorType.Plain -> {
                                StyledText.PlainText(text = data,
                                    textStyle = textStyle.copy(color = AppColors.ChipText))
                            }
                            TextColorType.Background -> {
                                StyledText.BackgroundText(text = data, backgroundColor = iconColor2,
                                    textStyle = textStyle)
                            }
                        }
                    }
                }

                // The styled chips are passed through IdListHelper.removeDuplicates before being
                // copied into the ArrayList that MultiChoiceViewData takes.
                val data = MultiChoiceViewData(data = ArrayList(IdListHelper.removeDuplicates(plainDataList)))
                MultiChoiceControlData(
                    uiField = field,
                    data = data,
                    showLabel = fields.showLabel,
                    orientation = orientation,
                    alignment = horizontalAlignment,
                    verticalAlignment = verticalAlignment,
                    labelTextViewData = label
                )
            }

            is ControlValue.ProgressBarValue -> {
                // The progress range is fixed at 0f..100f whatever the field's settings, and the
                // bar is created with enabled set to false.
                val range = 0f..100f
                val data = ProgressBarViewData(
                    data = value,
                    range = range,
                    enabled = false,
                    textStyle = textStyle
                )

                ProgressControlData(
                    uiField = field,
                    progressBarViewData = data,
                    showLabel = fields.showLabel,
                    orientation = orientation,
                    alignment = horizontalAlignment,
                    verticalAlignment = verticalAlignment,
                    labelTextViewData = label
                )
            }

            is ControlValue.RatingValue -> {
                val data = RatingTextData(
                    data = value,
                    textStyle = textStyle
                )

                RatingControlData(
                    uiField = field,
                    ratingViewTextViewData = data,
                    showLabel = fields.showLabel,
                    orientation = orientation,
                    alignment = horizontalAlignment,
                    verticalAlignment = verticalAlignment,
                    labelTextViewData = label
                )
            }

            is ControlValue.TextValue -> {
                // The text view data is asked to show a dash in place of an empty value.
                val data = ValueTextViewData(
                    valueToDisplay = value,
                    textStyle = textStyle,
                    showDashForEmptyValue = true
                )

                TextControlData(
                    uiField = field,
                    valueTextViewData = data,
                    showLabel = fields.showLabel,
                    orientation = orientation,
                    alignment = horizontalAlignment,
                    verticalAlignment = verticalAlignment,
                    labelTextViewData = label
                )
            }

            else -> null // others are of no interest
        }
    }

    /**
     * The header of the record in [param], drawn from the loaded [recordDetails] when they hold
     * the record.
     */
    suspend fun createHeaderControlData(
        recordDetails: ApiResponse<RecordDetail?>?,
        param: ParamDetailsOverviewViewModel
    ): Header {
        // The base configuration comes only from the app identification, user ID and record view
        // item held by the view-model parameters.
        val source = ParamGetDetailsOverviewConfiguration.create(
            param.appIdentification, param.userID, param.recordViewItem
        )
        // Any null step in the response chain leaves item null, and the base configuration is then
        // used unchanged. Otherwise a copy replaces its record with the loaded item wrapped in a
        // PagingItem.
        val item = recordDetails?.result?.item
        return execute(if (item != null) source.copy(record = PagingItem(item)) else source)
    }

    /**
     * The header is built on the default dispatcher, with this factory as its control builder.
     */
    override suspend fun execute(param: ParamGetDetailsOverviewConfiguration): Header = withContext(
        AppDispatchers.defaultDispatcher) {
        // this@ControlDataFactory is needed because a plain this inside the withContext block
        // refers to the coroutine scope, not the factory.
        DetailsOverviewHeaderBuilder(param, this@ControlDataFactory).build()
    }
}
