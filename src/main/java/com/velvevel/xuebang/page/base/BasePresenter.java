package com.velvevel.xuebang.page.base;

/**
 * MVP的presenter抽象类
 */
public interface BasePresenter {

    /**
     * 这是一个可选的方法 可以在这里进行presenter的初始化
     */
    void start();

}
