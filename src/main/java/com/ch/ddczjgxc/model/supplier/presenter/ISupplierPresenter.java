/*
 * Contract for loading one numbered page of settled entries, optionally showing progress first.
 */
package com.ch.ddczjgxc.model.supplier.presenter;

public interface ISupplierPresenter {
    void getSettled(int pageNo, int type, boolean isFirstShowProgress);
}
