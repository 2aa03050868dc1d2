/*
 * Koin module body that AppModule runs through ModuleKt.module: invoke takes the Module as its
 * receiver and, class by class, pairs a view model type with the shared INSTANCE of a Function2
 * provider. Each pair becomes a BeanDefinition of Kind.Factory on the module's root scope, is
 * saved into that scope and is then tagged as a view model. The providers hold the construction
 * logic and their scope lookups run only when a view model is requested, not here. Each class may
 * be saved only once, since save is called without forcing an override.
 */
package app.di2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;
import app.base.FieldState;
import app.base.NavigationHelper;
import app.login.LoginViewModel;
import app.signup.SignUpViewModel;
import app.form.FormViewModel;
import esim.validation.ValidateUserViewModel;
import app.signup.SignUpStateViewModel;
import ui.HomeViewModel;
import splash.BottomItem;
import app.ui.EsimPlansViewModel;
import topup.TopUpViewModel;
import app.account.EsimActivationViewModel;
import app.account.PurchaseHistoryViewModel;
import app.account.QrCodeViewModel;
import app.account.MyEsimDetailViewModel;
import app.base.ToolbarState;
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
public final class ViewModelDefinitions extends Lambda implements Function1 {
  /**
   * Stateless shared instance; each call to invoke registers the whole set again into whichever
   * Module it receives.
   */
  public static final ViewModelDefinitions INSTANCE = new ViewModelDefinitions();

  public ViewModelDefinitions() {
    // Arity 1: the Module receiver is the lambda's only argument.
    super(1);
  }

  @Override
  public Object invoke(Object receiver) {

    // The raw Function1 contract passes Object, so the receiver is cast; anything other than a
    // Module fails with ClassCastException before any registration.
    Module module = (Module) receiver;
    // Fails fast on a null receiver, before any definition is built.
    Intrinsics.checkNotNullParameter(module, "$this$module");

    SettingsViewModelProvider settingsViewModelProvider = SettingsViewModelProvider.INSTANCE;
    // getRootScope is fetched again in every block; all definitions here land on the module's root
    // scope rather than a named scope.
    ScopeDefinition scopeQualifier = module.getRootScope();
    // makeOptions(false, false) asks for no override and no eager creation; with AppModule's
    // module also built with both flags false, every definition here is lazy and non-overriding.
    Options name = module.makeOptions(false, false);
    // Arguments in order: scope, primary type, null qualifier, provider, Kind.Factory so every
    // resolution runs the provider anew, an empty list of secondary types so only FieldState
    // itself matches, the options, then empty properties and callbacks with no close hook.
    BeanDefinition<?> definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(FieldState.class), null, settingsViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    // Passing false means no forced override: if FieldState were already defined on this scope,
    // save would throw instead of replacing it.
    scopeQualifier.save(definition$iv, false);
    // Tags the already saved definition object so Koin's Android extensions recognize it as a view
    // model definition.
    ModuleExtKt.setIsViewModel(definition$iv);

    // NavigationHelper resolves through NavigationHelperViewModelProvider, with the same root
    // scope, factory kind and no-override options as the first block.
    NavigationHelperViewModelProvider navigationHelperViewModelProvider = NavigationHelperViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(NavigationHelper.class), null, navigationHelperViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // LoginViewModel is answered by the shared LoginViewModelProvider instance; Koin calls it
    // again on every request because the kind is Factory.
    LoginViewModelProvider loginViewModelProvider = LoginViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, loginViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // SignUpViewModel binds to SignUpViewModelProvider; the empty secondary type list means only a
    // request for SignUpViewModel itself reaches it.
    SignUpViewModelProvider signUpViewModelProvider = SignUpViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(SignUpViewModel.class), null, signUpViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // FormViewModel binds to FormViewModelProvider on the same root scope.
    FormViewModelProvider formViewModelProvider = FormViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(FormViewModel.class), null, formViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // ValidateUserViewModel binds to DualDependencyViewModelFactory, whose INSTANCE serves as its
    // definition function.
    DualDependencyViewModelFactory dualDependencyViewModelFactory = DualDependencyViewModelFactory.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(ValidateUserViewModel.class), null, dualDependencyViewModelFactory, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // SignUpStateViewModel binds to NoDependencyViewModelFactory.
    NoDependencyViewModelFactory noDependencyViewModelFactory = NoDependencyViewModelFactory.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(SignUpStateViewModel.class), null, noDependencyViewModelFactory, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // HomeViewModel binds to PairViewModelFactory; the definition key is HomeViewModel's class
    // with a null qualifier.
    PairViewModelFactory pairViewModelFactory = PairViewModelFactory.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, pairViewModelFactory, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // BottomItem binds to WalletViewModelFactory and is tagged as a view model like the rest.
    WalletViewModelFactory walletViewModelFactory = WalletViewModelFactory.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(BottomItem.class), null, walletViewModelFactory, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // EsimPlansViewModel binds to AccountViewModelFactory, a different class from
    // AccountViewModelProvider, which serves LivelinessCheckViewModel further down.
    AccountViewModelFactory accountViewModelFactory = AccountViewModelFactory.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(EsimPlansViewModel.class), null, accountViewModelFactory, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // TopUpViewModel binds to SessionViewModelFactory, which is distinct from
    // SessionViewModelProvider used for LanguageViewModel below.
    SessionViewModelFactory sessionViewModelFactory = SessionViewModelFactory.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(TopUpViewModel.class), null, sessionViewModelFactory, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // EsimActivationViewModel binds to CaptureViewModelFactory.
    CaptureViewModelFactory captureViewModelFactory = CaptureViewModelFactory.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(EsimActivationViewModel.class), null, captureViewModelFactory, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // PurchaseHistoryViewModel binds to ProfileViewModelFactory, not to ProfileViewModelProvider,
    // which builds DocumentCaptureViewModel below.
    ProfileViewModelFactory profileViewModelFactory = ProfileViewModelFactory.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PurchaseHistoryViewModel.class), null, profileViewModelFactory, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // QrCodeViewModel comes from PlainViewModelProvider, which needs no other definitions to be
    // loaded.
    PlainViewModelProvider plainViewModelProvider = PlainViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(QrCodeViewModel.class), null, plainViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // MyEsimDetailViewModel comes from SimpleViewModelProvider, which also needs no other
    // definitions.
    SimpleViewModelProvider simpleViewModelProvider = SimpleViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(MyEsimDetailViewModel.class), null, simpleViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // ToolbarState comes from SearchViewModelProvider, held here in a local named
    // toolbarViewModelProvider; it needs no other definitions.
    SearchViewModelProvider toolbarViewModelProvider = SearchViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(ToolbarState.class), null, toolbarViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // TourViewModel comes from HelpViewModelProvider, a constructor call with no dependencies.
    HelpViewModelProvider helpViewModelProvider = HelpViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(TourViewModel.class), null, helpViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // DocumentCaptureViewModel comes from ProfileViewModelProvider, which fetches IdvApi and
    // StringResolver, so both must be defined in a loaded module by the time this view model is
    // requested.
    ProfileViewModelProvider profileViewModelProvider = ProfileViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(DocumentCaptureViewModel.class), null, profileViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // DocumentIntroViewModel comes from FavoritesViewModelProvider, a constructor call with no
    // dependencies.
    FavoritesViewModelProvider favoritesViewModelProvider = FavoritesViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(DocumentIntroViewModel.class), null, favoritesViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // CheckoutViewModel comes from CheckoutViewModelProvider, which needs PaymentGateway and
    // StringResolver definitions at request time.
    CheckoutViewModelProvider checkoutViewModelProvider = CheckoutViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(CheckoutViewModel.class), null, checkoutViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // PaymentViewModel comes from CartViewModelProvider, which needs no other definitions.
    CartViewModelProvider cartViewModelProvider = CartViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PaymentViewModel.class), null, cartViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // HeaderBinding is registered and tagged as a view model through OrdersViewModelProvider,
    // which fetches PaymentGateway and StringResolver.
    OrdersViewModelProvider ordersViewModelProvider = OrdersViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(HeaderBinding.class), null, ordersViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // IdvViewModelBase comes from NotificationsViewModelProvider and needs only an IdvApi
    // definition.
    NotificationsViewModelProvider notificationsViewModelProvider = NotificationsViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(IdvViewModelBase.class), null, notificationsViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // LivelinessCheckViewModel comes from AccountViewModelProvider, which needs IdvApi and
    // StringResolver.
    AccountViewModelProvider accountViewModelProvider = AccountViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(LivelinessCheckViewModel.class), null, accountViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // KycStartViewModel comes from DashboardViewModelProvider, which also needs IdvApi and
    // StringResolver.
    DashboardViewModelProvider dashboardViewModelProvider = DashboardViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(KycStartViewModel.class), null, dashboardViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // QuestionAnswerViewModel comes from QuestionAnswerViewModelProvider, which needs
    // QuestionAnswerSource, LocaleRepository and StringResolver definitions.
    QuestionAnswerViewModelProvider questionAnswerViewModelProvider = QuestionAnswerViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(QuestionAnswerViewModel.class), null, questionAnswerViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // The app.language LanguageViewModel comes from SessionViewModelProvider, which needs
    // StringResolver and LocaleRepository; the imported simple name refers to this class.
    SessionViewModelProvider sessionViewModelProvider = SessionViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(LanguageViewModel.class), null, sessionViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // AccountFormViewModel comes from TripViewModelProvider, which needs AccountUseCase and
    // StringResolver.
    TripViewModelProvider tripViewModelProvider = TripViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(AccountFormViewModel.class), null, tripViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // MoreAboutViewModel binds to MoreAboutViewModelProvider.
    MoreAboutViewModelProvider moreAboutViewModelProvider = MoreAboutViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(MoreAboutViewModel.class), null, moreAboutViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // PlanViewModel binds to the FingerOrder singleton, used here as its definition function like
    // the providers above.
    FingerOrder fingerOrder = FingerOrder.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PlanViewModel.class), null, fingerOrder, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // The eSIM installation's view model, which its screens ask Koin for.
    EsimInstallationViewModelProvider esimInstallationViewModelProvider = EsimInstallationViewModelProvider.INSTANCE;
    scopeQualifier = module.getRootScope();
    name = module.makeOptions(false, false);
    // The fully qualified name is needed because the imported LanguageViewModel already means
    // app.language.LanguageViewModel; being a different class, it forms a separate key, so this
    // save does not clash with the earlier one.
    definition$iv = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(app.esim.observer.LanguageViewModel.class), null, esimInstallationViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), name, new Properties(), new Callbacks<>());
    scopeQualifier.save(definition$iv, false);
    ModuleExtKt.setIsViewModel(definition$iv);

    // Function1 must return a value, so Unit.INSTANCE is returned as Kotlin's no-result value; the
    // registrations themselves live in the Module passed in.
    return Unit.INSTANCE;
  }
}
