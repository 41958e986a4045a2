package version.checks;

import java.util.Arrays;

public class Preconditions {

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            // Trimmed so the trace starts at the caller rather than inside this class.
            throw trimStackTrace(new NullPointerException());
        }
    }

    public static void checkParameterNotNull(Object value, String parameterName) {
        if (value == null) {
            // Frame 0 is getStackTrace and frame 1 this method, so frame 2 names the caller; adding
            // a call level between the caller and here changes which frame is named.
            StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
            String callerMethod = caller.getClassName() + '.' + caller.getMethodName();
            throw trimStackTrace(new NullPointerException("Parameter specified as non-null is null: "
                    + "method " + callerMethod + ", parameter " + parameterName));
        }
    }


    // drops this class's own frames from the stack trace
    public static <T extends Throwable> T trimStackTrace(T throwable) {
        String className = Preconditions.class.getName();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIndex = -1;
        // Keeps the last matching index, so every frame up to the deepest Preconditions frame is
        // dropped.
        for (int index = 0; index < stackTrace.length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        // With no match lastIndex stays -1 and the whole trace is kept.
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
        return throwable;
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; otherwise first.equals decides, in argument order.
        return first == null ? second == null : first.equals(second);
    }
    public static void checkNotNullValue(Object value,String message) {
        if (value == null) {
            throw trimStackTrace(new NullPointerException(message+" must not be null"));
        }
    }
}
