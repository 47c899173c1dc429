/*
 * Holds one ConfigSource, fixed at construction, in its final target field.
 */
package unnamed;

public final class TargetHolder {
    public final ConfigSource target;

    public TargetHolder(ConfigSource configSource) {
        this.target = configSource;
    }
}
