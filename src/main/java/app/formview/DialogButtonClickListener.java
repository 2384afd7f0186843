/*
 * Dialog button listener whose action is chosen by an integer kind. Kinds 0, 1 and 2 dismiss the
 * dialog, and any other kind, including 3, cancels it. The four shared instances cover kinds 0 to
 * 3, and the public constructor allows other kinds.
 */
package app.formview;

import android.content.DialogInterface;

import app.main.GetFullMenuList;

import com.caltedor.android.view.schedules.AddScheduleActivity;
import com.caltedor.android.view.search.fragment.EntitySearchFragment;

import syrevex.github.io.ananas.editimage.EditImageActivity;

/** Dialog button that dismisses or cancels its dialog. */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
  public static final DialogButtonClickListener DISMISS = new DialogButtonClickListener(0);
  public static final DialogButtonClickListener SCHEDULE_CLOSE = new DialogButtonClickListener(1);
  public static final DialogButtonClickListener SEARCH_CLOSE = new DialogButtonClickListener(2);
  public static final DialogButtonClickListener IMAGE_CANCEL = new DialogButtonClickListener(3);
  /**
   * Selects the branch in onClick. Values below 0 or above 2 fall to the cancel branch.
   */
  public final int kind;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i2) {
    switch (kind) {
      case 0:
        int defaultCode = GetFullMenuList.DEFAULT_CODE;
        dialogInterface.dismiss();
        return;
      case 1:
        AddScheduleActivity.Companion scheduleCompanion = AddScheduleActivity.Companion;
        dialogInterface.dismiss();
        return;
      case 2:
        EntitySearchFragment.Companion searchCompanion = EntitySearchFragment.Companion;
        dialogInterface.dismiss();
        return;
      // Cancel, unlike dismiss, also notifies the dialog's cancel listener before dismissing it.
      default:
        boolean saved = EditImageActivity.m0;
        dialogInterface.cancel();
    }
  }

  public DialogButtonClickListener(int kind) {
    this.kind = kind;
  }
}
