// Replacement of xUtils3 (served only under its real names; the app calls it obfuscated): Callback.
package org.b.b;

public interface a_2 {

    /** CommonCallback: a(T) onSuccess, a(Throwable, boolean) onError, a(c_2) onCancelled, a() onFinished. */
    interface d_2<T> {
        void a(T result);

        void a(Throwable ex, boolean isOnCallback);

        void a(c_2 cex);

        void a();
    }

    /** CancelledException */
    class c_2 extends RuntimeException {
    }
}
