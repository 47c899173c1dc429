/*
 * Subclasses supply start, stop and progress-driven drawing; reset defaults to nothing and
 * interactivity to false.
 */
package unnamed;

public abstract class AbstractDrawable {
    public AbstractDrawable(int i) {
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void draw(Canvas2 canvas, float x, float y, float progress);

    public void onReset() {
    }

    public boolean isInteractive() {
        return false;
    }
}
