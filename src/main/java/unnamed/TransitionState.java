/*
 * Tracks the timing of a two-phase transition and maps a clock time to a progress value.
 */
package unnamed;

import androidx.core.math.MathUtils;

public class TransitionState {

    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long deltaTime = 0;
    public int deltaX = 0;
    public int deltaY = 0;
    public int duration;
    public int endDuration;

    public float reverseInfluence;
    public int reverseDuration;
    public float toScale;
    public float fromScale;

    /**
     * Before startTime progress is 0. While running, it rises linearly to 0.5 over duration; for
     * example, duration 200 and 100 elapsed gives 0.25.
     */
    public final float getProgress(long time) {
        long start = this.startTime;
        if (time < start) {
            return 0.0f;
        }
        // A negative stopTime, the default -1, means not stopped. After a stop, progress moves
        // from 1 - reverseInfluence up to 1 over reverseDuration.
        long stop = this.stopTime;
        if (stop >= 0 && time >= stop) {
            return (MathUtils.clamp(((float) (time - stop)) / this.reverseDuration, 0.0f, 1.0f) * this.reverseInfluence) + (1.0f - this.reverseInfluence);
        }
        return MathUtils.clamp(((float) (time - start)) / this.duration, 0.0f, 1.0f) * 0.5f;
    }
}
