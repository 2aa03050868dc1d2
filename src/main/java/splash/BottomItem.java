package splash;

import app.base.BaseViewModel;
import app.usecase.esim.EsimUseCase;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

/** The splash screen's view model: the screen registers the device and moves on to the home screen. */
public final class BottomItem extends BaseViewModel {
    public final EsimUseCase esimUseCase;
    public final Gson gson;

    /**
     * Both arguments are checked for null before any field is set.
     */
    public BottomItem(EsimUseCase esimUseCase, Gson gson) {
        Intrinsics.checkNotNullParameter(esimUseCase, "esimUseCase");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.esimUseCase = esimUseCase;
        this.gson = gson;
    }
}
