package com.evnotra.crazy.utils;

import androidx.annotation.Nullable;

/**
 * The state of a piece of work that a view observes (e.g. through LiveData): idle, loading,
 * succeeded with its data, failed with its error (and a code and message where the server gave
 * them), or completed.
 */
public final class StatusResult<T> {

    public enum Status {
        IDLE, LOADING, SUCCESS, ERROR, COMPLETE
    }

    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final Throwable error;
    @Nullable
    public final String message;
    public final int code;

    private StatusResult(Status status, @Nullable T data, @Nullable Throwable error, int code, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.error = error;
        this.code = code;
        this.message = message;
    }

    @Nullable
    public T data() {
        return data;
    }

    public static <T> StatusResult<T> idle() {
        return new StatusResult<>(Status.IDLE, null, null, 0, null);
    }

    public static <T> StatusResult<T> loading() {
        return new StatusResult<>(Status.LOADING, null, null, 0, null);
    }

    public static <T> StatusResult<T> success(@Nullable T data) {
        return new StatusResult<>(Status.SUCCESS, data, null, 0, null);
    }

    public static <T> StatusResult<T> complete() {
        return new StatusResult<>(Status.COMPLETE, null, null, 0, null);
    }

    /** A failure; the code and message are taken from a {@link CustomerExection}. */
    public static <T> StatusResult<T> error(@Nullable Throwable error) {
        int code = error instanceof CustomerExection ? ((CustomerExection) error).errorCode : -1;
        String message = error == null ? null : error.getMessage();
        return new StatusResult<>(Status.ERROR, null, error, code, message);
    }

    public static <T> StatusResult<T> error(int code, @Nullable String message) {
        return new StatusResult<>(Status.ERROR, null, new CustomerExection(code, message), code, message);
    }

    public static <T> StatusResult<T> failure(@Nullable Throwable error) {
        return error(error);
    }
}
