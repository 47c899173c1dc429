/*
 * Declares one shared flag constant, built by a provider for the measurement authority, with true
 * as its second argument.
 */
package unnamed;

public final class RolloutFlags implements RolloutFlagsSpec {

    public static final com.google.android.gms.internal.measurement.y ROLLOUT_FLAG = new FlagProvider(null, UriBuilder.authority("com.google.android.gms.measurement"), false, true).newFlag("measurement.client.firebase_feature_rollout.v1.enable", true);
}
