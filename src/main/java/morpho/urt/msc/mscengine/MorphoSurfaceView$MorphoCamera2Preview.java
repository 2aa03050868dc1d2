/*
 * A TextureView that, once given a ratio through setAspectRatio, measures itself as the largest
 * box of that ratio inside the measure spec sizes; while either ratio term is zero it takes the
 * spec sizes unchanged.
 */
package morpho.urt.msc.mscengine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

class MorphoSurfaceView$MorphoCamera2Preview extends TextureView  {
    public final MorphoSurfaceView owner;
    private int aspectWidth = 0, aspectHeight = 0;

    public MorphoSurfaceView$MorphoCamera2Preview(MorphoSurfaceView view, Context context) {
        super(context);
        owner = view;
    }

    public MorphoSurfaceView$MorphoCamera2Preview(MorphoSurfaceView view, Context context, AttributeSet attributeSet) {
        this(view, context, attributeSet, 0);
    }

    public MorphoSurfaceView$MorphoCamera2Preview(MorphoSurfaceView view, Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        owner = view;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        final int width = View.MeasureSpec.getSize(widthSpec);
        final int height = View.MeasureSpec.getSize(heightSpec);
        if(0 != aspectWidth && 0 != aspectHeight) {
            // Compares the width against the width the full height would need; e.g. a 1080x1920
            // spec at 4:3 needs 2560, so the view measures 1080x810. Integer division truncates
            // the derived side.
            if(width < height * aspectWidth / aspectHeight) {
                setMeasuredDimension(width, width * aspectHeight / aspectWidth);
            } else {
                setMeasuredDimension(height * aspectWidth / aspectHeight, height);
            }
        } else {
            setMeasuredDimension(width, height);
        }
    }

    public void setAspectRatio(int width, int height)
    {
        // Zero passes this check and turns ratio fitting off; requestLayout applies the new ratio
        // on the next measure pass.
        if (width < 0 || height < 0)
        {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        aspectWidth = width;
        aspectHeight = height;
        requestLayout();
    }
}
