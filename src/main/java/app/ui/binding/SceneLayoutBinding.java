/*
 * Abstract binding base for a face-scan scene layout: it keeps an image view, a scene view and a
 * feedback text view, plus a liveness check view model field that subclasses set and read while
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.kyc.LivelinessCheckViewModel;

import com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneView;

public abstract class SceneLayoutBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final SceneView sceneView;

    public final TextView feedbackView;


    /**
     * FaceScanBinding assigns this field in setVariable and reads it in executeBindings.
     */
    public LivelinessCheckViewModel mViewModel;

    public SceneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, SceneView sceneView, TextView feedbackView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.sceneView = sceneView;
        this.feedbackView = feedbackView;
    }
}
