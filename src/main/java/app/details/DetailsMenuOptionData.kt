/*
 * Records which record-detail menu actions apply and whether any action applies at all.
 */
package app.details

data class DetailsMenuOptionData(
    val editable: Boolean,
    val delete: Boolean,
    val hasScheduleActionData: Boolean,
    val updatePicture: Boolean,
    val updateBiometric: Boolean,
    val checkOut: Boolean,
    val activationActionStatus: ActivationStatus?
) {
    /**
     * Computed once in the constructor, so copy() recomputes it; an Unavailable activation status
     * still counts as an action.
     */
    val hasAnyAction: Boolean =
        editable || delete || hasScheduleActionData || updateBiometric || updatePicture ||
                activationActionStatus != null || checkOut
}
