/*
 * Base Android frame container for scene elements. It positions itself so that its centre sits on
 * a given point, switches its visibility, and sizes its layout parameters by a scale factor.
 * Subclasses supply setAppearance. Centring reads the current laid-out width and height, so the
 * element should be sized and laid out before changePosition is called.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Pair;

import com.dramevik.biometricsdkuiextensions.model.common.Position;

public abstract class SceneElement extends FrameLayout implements SceneElementView {
    public SceneElement(Context context) {
        super(context);
    }

    public SceneElement(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SceneElement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Multiplies each side by scale and truncates toward zero, so 101 by 50 at scale 0.5 becomes
     * 50 by 25.
     */
    private Pair<Integer, Integer> scaleSize(int width, int height, float scale) {
        int scaledWidth = (int) ((float) width * scale);
        int scaledHeight = (int) ((float) height * scale);
        return new Pair<>(scaledWidth, scaledHeight);
    }

    @Override
    public void changePosition(Position position) {
        // Subtracts half the current size so that the view's centre lands on the position. Before
        // the first layout pass the width and height are 0, so the top-left corner lands there
        // instead.
        this.setX(position.getX() - (float) this.getWidth() / 2.0F);
        this.setY(position.getY() - (float) this.getHeight() / 2.0F);
    }

    @Override
    public void hide() {
        // INVISIBLE keeps the element's space in the layout, unlike GONE.
        this.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setSize(int width, int height, float scale) {
        Pair<Integer, Integer> sizes = this.scaleSize(width, height, scale);
        int scaledWidth = ((Number) sizes.component1()).intValue();
        int scaledHeight = ((Number) sizes.component2()).intValue();
        LayoutParams params = new LayoutParams(scaledWidth, scaledHeight);
        // A FrameLayout parent uses this gravity to centre the element within itself.
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public View acquireView() {
        // Returns itself, so a caller holding only the interface can add it to a view hierarchy.
        return this;
    }
}
