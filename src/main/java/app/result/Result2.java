/*
 * Models the outcome of an operation as either Success2, carrying a value, or Failure2, carrying
 * an ErrorEntity.Error; callers tell them apart by type. Each one compares and hashes by its
 * single field, so two results with equal contents are equal.
 */
package app.result;

import com.orange.domain.entity.common.ErrorEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result2<T> {
    public Result2() {
    }

    /**
     * Does the same as the no-argument constructor; the marker is ignored.
     */
    public Result2(DefaultConstructorMarker marker) {
    }

    public static final class Success2<T> extends Result2<T> {
        public final T data;

        public Success2(T data) {
            super();
            this.data = data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The check is by class only, so successes with equal data are equal whatever their
            // type argument.
            if (!(other instanceof Success2)) return false;
            Success2<?> success2 = (Success2<?>) other;
            return Intrinsics.areEqual(data, success2.data);
        }

        @Override
        public int hashCode() {
            // Null data hashes to 0, which fits equals treating two nulls as equal.
            return data == null ? 0 : data.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + data + ')';
        }
    }

    public static final class Failure2<T> extends Result2<T> {
        public final ErrorEntity.Error error;

        public Failure2(ErrorEntity.Error error) {
            super();
            this.error = error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Failure2)) return false;
            Failure2<?> failure = (Failure2<?>) other;
            return Intrinsics.areEqual(error, failure.error);
        }

        @Override
        public int hashCode() {
            return error == null ? 0 : error.hashCode();
        }

        @Override
        public String toString() {
            // The label printed is Error, not the class name.
            return "Error(error=" + error + ')';
        }
    }
}
