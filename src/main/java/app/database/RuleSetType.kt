/*
 * Gson TypeToken subclass whose type describes RuleSet for JSON parsing calls.
 */
package app.database

import com.caltedor.android.model.workflow.RuleSet
import com.google.gson.reflect.TypeToken

class RuleSetType : TypeToken<RuleSet>()
