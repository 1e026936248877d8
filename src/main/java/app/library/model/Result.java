/*
 * Outcome of an operation as one of two nested cases: a success carrying optional data, or an
 * error carrying a required Throwable. Callers tell the cases apart with instanceof. Each case has
 * its own equality, hashing and a parenthesised toString, while the base toString gives a
 * bracketed form.
 */
package app.library.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public abstract class Result<T> {
    /**
     * Extends the raw Result, so it fits a Result<T> only through an unchecked conversion.
     */
    public static final class ResultError extends Result {
        public final Throwable exception;

        public ResultError(Throwable exception) {
            super();
            // Rejects a null exception, so hashCode can call exception.hashCode() without a null
            // check.
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResultError)) {
                return false;
            }
            // Unless the exception's class overrides equals, two errors match only when they hold
            // the same exception object.
            return Intrinsics.areEqual(this.exception, ((ResultError) obj).exception);
        }

        @Override
        public final int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Error(exception=");
            sb.append(this.exception);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class ResultSuccess<T> extends Result<T> {
        public final T data;
        /**
         * Final with a null initializer and assigned in neither constructor.
         */
        public final Integer responseCode = null;

        public ResultSuccess() {
            // The null argument selects the Object constructor, giving a success with null data.
            this(null);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResultSuccess)) {
                return false;
            }
            ResultSuccess resultSuccess = (ResultSuccess) obj;
            if (!Intrinsics.areEqual(this.data, resultSuccess.data)) {
                return false;
            }
            return Intrinsics.areEqual(this.responseCode, resultSuccess.responseCode);
        }

        /**
         * responseCode is always null, so only data tells two instances apart.
         */
        @Override
        public final int hashCode() {
            T data = this.data;
            int responseCodeHash = 0;
            int dataHash = (data == null ? 0 : data.hashCode()) * 31;
            Integer responseCode = this.responseCode;
            if (responseCode != null) {
                responseCodeHash = responseCode.hashCode();
            }
            return dataHash + responseCodeHash;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Success(data=");
            sb.append(this.data);
            sb.append(", responseCode=");
            sb.append(this.responseCode);
            sb.append(")");
            return sb.toString();
        }

        // responseCode always stays null.
        public ResultSuccess(Object data) {
            // Unchecked cast: the argument's type is not checked here, so a mismatch shows up only
            // when data is read as T.
            this.data = (T) data;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb;
        Object obj;
        // Both nested classes override toString, so this chain runs only for a subclass that does
        // not. Any type other than the two nested ones reaches the throw.
        if (this instanceof ResultSuccess) {
            sb = new StringBuilder("Success[data=");
            obj = ((ResultSuccess) this).data;
        } else if (this instanceof ResultError) {
            sb = new StringBuilder("Error[exception=");
            obj = ((ResultError) this).exception;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        sb.append(obj);
        sb.append(']');
        return sb.toString();
    }
}
