// Stand-in for the platform's annotation, which android-all lacks.
package android.compat.annotation;

/**
 * Marks a member that apps use outside the public SDK.
 */
public @interface UnsupportedAppUsage {
}
