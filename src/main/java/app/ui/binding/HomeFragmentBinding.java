/*
 * Binds the home screen layout to a HomeViewModel. It resolves the layout's views into the fields
 * of HomeLayoutBinding, wires eleven click listeners to view model events, and passes the view
 * model and its loading flag to an included toolbar binding and an included progress binding. Bits
 * in dirtyFlags record what changed: setVariable and onFieldChange set bits, requestRebind
 * schedules executeBindings, and executeBindings takes and clears the bits under the lock, then
 * updates only the parts those bits cover. Clicks arrive through ClickHandler objects built with a
 * source id, and onClick switches on that id to fire one view model event. Both included bindings
 * share this binding's invalidation, pending-work check and lifecycle owner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.base.BaseViewModel;
import app.listener.ClickHandler;
import com.orange.esimfortravelers.R;
import observe.SingleLiveEvent;
import ui.HomeViewModel;

public class HomeFragmentBinding extends HomeLayoutBinding implements ClickHandler.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final ProgressLayoutBinding progressLayout;

  public final View.OnClickListener onAllInclusiveClick;

  public final View.OnClickListener onDataOnlyClick;

  public final View.OnClickListener onDescriptionClick;

  public final View.OnClickListener onTopUpClick;

  public final View.OnClickListener onActionClick;

  public final View.OnClickListener onFindPlanClick;

  public final View.OnClickListener onFooterClick;

  public final View.OnClickListener onCardFirstClick;

  public final View.OnClickListener onPriceClick;

  public final View.OnClickListener onHelpClick;

  public final View.OnClickListener onValueClick;

  /**
   * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x8. Bit 0x1
   * is the toolbar, 0x2 the loading LiveData, 0x4 the view model, and 0x8 a full refresh.
   */
  public long dirtyFlags = -1L;

  static {
    // Sized for all 37 slots of the bindings array that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(37);
    // The include tags are found inside the view at slot 0. Their bindings land at slots 12 and
    // 13, which the private constructor casts to ToolbarLayoutBinding and ProgressLayoutBinding.
    sIncludes.setIncludes(0, new String[] {"toolbar_layout", "progress_layout_with_message"}, new int[] {12, 13}, new int[] {R.layout.toolbar_layout, R.layout.progress_layout_with_message});
    // Views found by resource id take slots 14 to 36. Slots 1 to 11 hold the tagged views that
    // back the bound fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.svHome, 14);
    sViewsWithIds.put(R.id.clHome, 15);
    sViewsWithIds.put(R.id.tvFindPlan, 16);
    sViewsWithIds.put(R.id.tvTopUp, 17);
    sViewsWithIds.put(R.id.cvAllInclusive, 18);
    sViewsWithIds.put(R.id.tvInclusiveTitle, 19);
    sViewsWithIds.put(R.id.cvDataOnly, 20);
    sViewsWithIds.put(R.id.tvDataOnly, 21);
    sViewsWithIds.put(R.id.clOrangeInfo, 22);
    sViewsWithIds.put(R.id.tvWhatEsim, 23);
    sViewsWithIds.put(R.id.cvEsim, 24);
    sViewsWithIds.put(R.id.tvEsimDetail, 25);
    sViewsWithIds.put(R.id.tvWhatTopUp, 26);
    sViewsWithIds.put(R.id.cvTopUpInfo, 27);
    sViewsWithIds.put(R.id.tvChooseOrange, 28);
    sViewsWithIds.put(R.id.cvCustomer, 29);
    sViewsWithIds.put(R.id.tvNumber, 30);
    sViewsWithIds.put(R.id.tvMillion, 31);
    sViewsWithIds.put(R.id.cvBestNetwork, 32);
    sViewsWithIds.put(R.id.tvBest, 33);
    sViewsWithIds.put(R.id.tvNetwork, 34);
    sViewsWithIds.put(R.id.tvNeedHelp, 35);
    sViewsWithIds.put(R.id.tvContact, 36);
  }

  /**
   * mapBindings walks the root view once and returns a 37-slot array with each view or include
   * binding at its index.
   */
  public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }

  private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 3, matching ids 0, 1 and 2 handled in onFieldChange.
    super(bindingComponent, root, 3
        , (AppCompatButton) bindings[11]
        , (ConstraintLayout) bindings[15]
        , (ConstraintLayout) bindings[22]
        , (CardView) bindings[18]
        , (CardView) bindings[32]
        , (CardView) bindings[29]
        , (CardView) bindings[20]
        , (CardView) bindings[24]
        , (CardView) bindings[1]
        , (CardView) bindings[2]
        , (CardView) bindings[27]
        , (NestedScrollView) bindings[14]
        , (ToolbarLayoutBinding) bindings[12]
        , (AppCompatTextView) bindings[33]
        , (AppCompatTextView) bindings[28]
        , (AppCompatTextView) bindings[36]
        , (AppCompatTextView) bindings[21]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[25]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[19]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[31]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[35]
        , (AppCompatTextView) bindings[34]
        , (AppCompatTextView) bindings[30]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[23]
        , (AppCompatTextView) bindings[26]);
    // Clears the tags that marked these views for lookup, now that they are resolved into fields.
    this.actionButton.setTag(null);
    this.cardFirst.setTag(null);
    this.cardSecond.setTag(null);
    // The root coordinator sits at slot 0 and is not kept in a field.
    CoordinatorLayout rootLayout = (CoordinatorLayout)bindings[0];
    rootLayout.setTag(null);
    this.progressLayout = (ProgressLayoutBinding)bindings[13];
    if (this.progressLayout != null) {
      // setContainedBinding links the include to this binding so it can be driven from here.
      setContainedBinding(this.progressLayout);
    }
    // The super constructor stored the toolbar binding from slot 12, so it is read back from the
    // field.
    ViewDataBinding toolbarBinding = this.toolbarLayout;
    if (toolbarBinding != null) {
      setContainedBinding(toolbarBinding);
    }
    this.priceText.setTag(null);
    this.detailText.setTag(null);
    this.labelText.setTag(null);
    this.valueText.setTag(null);
    this.footerText.setTag(null);
    this.helpText.setTag(null);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root under the data binding tag key, so a lookup from the root
    // view can return it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Each handler carries a source id from 1 to 11 that onClick switches on. The id decides the
    // event, not the field name: for example, onPriceClick has id 1 and fires refreshEvent.
    this.onAllInclusiveClick = new ClickHandler(this, 2);
    this.onDataOnlyClick = new ClickHandler(this, 10);
    this.onDescriptionClick = new ClickHandler(this, 6);
    this.onTopUpClick = new ClickHandler(this, 5);
    this.onActionClick = new ClickHandler(this, 11);
    this.onFindPlanClick = new ClickHandler(this, 7);
    this.onFooterClick = new ClickHandler(this, 8);
    this.onCardFirstClick = new ClickHandler(this, 3);
    this.onPriceClick = new ClickHandler(this, 1);
    this.onHelpClick = new ClickHandler(this, 9);
    this.onValueClick = new ClickHandler(this, 4);
    // Marks everything dirty and schedules the first pass, so the listeners get attached and both
    // includes receive initial values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs. 0x8 alone already passes every mask in executeBindings (0x8 &
      // 0xe, 0x8 & 0x8 and 0x8 & 0xc are all nonzero), so no branch is skipped.
      dirtyFlags = 8;
    }
    this.toolbarLayout.invalidateAll();
    this.progressLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has any dirty bit, or if either include still has its
   * own.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    if (progressLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Passes the owner on to both includes, so any LiveData they observe follows the same lifecycle
   * as this binding.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
    progressLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Variable id 22 is the only one accepted. Any other id leaves state unchanged and returns
      // false.
      if (22 == variableId) {
        HomeViewModel viewModel = (HomeViewModel) variable;
        // Registers the view model as local field 2, so its change notifications reach
        // onFieldChange and set bit 0x4 again.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
          // Bit 0x4 makes the next pass reread the loading LiveData and hand the view model to the
          // toolbar. It does not re-set the click listeners, which bit 0x8 covers.
          dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
      }
      else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change from a registered source by its local field id. Each helper treats field id
    // 0 as a full change, sets its bit and returns true. Any other field id returns false.
    switch (localFieldId) {
      case 0 :
        return toolbarLayout((ToolbarLayoutBinding) object, fieldId);
      case 1 :
        return isLoading((SingleLiveEvent) object, fieldId);
      case 2 :
        return viewModel((HomeViewModel) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of all properties
  private boolean toolbarLayout(ToolbarLayoutBinding toolbarLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Runs when the loading LiveData registered as local field 1 emits. Bit 0x2 reruns only the
   * loading path.
   */
  private boolean isLoading(SingleLiveEvent isLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean viewModel(HomeViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears the bits under the lock. A change that arrives during the pass
      // sets fresh bits and schedules another pass, so it is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean viewModelIsLoading = null;
    LiveData viewModelRitem = null;
    // Read once into a local so every step in this pass sees the same view model, even if
    // setVariable runs in the meantime.
    BaseViewModel viewModel = mViewModel;
    boolean progressLayoutLoading = false;

    // Mask 0xe covers the loading, view model and full-refresh bits. Only the toolbar bit 0x1
    // skips this step.
    if ((dirtyFlags & 0xeL) != 0) {



            if (viewModel != null) {
              // read viewModel.isLoading
              viewModelRitem = viewModel.isLoading;
            }
        // Re-registers slot 1 on the current LiveData, or on null when there is no view model, so
        // replacing the view model stops updates from the old one.
        updateLiveDataRegistration(1, viewModelRitem);


        if (viewModelRitem != null) {
          // read viewModel.isLoading.getValue()
          viewModelIsLoading = (java.lang.Boolean) viewModelRitem.getValue();
        }


        // A null value, or a missing view model, leaves the flag false, so the progress include
        // gets false rather than null.
        if (viewModelIsLoading != null) {
          progressLayoutLoading = viewModelIsLoading;
        }
    }
    // Only a full refresh attaches the listeners, and since they are fixed objects one pass is
    // enough. For example, titleText gets the handler with id 5, which fires esimEvent.
    if ((dirtyFlags & 0x8L) != 0) {

      this.actionButton.setOnClickListener(this.onActionClick);
      this.cardFirst.setOnClickListener(this.onPriceClick);
      this.cardSecond.setOnClickListener(this.onAllInclusiveClick);
      this.descriptionText.setOnClickListener(this.onDescriptionClick);
      this.detailText.setOnClickListener(this.onDataOnlyClick);
      this.footerText.setOnClickListener(this.onFooterClick);
      this.helpText.setOnClickListener(this.onHelpClick);
      this.labelText.setOnClickListener(this.onFindPlanClick);
      this.priceText.setOnClickListener(this.onCardFirstClick);
      this.titleText.setOnClickListener(this.onTopUpClick);
      this.valueText.setOnClickListener(this.onValueClick);
    }
    // Mask 0xc runs on a new view model or a full refresh, but not on a loading change alone.
    if ((dirtyFlags & 0xcL) != 0) {

        this.toolbarLayout.setViewModel(viewModel);
    }
    // Uses the same mask as the read above, so progressLayoutLoading has always been computed when
    // this runs.
    if ((dirtyFlags & 0xeL) != 0) {

        this.progressLayout.setLoading(progressLayoutLoading);
    }
    // Runs the includes' own pending bindings now, after their variables were set above.
    executeBindingsOn(this.toolbarLayout);
    executeBindingsOn(this.progressLayout);
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Each case reads mViewModel once and does nothing when it is null. Otherwise it sets a null
    // value on one event. Ids 3 and 4 both fire dataPlansEvent, 5 and 6 both fire esimEvent, and 8
    // and 9 both fire infoEvent.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModel
        ui.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // Id 2 belongs to onAllInclusiveClick, which is attached to cardSecond.
          viewModel.allPlansEvent.setValue(null);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        ui.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.dataPlansEvent.setValue(null);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel
        ui.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.dataPlansEvent.setValue(null);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // viewModel
        ui.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.esimEvent.setValue(null);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // viewModel
        ui.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.esimEvent.setValue(null);
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        // viewModel
        ui.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.topUpEvent.setValue(null);
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        // viewModel
        ui.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.infoEvent.setValue(null);
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        // viewModel
        ui.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.infoEvent.setValue(null);
        }
        break;
      }
      case 10: {
        // localize variables for thread safety
        // viewModel
        ui.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // Id 10 belongs to onDataOnlyClick on detailText and fires helpEvent.
          viewModel.helpEvent.setValue(null);
        }
        break;
      }
      case 11: {
        // localize variables for thread safety
        // viewModel
        ui.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // Id 11 belongs to the handler attached to actionButton.
          viewModel.contactEvent.setValue(null);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModel
        ui.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // Id 1 belongs to onPriceClick, which is attached to cardFirst.
          viewModel.refreshEvent.setValue(null);
        }
        break;
      }
    }
  }
}
