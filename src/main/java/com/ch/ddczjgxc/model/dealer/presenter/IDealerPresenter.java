package com.ch.ddczjgxc.model.dealer.presenter;

public interface IDealerPresenter {

    void getSettled(int pageno,int pageSize,boolean showDialog);

}
