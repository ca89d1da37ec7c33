package com.priderio.usecase.rxjavaretrofitdemo.callback;

/**
 * @aboutContent: 自定义回调对象类
 */
public interface Callback2<T> {
}
