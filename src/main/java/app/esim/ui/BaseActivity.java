/*
 * Base for data-bound activities; subclasses supply the layout, the binding variable id and the
 * view-model class. The constructor creates three lazy view-model lookups and applies any saved
 * language before resources exist. onCreate inflates and binds the layout. If the screen view
 * model is a BaseViewModel, onCreate hands it the ToolbarState and the shared NavigationHelper,
 * then binds the view model into the layout. Back presses are offered first to weakly held
 * listeners and reach the default handling only when none of them consumes the event.
 */
package app.esim.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import backclick.BackClickListener;
import backclick.BackClickRegistry;

import com.orange.esimfortravelers.EsimApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import moreabout.LanguageSettings;

import app.base.BaseViewModel;
import app.base.NavigationHelper;
import app.base.ToolbarState;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public abstract class BaseActivity<V extends ViewModel, D extends ViewDataBinding> extends AppCompatActivity implements BackClickRegistry {
  /**
   * Koin lazy for the screen's own view model, of the class passed to the constructor;
   * getViewModel reads it.
   */
  public final Lazy viewModelLazy;
  /**
   * NONE mode takes no lock, so the value must be read from one thread; the shown reads all happen
   * in onCreate.
   */
  public final Lazy appViewModel;
  public final Lazy sharedViewModelHolder;
  /**
   * Stays null until onCreate binds the layout; getDataBinding throws
   * UninitializedPropertyAccessException if it is called earlier.
   */
  public D dataBinding;
  public NavigationHelper sharedViewModel;
  /**
   * Holds listeners weakly so that registering does not keep a fragment or view alive; entries
   * whose referent was collected are skipped on back press.
   */
  public final ArrayList<WeakReference<BackClickListener>> backClickListeners = new ArrayList<>();

  public BaseActivity(KClass<V> clazz) {
    viewModelLazy = ViewModelStoreOwnerExtKt.viewModel(this, clazz, null, null);
    appViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppViewModelProvider(this, null, null));
    sharedViewModelHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SharedViewModelProvider(this, null, null));
    // Uses the application context because the activity has no base context of its own while its
    // constructor runs.
    Context context = EsimApplication.getAppContext();
    Intrinsics.checkNotNullParameter(context, "context");
    String name = "app_preferences";
    Intrinsics.checkNotNullParameter(name, "name");
    // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
    SharedPreferences preferences = context.getSharedPreferences(name, 0);
    Intrinsics.checkNotNullExpressionValue(
            preferences,
            "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)"
    );

    // Apply the saved language, if any, to this activity's configuration
    String language = null;
    Intrinsics.checkNotNullParameter("language", "key");
    // A missing key yields null, and the activity then keeps the system locale.
    language = preferences.getString("language", null);
    if (language != null) {
      Intrinsics.checkNotNullParameter(language, "language");
      LanguageSettings objectInstance = LanguageSettings.INSTANCE;
      Intrinsics.checkNotNullParameter(language, "<set-?>");
      LanguageSettings.language = language;
      // Only "es" maps to es_ES; any other saved value, such as "fr", sets en_EN, while the Locale
      // below still uses the raw value.
      if (Intrinsics.areEqual(language, "es")) {
        Intrinsics.checkNotNullParameter("es_ES", "<set-?>");
        LanguageSettings.localeCode = "es_ES";
      } else {
        Intrinsics.checkNotNullParameter("en_EN", "<set-?>");
        LanguageSettings.localeCode = "en_EN";
      }
      Locale locale = new Locale(language);
      // Changes the process-wide default locale, which also affects string formatting outside this
      // activity.
      Locale.setDefault(locale);
      Configuration config = new Configuration();
      config.setLocale(locale);
      // applyOverrideConfiguration must run before the activity's resources are first used, which
      // is why this happens in the constructor and not in onCreate.
      applyOverrideConfiguration(config);
    }

  }

  @Override
  public void addBackClickListener(BackClickListener listener) {
    // Duplicates are allowed: the same listener added twice is called twice per back press.
    backClickListeners.add(new WeakReference<>(listener));
  }

  @Override
  public void removeBackClickListener(BackClickListener listener) {
    // Compares by identity and removes every entry for the listener, so a listener added twice is
    // fully removed by one call.
    Iterator<WeakReference<BackClickListener>> iterator = backClickListeners.iterator();
    Intrinsics.checkNotNullExpressionValue(iterator, "backClickListenersList.iterator()");
    while (iterator.hasNext()) {
      Object next = iterator.next();
      Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
      if (((WeakReference) next).get() == listener) {
        iterator.remove();
      }
    }
  }

  public final D getDataBinding() {
    D d = dataBinding;
    if (d != null) return d;
    Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
    throw null;
  }

  public NavigationHelper getSharedViewModel() {
    NavigationHelper navigationHelper = sharedViewModel;
    if (navigationHelper != null) return navigationHelper;
    Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
    throw null;
  }

  public abstract int getBindingVariable();

  public abstract int getLayoutId();

  public final V getViewModel() {
    return (V) viewModelLazy.getValue();
  }

  @Override
  public void onBackPressed() {
    // Every listener is notified; the default handling runs only if none consumed the event
    boolean event = false;
    for (WeakReference<BackClickListener> weakReference : backClickListeners) {
      BackClickListener value;
      BackClickListener listener = (value = (BackClickListener) weakReference.get()) == null ? null : value;
      if (listener != null) {
        boolean result = listener.onBackPressed();
        if (!event) {
          // Keeps the first true result; for results false, true, false the event stays consumed,
          // and later listeners are still called.
          event = result;
        }
      }
    }
    if (!event) {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int layoutId = getLayoutId();
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // setContentView followed by binding the first child of android.R.id.content has the effect of
    // DataBindingUtil.setContentView; the layout root must be a data-binding layout, otherwise
    // bind returns null and the check below throws.
    setContentView(layoutId);
    Window window = getWindow();
    View view = window.getDecorView();
    ViewGroup content = view.findViewById(android.R.id.content);
    ViewDataBinding viewDataBinding = DataBindingUtil.bind(content.getChildAt(0), defaultComponent);
    Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, layoutRes)");
    dataBinding = (D) viewDataBinding;
    // With a lifecycle owner set, LiveData used in binding expressions updates the views while the
    // activity is active.
    getDataBinding().setLifecycleOwner(this);
    BaseViewModel baseViewModel = null;
    V vModel = getViewModel();

    // A view model that is not a BaseViewModel receives neither the toolbar state nor the shared
    // view model.
    if(vModel instanceof BaseViewModel) {
      baseViewModel = (BaseViewModel) vModel;
    }

    if (baseViewModel != null) {
      // The first read resolves the ToolbarState through AppViewModelProvider.
      ToolbarState toolbarState = (ToolbarState) appViewModel.getValue();
      Intrinsics.checkNotNullParameter(toolbarState, "<set-?>");
      baseViewModel.toolbarState = toolbarState;
    }

    BaseViewModel baseViewModel1 = null;
    vModel = getViewModel();
    if(vModel instanceof BaseViewModel) {
      baseViewModel1 = (BaseViewModel) vModel;
    }

    if (baseViewModel1 != null) {
      NavigationHelper navigationHelper = (NavigationHelper) sharedViewModelHolder.getValue();
      baseViewModel1.setSharedViewModel(navigationHelper);
    }
    // Resolved whether or not the view model is a BaseViewModel, so getSharedViewModel works for
    // every subclass once onCreate has run.
    NavigationHelper navigationHelper1 = (NavigationHelper) sharedViewModelHolder.getValue();
    Intrinsics.checkNotNullParameter(navigationHelper1, "<set-?>");
    sharedViewModel = navigationHelper1;
    getDataBinding().setVariable(getBindingVariable(), getViewModel());
    // Applies the new variable at once rather than on the next frame, so the first drawn frame
    // already shows view-model data.
    getDataBinding().executePendingBindings();
  }
}
