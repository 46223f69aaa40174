// Stand-in for the Android support library's @CheckResult annotation (documentation only).
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CheckResult {
}
