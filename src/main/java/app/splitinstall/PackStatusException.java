/*
 * Adds a sub-code, a long value and a detail string to CodedException's error code and message,
 * all set once at construction.
 */
package app.splitinstall;

import errors.CodedException;

public final class PackStatusException extends CodedException {
    public final int subCode;
    public final long value;
    public final String detail;

    public PackStatusException(int errorCode, String message, int subCode, long value, String detail) {
        super(errorCode, message);
        this.subCode = subCode;
        this.value = value;
        this.detail = detail;
    }
}
