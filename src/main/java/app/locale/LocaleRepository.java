package app.locale;

import app.usecase.esim.EsimUseCase;

/** The name under which the language and help view models ask for the eSIM use case. */
public interface LocaleRepository extends EsimUseCase {
}
