/*
 * Bundles an email with the template install parameters for the marketplace install operation.
 */
package marketplace

import com.caltedor.android.model.marketplace.ParamInstallTemplate

data class ParamInstallTemplateApp(val email: String, val paramInstallTemplate: ParamInstallTemplate)
