package mapper

import com.caltedor.android.model.MatchResult
import com.caltedor.android.model.MatchResultV1
import com.caltedor.android.model.ScoreResult
import com.caltedor.android.model.ScoreResultV1

/** The v1 matching answer in the form the v12 API gives it, so callers read one result type. */
fun MatchResultV1.toMatchResult(): MatchResult = MatchResult().also {
    it.bestResult = BestResult?.toScoreResult()
    it.detailResult = DetailResult?.map { score -> score.toScoreResult() }
    it.operationResult = OperationResult
    it.operationStatus = Status.toString()
}

private fun ScoreResultV1.toScoreResult(): ScoreResult = ScoreResult().also {
    it.score = Score
    it.id = ID
}
