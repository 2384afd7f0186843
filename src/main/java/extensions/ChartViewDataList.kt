package extensions

import com.caltedor.android.model.dashboard.ChartViewData

/** Keeps the first chart of each id, in list order. */
fun List<ChartViewData>.distinctById(): ArrayList<ChartViewData> = distinctBy { it.id }.toCollection(ArrayList())
