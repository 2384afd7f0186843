/*
 * Empty subclass of a_2 with its type argument fixed to AlertServerModel.
 */
package app.sync

import com.caltedor.android.model.AlertServerModel
import jj.a_2

class AlertServerToken : a_2<AlertServerModel>()
