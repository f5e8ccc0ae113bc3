/*
 * Actions the home screen asks of its presenter: log out, refresh the user profile and load
 * orders.
 */
package com.ch.ddczjgxc.model.home.presenter;

public interface IHomePresenter {
    void logout();
    void getUserInfo();
    void getOrderList();
}
