/*
 * Accepts only fields whose control type is 37 and whose display picture is enabled.
 */
package app.session

import com.caltedor.android.model.UIField

object DisplayPictureFieldFilter : Function1<UIField, Boolean> {
  override operator fun invoke(f: UIField): Boolean
       = f.controlType == 37 && f.enableDisplayPicture 

}
