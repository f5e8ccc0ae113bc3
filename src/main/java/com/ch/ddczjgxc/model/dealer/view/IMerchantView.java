/*
 * Callbacks a view implements to receive a page of merchants with its page number, or a failure
 * message.
 */
package com.ch.ddczjgxc.model.dealer.view;

import com.ch.ddczjgxc.model.dealer.bean.MerchantBean;
import com.ch.ddczjgxc.network.response.BasePagerData;

public interface IMerchantView {

    void getDealerSuccessful(int  page, BasePagerData<MerchantBean> beans);

    void getDealeFail(String msg);
}
