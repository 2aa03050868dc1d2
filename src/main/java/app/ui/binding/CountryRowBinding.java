/*
 * Binds the country row, which has no variables. The constructor finds the row's views through
 * mapBindings, passes them to CountryItemBinding2 and marks everything dirty. Because no data
 * flows into the row, executeBindings only clears the dirty flags, and setVariable stores nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.orange.esimfortravelers.R;

public class CountryRowBinding extends CountryItemBinding2 {
  /**
   * Maps layout view ids to slots in the bindings array. Slot 0 is left for the root
   * ConstraintLayout, so these ids take slots 1 to 5 and mapBindings is sized 6.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.country_name, 1);
    sViewsWithIds.put(R.id.barrier_arrow, 2);
    sViewsWithIds.put(R.id.close_arrow, 3);
    sViewsWithIds.put(R.id.up_arrow, 4);
    sViewsWithIds.put(R.id.viewDivider, 5);
  }

  public long mDirtyFlags = -1L;

  public CountryRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CountryRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means the row registers no observables, so onFieldChange never has
    // a registration to react to.
    super(bindingComponent, root, 0
        , (Barrier) bindings[2]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (ImageView) bindings[4]
        , (View) bindings[5]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as accepted while keeping none of them.
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
