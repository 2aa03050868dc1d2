package app.fields;

import app.usecase.token.TokenUseCase;

/** The name under which the update-check view model (app.base.FieldState) asks for the token use case. */
public interface FieldRepository extends TokenUseCase {
}
