/*
 * Abstract data-binding base for a header row that keeps one title TextView and a
 * PlanAndTopUpEntity.Header field; setHeader is abstract, so how the value reaches the view is
 * left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.domain.entity.common.PlanAndTopUpEntity;

public abstract class PlanHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final TextView titleText;

    public PlanAndTopUpEntity.Header header;

    /**
     * count goes to ViewDataBinding as the number of observable sources a subclass may register.
     */
    public PlanHeaderBinding(Object component, View view, int count, TextView titleText) {
        super(component, view, count);

        this.titleText = titleText;
    }

    public abstract void setHeader(PlanAndTopUpEntity.Header header);
}
