/*
 * Updates a template details screen from LiveData emissions, with one observer class serving six
 * different streams. The kind passed to the constructor chooses the branch of onChanged that runs,
 * and each branch casts the emitted value to its own type: an install response code, a
 * show-name-dialog flag, an install Result, a loading flag, the loaded template, or a page
 * ResponseMeta. Every branch works on the held activity: it finds views by id, reads the
 * activity's view model, and writes the activity's loader dialog, review adapter, active flag and
 * template id. The kind must match the LiveData the observer is registered on, or the cast fails
 * with ClassCastException. Kinds 2 and 4 also need the activity's viewModel to be assigned first,
 * or they throw an uninitialized-property exception.
 */
package templatedetails;

import app.dialog.WaitLoaderDialog;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.caltedor.android.R;
import com.caltedor.android.model.App;
import com.caltedor.android.model.NetworkException;
import com.caltedor.android.model.exceptions.ServerException;
import com.caltedor.android.model.marketplace.AppTemplate;
import com.caltedor.android.model.marketplace.Review;
import com.caltedor.android.model.marketplace.Reviews;
import com.caltedor.android.model.marketplace.ScreenShot;
import com.caltedor.android.view.marketplace.TemplateDetailsActivity;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.RequestOptions;

import app.event.ErrorResult;
import app.event.Result;
import app.event.SuccessResult;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.marketplace.list.ReviewAdapter;
import app.marketplace.list.ScreenShotAdapter;

import app.marketplace2.NameSubmitDialogFragment;

import app.paging.ResponseMeta;

import app.workflow.ImageUtils;

import avatar.AvatarDrawable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.login.coroutine.LoginViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import marketplace.viewmodel.TemplateDetailsViewModel;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import transform.RoundedCornersTransform;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * Routes each emitted value to one of six handlers, chosen by kind. Branches share nothing but the
 * activity, so several instances with different kinds can observe different LiveData of the same
 * screen at once.
 */
public final class TemplateDetailsObserver implements Observer {
    /**
     * Selects the handler in onChanged: 0, 1, 2, 3 or 4 pick the matching case, and any other
     * value falls to the default case, which expects a ResponseMeta.
     */
    public final int kind;
    /**
     * The screen that every handler reads its view model and colours from, and whose views and
     * fields it updates.
     */
    public final TemplateDetailsActivity activity;

    /**
     * Stores the target activity and the handler selector; neither can change afterwards, so one
     * instance serves exactly one stream.
     */
    public TemplateDetailsObserver(
            TemplateDetailsActivity templateDetailsActivity,
            int kind) {
        this.kind = kind;
        this.activity = templateDetailsActivity;
    }

    /**
     * Runs on each emission and dispatches on kind; every case ends with return, so only one
     * handler runs per call. A null obj throws in every case, either from an explicit null check
     * or from the first method call on the cast value.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                TemplateDetailsActivity templateDetailsActivity = this.activity;
                // The value must be a LoginViewModel.SignInResponse; here its response field
                // carries an install outcome code.
                LoginViewModel.SignInResponse installResult = (LoginViewModel.SignInResponse) obj;
                int mode = TemplateDetailsActivity.modeHidden;
                Intrinsics.checkNotNullParameter(templateDetailsActivity, "this$0");
                // Install outcome: 0 installed, -5 network error, -6 server error, -7 retry later
                int response = installResult.getResponse();
                // Codes are tested in the order -7, -6, -5, 0. Any code outside these four, for
                // example 1 or -3, changes nothing and shows no toast.
                if (response == -7) {
                    // Duration 0 is Toast.LENGTH_SHORT; duration 1, used for the success toast
                    // below, is LENGTH_LONG.
                    Toast.makeText(templateDetailsActivity, R.string.please_try_after_some_time, 0).show();
                } else if (response != -6) {
                    if (response == -5) {
                        Toast.makeText(templateDetailsActivity, templateDetailsActivity.getString(R.string.network_error_warning), 0).show();
                    } else if (response == 0) {
                        ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.btnAction)).setText(R.string.open_app);
                        Toast.makeText(templateDetailsActivity, R.string.app_installed_successfully, 1).show();
                        // Posts the "AppTemplateInstalled" action through LocalBroadcastManager,
                        // so only receivers registered in this app process get it. Listeners
                        // elsewhere in the app can react to the new install without a reference to
                        // this screen.
                        LocalBroadcastManager.getInstance(templateDetailsActivity).sendBroadcast(new Intent("AppTemplateInstalled"));
                    }
                } else {
                    Toast.makeText(templateDetailsActivity, templateDetailsActivity.getString(R.string.server_side_error_warning), 0).show();
                }


                return;
            }
            case 1: {
                FragmentActivity fragmentActivity = this.activity;
                // Flag asking the screen to let the user pick an app name.
                Boolean bool = (Boolean) obj;
                int mode = TemplateDetailsActivity.modeHidden;
                Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
                // Throws if the emitted Boolean is null, before the value is read.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Only true opens the dialog. False does nothing, and in particular it does not
                // close a dialog that is already showing.
                if (bool.booleanValue()) {
                    NameSubmitDialogFragment nameSubmitDialogFragment = new NameSubmitDialogFragment();
                    nameSubmitDialogFragment.setCancelable(true);
                    DialogFragment dialogFragment = nameSubmitDialogFragment;
                    // Each true emission builds and shows a new NameSubmitDialogFragment under the
                    // tag "ChooseAppNameDialog". The dialog is cancelable, so back or an outside
                    // tap dismisses it.
                    dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "ChooseAppNameDialog");
                }


                return;
            }
            case 2: {
                TemplateDetailsActivity templateDetailsActivity = this.activity;
                Result result = (Result) obj;
                int mode = TemplateDetailsActivity.modeHidden;
                Intrinsics.checkNotNullParameter(templateDetailsActivity, "this$0");
                // Only SuccessResult and ErrorResult are handled; a Result of any other subtype
                // leaves the screen unchanged.
                if (result instanceof SuccessResult) {
                    templateDetailsActivity.isActive = true;
                    // Saves the id of the App from the success payload in the activity's
                    // templateId. The cast requires the SuccessResult data to be an App.
                    templateDetailsActivity.templateId = ((App) ((SuccessResult) result).data).getId();
                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.btnAction)).setText(R.string.open_app);
                    Toast.makeText(templateDetailsActivity, R.string.app_installed_successfully, 1).show();
                } else if (result instanceof ErrorResult) {
                    // On failure the loading flag is cleared before the message is shown. The
                    // success branch leaves that flag as it is.
                    TemplateDetailsViewModel viewModel = templateDetailsActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.getLoadingLiveData().setValue(Boolean.FALSE);


                    // Picks the message by exception type: NetworkException gives the network
                    // warning, ServerException the server warning, and anything else, including a
                    // null exception, the local error warning.
                    Exception exception = ((ErrorResult) result).exception;
                    String message;
                    if (exception instanceof NetworkException) {
                        message = templateDetailsActivity.getString(R.string.network_error_warning);
                        Intrinsics.checkNotNullExpressionValue(message, "{\n                getString(R.string.network_error_warning)\n            }");
                    } else if (exception instanceof ServerException) {
                        message = templateDetailsActivity.getString(R.string.server_side_error_warning);
                        Intrinsics.checkNotNullExpressionValue(message, "{\n                getString(R.string.server_side_error_warning)\n            }");
                    } else {
                        message = templateDetailsActivity.getString(R.string.local_error_warning);
                        Intrinsics.checkNotNullExpressionValue(message, "{\n                getString(R.string.local_error_warning)\n            }");
                    }


                    // Failure messages use LENGTH_LONG, unlike the short toasts of the kind-0
                    // handler.
                    Toast.makeText(templateDetailsActivity, message, 1).show();
                }


                return;
            }
            case 3: {
                TemplateDetailsActivity templateDetailsActivity = this.activity;
                // True asks for a blocking loader, false asks to remove it.
                Boolean load = (Boolean) obj;
                int mode = TemplateDetailsActivity.modeHidden;
                Intrinsics.checkNotNullParameter(templateDetailsActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(load, "load");


                if (load.booleanValue()) {


                    // Each true value builds a new WaitLoaderDialog and replaces helper with it.
                    // The instance that helper held before is not dismissed here, so two true
                    // values in a row leave the first dialog on screen without a reference to it.
                    WaitLoaderDialog waitLoaderDialog = new WaitLoaderDialog();
                    templateDetailsActivity.helper = waitLoaderDialog;
                    // Not cancelable, so back or an outside tap cannot close the loader; only a
                    // later false value does.
                    waitLoaderDialog.setCancelable(false);
                    FragmentManager fragmentManager = templateDetailsActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    WaitLoaderDialog loaderDialog = templateDetailsActivity.helper;
                    // helper was assigned just above, so this null check passes.
                    Intrinsics.checkNotNull(loaderDialog);


                    // Adds the dialog without a container view
                    transaction.add(loaderDialog, "TemplateDetailsActivity");
                    // commitAllowingStateLoss does not throw if the activity has already saved its
                    // state. In that case the added dialog may be missing after the activity is
                    // restored.
                    transaction.commitAllowingStateLoss();
                } else {
                    // Dismisses only the dialog held in helper. If no loader was ever shown,
                    // helper is null and a false value does nothing.
                    DialogFragment dialogFragment = templateDetailsActivity.helper;
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                }


                return;
            }


            case 4: {
                TemplateDetailsActivity templateDetailsActivity = this.activity;
                // The emitted template only triggers the refresh. Every field below is read from
                // viewModel.getAppTemplate() instead.
                final AppTemplate appTemplate = (AppTemplate) obj;
                int mode = TemplateDetailsActivity.modeHidden;
                Intrinsics.checkNotNullParameter(templateDetailsActivity, "this$0");


                TemplateDetailsViewModel avatarViewModel = templateDetailsActivity.viewModel;
                if (avatarViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Builds an initials avatar from the template title, using the primary colour on a
                // transparent background. It serves as placeholder and error image for both the
                // icon and the banner.
                AvatarDrawable avatar = ImageUtils.makeInitialsAvatar(templateDetailsActivity,
                        avatarViewModel.getAppTemplate().getTemplateTitle(),
                        ContextCompat.getColor(templateDetailsActivity, R.color.colorPrimary),
                        ContextCompat.getColor(templateDetailsActivity, R.color.transparent), 2);


                RequestManager requestManager = Glide.with(templateDetailsActivity);


                TemplateDetailsViewModel iconViewModel = templateDetailsActivity.viewModel;


                if (iconViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                // Loads the icon URL with DiskCacheStrategy.ALL, so both the original and the
                // transformed image are cached on disk.
                RequestBuilder<Drawable> drawableRequest = requestManager.load(iconViewModel.getAppTemplate().getTemplateIconUrl());
                DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;


                ((RequestBuilder) drawableRequest.diskCacheStrategy(diskCacheStrategy))
                        .apply(RequestOptions.placeholderOf(avatar).error(avatar).transform(new CenterCrop(), new RoundedCornersTransform(16)))
                        .into((AppCompatImageView) templateDetailsActivity.findViewById(R.id.templateIconIv));


                RequestManager bannerRequestManager = Glide.with(templateDetailsActivity);


                TemplateDetailsViewModel bannerViewModel = templateDetailsActivity.viewModel;


                if (bannerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                ((RequestBuilder) bannerRequestManager.load(bannerViewModel.getAppTemplate().getTemplateBannerUrl()).diskCacheStrategy(diskCacheStrategy))
                        .apply(RequestOptions.placeholderOf(avatar).error(avatar))
                        .into((AppCompatImageView) templateDetailsActivity.findViewById(R.id.templateBannerIv));


                TextView titleView = (AppCompatTextView) templateDetailsActivity.findViewById(R.id.templateTitle);


                TemplateDetailsViewModel titleViewModel = templateDetailsActivity.viewModel;


                if (titleViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                // Each text field fetches the view model again and repeats the uninitialized check
                // before reading it.
                titleView.setText(titleViewModel.getAppTemplate().getTemplateTitle());


                TextView sellerView = (AppCompatTextView) templateDetailsActivity.findViewById(R.id.templateSeller);


                TemplateDetailsViewModel sellerViewModel = templateDetailsActivity.viewModel;


                if (sellerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                sellerView.setText(sellerViewModel.getAppTemplate().getSellerName());


                TextView descriptionView = (AppCompatTextView) templateDetailsActivity.findViewById(R.id.templateDescription);


                TemplateDetailsViewModel descriptionViewModel = templateDetailsActivity.viewModel;


                if (descriptionViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                descriptionView.setText(descriptionViewModel.getAppTemplate().getTemplateSubTitle());


                RatingBar ratingBar = (RatingBar) templateDetailsActivity.findViewById(R.id.ratingBar);


                TemplateDetailsViewModel ratingViewModel = templateDetailsActivity.viewModel;


                if (ratingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                // The bar receives the raw template rating.
                ratingBar.setRating(ratingViewModel.getAppTemplate().getRating());


                TextView ratingsView = (AppCompatTextView) templateDetailsActivity.findViewById(R.id.templateRatings);


                // The str_rating resource must contain exactly one format specifier that fits the
                // rating's type.
                String ratingFormat = templateDetailsActivity.getString(R.string.str_rating);


                Intrinsics.checkNotNullExpressionValue(ratingFormat, "getString(R.string.str_rating)");


                Object[] ratingArgs = new Object[1];


                TemplateDetailsViewModel ratingTextViewModel = templateDetailsActivity.viewModel;


                if (ratingTextViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                ratingArgs[0] = ratingTextViewModel.getAppTemplate().getRating();
                // Arrays.copyOf gives a new one-element varargs array. String.format uses the
                // default locale, so the decimal separator follows the device settings.
                String ratingText = String.format(ratingFormat, Arrays.copyOf(ratingArgs, 1));


                Intrinsics.checkNotNullExpressionValue(ratingText, "java.lang.String.format(this, *args)");


                ratingsView.setText(ratingText);


                TextView priceStatusView = (AppCompatTextView) templateDetailsActivity.findViewById(R.id.templatePriceStatus);
                TemplateDetailsViewModel pricingViewModel = templateDetailsActivity.viewModel;


                if (pricingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                // Exactly 0.0 counts as free. Any other value, including a negative one, takes the
                // paid styling.
                float pricing = pricingViewModel.getAppTemplate().getPricing();
                // Default for the user's own rating below; it stays 0 when no own review or rating
                // is found.
                float rating = 0.0f;
                String priceText;
                if (pricing == 0.0f) {
                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.templatePriceStatus)).setTextColor(templateDetailsActivity.greenColor);
                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.templatePriceStatus)).setTypeface(templateDetailsActivity.regularTypeface);
                    // Free pricing shows in green with the regular typeface, and paid pricing in
                    // red with the bold typeface.
                    priceText = templateDetailsActivity.getString(R.string.free);
                } else {
                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.templatePriceStatus)).setTextColor(templateDetailsActivity.redColor);
                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.templatePriceStatus)).setTypeface(templateDetailsActivity.boldTypeface);
                    Object[] priceArgs = new Object[1];
                    TemplateDetailsViewModel priceViewModel = templateDetailsActivity.viewModel;


                    if (priceViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }


                    // String.valueOf on the float gives, for example, "4.99" for 4.99f and "5.0"
                    // for 5f. That text is passed to the pricing_format resource.
                    priceArgs[0] = String.valueOf(priceViewModel.getAppTemplate().getPricing());
                    priceText = templateDetailsActivity.getString(R.string.pricing_format, priceArgs);
                }
                priceStatusView.setText(priceText);


                ((FrameLayout) templateDetailsActivity.findViewById(R.id.navBack)).setOnClickListener(new TemplateClickListener(templateDetailsActivity, 1));
                TemplateDetailsViewModel installViewModel = templateDetailsActivity.viewModel;


                if (installViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                // hasLoaded decides whether the action button can be used. When false, the button
                // is unclickable, gets the inactive background and no listener, and the install
                // warning is shown (visibility 0 is VISIBLE, 8 is GONE).
                if (installViewModel.hasLoaded) {
                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.btnAction)).setClickable(true);


                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.btnAction)).setBackgroundResource(R.drawable.button_install_active_shape_ripple);


                    ((LinearLayout) templateDetailsActivity.findViewById(R.id.installWarningView)).setVisibility(8);


                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.btnAction)).setOnClickListener(new TemplateClickListener(templateDetailsActivity, 2));
                } else {
                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.btnAction)).setClickable(false);


                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.btnAction)).setBackgroundResource(R.drawable.button_install_inactive_shape_ripple);


                    ((LinearLayout) templateDetailsActivity.findViewById(R.id.installWarningView)).setVisibility(0);
                }


                ((CardView) templateDetailsActivity.findViewById(R.id.feedback)).setOnClickListener(new TemplateClickListener(templateDetailsActivity, 3));


                ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.seeReviews)).setOnClickListener(new TemplateClickListener(templateDetailsActivity, 4));
                TemplateDetailsViewModel reviewsViewModel = templateDetailsActivity.viewModel;


                if (reviewsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                Reviews reviews = reviewsViewModel.getAppTemplate().getReviews();


                // A review of the user's own replaces the feedback prompt with that review's
                // comment and rating.
                if ((reviews == null ? null : reviews.getMyReview()) != null) {
                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.feedbackTitle)).setVisibility(8);


                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.myComment)).setVisibility(0);


                    RatingBar myRatingBar = (RatingBar) templateDetailsActivity.findViewById(R.id.rating);


                    TemplateDetailsViewModel myRatingViewModel = templateDetailsActivity.viewModel;


                    if (myRatingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }


                    Reviews ratingReviews = myRatingViewModel.getAppTemplate().getReviews();


                    if (ratingReviews != null) {
                        Review ratedReview = ratingReviews.getMyReview();


                        if (ratedReview != null) {
                            rating = ratedReview.getRating();
                        }
                    }


                    // Gets 0 if the reviews or the user's review is null on this second read.
                    myRatingBar.setRating(rating);


                    TextView myCommentView = (AppCompatTextView) templateDetailsActivity.findViewById(R.id.myComment);


                    TemplateDetailsViewModel myCommentViewModel = templateDetailsActivity.viewModel;


                    if (myCommentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }


                    Reviews commentReviews = myCommentViewModel.getAppTemplate().getReviews();
                    String comment;
                    Review myReview;


                    // Falls back to an empty comment when the reviews, the user's review or its
                    // message is null, so the view never gets a null text.
                    if (commentReviews == null || (myReview = commentReviews.getMyReview()) == null || (comment = myReview.getMessage()) == null) {
                        comment = "";
                    }


                    myCommentView.setText(comment);
                } else {
                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.feedbackTitle)).setVisibility(0);


                    ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.myComment)).setVisibility(8);
                }


                TemplateDetailsViewModel screenshotsViewModel = templateDetailsActivity.viewModel;


                if (screenshotsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                Collection templateScreenshots = screenshotsViewModel.getAppTemplate().getTemplateScreenshots();
                // A null or empty screenshot list shows the placeholder card and hides the list.
                if (templateScreenshots == null || templateScreenshots.isEmpty()) {
                    ((CardView) templateDetailsActivity.findViewById(R.id.noScreenShots)).setVisibility(0);


                    ((RecyclerView) templateDetailsActivity.findViewById(R.id.screenShotList)).setVisibility(8);
                } else {
                    ((CardView) templateDetailsActivity.findViewById(R.id.noScreenShots)).setVisibility(8);


                    ((RecyclerView) templateDetailsActivity.findViewById(R.id.screenShotList)).setVisibility(0);


                    ((RecyclerView) templateDetailsActivity.findViewById(R.id.screenShotList)).setLayoutManager(new LinearLayoutManager(templateDetailsActivity, 0, false));
                    RecyclerView screenShotList = (RecyclerView) templateDetailsActivity.findViewById(R.id.screenShotList);


                    TemplateDetailsViewModel screenshotListViewModel = templateDetailsActivity.viewModel;


                    if (screenshotListViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }


                    ArrayList<ScreenShot> screenShots = screenshotListViewModel.getAppTemplate().getTemplateScreenshots();


                    // The list is read again from the view model, so a null result is replaced
                    // with an empty list before the adapter gets it.
                    if (screenShots == null) {
                        screenShots = new ArrayList<>();
                    }


                    // A new ScreenShotAdapter is set on every template emission, so the list is
                    // rebuilt each time.
                    screenShotList.setAdapter(new ScreenShotAdapter(screenShots, templateDetailsActivity));
                }


                TextView seeReviewsView = (AppCompatTextView) templateDetailsActivity.findViewById(R.id.seeReviews);


                boolean show = false;


                TemplateDetailsViewModel reviewCountViewModel = templateDetailsActivity.viewModel;


                if (reviewCountViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                Reviews countedReviews = reviewCountViewModel.getAppTemplate().getReviews();


                int reviewCount;
                List<Review> reviewData;
                // Null reviews or null data count as 0.
                if (countedReviews == null || (reviewData = countedReviews.getData()) == null) {
                    reviewCount = 0;
                } else {
                    reviewCount = reviewData.size();
                }


                // Only the first three reviews are listed here
                if (reviewCount > 3) {
                    // The see-reviews link shows only above three reviews: 5 reviews make it
                    // visible, while 3 or fewer hide it.
                    show = true;
                }

                seeReviewsView.setVisibility(show ? 0 : 8);
                TemplateDetailsViewModel emptyReviewsViewModel = templateDetailsActivity.viewModel;


                if (emptyReviewsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }


                boolean noReviews = false;
                Reviews checkedReviews = emptyReviewsViewModel.getAppTemplate().getReviews();
                Collection checkedData;


                // Null reviews, null data or an empty list all show the no-review card instead of
                // the list.
                if (checkedReviews == null || (checkedData = checkedReviews.getData()) == null || checkedData.isEmpty()) {
                    noReviews = true;
                }


                if (noReviews) {
                    ((CardView) templateDetailsActivity.findViewById(R.id.noReview)).setVisibility(0);


                    ((RecyclerView) templateDetailsActivity.findViewById(R.id.reviewList)).setVisibility(8);
                } else {
                    ((CardView) templateDetailsActivity.findViewById(R.id.noReview)).setVisibility(8);


                    ((RecyclerView) templateDetailsActivity.findViewById(R.id.reviewList)).setVisibility(0);


                    ((RecyclerView) templateDetailsActivity.findViewById(R.id.reviewList)).setLayoutManager(new LinearLayoutManager(templateDetailsActivity, 1, false));


                    TemplateDetailsViewModel reviewListViewModel = templateDetailsActivity.viewModel;


                    if (reviewListViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }


                    Reviews listedReviews = reviewListViewModel.getAppTemplate().getReviews();


                    List listOf;
                    List<Review> listedData;
                    if (listedReviews != null && (listedData = listedReviews.getData()) != null) {
                        // take keeps at most the first three reviews in list order: 5 reviews give
                        // the first 3, and 2 give both.
                        listOf = CollectionsKt.take(listedData, 3);
                    } else {
                        listOf = null;
                    }


                    // Throws if the reviews or their data became null since the emptiness check
                    // above, because the view model is read again.
                    Intrinsics.checkNotNull(listOf);


                    // The adapter is stored on the activity, so other code in the activity can
                    // reach the list shown here. Each template emission replaces it.
                    templateDetailsActivity.listAdapter = new ReviewAdapter(listOf, templateDetailsActivity);


                    RecyclerView reviewList = (RecyclerView) templateDetailsActivity.findViewById(R.id.reviewList);


                    ReviewAdapter reviewAdapter = templateDetailsActivity.listAdapter;


                    if (reviewAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reviewsAdapter");
                        throw null;
                    }


                    reviewList.setAdapter(reviewAdapter);
                }


                return;
            }


            default: {
                TemplateDetailsActivity templateDetailsActivity = this.activity;
                // The default case serves any kind other than 0 to 4, and the value must be a
                // ResponseMeta.
                ResponseMeta responseMeta = (ResponseMeta) obj;
                int mode = TemplateDetailsActivity.modeHidden;
                Intrinsics.checkNotNullParameter(templateDetailsActivity, "this$0");


                // 0 loaded, 1 server error, 2 network error, 4 loading, anything else a local error
                switch (responseMeta.getStatus()) {
                    // A loaded page hides the loader and the error layout and shows the details.
                    case 0:
                        ((LottieAnimationView) templateDetailsActivity.findViewById(R.id.ivLoader)).setVisibility(8);
                        ((LinearLayout) templateDetailsActivity.findViewById(R.id.noAppTemplateLayout)).setVisibility(8);
                        ((LinearLayout) templateDetailsActivity.findViewById(R.id.detailsLayout)).setVisibility(0);
                        break;

                    // Statuses 1 and 2 show the error layout with the server warning and the
                    // network warning, in that order.
                    case 1:
                        ((LottieAnimationView) templateDetailsActivity.findViewById(R.id.ivLoader)).setVisibility(8);
                        ((LinearLayout) templateDetailsActivity.findViewById(R.id.noAppTemplateLayout)).setVisibility(0);
                        ((LinearLayout) templateDetailsActivity.findViewById(R.id.detailsLayout)).setVisibility(8);
                        ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.errorMessage)).setText(templateDetailsActivity.getString(R.string.server_side_error_warning));
                        break;

                    case 2:
                        ((LottieAnimationView) templateDetailsActivity.findViewById(R.id.ivLoader)).setVisibility(8);
                        ((LinearLayout) templateDetailsActivity.findViewById(R.id.noAppTemplateLayout)).setVisibility(0);
                        ((LinearLayout) templateDetailsActivity.findViewById(R.id.detailsLayout)).setVisibility(8);
                        ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.errorMessage)).setText(templateDetailsActivity.getString(R.string.network_error_warning));
                        break;

                    // While loading, only the animation is visible; the details and the error
                    // layout are both hidden, and errorMessage keeps its old text.
                    case 4:
                        ((LottieAnimationView) templateDetailsActivity.findViewById(R.id.ivLoader)).setVisibility(0);
                        ((LinearLayout) templateDetailsActivity.findViewById(R.id.detailsLayout)).setVisibility(8);
                        ((LinearLayout) templateDetailsActivity.findViewById(R.id.noAppTemplateLayout)).setVisibility(8);
                        break;

                    // Any other status, such as 3 or a negative value, is treated as a local
                    // error.
                    default:
                        ((LottieAnimationView) templateDetailsActivity.findViewById(R.id.ivLoader)).setVisibility(8);
                        ((LinearLayout) templateDetailsActivity.findViewById(R.id.noAppTemplateLayout)).setVisibility(0);
                        ((LinearLayout) templateDetailsActivity.findViewById(R.id.detailsLayout)).setVisibility(8);
                        ((AppCompatTextView) templateDetailsActivity.findViewById(R.id.errorMessage)).setText(templateDetailsActivity.getString(R.string.local_error_warning));
                        break;
                }


                return;
            }

        }
    }
}
