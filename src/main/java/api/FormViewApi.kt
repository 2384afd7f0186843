package api

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.formview.FormViewServer

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * All four calls take the full endpoint from the caller, so which form view is affected depends on
 * the URL alone. Delete is a bodiless DELETE and returns a Boolean; update by PUT also returns a
 * Boolean, while create by POST returns the stored FormViewServer, which may hold fields the
 * server filled in.
 */
interface FormViewApi {

    /**
     * Function          : deleteFormView
     * Parameter         : url
     * Description       : This function is used to delete formview data corresponding to current form.
     * Return Value      : Boolean - Api response having details about formview.
     *
     */
    @DELETE
    suspend fun deleteFormView(@Url url: String): ApiResponse<Boolean>


    /**
     * Function          : getFormViews
     * Parameter         : url
     * Description       : This function is used to get formview data corresponding to current form.
     * Return Value      : ArrayList<FormViewServer> - Api response having details about formview.
     *
     */
    @GET
    suspend fun getFormViews(@Url url: String): ApiResponse<ArrayList<FormViewServer>>


    /**
     * Function          : updateFormView
     * Parameter         : url
     * Description       : This function is used to update formview data corresponding to current form.
     * Return Value      : Boolean - returns boolean indicating whtr fv was updated or not.
     *
     */
    @PUT
    suspend fun updateFormView(@Url url: String,
                               @Body request: RequestMessage<FormViewServer>): ApiResponse<Boolean>


    /**
     * Function          : createFormView
     * Parameter         : url
     * Description       : This function is used to create formview data corresponding to current form.
     * Return Value      : FormViewServer - returns the form View details corresponding.
     *
     */
    @POST
    suspend fun createFormView(@Url url: String,
                               @Body request: RequestMessage<FormViewServer>): ApiResponse<FormViewServer>
}
