package app.network2;

import ma.c_2;

import zb.f_2;

public final class ErrorMapper implements c_2 {
    public final int kind;
    public final RemoteTokenRepository repository;

    @Override
    public final Object a(Object obj) {
         int i = kind;
        RemoteTokenRepository remoteTokenRepository = repository;
        Throwable th = (Throwable) obj;
         if (i !=0) {
            f_2.i(remoteTokenRepository, "this$0");
            f_2.i(th, "it");
            return remoteTokenRepository.C(th);
        } else {
            f_2.i(remoteTokenRepository , "this$0");
            f_2.i(th, "it");
            return remoteTokenRepository.C(th );
        }

    }
    public ErrorMapper(RemoteTokenRepository repository, int i) {
        this.kind = i;
        this.repository = repository;

    }
}
