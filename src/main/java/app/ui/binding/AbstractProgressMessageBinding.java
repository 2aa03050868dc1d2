/*
 * Abstract base for a progress overlay binding: it holds a nullable loading flag and leaves
 * setLoading for the concrete binding to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressMessageBinding extends ViewDataBinding {

    public Boolean loading;

    public abstract void setLoading(Boolean v);

    public AbstractProgressMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView progressMessage, TextView progressTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
