/*
 * Binds an identity-document review screen to a DocumentIntroViewModel. The passport fields in its
 * scanItems observable fill seven included caption rows, and its isLoading LiveData drives an
 * included progress layout. A navigation helper's stepEnabled LiveData drives the plan stages
 * view, and the main button posts on finishEvent. Eleven included bindings are contained here, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * all of them. Changes reach mDirtyFlags through setVariable (bit 0x4000), onFieldChange (bit 1
 * shifted left by the local field id) and invalidateAll (bit 0x8000). executeBindings reads those
 * flags once, re-registers observables from the current view model, and updates only the views
 * whose masks match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.orange.esimfortravelers.R;

import app.kyc.DocumentIntroViewModel;
import app.listener.ClickHandler;
import document.PassportInfo;
import app.base.NavigationHelper;

public class KycFormBinding extends ScreenBindingBase implements ClickHandler.ClickCallback {
    private final CaptionBinding itemBirthDate;
    private final CaptionBinding itemDocumentNumber;
    private final CaptionBinding itemDocumentType;
    private final CaptionBinding itemFirstName;
    private final CaptionBinding itemGender;
    private final CaptionBinding itemLastName;
    private final CaptionBinding itemNationality;
    private final StepperLayoutBinding layoutPlanStages;
    private final StepViewBinding layoutStepper;
    private final ConstraintLayout documentInfoLayout;
    private final FrameLayout stepperContainer;
    private final ToolbarLayoutBinding toolbarLayout;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0 to 14 mirror the local field ids handled in onFieldChange, and bit 15 (0x8000) marks
     * a full invalidation. executeBindings also sets bits 16 to 29, but only on its local copy.
     */
    public long mDirtyFlags;
    public final ProgressLayoutBinding incProgress;
    public final View.OnClickListener mCallback3;

    static {
        // There are 22 binding slots in total. The root (slot 0) includes the progress and toolbar
        // layouts as slots 4 and 5. The document info layout (slot 1) includes seven caption rows
        // as slots 8 to 14. The stepper container (slot 2) includes the two stepper layouts as
        // slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"progress_layout_with_message", "toolbar_layout"}, new int[]{4, 5}, new int[]{R.layout.progress_layout_with_message, R.layout.toolbar_layout});
        sIncludes.setIncludes(1, new String[]{"item_document_info", "item_document_info", "item_document_info", "item_document_info", "item_document_info", "item_document_info", "item_document_info"}, new int[]{8, 9, 10, 11, 12, 13, 14}, new int[]{R.layout.item_document_info, R.layout.item_document_info, R.layout.item_document_info, R.layout.item_document_info, R.layout.item_document_info, R.layout.item_document_info, R.layout.item_document_info});
        sIncludes.setIncludes(2, new String[]{"layout_stepper", "layout_plan_stages"}, new int[]{6, 7}, new int[]{R.layout.layout_stepper, R.layout.layout_plan_stages});
        sViewsWithIds = new SparseIntArray();
        // Plain views get slots 15 to 21 by id. Slot 3, the main button, is not in this map.
        sViewsWithIds.put(R.id.svDocumentInfo, 15);
        sViewsWithIds.put(R.id.ivIdentity, 16);
        sViewsWithIds.put(R.id.tvIdentity, 17);
        sViewsWithIds.put(R.id.identityBarrier, 18);
        sViewsWithIds.put(R.id.ivSuggestion, 19);
        sViewsWithIds.put(R.id.tvSuggestion, 20);
        sViewsWithIds.put(R.id.buttonsLayout, 21);
    }

    public KycFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private KycFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed to the base constructor lines up with local field ids 0 to 14 in
        // onFieldChange. The caption rows come from these slots: first name 8, last name 9,
        // nationality 10, gender 11, birth date 12, document type 13, document number 14.
        super(bindingComponent, root, 15, (AppCompatButton) bindings[3], (ConstraintLayout) bindings[21], (CaptionBinding) bindings[12], (CaptionBinding) bindings[14], (CaptionBinding) bindings[13], (CaptionBinding) bindings[8], (CaptionBinding) bindings[11], (Barrier) bindings[18], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[19], (CaptionBinding) bindings[9], (CaptionBinding) bindings[10], (StepperLayoutBinding) bindings[7], (ConstraintLayout) bindings[1], (StepViewBinding) bindings[6], (FrameLayout) bindings[2], (NestedScrollView) bindings[15], (ToolbarLayoutBinding) bindings[5], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[20]);
        this.itemBirthDate = caption1;
        this.itemDocumentNumber = caption2;
        this.itemDocumentType = caption3;
        this.itemFirstName = caption4;
        this.itemGender = caption5;
        this.itemLastName = caption6;
        this.itemNationality = caption7;
        this.layoutPlanStages = stepperLayout;
        this.layoutStepper = stepView;
        this.documentInfoLayout = layout;
        this.stepperContainer = frameLayout;
        this.toolbarLayout = toolbarBinding;
        CoordinatorLayout coordinatorLayout;
        // Every bit stays set until invalidateAll at the end of the constructor overwrites the
        // flags with 0x8000.
        this.mDirtyFlags = -1;
        this.button.setTag((Object) null);
        // Each included binding gets this binding as its container. A rebind it requests is then
        // routed through this binding and flushed by executeBindingsOn.
        setContainedBinding(this.itemBirthDate);
        setContainedBinding(this.itemDocumentNumber);
        setContainedBinding(this.itemDocumentType);
        setContainedBinding(this.itemFirstName);
        setContainedBinding(this.itemGender);
        setContainedBinding(this.itemLastName);
        this.incProgress = (ProgressLayoutBinding) bindings[4];
        setContainedBinding(this.incProgress);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag((Object) null);
        setContainedBinding(this.itemNationality);
        setContainedBinding(this.layoutPlanStages);
        this.documentInfoLayout.setTag((Object) null);
        setContainedBinding(this.layoutStepper);
        this.stepperContainer.setTag((Object) null);
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Only one click handler exists, so onClick never needs to tell sources apart.
        this.mCallback3 = new ClickHandler(this, 1);
        // This call must come after all included bindings are assigned, because invalidateAll
        // calls each of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the lock. The included bindings are then asked one by
        // one outside it, and the first with pending work ends the check with true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.incProgress.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.layoutStepper.hasPendingBindings()) {
            return true;
        }
        if (this.layoutPlanStages.hasPendingBindings()) {
            return true;
        }
        if (this.itemFirstName.hasPendingBindings()) {
            return true;
        }
        if (this.itemLastName.hasPendingBindings()) {
            return true;
        }
        if (this.itemNationality.hasPendingBindings()) {
            return true;
        }
        if (this.itemGender.hasPendingBindings()) {
            return true;
        }
        if (this.itemBirthDate.hasPendingBindings()) {
            return true;
        }
        if (this.itemDocumentType.hasPendingBindings()) {
            return true;
        }
        if (this.itemDocumentNumber.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one step means a change that arrives during this pass sets
            // new bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DocumentIntroViewModel viewModel = this.viewModel;
        String gender;
        String nationality;
        String docNumber;
        String docType;
        int lastNameIsNull;
        int genderIsNull;
        int nationalityIsNull;
        int firstNameIsNull;
        int docNumberIsNull;
        Boolean stepEnabled;
        String firstName;
        boolean isLoadingValue;
        int docTypeIsNull;
        int dateOfBirthIsNull;
        String lastName;
        String dateOfBirth;
        // 0xd206 is the union of every mask used below: full invalidation 0x8000, view model
        // 0x4000, isLoading 0x1000, stepEnabled 0x200, navigation helper 0x4 and scanItems 0x2.
        // When none of these is set, every value falls back to null, zero or false.
        if ((0xd206L & dirtyFlags) != 0L) {
            // The passport text is recomputed when scanItems changed, when the view model was
            // replaced, or when everything was invalidated.
            long scanItemsDirty = dirtyFlags & 0xc002L;
            if (scanItemsDirty != 0L) {
                androidx.databinding.ObservableField scanItems;
                if (viewModel != null) {
                    scanItems = viewModel.scanItems;
                } else {
                    scanItems = null;
                }
                // Registers the current view model's scanItems as local field 1, replacing any
                // earlier registration, so a later change to it sets bit 0x2. Passing null clears
                // the registration.
                updateRegistration(1, scanItems);
                PassportInfo passportInfo;
                if (scanItems != null) {
                    passportInfo = (PassportInfo) scanItems.get();
                } else {
                    passportInfo = null;
                }
                // A missing view model, scanItems or PassportInfo leaves every field null, and the
                // text block later shows each one as an empty string.
                if (passportInfo != null) {
                    lastName = passportInfo.surname;
                    gender = passportInfo.sex;
                    nationality = passportInfo.nationality;
                    dateOfBirth = passportInfo.dateOfBirth;
                    docNumber = passportInfo.documentNumber;
                    docType = passportInfo.documentType;
                    firstName = passportInfo.givenNames;
                } else {
                    gender = null;
                    nationality = null;
                    dateOfBirth = null;
                    docNumber = null;
                    docType = null;
                    firstName = null;
                    lastName = null;
                }
                // The null checks are kept as 0 or 1 ints, so the text block below can substitute
                // empty strings without reading the passport again.
                lastNameIsNull = lastName == null ? 1 : 0;
                genderIsNull = gender == null ? 1 : 0;
                nationalityIsNull = nationality == null ? 1 : 0;
                firstNameIsNull = firstName == null ? 1 : 0;
                if (scanItemsDirty != 0L) {
                    // Each field adds one of a pair of bits to the local flags, the higher bit
                    // when the value is null: last name 1<<23 or 1<<22, gender 1<<25 or 1<<24,
                    // nationality 1<<29 or 1<<28, first name 1<<21 or 1<<20. Example: a null
                    // surname and a set gender add 0x800000 and 0x1000000.
                    dirtyFlags |= lastNameIsNull != 0 ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0xc002L) != 0L) {
                    dirtyFlags |= genderIsNull != 0 ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0xc002L) != 0L) {
                    dirtyFlags |= nationalityIsNull != 0 ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0xc002L) != 0L) {
                    dirtyFlags |= firstNameIsNull != 0 ? 2097152L : 1048576L;
                }
                if (dateOfBirth == null) {
                    dateOfBirth = null;
                }
                if (docNumber == null) {
                    docNumber = null;
                }
                if (docType == null) {
                    docType = null;
                }
                dateOfBirthIsNull = dateOfBirth == null ? 1 : 0;
                docNumberIsNull = docNumber == null ? 1 : 0;
                docTypeIsNull = docType == null ? 1 : 0;
                if ((dirtyFlags & 0xc002L) != 0L) {
                    // The same pairing is used for birth date (1<<17 or 1<<16), document number
                    // (1<<27 or 1<<26) and document type (1<<19 or 1<<18).
                    dirtyFlags |= dateOfBirthIsNull != 0 ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0xc002L) != 0L) {
                    dirtyFlags |= docNumberIsNull != 0 ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0xc002L) != 0L) {
                    dirtyFlags |= docTypeIsNull != 0 ? 524288L : 262144L;
                }
            } else {
                // The zero flags here mean no empty-string substitution. documentTextDirty is also
                // zero on this path, so the text block is skipped anyway.
                dateOfBirthIsNull = 0;
                gender = null;
                nationality = null;
                dateOfBirth = null;
                docNumber = null;
                docType = null;
                firstName = null;
                lastName = null;
                docTypeIsNull = 0;
                lastNameIsNull = 0;
                genderIsNull = 0;
                nationalityIsNull = 0;
                firstNameIsNull = 0;
                docNumberIsNull = 0;
            }
            // Stepper enabling is recomputed on a full invalidation, a new view model, a new
            // navigation helper (0x4) or a new stepEnabled value (0x200).
            if ((dirtyFlags & 0xc204L) != 0L) {
                NavigationHelper navigationHelper;
                if (viewModel != null) {
                    navigationHelper = viewModel.getNavigationHelper();
                } else {
                    navigationHelper = null;
                }
                // The helper is tracked as local field 2 and its stepEnabled LiveData as local
                // field 9. Both are re-pointed at the current view model's objects on every pass
                // through this block.
                updateRegistration(2, navigationHelper);
                LiveData stepEnabledData;
                if (navigationHelper != null) {
                    stepEnabledData = navigationHelper.stepEnabled;
                } else {
                    stepEnabledData = null;
                }
                updateLiveDataRegistration(9, stepEnabledData);
                if (stepEnabledData != null) {
                    // stepEnabled can stay null here and is passed on as null.
                    stepEnabled = (Boolean) stepEnabledData.getValue();
                } else {
                    stepEnabled = null;
                }
            } else {
                stepEnabled = null;
            }
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                } else {
                    isLoading = null;
                }
                // A LiveData registration is only observed once a lifecycle owner is set; see
                // setLifecycleOwner.
                updateLiveDataRegistration(12, isLoading);
                Boolean isLoadingBoxed;
                if (isLoading != null) {
                    isLoadingBoxed = (Boolean) isLoading.getValue();
                } else {
                    isLoadingBoxed = null;
                }
                // A missing LiveData or a null value counts as not loading.
                if (isLoadingBoxed != null) {
                    isLoadingValue = isLoadingBoxed;
                } else {
                    isLoadingValue = false;
                }
            } else {
                isLoadingValue = false;
            }
        } else {
            isLoadingValue = false;
            firstName = null;
            gender = null;
            nationality = null;
            dateOfBirth = null;
            docNumber = null;
            docType = null;
            stepEnabled = null;
            dateOfBirthIsNull = 0;
            lastName = null;
            docTypeIsNull = 0;
            lastNameIsNull = 0;
            genderIsNull = 0;
            nationalityIsNull = 0;
            firstNameIsNull = 0;
            docNumberIsNull = 0;
        }
        // Mask 0xc002 means the subtitles change only when scanItems, the view model or a full
        // invalidation is pending. Every other path leaves them untouched.
        long documentTextDirty = 0xc002L & dirtyFlags;
        String nationalityText;
        if (documentTextDirty != 0L) {
            // Missing document fields are shown as empty text
            if (dateOfBirthIsNull != 0) {
                dateOfBirth = "";
            }
            if (docTypeIsNull != 0) {
                docType = "";
            }
            if (firstNameIsNull != 0) {
                firstName = "";
            }
            if (lastNameIsNull != 0) {
                lastName = "";
            }
            if (genderIsNull != 0) {
                gender = "";
            }
            if (docNumberIsNull != 0) {
                docNumber = "";
            }
            // Example: a passport with a null nationality and set given names shows an empty
            // nationality row and the given names unchanged.
            nationalityText = nationalityIsNull != 0 ? "" : nationality;
        } else {
            firstName = null;
            gender = null;
            lastName = null;
            nationalityText = null;
            docNumber = null;
            docType = null;
            dateOfBirth = null;
        }
        // Set on a full invalidation only: click listener, titles and fixed stepper state
        if ((0x8000L & dirtyFlags) != 0L) {
            this.button.setOnClickListener(this.mCallback3);
            this.itemBirthDate.setTitle(getRoot().getResources().getString(R.string.kyc_birth_date));
            this.itemDocumentNumber.setTitle(getRoot().getResources().getString(R.string.kyc_document_number));
            this.itemDocumentType.setTitle(getRoot().getResources().getString(R.string.kyc_document_type));
            this.itemFirstName.setTitle(getRoot().getResources().getString(R.string.kyc_first_name));
            this.itemGender.setTitle(getRoot().getResources().getString(R.string.kyc_gender));
            this.itemLastName.setTitle(getRoot().getResources().getString(R.string.kyc_last_name));
            this.itemNationality.setTitle(getRoot().getResources().getString(R.string.kyc_nationality));
            this.layoutPlanStages.setStepIndex(2);
            this.layoutStepper.setActive(Boolean.TRUE);
        }
        if (documentTextDirty != 0L) {
            this.itemBirthDate.setSubtitle(dateOfBirth);
            this.itemDocumentNumber.setSubtitle(docNumber);
            this.itemDocumentType.setSubtitle(docType);
            this.itemFirstName.setSubtitle(firstName);
            this.itemGender.setSubtitle(gender);
            this.itemLastName.setSubtitle(lastName);
            this.itemNationality.setSubtitle(nationalityText);
        }
        // Example: an isLoading change alone sets the flags to 0x1000. It passes the outer 0xd206
        // test, the scanItems and stepper blocks are skipped, and only the progress layout is
        // updated.
        if ((0xd000L & dirtyFlags) != 0L) {
            this.incProgress.setLoading(isLoadingValue);
        }
        // This is skipped when only scanItems or isLoading changed, so the null stepEnabled left
        // by the outer default is not pushed in those cases.
        if ((0xc204L & dirtyFlags) != 0L) {
            this.layoutPlanStages.setStepEnabled(stepEnabled);
        }
        // The toolbar receives the view model only when it was replaced or on a full invalidation.
        if ((dirtyFlags & 0xc000L) != 0L) {
            this.toolbarLayout.setViewModel(viewModel);
        }
        // The included bindings are flushed after the setters above, so values pushed to them in
        // this pass are applied in the same pass.
        executeBindingsOn(this.incProgress);
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.layoutStepper);
        executeBindingsOn(this.layoutPlanStages);
        executeBindingsOn(this.itemFirstName);
        executeBindingsOn(this.itemLastName);
        executeBindingsOn(this.itemNationality);
        executeBindingsOn(this.itemGender);
        executeBindingsOn(this.itemBirthDate);
        executeBindingsOn(this.itemDocumentType);
        executeBindingsOn(this.itemDocumentNumber);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by 0x8000. Every
            // mask in executeBindings includes 0x8000, so the next pass recomputes everything and
            // also sets the fixed titles, stepper state and listener.
            this.mDirtyFlags = 32768L;
        }
        // The included bindings are invalidated too, so their views are rebuilt when
        // executeBindingsOn reaches them.
        this.incProgress.invalidateAll();
        this.toolbarLayout.invalidateAll();
        this.layoutStepper.invalidateAll();
        this.layoutPlanStages.invalidateAll();
        this.itemFirstName.invalidateAll();
        this.itemLastName.invalidateAll();
        this.itemNationality.invalidateAll();
        this.itemGender.invalidateAll();
        this.itemBirthDate.invalidateAll();
        this.itemDocumentType.invalidateAll();
        this.itemDocumentNumber.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to every included binding, so their LiveData-backed values are
        // observed under the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.incProgress.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.layoutStepper.setLifecycleOwner(lifecycleOwner);
        this.layoutPlanStages.setLifecycleOwner(lifecycleOwner);
        this.itemFirstName.setLifecycleOwner(lifecycleOwner);
        this.itemLastName.setLifecycleOwner(lifecycleOwner);
        this.itemNationality.setLifecycleOwner(lifecycleOwner);
        this.itemGender.setLifecycleOwner(lifecycleOwner);
        this.itemBirthDate.setLifecycleOwner(lifecycleOwner);
        this.itemDocumentType.setLifecycleOwner(lifecycleOwner);
        this.itemDocumentNumber.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = false;
        // Only variable 22 is accepted. Any other id returns false and changes no state.
        if (22 != variableId) {
            return z;
        }
        DocumentIntroViewModel documentIntroViewModel = (DocumentIntroViewModel) variable;
        // The view model is tracked as local field 14, so both replacing it and a whole-object
        // change reported by it set 0x4000.
        updateRegistration(14, documentIntroViewModel);
        this.viewModel = documentIntroViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(22);
        requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = true;
        // For each local field id n from 0 to 14, fieldId 0 sets bit 1<<n and returns true, and
        // any other fieldId returns false without marking. Example: local field 9 (stepEnabled)
        // sets 0x200, which only the 0xc204 stepper block and the outer 0xd206 test react to. Ids
        // above 14 return false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                } else {
                    z = false;
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The click does nothing while no view model is set, and sourceId is not checked.
        DocumentIntroViewModel viewModel = this.viewModel;
        boolean z = false;
        if (viewModel != null) {
            z = true;
        }
        if (z) {
            viewModel.finishEvent.setValue(null);
        }
    }
}
