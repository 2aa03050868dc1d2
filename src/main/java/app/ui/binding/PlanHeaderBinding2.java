/*
 * Shows a plan header by applying a PlanAndTopUpEntity.Header's title, background color and text
 * color to a single TextView, which is the layout's root. setHeader stores the header, marks bit
 * 0x1 and requests a rebind, while invalidateAll marks 0x4. executeBindings applies all three
 * values whenever either bit is set.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.orange.domain.entity.common.PlanAndTopUpEntity;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlanHeaderBinding2 extends PlanHeaderBinding  {


    /**
     * 0x1 means a header was set and 0x4 means full invalidation. The -1 start value is replaced
     * by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public PlanHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, and a one-slot mapBindings with no includes or id map. Its slot 0
        // is the root view, cast to TextView.
        super(bindingComponent, root, 0
                , (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public  void  setHeader(PlanAndTopUpEntity.Header header){
        this.header = header;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 6 matches the header variable id that setVariable routes here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlanAndTopUpEntity.Header  header = this.header;
        String headerTitle = null;
        int headerTextColor = 0;
        int headerBgColor = 0;
        // With a null header the title is null and both colors stay 0. The background then becomes
        // a ColorDrawable of 0, which is fully transparent, and the text color is fully
        // transparent too.
        if ((dirtyFlags & 0x5L) != 0) {
            if(header != null){
                // read header.title
                headerTitle = header.getTitle();
                // read header.bgColor
                headerBgColor = header.getBgColor();
                // read header.textColor
                headerTextColor = header.getTextColor();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setBackground(new ColorDrawable(headerBgColor));
            TextViewBindingAdapter.setText(this.titleText, headerTitle);
            this.titleText.setTextColor(headerTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setHeader((PlanAndTopUpEntity.Header) variable);
        }
        else if (5 == variableId) {
            Boolean isDataOnly1 = (Boolean)variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
