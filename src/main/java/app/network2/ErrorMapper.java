/*
 * Used with onErrorReturn in RemoteTokenRepository to turn a stream error into a value. The
 * throwable is checked for null and handed to the repository's C, and whatever C returns is
 * emitted in place of the error. The kind given at construction selects a branch, and both
 * branches make the same call.
 */
package app.network2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper implements Function {
    public final int kind;
    public final RemoteTokenRepository repository;

    @Override
    public final Object apply(Object obj) {
         int i = kind;
        RemoteTokenRepository remoteTokenRepository = repository;
        Throwable th = (Throwable) obj;
         if (i !=0) {
            Intrinsics.checkNotNullParameter(remoteTokenRepository, "this$0");
            Intrinsics.checkNotNullParameter(th, "it");
            return remoteTokenRepository.C(th);
        } else {
            Intrinsics.checkNotNullParameter(remoteTokenRepository , "this$0");
            Intrinsics.checkNotNullParameter(th, "it");
            return remoteTokenRepository.C(th );
        }

    }
    public ErrorMapper(RemoteTokenRepository repository, int i) {
        this.kind = i;
        this.repository = repository;

    }
}
