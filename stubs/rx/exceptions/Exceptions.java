// Stand-in for RxJava's Exceptions: rethrows errors that must not be caught.
package rx.exceptions;

public final class Exceptions {
    private Exceptions() {
    }

    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
    }
}
