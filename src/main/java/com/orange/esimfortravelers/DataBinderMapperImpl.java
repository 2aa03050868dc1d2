/*
 * Turns layout references into data-binding objects for this app's layouts, and turns binding
 * variable ids back into names. A static table maps each R.layout value to an internal code from 1
 * to 64. getDataBinder looks up that code, checks the root view's tag against the one expected
 * "layout/<name>_0" string, and constructs the matching binding class. getLayoutId runs the other
 * way, from a tag string back to an R.layout value, by reflecting on R.layout fields.
 * convertBrIdToString reads a second static table of variable names. Both tables are filled once
 * in static initializers and are only read afterwards.
 */
package com.orange.esimfortravelers;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import json.adapter.MessageBuilder;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.TopUpDetailBinding;
import app.ui.binding.PlanListBinding;
import app.ui.binding.PaymentBinding;
import app.ui.binding.LoginFormBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.HelpBinding;
import app.ui.binding.AccountSettingsBinding;
import app.ui.binding.PaymentSummaryBinding;
import app.ui.binding.PasswordFormBinding;
import app.ui.binding.BottomBarBinding;
import app.ui.binding.ProgressOverlayBinding;
import app.ui.binding.SelectDestinationBinding;
import app.ui.binding.PaymentSummaryBinding2;
import app.ui.binding.ProgressMessageBinding;
import app.ui.binding.ValidateUserBinding;
import app.ui.binding.EsimActivationBindingImpl;
import app.ui.binding.EsimPinBindingImpl;
import app.ui.binding.PlanStepsBinding;
import app.ui.binding.ActionTextBinding;
import app.ui.binding.PaymentOfferBinding;
import app.ui.binding.EsimConfirmationBinding;
import app.ui.binding.PlanFilterBinding;
import app.ui.binding.StepViewBinding2;
import app.ui.binding.LanguageDialogBinding;
import app.ui.binding.PlanTitleBinding;
import app.ui.binding.AdvantagesBinding;
import app.ui.binding.PlanDetailsBinding2;
import app.ui.binding.FaceScanBinding;
import app.ui.binding.ScanIntroBinding;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.EmailEntryBinding;
import app.ui.binding.AccountHistoryBinding;
import app.ui.binding.NumberItemBinding;
import app.ui.binding.LivenessTourBinding;
import app.ui.binding.CaptureTourBinding;
import app.ui.binding.CountryStateBinding;
import app.ui.binding.AccountQrBinding;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.ActionButtonsBinding;
import app.ui.binding.KycFormBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.SignUpBinding;
import app.ui.binding.PlanSummaryBinding;
import app.ui.binding.AnimatedMessageBinding;
import app.ui.binding.MorphoCaptureBinding;
import app.ui.binding.LoginActivityBinding;
import app.ui.binding.SignUpSuccessBinding;
import app.ui.binding.PaymentHistoryItemBinding;
import app.ui.binding.EsimPlanDetailsBinding;
import app.ui.binding.StateItemBinding;
import app.ui.binding.BottomImageBinding;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.PriceInfoItemBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.CountryRowBinding;
import app.ui.binding.ActivityTopUpBindingImpl;
import app.ui.binding.PaymentSummaryBinding3;
import app.ui.binding.PlanHeaderBinding2;
import app.ui.binding.PlanTabsBinding;
import app.ui.binding.TopUpPaymentSummaryBinding;
import app.ui.binding.PlanSelectionBinding;
import app.ui.binding.StepHeaderBinding;
import app.ui.binding.AccountBinding;
import app.ui.binding.CountryItemBinding;

/**
 * Every public method overrides a DataBinderMapper method, so callers reach them through that base
 * type. For a layout id that is not in the table, the binder methods return null instead of
 * throwing, and getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key. The lookups below
   * treat any value that is not above 0 as "layout not handled here", so 0 must never be used as a
   * real code.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_COUNTRYITEM = 3;

  private static final int LAYOUT_DIALOGCUSTOMPROMPT = 4;

  private static final int LAYOUT_DIALOGSELECTLANGUAGE = 5;

  private static final int LAYOUT_DOCUMENTCAPTUREINTROFRAGMENT = 6;

  private static final int LAYOUT_DOCUMENTCAPTURETOURFRAGMENT = 7;

  private static final int LAYOUT_DOCUMENTINFOFRAGMENT = 8;

  private static final int LAYOUT_DOCUMENTSCANNERFRAGMENT = 9;

  private static final int LAYOUT_EXPANDABLECHILDITEM = 10;

  private static final int LAYOUT_EXPANDABLEPARENTITEM = 11;

  private static final int LAYOUT_FRAGMENTABOUT = 12;

  private static final int LAYOUT_FRAGMENTACCOUNT = 13;

  private static final int LAYOUT_FRAGMENTACTIVEPLAN = 14;

  private static final int LAYOUT_FRAGMENTCHANGEACCDETAILS = 15;

  private static final int LAYOUT_FRAGMENTDESTINATION = 16;

  private static final int LAYOUT_FRAGMENTESIMACTIVATION = 17;

  private static final int LAYOUT_FRAGMENTESIMCONFIRMATION = 18;

  private static final int LAYOUT_FRAGMENTESIMINFO = 19;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 20;

  private static final int LAYOUT_FRAGMENTHELPSECTION = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTLOGIN = 23;

  private static final int LAYOUT_FRAGMENTMOREINFO = 24;

  private static final int LAYOUT_FRAGMENTMYESIMDETAIL = 25;

  private static final int LAYOUT_FRAGMENTMYPLAN = 26;

  private static final int LAYOUT_FRAGMENTPAYMENT = 27;

  private static final int LAYOUT_FRAGMENTPAYMENTRECEIPT = 28;

  private static final int LAYOUT_FRAGMENTPAYMENTSUMMARY = 29;

  private static final int LAYOUT_FRAGMENTPINCODE = 30;

  private static final int LAYOUT_FRAGMENTPLAN = 31;

  private static final int LAYOUT_FRAGMENTPLANDETAIL = 32;

  private static final int LAYOUT_FRAGMENTPURCHASEHISTORY = 33;

  private static final int LAYOUT_FRAGMENTQRCODE = 34;

  private static final int LAYOUT_FRAGMENTSIGNUP = 35;

  private static final int LAYOUT_FRAGMENTSIGNUPSUCCESS = 36;

  private static final int LAYOUT_FRAGMENTSPLASH = 37;

  private static final int LAYOUT_FRAGMENTTOPUP = 38;

  private static final int LAYOUT_FRAGMENTTOPUPPAYMENTSUMMARY = 39;

  private static final int LAYOUT_FRAGMENTTOPUPDETAIL = 40;

  private static final int LAYOUT_FRAGMENTTOPUPINFO = 41;

  private static final int LAYOUT_FRAGMENTTOPUPPARENT = 42;

  private static final int LAYOUT_FRAGMENTVALIDATEUSER = 43;

  private static final int LAYOUT_ITEMACTIVEPLAN = 44;

  private static final int LAYOUT_ITEMCAROUSEL = 45;

  private static final int LAYOUT_ITEMDOCUMENTINFO = 46;

  private static final int LAYOUT_ITEMESIMADAVANTAGES = 47;

  private static final int LAYOUT_ITEMIMAGECAROUSEL = 48;

  private static final int LAYOUT_ITEMPLANTOPUP = 49;

  private static final int LAYOUT_ITEMPURCHASEHISTORY = 50;

  private static final int LAYOUT_ITEMQUESANS = 51;

  private static final int LAYOUT_ITEMSECTIONHEADER = 52;

  private static final int LAYOUT_ITEMSTAGE = 53;

  private static final int LAYOUT_LAYOUTCHANGEEMAIL = 54;

  private static final int LAYOUT_LAYOUTCHANGEPASSWORD = 55;

  private static final int LAYOUT_LAYOUTESIMDOWNLOADPROGRESS = 56;

  private static final int LAYOUT_LAYOUTPLANSTAGES = 57;

  private static final int LAYOUT_LAYOUTSTEPPER = 58;

  private static final int LAYOUT_LIVELINESSCHECKFRAGMENT = 59;

  private static final int LAYOUT_LIVELINESSCHECKTOURFRAGMENT = 60;

  private static final int LAYOUT_PAYMENTTERMSBOTTOMSHEET = 61;

  private static final int LAYOUT_PROGRESSLAYOUTWITHMESSAGE = 62;

  private static final int LAYOUT_TERMSCONDITIONBOTTOMSHEET = 63;

  /**
   * 64 is the highest code and equals the number of puts in the static block. Adding a layout
   * means adding three things together: a constant 65, a put for it and a switch case in
   * getDataBinder. A code with no put is never reached, and a put with no case falls through to
   * return null.
   */
  private static final int LAYOUT_TOOLBARLAYOUT = 64;

  /**
   * Keys are R.layout values and values are the internal codes above. The initial capacity of 64
   * matches the 64 entries put below, so the array need not grow while the class loads. A key that
   * is not present reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Each put is keyed by the resource value and stores the internal code, so the table maps
    // resource to code and never code to resource. The puts run in the same order as the codes 1
    // to 64, which makes a missing or duplicated entry easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_item, LAYOUT_COUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_prompt, LAYOUT_DIALOGCUSTOMPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_language, LAYOUT_DIALOGSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_capture_intro_fragment, LAYOUT_DOCUMENTCAPTUREINTROFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_capture_tour_fragment, LAYOUT_DOCUMENTCAPTURETOURFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_info_fragment, LAYOUT_DOCUMENTINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_scanner_fragment, LAYOUT_DOCUMENTSCANNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_child_item, LAYOUT_EXPANDABLECHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_parent_item, LAYOUT_EXPANDABLEPARENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_plan, LAYOUT_FRAGMENTACTIVEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_acc_details, LAYOUT_FRAGMENTCHANGEACCDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_destination, LAYOUT_FRAGMENTDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_esim_activation, LAYOUT_FRAGMENTESIMACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_esim_confirmation, LAYOUT_FRAGMENTESIMCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_esim_info, LAYOUT_FRAGMENTESIMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_section, LAYOUT_FRAGMENTHELPSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_info, LAYOUT_FRAGMENTMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_esim_detail, LAYOUT_FRAGMENTMYESIMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_plan, LAYOUT_FRAGMENTMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_receipt, LAYOUT_FRAGMENTPAYMENTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_summary, LAYOUT_FRAGMENTPAYMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pincode, LAYOUT_FRAGMENTPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan, LAYOUT_FRAGMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_detail, LAYOUT_FRAGMENTPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_history, LAYOUT_FRAGMENTPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_success, LAYOUT_FRAGMENTSIGNUPSUCCESS);
    // fragment_splash and activity_splash are separate keys with their own codes (37 and 2). Each
    // is matched to its own tag and builds a different binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_up, LAYOUT_FRAGMENTTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_up_payment_summary, LAYOUT_FRAGMENTTOPUPPAYMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topup_detail, LAYOUT_FRAGMENTTOPUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topup_info, LAYOUT_FRAGMENTTOPUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topup_parent, LAYOUT_FRAGMENTTOPUPPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validate_user, LAYOUT_FRAGMENTVALIDATEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_plan, LAYOUT_ITEMACTIVEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel, LAYOUT_ITEMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_info, LAYOUT_ITEMDOCUMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_esim_adavantages, LAYOUT_ITEMESIMADAVANTAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_carousel, LAYOUT_ITEMIMAGECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_top_up, LAYOUT_ITEMPLANTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_history, LAYOUT_ITEMPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ques_ans, LAYOUT_ITEMQUESANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_header, LAYOUT_ITEMSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stage, LAYOUT_ITEMSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_email, LAYOUT_LAYOUTCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_password, LAYOUT_LAYOUTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_esim_download_progress, LAYOUT_LAYOUTESIMDOWNLOADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plan_stages, LAYOUT_LAYOUTPLANSTAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stepper, LAYOUT_LAYOUTSTEPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.liveliness_check_fragment, LAYOUT_LIVELINESSCHECKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.liveliness_check_tour_fragment, LAYOUT_LIVELINESSCHECKTOURFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_terms_bottom_sheet, LAYOUT_PAYMENTTERMSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_layout_with_message, LAYOUT_PROGRESSLAYOUTWITHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_condition_bottom_sheet, LAYOUT_TERMSCONDITIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
  }

  /**
   * Builds the binding for a layout that has a single root view. The method translates layoutId to
   * an internal code, requires a non-null tag on the view, then lets the switch compare that tag
   * and construct the binding. A layoutId that is not in the table returns null. A known layout
   * whose view has no tag, or a different tag, throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Any layoutId outside the table therefore
    // skips the tag checks entirely and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views from other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException, while a wrong tag raises
      // IllegalArgumentException in the cases below. Callers can tell the two failures apart by
      // exception type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout name wrapped as layout/<name>_0. For
      // example, layoutId R.layout.fragment_home gives code 22, and only the tag
      // layout/fragment_home_0 yields a HomeFragmentBinding. Any other tag on that view throws.
      switch(localizedLayoutId) {
        // In many cases the binding class does not follow the layout name; activity_home builds a
        // MainBinding, for instance. Code that casts the result must use the class constructed
        // here, not one guessed from the layout name.
        case  LAYOUT_ACTIVITYHOME: {
          // equals is called on the string literal, not on the tag. A tag of any type, including a
          // non-String, is simply compared and fails the test instead of throwing
          // ClassCastException.
          if ("layout/activity_home_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          // MessageBuilder.build receives a fixed prefix that names the layout, plus the tag
          // actually found. The exception text therefore shows what the view carried next to the
          // layout that was expected.
          throw new IllegalArgumentException(MessageBuilder.build("The tag for activity_home is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // The activity_splash layout is bound through BottomBarBinding, so a caller expecting
            // a splash-named binding class would fail its cast.
            return new BottomBarBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_COUNTRYITEM: {
          if ("layout/country_item_0".equals(tag)) {
            return new CountryItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for country_item is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCUSTOMPROMPT: {
          if ("layout/dialog_custom_prompt_0".equals(tag)) {
            return new ActionTextBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for dialog_custom_prompt is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSELECTLANGUAGE: {
          if ("layout/dialog_select_language_0".equals(tag)) {
            return new LanguageDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for dialog_select_language is invalid. Received: ", tag));
        }
        case  LAYOUT_DOCUMENTCAPTUREINTROFRAGMENT: {
          if ("layout/document_capture_intro_fragment_0".equals(tag)) {
            return new ScanIntroBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for document_capture_intro_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_DOCUMENTCAPTURETOURFRAGMENT: {
          if ("layout/document_capture_tour_fragment_0".equals(tag)) {
            return new CaptureTourBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for document_capture_tour_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_DOCUMENTINFOFRAGMENT: {
          if ("layout/document_info_fragment_0".equals(tag)) {
            return new KycFormBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for document_info_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_DOCUMENTSCANNERFRAGMENT: {
          if ("layout/document_scanner_fragment_0".equals(tag)) {
            return new MorphoCaptureBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for document_scanner_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_EXPANDABLECHILDITEM: {
          if ("layout/expandable_child_item_0".equals(tag)) {
            return new StateItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for expandable_child_item is invalid. Received: ", tag));
        }
        case  LAYOUT_EXPANDABLEPARENTITEM: {
          if ("layout/expandable_parent_item_0".equals(tag)) {
            return new CountryRowBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for expandable_parent_item is invalid. Received: ", tag));
        }
        // fragment_about is bound through PlanTabsBinding, another case where the returned type
        // has to be read here rather than inferred from the layout.
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new PlanTabsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_about is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new AccountBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_account is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTACTIVEPLAN: {
          if ("layout/fragment_active_plan_0".equals(tag)) {
            return new PlanListBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_active_plan is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCHANGEACCDETAILS: {
          if ("layout/fragment_change_acc_details_0".equals(tag)) {
            return new AccountSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_change_acc_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDESTINATION: {
          if ("layout/fragment_destination_0".equals(tag)) {
            return new SelectDestinationBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_destination is invalid. Received: ", tag));
        }
        // This case, fragment_pincode and fragment_top_up are the only three whose constructed
        // class name ends in Impl. Whatever declared type a caller works with, the object returned
        // is that class.
        case  LAYOUT_FRAGMENTESIMACTIVATION: {
          if ("layout/fragment_esim_activation_0".equals(tag)) {
            return new EsimActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_esim_activation is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTESIMCONFIRMATION: {
          if ("layout/fragment_esim_confirmation_0".equals(tag)) {
            return new EsimConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_esim_confirmation is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTESIMINFO: {
          if ("layout/fragment_esim_info_0".equals(tag)) {
            return new AdvantagesBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_esim_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new EmailEntryBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_forgot_password is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHELPSECTION: {
          if ("layout/fragment_help_section_0".equals(tag)) {
            return new CountryStateBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_help_section is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_home is invalid. Received: ", tag));
        }
        // The fragment_login layout builds LoginActivityBinding. The class is chosen purely by
        // this case, not by whether the layout is hosted by an activity or a fragment.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_login is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMOREINFO: {
          if ("layout/fragment_more_info_0".equals(tag)) {
            return new MainTabsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_more_info is invalid. Received: ", tag));
        }
        // fragment_my_esim_detail is bound through PaymentSummaryBinding3, one of three numbered
        // payment summary classes handled by this switch.
        case  LAYOUT_FRAGMENTMYESIMDETAIL: {
          if ("layout/fragment_my_esim_detail_0".equals(tag)) {
            return new PaymentSummaryBinding3(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_my_esim_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMYPLAN: {
          if ("layout/fragment_my_plan_0".equals(tag)) {
            return new PlanSelectionBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_my_plan is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new PaymentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_payment is invalid. Received: ", tag));
        }
        // The three payment summary classes are split across layouts: fragment_payment_receipt
        // builds PaymentSummaryBinding, fragment_payment_summary builds PaymentSummaryBinding2,
        // and fragment_my_esim_detail builds PaymentSummaryBinding3. Renaming or swapping any of
        // them changes which screen gets which binding.
        case  LAYOUT_FRAGMENTPAYMENTRECEIPT: {
          if ("layout/fragment_payment_receipt_0".equals(tag)) {
            return new PaymentSummaryBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_payment_receipt is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPAYMENTSUMMARY: {
          if ("layout/fragment_payment_summary_0".equals(tag)) {
            return new PaymentSummaryBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_payment_summary is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPINCODE: {
          if ("layout/fragment_pincode_0".equals(tag)) {
            return new EsimPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_pincode is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPLAN: {
          if ("layout/fragment_plan_0".equals(tag)) {
            return new PlanFilterBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_plan is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPLANDETAIL: {
          if ("layout/fragment_plan_detail_0".equals(tag)) {
            return new PlanDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_plan_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPURCHASEHISTORY: {
          if ("layout/fragment_purchase_history_0".equals(tag)) {
            return new AccountHistoryBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_purchase_history is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTQRCODE: {
          if ("layout/fragment_qr_code_0".equals(tag)) {
            return new AccountQrBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_qr_code is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new SignUpBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_sign_up is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSIGNUPSUCCESS: {
          if ("layout/fragment_sign_up_success_0".equals(tag)) {
            return new SignUpSuccessBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_sign_up_success is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new BottomImageBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_splash is invalid. Received: ", tag));
        }
        // fragment_top_up here and fragment_topup_detail further down differ in their underscores.
        // Each tag string has to match its own layout name character for character.
        case  LAYOUT_FRAGMENTTOPUP: {
          if ("layout/fragment_top_up_0".equals(tag)) {
            return new ActivityTopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_top_up is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTOPUPPAYMENTSUMMARY: {
          if ("layout/fragment_top_up_payment_summary_0".equals(tag)) {
            return new TopUpPaymentSummaryBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_top_up_payment_summary is invalid. Received: ", tag));
        }
        // The tag checked here is layout/fragment_topup_detail_0, without the underscore between
        // top and up. A view tagged with the spelling used by fragment_top_up would be rejected.
        case  LAYOUT_FRAGMENTTOPUPDETAIL: {
          if ("layout/fragment_topup_detail_0".equals(tag)) {
            return new TopUpDetailBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_topup_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTOPUPINFO: {
          if ("layout/fragment_topup_info_0".equals(tag)) {
            return new HelpBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_topup_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTOPUPPARENT: {
          if ("layout/fragment_topup_parent_0".equals(tag)) {
            return new ProgressOverlayBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_topup_parent is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVALIDATEUSER: {
          if ("layout/fragment_validate_user_0".equals(tag)) {
            return new ValidateUserBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for fragment_validate_user is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMACTIVEPLAN: {
          if ("layout/item_active_plan_0".equals(tag)) {
            return new PaymentOfferBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for item_active_plan is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCAROUSEL: {
          if ("layout/item_carousel_0".equals(tag)) {
            return new PlanTitleBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for item_carousel is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDOCUMENTINFO: {
          if ("layout/item_document_info_0".equals(tag)) {
            return new IconLabelBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for item_document_info is invalid. Received: ", tag));
        }
        // The tag must match the layout name letter for letter as it is spelled in this case.
        // Otherwise the IllegalArgumentException path below is taken even though the layout id was
        // recognised.
        case  LAYOUT_ITEMESIMADAVANTAGES: {
          if ("layout/item_esim_adavantages_0".equals(tag)) {
            return new NumberItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for item_esim_adavantages is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMIMAGECAROUSEL: {
          if ("layout/item_image_carousel_0".equals(tag)) {
            return new ImageCardBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for item_image_carousel is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPLANTOPUP: {
          if ("layout/item_plan_top_up_0".equals(tag)) {
            return new PlanSummaryBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for item_plan_top_up is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPURCHASEHISTORY: {
          if ("layout/item_purchase_history_0".equals(tag)) {
            return new PaymentHistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for item_purchase_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMQUESANS: {
          if ("layout/item_ques_ans_0".equals(tag)) {
            return new PriceInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for item_ques_ans is invalid. Received: ", tag));
        }
        // item_section_header builds PlanHeaderBinding2 and layout_stepper builds
        // StepViewBinding2. The numeric suffix is part of the class name these cases return.
        case  LAYOUT_ITEMSECTIONHEADER: {
          if ("layout/item_section_header_0".equals(tag)) {
            return new PlanHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for item_section_header is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSTAGE: {
          if ("layout/item_stage_0".equals(tag)) {
            return new StepHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for item_stage is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCHANGEEMAIL: {
          if ("layout/layout_change_email_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for layout_change_email is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCHANGEPASSWORD: {
          if ("layout/layout_change_password_0".equals(tag)) {
            return new PasswordFormBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for layout_change_password is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTESIMDOWNLOADPROGRESS: {
          if ("layout/layout_esim_download_progress_0".equals(tag)) {
            return new ProgressMessageBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for layout_esim_download_progress is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPLANSTAGES: {
          if ("layout/layout_plan_stages_0".equals(tag)) {
            return new PlanStepsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for layout_plan_stages is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTSTEPPER: {
          if ("layout/layout_stepper_0".equals(tag)) {
            return new StepViewBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for layout_stepper is invalid. Received: ", tag));
        }
        case  LAYOUT_LIVELINESSCHECKFRAGMENT: {
          if ("layout/liveliness_check_fragment_0".equals(tag)) {
            return new FaceScanBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for liveliness_check_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_LIVELINESSCHECKTOURFRAGMENT: {
          if ("layout/liveliness_check_tour_fragment_0".equals(tag)) {
            return new LivenessTourBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for liveliness_check_tour_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTTERMSBOTTOMSHEET: {
          if ("layout/payment_terms_bottom_sheet_0".equals(tag)) {
            return new ActionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for payment_terms_bottom_sheet is invalid. Received: ", tag));
        }
        // This binding's constructor takes a View array, so the single root view is wrapped in a
        // one-element array before construction. This is also the only layout the View-array
        // overload below can build.
        case  LAYOUT_PROGRESSLAYOUTWITHMESSAGE: {
          if ("layout/progress_layout_with_message_0".equals(tag)) {
            return new AnimatedMessageBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for progress_layout_with_message is invalid. Received: ", tag));
        }
        case  LAYOUT_TERMSCONDITIONBOTTOMSHEET: {
          if ("layout/terms_condition_bottom_sheet_0".equals(tag)) {
            return new EsimPlanDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for terms_condition_bottom_sheet is invalid. Received: ", tag));
        }
        // Last of the 64 cases; every code from 1 to 64 has exactly one case in this switch.
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for toolbar_layout is invalid. Received: ", tag));
        }
      }
    }
    // Because every code in the table has a case, and every case either returns or throws, this
    // line is reached only when the lookup gave 0, that is, for a layoutId this mapper does not
    // handle.
    return null;
  }

  /**
   * Builds the binding for a layout that has several root views. The view array is resolved the
   * same way as the single-view overload, but only one layout, progress_layout_with_message, has a
   * case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view overload; 0 means the layout is not handled and
    // leads to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are passed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any handled layout other than progress_layout_with_message matches no case and falls out
      // of the switch to return null. For example, R.layout.fragment_home with several views
      // returns null here, even though the single-view overload would build a HomeFragmentBinding
      // for it.
      switch(localizedLayoutId) {
        case  LAYOUT_PROGRESSLAYOUTWITHMESSAGE: {
          if ("layout/progress_layout_with_message_0".equals(tag)) {
            // The whole array is handed to the constructor, not just the first view whose tag was
            // checked.
            return new AnimatedMessageBinding(component, views);
          }
          throw new IllegalArgumentException(MessageBuilder.build("The tag for progress_layout_with_message is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into the matching R.layout value, or 0 when the tag is malformed, names
   * no R.layout field, or names a layout outside the table. Note that it returns the resource
   * value itself, not the internal code 1 to 64.
   */
  @Override
  public int getLayoutId(String tag) {
    // The two checks together mean the tag is at least 9 characters long, so in the substring
    // below the end index length minus 2 is never below the start index 7.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // The prefix "layout/" is 7 characters and the suffix "_0" is 2. For
      // "layout/fragment_home_0" (length 22), substring(7, 20) gives "fragment_home". That name is
      // looked up as a static field on R.layout, and getInt(null) reads the static field's value.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists but has no entry in the table still returns 0, so only layouts this
      // mapper can bind produce a non-zero result.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Returns the variable name stored for a binding id. An id outside 0 to 22 is not in the table,
   * and SparseArray.get returns null for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, id 22 gives "viewModel" and id 3 gives "country", while id 23 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding three library mappers, created fresh on every call. The initial
   * capacity of 4 leaves room for one more entry without the list growing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The three mappers are added in a fixed order: the base adapters mapper first, then the two
    // collection adapter mappers. Any caller that walks the list sees them in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. As a nested static class, its
   * initializer runs the first time sKeys is accessed, not when the outer class loads. The
   * capacity of 23 matches ids 0 through 22.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is "_all". Ids 1 to 22 follow the variable names in alphabetical order, so a new name
      // inserted into that order shifts the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "btnNegativeText");
      sKeys.put(2, "btnPositiveText");
      sKeys.put(3, "country");
      sKeys.put(4, "esim");
      sKeys.put(5, "isHideSeeDetails");
      sKeys.put(6, "item");
      sKeys.put(7, "label");
      sKeys.put(8, "message");
      sKeys.put(9, "onClickListener");
      sKeys.put(10, "orange");
      sKeys.put(11, "planSteps");
      sKeys.put(12, "selectedStep");
      sKeys.put(13, "showProgress");
      sKeys.put(14, "showScanLayout");
      sKeys.put(15, "showStepper");
      sKeys.put(16, "stageName");
      sKeys.put(17, "stageNumber");
      sKeys.put(18, "subTitleText");
      sKeys.put(19, "titleText");
      sKeys.put(20, "topUp");
      sKeys.put(21, "value");
      // viewModel holds the highest id, 22. An added variable would take id 23 and push the entry
      // count past the capacity of 23 given above.
      sKeys.put(22, "viewModel");
    }
  }
}
