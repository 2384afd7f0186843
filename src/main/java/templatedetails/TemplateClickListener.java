package templatedetails;

import android.content.Intent;
import android.view.View;

import com.caltedor.android.view.apploader.AppSelectionActivity;
import com.caltedor.android.view.marketplace.ReviewListActivity;
import com.caltedor.android.view.marketplace.TemplateDetailsActivity;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import app.marketplace2.ReviewSubmitDialog;

import marketplace.viewmodel.CheckAppNameAndInstallCoroutine;
import marketplace.viewmodel.TemplateDetailsViewModel;

/**
 * Click handler for the template details screen, chosen by type. Cases 0 and 1 do the same thing,
 * and any type above 3 opens the review list.
 */
public final class TemplateClickListener implements View.OnClickListener {
    public final TemplateDetailsActivity activity;
    public final int type;

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                TemplateDetailsActivity templateDetailsActivity = this.activity;
                int state = TemplateDetailsActivity.modeHidden;
                Intrinsics.checkNotNullParameter(templateDetailsActivity, "this$0");
                templateDetailsActivity.t.b();
                return;
            }
            case 1: {
                TemplateDetailsActivity templateDetailsActivity = this.activity;
                int state = TemplateDetailsActivity.modeHidden;
                Intrinsics.checkNotNullParameter(templateDetailsActivity, "this$0");
                templateDetailsActivity.t.b();
                return;
            }
            case 2: {
                TemplateDetailsActivity templateDetailsActivity = this.activity;
                int state = TemplateDetailsActivity.modeHidden;
                Intrinsics.checkNotNullParameter(templateDetailsActivity, "this$0");
                // An active template opens the app directly instead of installing it. Otherwise
                // the view model checks the app name and installs it in a coroutine under the
                // template's title.
                if (templateDetailsActivity.isActive) {
                    String templateId = templateDetailsActivity.templateId;
                    Intent intent = new Intent(templateDetailsActivity, AppSelectionActivity.class);
                    intent.putExtra("data", "OpenApp");
                    intent.putExtra("AppId", templateId);
                    // 268468224 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK,
                    // so the back stack is cleared and the template screen cannot be returned to
                    // with back.
                    intent.setFlags(268468224);
                    templateDetailsActivity.startActivity(intent);
                    return;
                }
                TemplateDetailsViewModel templateDetailsViewModel = templateDetailsActivity.viewModel;
                if (templateDetailsViewModel != null) {
                    // The 3 is the default-argument mask, so the context and start parameters
                    // passed as null take their defaults.
                    BuildersKt.launch$default(templateDetailsViewModel.scope, null, null, new CheckAppNameAndInstallCoroutine(templateDetailsViewModel, templateDetailsViewModel.getAppTemplate().getTemplateTitle(), null), 3, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 3: {
                TemplateDetailsActivity templateDetailsActivity = this.activity;
                int state = TemplateDetailsActivity.modeHidden;
                Intrinsics.checkNotNullParameter(templateDetailsActivity, "this$0");
                ReviewSubmitDialog reviewSubmitDialog = new ReviewSubmitDialog();
                reviewSubmitDialog.setCancelable(true);
                // The tag lets the fragment manager find this dialog again. Each click adds a new
                // instance without checking for one already shown.
                reviewSubmitDialog.show(templateDetailsActivity.getSupportFragmentManager(), "TemplateReviewDialog");
                return;
            }
            default: {
                TemplateDetailsActivity templateDetailsActivity = this.activity;
                int state = TemplateDetailsActivity.modeHidden;
                Intrinsics.checkNotNullParameter(templateDetailsActivity, "this$0");
                TemplateDetailsViewModel templateDetailsViewModel = templateDetailsActivity.viewModel;
                if (templateDetailsViewModel != null) {
                    String userId = templateDetailsViewModel.userId;
                    // userId must be set before the review list is opened; without it this throws
                    // instead of starting the activity with a null extra.
                    if (userId != null) {
                        String templateId = templateDetailsViewModel.getTemplateId();
                        Intent intent = new Intent(templateDetailsActivity, ReviewListActivity.class);
                        intent.putExtra("UserId", userId);
                        intent.putExtra("AppTemplateId", templateId);
                        templateDetailsActivity.startActivity(intent);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    public TemplateClickListener(TemplateDetailsActivity templateDetailsActivity, int i) {
            this.type = i;
            this.activity = templateDetailsActivity;
    }
}
