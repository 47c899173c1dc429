/*
 * Holds one shared static array of two feature constants.
 */
package unnamed;

public abstract class ApiFeatures {
    public static final ApiFeature[] features = {
            com.google.android.gms.common.c.a,
            com.google.android.gms.common.c.b
    };
}
