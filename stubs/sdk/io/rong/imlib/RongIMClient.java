// Stand-in for the RongCloud IM client, which no registry serves: the callbacks and error codes the local replacement answers with.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        /** Asked for data before connect() succeeded. */
        NOT_CONNECTED
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        /** The token is missing or empty. */
        public abstract void onTokenIncorrect();
    }
}
