package app.sync.model

import telsania.TelsaNiaViewModel.RecordResponse
import telsania.EntityDataConfig
import app.event.Result
import app.form.ParamSaveRecord
import com.caltedor.android.model.Group

/**
 * Outcome states; Initial, Cleared and Reset carry no data.
 */
sealed class ResultState {

    object Initial : ResultState()

    object Cleared : ResultState()

    object Reset : ResultState()

    /**
     * Both the wrapper and the state payload may be null.
     */
    class ResultLoaded(
        val result: Result<ParamSaveRecord>?
    ) : ResultState()

    class Single(
        val requestParam: EntityDataConfig?
    ) : ResultState()

    class ParamOnly(
        val param: EntityDataConfig
    ) : ResultState()

    /**
     * dataRef holds a ControlState, so a result can carry a control outcome alongside its config.
     */
    class ParamResult(
        val dataRef: ControlState?,
        val param: EntityDataConfig
    ) : ResultState()

    /**
     * groupMap is keyed by string, each key mapping to a list of groups; dataConfig defaults to
     * null.
     */
    class GroupedData(
        val entityDataConfig: EntityDataConfig,
        val groupMap: HashMap<String, ArrayList<Group>>,
        val defaultUserData: DefaultUserData? = null
    ) : ResultState()

    class GroupedDataWithRef(
        val entityDataConfig: EntityDataConfig,
        val groupMap: HashMap<String, ArrayList<Group>>,
        val entityRef: RecordResponse?
    ) : ResultState()

    /**
     * Failures are carried as a state value rather than thrown.
     */
    class Failure(
        val exception: Exception
    ) : ResultState()
}
