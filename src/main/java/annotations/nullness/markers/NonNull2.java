package annotations.nullness.markers;

import java.lang.annotation.Documented;

/**
 * Marks a field, parameter or return value that is never null.
 */
@Documented
public @interface NonNull2 {
}
