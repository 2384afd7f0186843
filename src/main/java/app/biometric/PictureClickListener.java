/*
 * Handles clicks on the picture-update screen, with action choosing the button: face capture, one
 * of two capture sources, a cloud file picker, back navigation, the upload, or the image editor.
 * Launch actions start another activity for a result under a fixed request code (1554, 1548, 214
 * or 1903), and the activity's result handling must match those codes. The upload reads the
 * picture fields the activity already holds and the session values in AppDataCache. It then either
 * fetches a cloud picture through Glide or sends the local file's content straight to the view
 * model.
 */
package app.biometric;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.workflow.FilePathUtilsKtKt;

import com.caltedor.android.R;
import com.caltedor.android.custom.CompositeAnimationView;
import com.caltedor.android.model.App;
import com.caltedor.android.model.Client;
import com.caltedor.android.model.ParamsUpdatePicture;
import com.caltedor.android.model.User;
import com.caltedor.android.view.capture.CaptureActivity;
import com.caltedor.android.view.repository.CloudFilePickerActivity;
import com.caltedor.android.view.update.UpdatePictureActivity;
import com.caltedor.facelibraryv2.views.FaceCaptureActivity;

import app.session.AppDataCache;

import com.bumptech.glide.request.RequestOptions;

import syrevex.github.io.ananas.editimage.EditImageActivity;
import syrevex.github.io.ananas.editimage.ImageEditorIntentBuilder;

import app.storage.AppDirectories;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.UUID;

/**
 * Holds only its two final fields, and each button gets its own instance built with a different
 * action.
 */
public final class PictureClickListener implements View.OnClickListener {
    // Selects which button of the picture screen this listener serves
    public final int action;
    public final UpdatePictureActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    ComponentActivity activity = this.activity;
                    int defaultResultCode = UpdatePictureActivity.defaultResultCode;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Face capture opens with fixed extras (front source, plain image, spoof and
                    // timeout detection off), and its result returns under request code 1554.
                    Intent intent = new Intent(activity, FaceCaptureActivity.class);
                    intent.putExtra("AutoFlow", true);
                    intent.putExtra("SourceId", "FRONT");
                    intent.putExtra("PlainImage", true);
                    intent.putExtra("DetectSpoof", false);
                    intent.putExtra("DetectTimeoutEnabled", false);
                    activity.startActivityForResult(intent, 1554);
                    return;
                }
            case 1:
                {
                    ComponentActivity activity = this.activity;
                    int defaultResultCode = UpdatePictureActivity.defaultResultCode;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intent intent = new Intent(activity, CaptureActivity.class);
                    // Actions 1 and 2 differ only in ImageSource and share request code 1548, so
                    // the result callback can't tell them apart by code alone.
                    intent.putExtra("ImageSource", 1);
                    activity.startActivityForResult(intent, 1548);
                    return;
                }
            case 2:
                {
                    ComponentActivity activity = this.activity;
                    int defaultResultCode = UpdatePictureActivity.defaultResultCode;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intent intent = new Intent(activity, CaptureActivity.class);
                    intent.putExtra("ImageSource", 2);
                    activity.startActivityForResult(intent, 1548);
                    return;
                }
            case 3:
                {
                    ComponentActivity activity = this.activity;
                    int defaultResultCode = UpdatePictureActivity.defaultResultCode;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intent intent = new Intent(activity, CloudFilePickerActivity.class);
                    // type 0 goes to the picker unchanged, and the chosen file returns under
                    // request code 214.
                    intent.putExtra("type", 0);
                    activity.startActivityForResult(intent, 214);
                    return;
                }
            case 4:
                {
                    ComponentActivity activity = this.activity;
                    int defaultResultCode = UpdatePictureActivity.defaultResultCode;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Goes through the dispatcher rather than finish(), so any enabled back
                    // callbacks registered on the activity run first.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 5:
                {
                    UpdatePictureActivity activity = this.activity;
                    int defaultResultCode = UpdatePictureActivity.defaultResultCode;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    CompositeAnimationView view1 = (CompositeAnimationView) activity.findViewById(R.id.loaderLayer);
                    Intrinsics.checkNotNullExpressionValue(view1, "loaderLayer");
                    String string = activity.getString(R.string.str_loading_please_wait);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_loading_please_wait)");
                    int defaultState = CompositeAnimationView.DEFAULT_STATE;
                    // State 0 with the loading text appears before either upload path starts, with
                    // no callback attached.
                    view1.showState(0, string, null, null);
                    // isCloudPicture decides the path: a cloud picture is parsed as a Uri and
                    // fetched, while a local one is read from picturePath as a file.
                    if (activity.isCloudPicture) {
                        // Remote picture: download it as a bitmap first, the target uploads it
                        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(activity).asBitmap();
                        requestBuilder.load(Uri.parse(activity.picturePath));
                        // The placeholder drawable shows while loading, and the request times out
                        // after 20000 ms. A PictureUploadTarget wrapping the activity receives the
                        // bitmap.
                        requestBuilder.apply(((RequestOptions) new RequestOptions().placeholder(R.drawable.photo_placeholder)).timeout(20000)).into(new PictureUploadTarget(activity));
                    } else {
                        // Every argument is left to its default; the fields are filled in by the
                        // setters below.
                        ParamsUpdatePicture picture = new ParamsUpdatePicture();
                        picture.setRecordId(activity.recordId);
                        picture.setTypeId(activity.typeId);
                        picture.setControlName(activity.controlName);
                        AppDataCache cache = AppDataCache.INSTANCE;
                        App app = AppDataCache.currentApp;
                        // These checks throw NullPointerException if no app, user or client is
                        // cached, so the upload requires all three in AppDataCache.
                        Intrinsics.checkNotNull(app);
                        picture.setAppId(app.getId());
                        User user = AppDataCache.currentUser;
                        Intrinsics.checkNotNull(user);
                        picture.setUserId(user.getId());
                        Client client = AppDataCache.currentClient;
                        Intrinsics.checkNotNull(client);
                        picture.setClientId(client.getId());
                        // The file content travels inline as Base64 text from readFileAsBase64,
                        // which is called synchronously on the click's thread before
                        // updatePicture.
                        picture.setPictureContent(FilePathUtilsKtKt.readFileAsBase64(activity.picturePath));
                        picture.setPictureExtension(activity.pictureExtension);
                        picture.setPictureOriginalName(activity.pictureFileName);
                        activity.getViewModel().updatePicture(picture);
                    }
                    return;
                }
            default:
                {
                    UpdatePictureActivity activity = this.activity;
                    int defaultResultCode = UpdatePictureActivity.defaultResultCode;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    String value = activity.getViewModel().picturePathLiveData.getValue();
                    // Nothing happens if the picture path LiveData holds no value yet.
                    if (value != null) {
                        // The edited output goes to a fresh random-UUID .jpg in the app directory,
                        // so every edit writes a new file and the source path is left as the
                        // input.
                        File file = new File(AppDirectories.getInstance(activity).getDirectory(), Intrinsics.stringPlus(UUID.randomUUID().toString(), ".jpg"));
                        try {
                            ImageEditorIntentBuilder editImageBuilder = new ImageEditorIntentBuilder(activity,
                                    value, file.getAbsolutePath(), null, 8);
                            editImageBuilder.withPaintFeature();
                            editImageBuilder.withFilterFeature();
                            editImageBuilder.withRotateFeature();
                            editImageBuilder.withCropFeature();
                            editImageBuilder.withBrightnessFeature();
                            editImageBuilder.withSaturationFeature();
                            editImageBuilder.withBeautyFeature();
                            editImageBuilder.withAddText();
                            editImageBuilder.forcePortrait(true);
                            editImageBuilder.setSupportActionBarVisibility(false);
                            // The editor result returns under request code 1903. Any exception
                            // from building or starting the editor is caught and reported with a
                            // short toast instead of propagating.
                            EditImageActivity.start(activity, editImageBuilder.build(), 1903);
                        } catch (Exception exception) {
                            Toast.makeText(activity, R.string.syrevex_github_io_ananas_not_selected, 0).show();
                        }
                    }
                    return;
                }
        }
    }

    public PictureClickListener(UpdatePictureActivity activity, int action) {
        this.action = action;
        // The switch has only a default arm, so every action value stores the activity the same
        // way.
        switch (action) {
            default:
                this.activity = activity;
                return;
        }
    }
}
