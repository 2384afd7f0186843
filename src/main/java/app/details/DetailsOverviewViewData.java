package app.details;

/**
 * The view data of the details overview screen; the component only names it as a provider's type.
 */
public class DetailsOverviewViewData {
}
