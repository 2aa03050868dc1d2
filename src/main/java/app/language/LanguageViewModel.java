package app.language;

import app.base.BaseViewModel;
import app.locale.LocaleRepository;
import app.ui2.StringResolver;

import kotlin.jvm.internal.Intrinsics;

/** The language choice: the texts in the chosen language and the eSIM use case, under the name the language screens ask for it. */
public final class LanguageViewModel extends BaseViewModel {
    public final StringResolver stringResolver;
    public final LocaleRepository localeRepository;

    /**
     * Both arguments are required: a null one throws at once, as a Kotlin non-null parameter
     * would, before anything is stored.
     */
    public LanguageViewModel(StringResolver stringResolver, LocaleRepository localeRepository) {
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        this.stringResolver = stringResolver;
        this.localeRepository = localeRepository;
    }
}
