/*
 * Extends AppConfiguration with the grouped form fields of all the app's forms. The secondary
 * constructor builds it from an existing configuration and its field groups.
 */
package com.caltedor.android.model

import com.caltedor.android.bll.workflow.models.UIFieldMapGroups

class AppConfigurationData(clientId: Long, appId: String, val allAppForms: UIFieldMapGroups) :
        AppConfiguration(clientId, appId) {

    /**
     * Copies each base field except dashboardEnabled, which keeps its default false. The workFlows
     * list is shared by reference, so changing it through either object affects both.
     */
    constructor(appConfiguration: AppConfiguration, schemaAllValueFields: UIFieldMapGroups) : this(appConfiguration.clientId, appConfiguration.appId, schemaAllValueFields) {
        currentLanguageId = appConfiguration.currentLanguageId
        dashboardId = appConfiguration.dashboardId
        networkCheckRequired = appConfiguration.networkCheckRequired
        workFlows = appConfiguration.workFlows
        _id = appConfiguration._id
        updateDate = appConfiguration.updateDate
    }
}
