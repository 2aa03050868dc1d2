/*
 * Shows a captured bitmap in an oval view, with a stroke oval and a checkmark badge, all inflated
 * from one layout in each constructor. Callers set the bitmap and one tint color after
 * construction, and each setter looks up its child views by id on every call. On each measure, the
 * badge background becomes a square one quarter of the width the parent offers.
 */
package com.dramevik.biometricsdkuiextensions.ui.addons.result;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dramevik.biometricsdkuiextensions.R;
import com.dramevik.biometricsdkuiextensions.ui.addons.OvalImageView;

public final class CaptureResultImageView extends ConstraintLayout {
    public CaptureResultImageView(Context context) {
        super(context);
        inflate(getContext(), R.layout.capture_result_image_view, this);
    }

    public CaptureResultImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.capture_result_image_view, this);
    }

    public CaptureResultImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.capture_result_image_view, this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the normal measure pass, so the new badge size reaches the layout through
        // setLayoutParams, which requests another layout.
        calculateCheckmarkSize(widthMeasureSpec);
    }

    private void calculateCheckmarkSize(int widthMeasureSpec) {
        // Takes the size from the spec, not the measured width; for example, a 400 px spec gives a
        // 100 by 100 px badge.
        int checkmarkSize = MeasureSpec.getSize(widthMeasureSpec) / 4;
        FrameLayout checkmarkBackground = findViewById(R.id.checkmarkBackground);
        ViewGroup.LayoutParams checkmarkBackgroundLayoutParams = checkmarkBackground.getLayoutParams();
        checkmarkBackgroundLayoutParams.width = checkmarkSize;
        checkmarkBackgroundLayoutParams.height = checkmarkSize;
        checkmarkBackground.setLayoutParams(checkmarkBackgroundLayoutParams);
    }

    public final void setImage(Bitmap bitmap) {
        OvalImageView circleView = findViewById(R.id.circleView);
        circleView.setImage(bitmap);
    }

    public final void setStrokeColor(final int strokeColorResId) {
        FrameLayout checkmarkBackground = findViewById(R.id.checkmarkBackground);
        // ColorStateList.valueOf reads the int as one ARGB color for every state, and the same
        // color tints both the badge and the stroke.
        checkmarkBackground.setBackgroundTintList(ColorStateList.valueOf(strokeColorResId));
        OvalImageView strokeOvalView = findViewById(R.id.strokeView);
        // Searches inside the stroke oval so that its own image child is tinted rather than the
        // one in circleView.
        ImageView strokeImage = strokeOvalView.findViewById(R.id.imageSource);
        strokeImage.setImageTintList(ColorStateList.valueOf(strokeColorResId));
    }
}
