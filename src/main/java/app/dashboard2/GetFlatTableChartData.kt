/*
 * Turns a flat-table chart's raw data nodes into rows of strings for display, working on the
 * default dispatcher. Each top-level node and its chain of first children are flattened into one
 * map from field name to value. The result is a header row of column captions followed by one
 * value row per map, with cells taken in column order. The id, EntityTypeID and EventTypeID
 * columns are never shown, but the id and TypeId fields still label each row.
 */
package app.dashboard2

import app.base.AppDispatchers
import app.event.Mapping
import app.collections.toArrayList
import com.caltedor.android.model.dashboard.BaseChartData
import com.caltedor.android.model.dashboard.FlatTableChartData
import com.caltedor.android.model.dashboard.ParamProcessChartData
import com.caltedor.android.model.dashboard.TableDataNode
import kotlinx.coroutines.withContext

/**
 * This Class is responsible for processing the data of FlatTable Chart.
 */
class GetFlatTableChartData : Mapping<ParamProcessChartData, BaseChartData>() {

    override suspend fun execute(input: ParamProcessChartData): BaseChartData {
        return withContext(AppDispatchers.defaultDispatcher) {
            val id = input.id
            val chartName = input.chartData.chartName
            val listOfTableChartColumns = input.chartData.liOfChartColumns?.filter {
                it.ColumnName != "id" && it.ColumnName != "EntityTypeID" && it.ColumnName != "EventTypeID"
            }?.toArrayList()

            val listOfDataMap = arrayListOf<HashMap<String?, String?>>()

            var typeId: String
            input.chartData.liOfChartData?.forEach {
                val dataMap = hashMapOf<String?, String?>()
                // Only the first child at each level is followed, so sibling nodes are ignored,
                // and a deeper node with the same field name overwrites the stored value. Example:
                // id=17 with child Name=Pump, whose own child is Status=On, gives {id:17,
                // Name:Pump, Status:On}.
                dataMap[it.FieldName] = it.FieldValue

                if (it.ChildNodes?.isNotEmpty() == true) {
                    var childNode: TableDataNode? = it.ChildNodes!![0]
                    while (childNode != null) {
                        dataMap[childNode.FieldName] = childNode.FieldValue
                        childNode = if (childNode.ChildNodes == null || childNode.ChildNodes!!.isEmpty()) {
                            null
                        } else {
                            childNode.ChildNodes!![0]
                        }
                    }
                }

                listOfDataMap.add(dataMap)
            }

            val listOfChartSources = arrayListOf<ChartSource>()
            // If there is no visible column or no data node, no header is added and the chart
            // carries an empty source list.
            if (listOfTableChartColumns?.isNotEmpty() == true && listOfDataMap.isNotEmpty()) {
                val namesArray = (listOfTableChartColumns.map { it.ColumnCaption ?: "" }).toArrayList()
                listOfChartSources.add(ChartSource.EmptyChartSource(namesArray))

                listOfDataMap.forEach { dataMap ->
                    val list = ArrayList<String>()
                    // This row id shadows the chart id above; fields missing from the map, here
                    // and in the cells, become empty strings.
                    val id = dataMap["id"] ?: ""
                    typeId = dataMap["TypeId"] ?: ""

                    listOfTableChartColumns.forEach {
                        val data = dataMap[it.ColumnName] ?: ""
                        list.add(data)
                    }

                    listOfChartSources.add(
                        ChartSource.ValueChartSource(
                            id,
                            typeId,
                            precision = 1,
                            list
                        )
                    )
                }
            }

            return@withContext FlatTableChartData(
                id,
                chartName,
                listOfChartSources
            )
        }
    }
}
