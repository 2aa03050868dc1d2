/*
 * RxJava Function used as the onErrorReturn handler for IdVRemoteDataSource requests. It takes the
 * Throwable that ended a request stream and returns whatever the owning data source's C produces,
 * and that value becomes the stream's last item in place of the error. The index only picks a
 * switch branch. IdVRemoteDataSource gives each of its five requests its own index from 0 to 4.
 */
package app.idv;

import app.repository.BaseRepository;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorForwarder implements Function {
    /**
     * Picks the switch branch. Any value other than 0 to 3 lands in the default branch, which runs
     * the same steps as the others.
     */
    public final int index;
    /**
     * Data source whose C receives the error. Inside apply it is typed through its BaseRepository
     * superclass.
     */
    public final IdVRemoteDataSource owner;

    public ErrorForwarder(IdVRemoteDataSource idVRemoteDataSource, int i) {
        this.index = i;
        this.owner = idVRemoteDataSource;
    }

    // Every request index hands the failure to the owner's error mapping.
    @Override
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                BaseRepository dataSource1 = this.owner;
                Throwable error1 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(dataSource1, "this$0");
                Intrinsics.checkNotNullParameter(error1, "it");
                return dataSource1.C(error1);
            case 1:
                BaseRepository dataSource2 = this.owner;
                Throwable error2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(dataSource2, "this$0");
                Intrinsics.checkNotNullParameter(error2, "it");
                return dataSource2.C(error2);
            case 2:
                BaseRepository dataSource3 = this.owner;
                Throwable error3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(dataSource3, "this$0");
                Intrinsics.checkNotNullParameter(error3, "it");
                return dataSource3.C(error3);
            case 3:
                BaseRepository dataSource4 = this.owner;
                Throwable error4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(dataSource4, "this$0");
                Intrinsics.checkNotNullParameter(error4, "it");
                return dataSource4.C(error4);
            default:
                BaseRepository dataSource5 = this.owner;
                Throwable error5 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(dataSource5, "this$0");
                Intrinsics.checkNotNullParameter(error5, "it");
                return dataSource5.C(error5);
        }
    }
}
