package facedetection

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ListUtil

class PrepareResponse(private val viewModel: FaceDetectionViewModel) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.leftLabels.clear()
            viewModel.rightLabels.clear()

            val allLabels: java.util.ArrayList<String> = ArrayList<String>()

            if (viewModel.source == "AUTO") {
                allLabels.addAll(ListUtil.toList(arrayOf<String>("LEFT", "RIGHT", "FRONT")))

            } else {
                allLabels.add(viewModel.source)
            }

            for(label in allLabels) {
                // A source outside the three known labels adds no entries, leaving both maps
                // empty.
                if (label != "LEFT" && label != "RIGHT" && label != "FRONT") continue

                val index : Int = when(label) {
                    "LEFT" -> 2
                    "RIGHT" -> 3
                    "FRONT" -> 1
                    else -> 3
                }

                val sequence = viewModel.getSavedImagePath(
                    viewModel.getApplication<Application>(),
                    label,
                    false
                )
                val right = viewModel.getSavedImagePath(
                    viewModel.getApplication<Application>(),
                    label,
                    true
                )

                // Missing or empty paths are skipped, so a view index may be absent from either
                // map.
                if (!sequence.isNullOrEmpty()) {
                    viewModel.leftLabels.put(index, sequence)
                }

                if (!right.isNullOrEmpty()) {
                    viewModel.rightLabels.put(index, right)
                }
            }
        }

        // Readiness is checked after the IO block, on the caller's dispatcher; hence postValue
        // below.
        if (viewModel.faceReady) {
            viewModel.sideFaceReady = true
            viewModel.trackingActive = true
            viewModel.resetCounters()

            viewModel.remainingSources.clear()

            // The first random pick is always kept, the second only by chance and if it differs
            for (x in 0..1)  {
                // sourceOrder must be non-empty, or nextInt throws.
                val nextSource: String = viewModel.sourceOrder.get(viewModel.random.nextInt(viewModel.sourceOrder.size))
                if (x == 0) {
                    viewModel.remainingSources.add(nextSource)
                } else if (viewModel.random.nextBoolean() && !viewModel.remainingSources.contains(nextSource)) {
                    viewModel.remainingSources.add(nextSource)
                }
            }

            viewModel.source = viewModel.remainingSources.last()
            viewModel.preparedLiveData.postValue(true)
            viewModel.startSpoofTimer()

        } else {
            viewModel.errorLiveData.postValue(true)

        }
    }
}
