/*
 * Abstract data-binding base for one country item: a subclass passes in the flag image view and
 * the name text view, which become final fields, and implements setCountry for the country the
 * item shows.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.orange.domain.entity.esim.EsimPlanEntity;

public abstract class AbstractCountryItemBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final AppCompatImageView flagImage;
    public final AppCompatTextView nameText;
    public EsimPlanEntity.Country country;

    public abstract void setCountry(EsimPlanEntity.Country country);

    public AbstractCountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView flagImage, AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flagImage = flagImage;
        this.nameText = nameText;
    }
}
