/*
 * Click handler that hides the details activity's menu, stamps the schedule action data with the
 * current record's id and display name, and opens the add-schedule screen for a result. The ids
 * given to the constructor are kept as final fields and copied into the intent extras on each
 * click.
 */
package app.ui.controls;

import android.content.Intent;
import android.view.View;

import com.caltedor.android.model.ScheduleActionData;
import com.caltedor.android.view.details.ViewDetailsActivity;
import com.caltedor.android.view.schedules.AddScheduleActivity;

import java.io.Serializable;

public final class OpenScheduleClickListener implements View.OnClickListener {
    public OpenScheduleClickListener(ViewDetailsActivity activity, long clientId,
                                     String appId, ScheduleActionData scheduleData,
                                     String schemaTypeId, String recordId){
        this.activity=activity;
        this.clientId=clientId;
        this.appId=appId;
        this.scheduleData=scheduleData;
        this.schemaTypeId=schemaTypeId;
        this.recordId=recordId;
    }
    public final ViewDetailsActivity activity;
    public final long clientId;
    public final String appId;
    public final ScheduleActionData scheduleData;
    public final String schemaTypeId;
    public final String recordId;
    @Override public final void onClick(View view) {
        ViewDetailsActivity host=activity;
        long clientId=this.clientId;
        String appId=this.appId;
        ScheduleActionData actionData=scheduleData;
        String schemaTypeId=this.schemaTypeId;
        String recordId=this.recordId;
        ViewDetailsActivity. Companion companion=ViewDetailsActivity.Companion;
        host.hideMenu();
        // The action data is optional; when it is null nothing is stamped, and the
        // ScheduleActionData extra is sent as null.
        if(actionData!=null){
            actionData.setRecordId(recordId);
            actionData.setRecordDisplayName(host.getViewModel().getDisplayName());
        }
        Intent intent=new Intent(host, AddScheduleActivity.class);
        intent.putExtra("ClientId", clientId);
        intent.putExtra("AppId", appId);
        intent.putExtra("TypeID", schemaTypeId);
        intent.putExtra("ScheduleActionData", actionData);
        // Schedule, start date and parent record type are put as explicit nulls and
        // FromGlobalSchedule as false, so the receiving screen finds these keys present but empty.
        intent.putExtra("Schedule", (String) null);
        intent.putExtra("ScheduleStartDate", (Serializable) null);
        intent.putExtra("FromGlobalSchedule", false);
        intent.putExtra("ParentRecordTypeId", (String) null);
        // The reply comes back to the host's result handler under request code 2364.
        host.startActivityForResult(intent,2364);
    }
}
