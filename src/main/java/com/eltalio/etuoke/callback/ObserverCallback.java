/*
 * Base RxJava observer whose subclasses must implement onSubscribe. On error it logs the throwable
 * and shows its message as a toast; onNext and onComplete do nothing unless overridden.
 */
package com.eltalio.etuoke.callback;

import android.util.Log;

import com.eltalio.etuoke.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ObserverCallback<T> implements Observer<T> {

    @Override
    public abstract void onSubscribe(Disposable d);

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Logs with the full stack trace before the toast, which shows only the message.
        Log.e("ObserverCallback", "request failed", e);
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
