/*
 * Supplies DataCenterDialog's list of data centers and receives the chosen one.
 */
package app.login

import com.caltedor.android.model.UserRoutingDetails

interface AuthNavigator {
    fun getDataCenters(): ArrayList<UserRoutingDetails>
    fun onDataCenterSelected(channel: UserRoutingDetails)
}
