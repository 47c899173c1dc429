/*
 * Builder for SyncPolicy that refuses to build until delta, maxAllowedDelay and flags are all set.
 */
package unnamed;

import java.util.Set;

public final class SyncPolicyBuilder {
    public Long delta;
    public Set flags;
    public Long maxAllowedDelay;

    public SyncPolicy build() {
        String string = "";
        // Each missing property appends its name; with only delta set, the message becomes
        // "Missing required properties: maxAllowedDelay flags".
        if (this.delta == null) {
            string = " delta";
        }
        String concat = string;
        if (this.maxAllowedDelay == null) {
            concat = string.concat(" maxAllowedDelay");
        }
        if (this.flags == null) {
            concat = concat.concat(" flags");
        }
        // An empty string means nothing was missing.
        if (concat.isEmpty()) {
            return new SyncPolicy(this.delta, this.maxAllowedDelay, this.flags, null);
        }
        throw new IllegalStateException("Missing required properties:".concat(concat));
    }

    public SyncPolicyBuilder setDelta(long j) {
        // The primitive is boxed, so any value set here, including 0, makes delta count as
        // present.
        this.delta = j;
        return this;
    }

    public SyncPolicyBuilder setMaxAllowedDelay(long j) {
        this.maxAllowedDelay = j;
        return this;
    }
}
