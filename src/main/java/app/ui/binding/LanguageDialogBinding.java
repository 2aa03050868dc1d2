/*
 * Binds a language-choice dialog: mapBindings finds the title, radio group, two radio buttons and
 * two action buttons through sViewsWithIds and hands them to RadioChoiceBinding. It has no
 * variables, observed fields or includes, so mDirtyFlags only tracks whether the full-refresh bit
 * is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;


public class LanguageDialogBinding extends RadioChoiceBinding {

    /**
     * Maps view ids to slots 1 to 6; slot 0 is the root ConstraintLayout, which gives the 7 slots
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.tvTitle, 1);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.languageGroup, 2);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.buttonEnglish, 3);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.buttonSpanish, 4);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.btnNegative, 5);
        sViewsWithIds.put(com.orange.esimfortravelers.R.id.btnPositive, 6);
    }

    public long mDirtyFlags = -1L;


    public LanguageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LanguageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[5],
                (android.widget.Button) bindings[6],
                (android.widget.RadioButton) bindings[3],
                (android.widget.RadioButton) bindings[4],
                (android.widget.RadioGroup) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    /**
     * With an observed-field count of 0 nothing is registered here, and any call returns false, so
     * no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass: no view depends on data, so it only ends the pending
     * state that hasPendingBindings reports.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Every variable id is reported as set, though nothing is stored or refreshed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
