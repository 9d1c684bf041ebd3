package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class to be kept as it is; it has no effect at run time. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface KeepClass {
}
