/*
 * Logs one exception under a tag and returns an ErrorResult wrapping a second, possibly different
 * exception.
 */
package app.delete;

import app.event.ErrorResult;
import app.workflow.Logger;

public final class ErrorReporter {
    public static ErrorResult reportAndWrap(String tag, Exception exception, Exception exceptionToWrap) {
        Logger.errorThrowable(tag, exception);
        return new ErrorResult(exceptionToWrap);
    }
}
