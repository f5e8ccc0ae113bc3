/*
 * Hosts five tab fragments in one container, swapping them with FragmentUtil.changeFragment and
 * keeping the one on screen in mCurrentFragment. Each tab fragment is built on its first tap and
 * reused after that. An OrderEvent selects the order tab and hands its index to the order
 * fragment, through arguments for a new fragment or setSelectOrder for an existing one. Home is
 * shown at start, and back must be pressed twice within two seconds to exit.
 */
package com.ch.ddczjgxc;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.ddczjgxc.base.mvp.view.IBaseView;
import com.ch.ddczjgxc.base.ui.BaseFragment;
import com.ch.ddczjgxc.base.ui.BaseMvpActivity;
import com.ch.ddczjgxc.model.commodity.CommodityFragment;
import com.ch.ddczjgxc.model.common.presenter.AppVersionPresenterImp;
import com.ch.ddczjgxc.model.dealer.DealerFragment;
import com.ch.ddczjgxc.model.home.HomeFragment;
import com.ch.ddczjgxc.model.home.bean.OrderEvent;
import com.ch.ddczjgxc.model.order.OrderFragment;
import com.ch.ddczjgxc.model.supplier.SupplierFragment;
import com.ch.ddczjgxc.utils.FragmentUtil;
import com.ch.ddczjgxc.utils.ToastUtil;
import com.ch.ddczjgxc.utils.manager.AppManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<AppVersionPresenterImp> implements IBaseView {
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    private HomeFragment homeFragment;
    private CommodityFragment commodityFragment;
    private SupplierFragment supplierFragment;
    private DealerFragment dealerFragment;
    private OrderFragment orderFragment;
    /**
     * The fragment now on screen. It is passed as the outgoing fragment to every changeFragment
     * call and replaced by that call's result, so it is null until initViewEvent shows home.
     */
    private BaseFragment mCurrentFragment;
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * lands in the toast branch.
     */
    private long mBackPressedTime;
    /**
     * The last OrderEvent received. It is kept, so later manual taps on the order tab reuse its
     * index.
     */
    OrderEvent orderEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because binding looks up rg_tab and the five tab buttons by id
        // in the window's views, and fails if any of them is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isRegisterUI() {
        return false;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public AppVersionPresenterImp initPresenter() {
        return new AppVersionPresenterImp();
    }


    @OnClick({R.id.action_home, R.id.action_commodity, R.id.action_supplier, R.id.action_dealer, R.id.action_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_home:
                // The fragment is built only on the first tap and reused afterwards.
                // changeFragment returns the fragment it showed, which becomes the new
                // mCurrentFragment.
                mCurrentFragment = (BaseFragment) FragmentUtil.changeFragment(
                        getSupportFragmentManager(), R.id.fl_tab_container,
                        homeFragment != null ? homeFragment : (homeFragment = new HomeFragment()), mCurrentFragment);
                break;

            case R.id.action_commodity:
                mCurrentFragment = (BaseFragment) FragmentUtil.changeFragment(
                        getSupportFragmentManager(), R.id.fl_tab_container,
                        commodityFragment != null ? commodityFragment : (commodityFragment = new CommodityFragment()), mCurrentFragment);
                break;

            case R.id.action_supplier:
                mCurrentFragment = (BaseFragment) FragmentUtil.changeFragment(
                        getSupportFragmentManager(), R.id.fl_tab_container,
                        supplierFragment != null ? supplierFragment : (supplierFragment = new SupplierFragment()), mCurrentFragment);
                break;

            case R.id.action_dealer:
                mCurrentFragment = (BaseFragment) FragmentUtil.changeFragment(
                        getSupportFragmentManager(), R.id.fl_tab_container,
                        dealerFragment != null ? dealerFragment : (dealerFragment = new DealerFragment()), mCurrentFragment);
                break;

            case R.id.action_order:
                // An existing fragment gets the index through setSelectOrder. A new fragment gets
                // it as the "index" argument, since it is not attached yet. With no event
                // received, neither path sets an index.
                if (orderFragment != null) {
                    if (orderEvent != null) {
                        orderFragment.setSelectOrder(orderEvent.getIndex());
                    }
                } else {
                    orderFragment = new OrderFragment();
                    if (orderEvent != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", orderEvent.getIndex());
                        orderFragment.setArguments(bundle);
                    }
                }
                mCurrentFragment = (BaseFragment) FragmentUtil.changeFragment(
                        getSupportFragmentManager(), R.id.fl_tab_container,
                        orderFragment, mCurrentFragment);

                break;
        }
    }

    /**
     * Runs on the main thread because it touches views. It checks the order button so the tab bar
     * matches, then calls onClick itself, since setChecked does not fire click listeners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryEvent(OrderEvent orderEvent) {
        Log.e("==============", "onCategoryEvent: ");
        this.orderEvent = orderEvent;
        ((RadioButton) findViewById(R.id.action_order)).setChecked(true);
        onClick(findViewById(R.id.action_order));
    }

    @Override
    public void initViewEvent() {
        // Shows home at start while mCurrentFragment is still null. It shares homeFragment with
        // the home tab, so a later home tap reuses the same instance.
        mCurrentFragment = (BaseFragment) FragmentUtil.changeFragment(
                getSupportFragmentManager(), R.id.fl_tab_container,
                homeFragment != null ? homeFragment : (homeFragment = new HomeFragment()), mCurrentFragment);

    }

    @Override
    public void onBackPressed() {
        // second press within 2 seconds exits the app
        if (System.currentTimeMillis() - mBackPressedTime > 2000) {
            ToastUtil.showText("再按一次退出程序");
            mBackPressedTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().AppExit(this);
        }
    }


}
