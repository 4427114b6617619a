/*
 * Callback for a request whose body becomes a typed object: parseResult turns the string into T,
 * onSuccess takes that value, and onError takes a code and message and reports whether it handled
 * them.
 */
package com.evnotra.crazy.https;

public interface ObjectRequestCallBack<T> extends IRequestCallBack {

    /**
     *
     * @param response 返回结果
     */
    void onSuccess(T response);

    /**
     * 解析返回的对象
     */
    T parseResult(String str);

    /**
     * An error together with the server's message; true when it is handled here.
     */
    boolean onError(int code, String msg);

    /**
     * Every method gets an empty default, with parseResult returning null and onError returning
     * false, so a subclass overrides only what it needs.
     */
    public static abstract class ObjectRequestCallBackAdapter<T> implements ObjectRequestCallBack<T>{

        @Override
        public boolean onError(int code, String msg) {
            return false;
        }

        @Override
        public void onSuccess(T response) {

        }

        @Override
        public void onFinally() {

        }

        @Override
        public void onCancel() {

        }

        /**
         * The string overload comes from the parent interface.
         */
        @Override
        public void onSuccess(String str) {

        }

        @Override
        public T parseResult(String str) {
            return null;
        }
    }
}
