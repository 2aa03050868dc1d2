/*
 * Wraps an inflated layout in a card and makes it circular. Each constructor inflates the same
 * layout into this view. setImage pushes a bitmap into the inner image, and onMeasure squares the
 * view and rounds the inner card into a circle.
 */
package com.dramevik.biometricsdkuiextensions.ui.addons;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.dramevik.biometricsdkuiextensions.R;

public final class OvalImageView extends CardView {
    public OvalImageView(Context context) {
        super(context);

        inflate(getContext(), R.layout.oval_image_view, this);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.oval_image_view, this);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.oval_image_view, this);
    }

    public final void setImage(Bitmap image) {
        // Looked up on every call instead of cached; it resolves once a constructor has inflated
        // the layout.
        ImageView imageSource = findViewById(R.id.imageSource);
        imageSource.setImageBitmap(image);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured as a square: the width is used for both dimensions
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        CardView rootOvalView = findViewById(R.id.rootOvalView);
        // A corner radius of half the width turns the square card into a circle; integer division,
        // so a width of 101 gives radius 50.
        rootOvalView.setRadius(getMeasuredWidth() / 2);

        // Zero elevation keeps the card from drawing a shadow.
        setCardElevation(0F);
    }
}
