package app.di2;

import bb.m_2;
import cb.s_2;
import ef.b_2;
import ob.y_2;
import ob.i_2;
import nb.l_2;
import ye.c_2;
import ye.d_2;
import zb.f_2;
import app.common.FieldState;
import app.common.NavigationHelper;
import app.login.LoginViewModel;
import app.signup.SignUpViewModel;
import app.form.FormViewModel;
import esim.validation.ValidateUserViewModel;
import app.signup.SignUpStateViewModel;
import ui.HomeViewModel;
import app.bottomnav.BottomItem;
import app.ui.EsimPlansViewModel;
import app.plan.TopUpViewModel;
import app.account.EsimActivationViewModel;
import app.account.PurchaseHistoryViewModel;
import app.account.QrCodeViewModel;
import app.account.MyEsimDetailViewModel;
import app.common.ToolbarState;
import app.kyc.TourViewModel;
import app.kyc.DocumentCaptureViewModel;
import app.kyc.DocumentIntroViewModel;
import app.payment2.CheckoutViewModel;
import app.payment2.PaymentViewModel;
import app.plan.HeaderBinding;
import app.kyc.IdvViewModelBase;
import app.kyc.LivelinessCheckViewModel;
import app.kyc.KycStartViewModel;
import com.orange.esimfortravelers.presentation.view.fragment.help.QuestionAnswerViewModel;
import app.language.LanguageViewModel;
import app.account.AccountFormViewModel;
import app.moreabout2.MoreAboutViewModel;
import app.plan.PlanViewModel;

// Registers a factory definition for every view model of the app in the module.
public final class ViewModelDefinitions extends i_2 implements l_2 {
  public static final ViewModelDefinitions INSTANCE = new ViewModelDefinitions();

  public ViewModelDefinitions() {
    super(1);
  }

  @Override
  public Object invoke(Object receiver) {

    bf.a_2 module = (bf.a_2) receiver;
    f_2.i(module, "$this$module");

    SettingsViewModelProvider settingsViewModelProvider = SettingsViewModelProvider.INSTANCE;
    b_2 scopeQualifier = module.a;
    d_2 name = module.a(false, false);
    ye.a_2<?> definition$iv = new ye.a_2(scopeQualifier, y_2.a(FieldState.class), null, settingsViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    NavigationHelperViewModelProvider navigationHelperViewModelProvider = NavigationHelperViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(NavigationHelper.class), null, navigationHelperViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    LoginViewModelProvider loginViewModelProvider = LoginViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(LoginViewModel.class), null, loginViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    SignUpViewModelProvider signUpViewModelProvider = SignUpViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(SignUpViewModel.class), null, signUpViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    FormViewModelProvider formViewModelProvider = FormViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(FormViewModel.class), null, formViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    DualDependencyViewModelFactory dualDependencyViewModelFactory = DualDependencyViewModelFactory.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(ValidateUserViewModel.class), null, dualDependencyViewModelFactory, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    NoDependencyViewModelFactory noDependencyViewModelFactory = NoDependencyViewModelFactory.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(SignUpStateViewModel.class), null, noDependencyViewModelFactory, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    PairViewModelFactory pairViewModelFactory = PairViewModelFactory.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(HomeViewModel.class), null, pairViewModelFactory, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    WalletViewModelFactory walletViewModelFactory = WalletViewModelFactory.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(BottomItem.class), null, walletViewModelFactory, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    AccountViewModelFactory accountViewModelFactory = AccountViewModelFactory.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(EsimPlansViewModel.class), null, accountViewModelFactory, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    SessionViewModelFactory sessionViewModelFactory = SessionViewModelFactory.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(TopUpViewModel.class), null, sessionViewModelFactory, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    CaptureViewModelFactory captureViewModelFactory = CaptureViewModelFactory.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(EsimActivationViewModel.class), null, captureViewModelFactory, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    ProfileViewModelFactory profileViewModelFactory = ProfileViewModelFactory.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(PurchaseHistoryViewModel.class), null, profileViewModelFactory, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    PlainViewModelProvider plainViewModelProvider = PlainViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(QrCodeViewModel.class), null, plainViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    SimpleViewModelProvider simpleViewModelProvider = SimpleViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(MyEsimDetailViewModel.class), null, simpleViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    SearchViewModelProvider toolbarViewModelProvider = SearchViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(ToolbarState.class), null, toolbarViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    HelpViewModelProvider helpViewModelProvider = HelpViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(TourViewModel.class), null, helpViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    ProfileViewModelProvider profileViewModelProvider = ProfileViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(DocumentCaptureViewModel.class), null, profileViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    FavoritesViewModelProvider favoritesViewModelProvider = FavoritesViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(DocumentIntroViewModel.class), null, favoritesViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    CheckoutViewModelProvider checkoutViewModelProvider = CheckoutViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(CheckoutViewModel.class), null, checkoutViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    CartViewModelProvider cartViewModelProvider = CartViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(PaymentViewModel.class), null, cartViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    OrdersViewModelProvider ordersViewModelProvider = OrdersViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(HeaderBinding.class), null, ordersViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    NotificationsViewModelProvider notificationsViewModelProvider = NotificationsViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(IdvViewModelBase.class), null, notificationsViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    AccountViewModelProvider accountViewModelProvider = AccountViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(LivelinessCheckViewModel.class), null, accountViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    DashboardViewModelProvider dashboardViewModelProvider = DashboardViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(KycStartViewModel.class), null, dashboardViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    QuestionAnswerViewModelProvider questionAnswerViewModelProvider = QuestionAnswerViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(QuestionAnswerViewModel.class), null, questionAnswerViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    SessionViewModelProvider sessionViewModelProvider = SessionViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(LanguageViewModel.class), null, sessionViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    TripViewModelProvider tripViewModelProvider = TripViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(AccountFormViewModel.class), null, tripViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    MoreAboutViewModelProvider moreAboutViewModelProvider = MoreAboutViewModelProvider.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(MoreAboutViewModel.class), null, moreAboutViewModelProvider, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    FingerOrder fingerOrder = FingerOrder.INSTANCE;
    scopeQualifier = module.a;
    name = module.a(false, false);
    definition$iv = new ye.a_2(scopeQualifier, y_2.a(PlanViewModel.class), null, fingerOrder, c_2.Factory, s_2.a, name, null, null, 384);
    b_2.a(scopeQualifier, definition$iv, false, 2);
    me.tatarka.bindingcollectionadapter2.a_2.e(definition$iv);

    return m_2.a;
  }
}
