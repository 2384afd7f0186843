/*
 * Lets a host supply the client list and receive the chosen client.
 */
package app.dialog

import com.caltedor.android.model.ClientViewModel

interface ClientChooserListener {
    fun getClients(): ArrayList<ClientViewModel>
    fun onClientSelected(client: ClientViewModel)
}
