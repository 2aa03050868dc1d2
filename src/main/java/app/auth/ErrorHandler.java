/*
 * Provides an RxJava function used in onErrorReturn by AuthRepository. It turns a Throwable into
 * the value returned by the owning repository's C method. The index records which repository call
 * created the handler, but every branch does the same thing, so all six call sites recover from
 * errors the same way.
 */
package app.auth;

import app.repository.BaseRepository;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler implements Function {
    public final AuthRepository owner;
    /**
     * Chosen by the caller: 0 login, 1 forgotPassword, 2 getValidationCode, 3 checkAccountExists,
     * 4 validateAccount, and 5 createAccount, which falls to the default branch.
     */
    public final int index;

    public ErrorHandler(AuthRepository authRepository, int i) {
        this.index = i;
        this.owner = authRepository;
    }

    @Override
    public final Object apply(Object p0) {
        // All branches are identical: cast the input to Throwable, null-check both owner and
        // error, then return owner.C(error). Any index outside 0 to 4 takes the default branch.
        switch (index) {
            case 0:
                BaseRepository authRepository = owner;
                // The cast holds because onErrorReturn only ever passes the stream's Throwable.
                Throwable it = (Throwable) p0;
                Intrinsics.checkNotNullParameter(authRepository, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                return authRepository.C(it);
            case 1:
                BaseRepository authRepository2 = owner;
                Throwable it2 = (Throwable) p0;
                Intrinsics.checkNotNullParameter(authRepository2, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                return authRepository2.C(it2);
            case 2:
                BaseRepository authRepository3 = owner;
                Throwable it3 = (Throwable) p0;
                Intrinsics.checkNotNullParameter(authRepository3, "this$0");
                Intrinsics.checkNotNullParameter(it3, "it");
                return authRepository3.C(it3);
            case 3:
                BaseRepository authRepository4 = owner;
                Throwable it4 = (Throwable) p0;
                Intrinsics.checkNotNullParameter(authRepository4, "this$0");
                Intrinsics.checkNotNullParameter(it4, "it");
                return authRepository4.C(it4);
            case 4:
                BaseRepository authRepository5 = owner;
                Throwable it5 = (Throwable) p0;
                Intrinsics.checkNotNullParameter(authRepository5, "this$0");
                Intrinsics.checkNotNullParameter(it5, "it");
                return authRepository5.C(it5);
            default:
                BaseRepository authRepository6 = owner;
                Throwable it6 = (Throwable) p0;
                Intrinsics.checkNotNullParameter(authRepository6, "this$0");
                Intrinsics.checkNotNullParameter(it6, "it");
                return authRepository6.C(it6);
        }
    }
}
