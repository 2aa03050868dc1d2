/*
 * Inflates each layout in a fixed table through DataBindingUtil inside one Robolectric activity.
 * For each layout it checks three things: the exact binding class produced, that every final view
 * or nested-binding field the binding holds is set, and that the root view leads back to the same
 * binding. The table pairs layout ids with the expected classes, and the one test walks it in
 * order, naming the layout in every assertion message.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.orange.esimfortravelers.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout the data-binding mapper knows inflates into its binding class, with every bound view (activity_home: HomeActivity, in StartTest). */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {
    /**
     * Each row is a layout resource id followed by the binding class its inflation must produce
     * exactly. Some rows expect an Impl class, so a layout whose binding has a generated
     * implementation must name that implementation here.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_splash, BottomBarBinding.class},
            {R.layout.country_item, CountryItemBinding.class},
            {R.layout.dialog_custom_prompt, ActionTextBinding.class},
            {R.layout.dialog_select_language, LanguageDialogBinding.class},
            {R.layout.document_capture_intro_fragment, ScanIntroBinding.class},
            {R.layout.document_capture_tour_fragment, CaptureTourBinding.class},
            {R.layout.document_info_fragment, KycFormBinding.class},
            {R.layout.document_scanner_fragment, MorphoCaptureBinding.class},
            {R.layout.expandable_child_item, StateItemBinding.class},
            {R.layout.expandable_parent_item, CountryRowBinding.class},
            {R.layout.fragment_about, PlanTabsBinding.class},
            {R.layout.fragment_account, AccountBinding.class},
            {R.layout.fragment_active_plan, PlanListBinding.class},
            {R.layout.fragment_change_acc_details, AccountSettingsBinding.class},
            {R.layout.fragment_destination, SelectDestinationBinding.class},
            {R.layout.fragment_esim_activation, EsimActivationBindingImpl.class},
            {R.layout.fragment_esim_confirmation, EsimConfirmationBinding.class},
            {R.layout.fragment_esim_info, AdvantagesBinding.class},
            {R.layout.fragment_forgot_password, EmailEntryBinding.class},
            {R.layout.fragment_help_section, CountryStateBinding.class},
            {R.layout.fragment_home, HomeFragmentBinding.class},
            {R.layout.fragment_login, LoginActivityBinding.class},
            {R.layout.fragment_more_info, MainTabsBinding.class},
            {R.layout.fragment_my_esim_detail, PaymentSummaryBinding3.class},
            {R.layout.fragment_my_plan, PlanSelectionBinding.class},
            {R.layout.fragment_payment, PaymentBinding.class},
            {R.layout.fragment_payment_receipt, PaymentSummaryBinding.class},
            {R.layout.fragment_payment_summary, PaymentSummaryBinding2.class},
            {R.layout.fragment_pincode, EsimPinBindingImpl.class},
            {R.layout.fragment_plan, PlanFilterBinding.class},
            {R.layout.fragment_plan_detail, PlanDetailsBinding2.class},
            {R.layout.fragment_purchase_history, AccountHistoryBinding.class},
            {R.layout.fragment_qr_code, AccountQrBinding.class},
            {R.layout.fragment_sign_up, SignUpBinding.class},
            {R.layout.fragment_sign_up_success, SignUpSuccessBinding.class},
            {R.layout.fragment_splash, BottomImageBinding.class},
            {R.layout.fragment_top_up, ActivityTopUpBindingImpl.class},
            {R.layout.fragment_top_up_payment_summary, TopUpPaymentSummaryBinding.class},
            {R.layout.fragment_topup_detail, TopUpDetailBinding.class},
            {R.layout.fragment_topup_info, HelpBinding.class},
            {R.layout.fragment_topup_parent, ProgressOverlayBinding.class},
            {R.layout.fragment_validate_user, ValidateUserBinding.class},
            {R.layout.item_active_plan, PaymentOfferBinding.class},
            {R.layout.item_carousel, PlanTitleBinding.class},
            {R.layout.item_document_info, IconLabelBinding.class},
            {R.layout.item_esim_adavantages, NumberItemBinding.class},
            {R.layout.item_image_carousel, ImageCardBinding.class},
            {R.layout.item_plan_top_up, PlanSummaryBinding.class},
            {R.layout.item_purchase_history, PaymentHistoryItemBinding.class},
            {R.layout.item_ques_ans, PriceInfoItemBinding.class},
            {R.layout.item_section_header, PlanHeaderBinding2.class},
            {R.layout.item_stage, StepHeaderBinding.class},
            {R.layout.layout_change_email, LoginFormBinding.class},
            {R.layout.layout_change_password, PasswordFormBinding.class},
            {R.layout.layout_esim_download_progress, ProgressMessageBinding.class},
            {R.layout.layout_plan_stages, PlanStepsBinding.class},
            {R.layout.layout_stepper, StepViewBinding2.class},
            {R.layout.liveliness_check_fragment, FaceScanBinding.class},
            {R.layout.liveliness_check_tour_fragment, LivenessTourBinding.class},
            {R.layout.payment_terms_bottom_sheet, ActionButtonsBinding.class},
            {R.layout.progress_layout_with_message, AnimatedMessageBinding.class},
            {R.layout.terms_condition_bottom_sheet, EsimPlanDetailsBinding.class},
            {R.layout.toolbar_layout, ToolbarBinding.class},
    };

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithEveryBoundView() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        // The app theme is applied before any inflation so that themed attributes in the layouts
        // resolve.
        activity.setTheme(R.style.AppTheme);
        FrameLayout parent = new FrameLayout(activity);
        // A real parent attached to the activity gives inflation a ViewGroup to take layout params
        // from.
        activity.setContentView(parent);
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Object[] layout : LAYOUTS) {
            // The resource entry name serves as the assertion message, so a failure names the
            // layout rather than a bare integer id.
            String name = activity.getResources().getResourceEntryName((Integer) layout[0]);
            // Passing false for attachToParent keeps each root out of the parent, so the same
            // FrameLayout serves every layout without accumulating children.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], parent, false);
            // A null binding would mean the mapper does not know this layout as a data-binding
            // layout.
            assertNotNull(name, binding);
            // The comparison is on the exact class, so a subclass or a base class of the expected
            // binding fails.
            assertEquals(name, layout[1], binding.getClass());
            // Walks from the concrete binding class up to, but not including, ViewDataBinding, so
            // fields declared on generated parent classes (an Impl's base binding) are checked as
            // well. The loop ends because every binding returned here extends ViewDataBinding.
            for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    // Both views and nested bindings from included layouts count as bound fields.
                    boolean bound = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    // Only final instance fields are checked, the ones the binding fills once at
                    // construction; non-final fields and static fields are skipped.
                    if (bound && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                        // Generated fields need not be public, so reflection access is opened
                        // before reading them.
                        field.setAccessible(true);
                        assertNotNull(name + ": " + field.getName(), field.get(binding));
                    }
                }
            }
            // The binding must be retrievable from its root view, which shows the root was tagged
            // with this very instance during inflation.
            assertEquals(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }
}
