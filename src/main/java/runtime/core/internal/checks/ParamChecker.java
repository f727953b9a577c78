package runtime.core.internal.checks;

/**
 * Null checks for the parameters of the value classes.
 */
public final class ParamChecker {

    private ParamChecker() {
    }

    /**
     * Throws IllegalArgumentException with the parameter's name when the value is null.
     */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name);
        }
    }
}
