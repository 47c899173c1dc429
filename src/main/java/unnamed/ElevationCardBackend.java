/*
 * Implements the card backend by keeping all card state in a RoundedBackgroundDrawable that
 * initialize creates, stores in the delegate's a field and sets as the view's background. Every
 * other method casts the host to CardView$a and reads that drawable through getCardState, so
 * initialize must run first. Radius and shadow changes update the drawable, recompute its bounds
 * and redraw it, while elevation goes straight to the view. setShadowSize also recomputes padding,
 * and recalculatePadding and updatePadding reuse it with the stored shadow size.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.cardview.widget.CardView$a;

/**
 * Card backend that draws a rounded background drawable and uses the view's own elevation.
 */
public class ElevationCardBackend implements CardBackend {

    @Override
    public float getRadius(CardHost delegate) {
        return getCardState(delegate).radius;
    }

    @Override
    public float getShadowSize(CardHost delegate) {
        return getCardState(delegate).shadowSize;
    }

    @Override
    public void setShadowSize(CardHost delegate, float shadowSize) {
        RoundedBackgroundDrawable roundRectDrawable = getCardState(delegate);
        CardView$a cardDelegate = (CardView$a)delegate;
        boolean useCompatPadding = cardDelegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = cardDelegate.a();
        // The drawable is only touched when one of the three inputs changed, but the padding below
        // is recomputed on every call.
        if (shadowSize != roundRectDrawable.shadowSize || roundRectDrawable.useCompatPadding != useCompatPadding
                || roundRectDrawable.preventCornerOverlap != preventCornerOverlap) {
            roundRectDrawable.shadowSize = shadowSize;
            roundRectDrawable.useCompatPadding = useCompatPadding;
            roundRectDrawable.preventCornerOverlap = preventCornerOverlap;
            // Bounds are recomputed before invalidating so the redraw uses the new shadow and
            // corner geometry.
            roundRectDrawable.updateBounds(null);
            roundRectDrawable.invalidateSelf();
        }
        // Without compat padding all four values are zero; with it, shadow size and radius go
        // through CardShadowPadding and are rounded up, so a horizontal value of 3.2 becomes 4.
        // The horizontal value fills the first and third arguments, the vertical one the second
        // and fourth.
        if (!cardDelegate.this$0.getUseCompatPadding()) {
            cardDelegate.b(0, 0, 0, 0);
        } else {
            float shadowSize2 = getShadowSize(delegate);
            float radius = getRadius(delegate);
            int ceil = (int) Math.ceil(CardShadowPadding.horizontal(shadowSize2, radius, cardDelegate.a()));
            int ceil2 = (int) Math.ceil(CardShadowPadding.vertical(shadowSize2, radius, cardDelegate.a()));
            cardDelegate.b(ceil, ceil2, ceil, ceil2);
        }
    }

    /**
     * Throws ClassCastException if the host is not a CardView$a or its a field holds another type.
     */
    public final RoundedBackgroundDrawable getCardState(CardHost delegate) {
        return (RoundedBackgroundDrawable)((CardView$a)delegate).a;
    }

    @Override
    public float getMinWidth(CardHost delegate) {
        // The smallest size that fits two rounded corners, so radius 8 gives 16.
        return getCardState(delegate).radius * 2.0f;
    }

    @Override
    public float getMinHeight(CardHost delegate) {
        return getCardState(delegate).radius * 2.0f;
    }

    @Override
    public ColorStateList getBackgroundColor(CardHost delegate) {
        return getCardState(delegate).background;
    }

    @Override
    public void setRadius(CardHost delegate, float radius) {
        RoundedBackgroundDrawable roundRectDrawable = getCardState(delegate);
        // An unchanged radius skips the bounds update and redraw.
        if (radius != roundRectDrawable.radius) {
            roundRectDrawable.radius = radius;
            roundRectDrawable.updateBounds(null);
            roundRectDrawable.invalidateSelf();
        }
    }

    @Override
    public void initialize(CardHost delegate, Context context,
                           ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        RoundedBackgroundDrawable roundRect = new RoundedBackgroundDrawable(backgroundColor, radius);
        CardView$a cardDelegate = (CardView$a)delegate;
        ((CardView$a)cardDelegate).a = roundRect;
        cardDelegate.this$0.setBackgroundDrawable(roundRect);
        View view = cardDelegate.this$0;
        // Clipping to the outline keeps content inside the rounded background.
        view.setClipToOutline(true);
        view.setElevation(elevation);
        // maxElevation becomes the drawable's shadow size, and this call also sets the first
        // padding.
        setShadowSize(delegate, maxElevation);
    }

    @Override
    public void setBackgroundColor(CardHost delegate, ColorStateList color) {
        RoundedBackgroundDrawable roundRectDrawable = getCardState(delegate);
        roundRectDrawable.setColor(color);
        roundRectDrawable.invalidateSelf();
    }

    @Override
    public void recalculatePadding(CardHost delegate) {
        setShadowSize(delegate, getCardState(delegate).shadowSize);
    }

    @Override
    public void onSetup() {}

    @Override
    public float getElevation(CardHost delegate) {
        CardView$a cardDelegate = (CardView$a)delegate;
        return ((CardView$a)cardDelegate).this$0.getElevation();
    }

    @Override
    public void updatePadding(CardHost delegate) {
        setShadowSize(delegate, getCardState(delegate).shadowSize);
    }

    @Override
    public void setElevation(CardHost delegate, float elevation) {
        ((CardView$a)((CardHost)delegate)).this$0.setElevation(elevation);
    }
}
