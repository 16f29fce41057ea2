/*
 * Shows the shopping cart, keeps each item's quantity and checked flag in sync with the server,
 * and totals the price of the checked items. Every change (add one, reduce or remove, check or
 * uncheck, check all, delete the checked items) is posted to the server; on code 200 each one
 * calls getShopping(false). That call replaces shopPings, refills the adapter, recomputes the
 * select-all state through setStatus and recomputes the total through Sum. An item counts as
 * checked when its shopCartChecked is 0. shopPings is null when the cart is empty or the last
 * fetch failed, and the delete, pay and select-all paths test for that before acting. The pay
 * button opens the address picker, and order submission runs from onChanged through
 * getOrderSubmit.
 */
package com.quanolix.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.address.AddressActivity;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.Utils;
import com.quanolix.home.adapter.ShoppingAdapter;
import com.quanolix.order.OrdersActivity;
import com.quanolix.order.PayActivity;
import com.quanolix.order.PayOrderRequest;
import com.quanolix.pojo.PayOrders;
import com.quanolix.pojo.Product;
import com.quanolix.pojo.Products;
import com.quanolix.pojo.ShoppingRequest;
import com.google.gson.Gson;

import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.util.PreferencesUtils;
import common.util.ToastUtils;
import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车
 */

public class ShoppingFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    @BindView(R.id.tv_priceSum)
    TextView tv_priceSum;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tv_select;

    /**
     * Adapter for the cart rows; its action callback, set up in initList, is how row taps reach
     * the server calls below.
     */
    ShoppingAdapter mListAdapter;
    int pageIndex = 0;
    /**
     * The last cart list from the server; it is null after an empty result or a failed fetch, and
     * items with shopCartChecked == 0 are the checked ones.
     */
    List<Product> shopPings;
    /**
     * True when the cart is in the all-checked state, as set by setStatus after a refresh or
     * flipped by selectShopping on a tap; it decides whether the next select-all tap checks or
     * unchecks everything.
     */
    boolean isSelect = true;


    public static ShoppingFragment newInstance() {
        return new ShoppingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping, container, false);
        // Binding has to happen before initList, which uses mListView; devicesId is read here so
        // getOrderSubmit can send it later.
        ButterKnife.bind(this, view);
        devicesId = Utils.getDevicesId(getActivity());
        initList();
        // The first load passes true so the list shows its loading state.
        getShopping(true);
        return view;
    }

    /**
     * Asks for confirmation, then deletes every checked item in a single request; if the cart was
     * never loaded or is empty, it only shows a toast.
     */
    public void delete() {
        if (shopPings == null) {
            ToastUtils.showShort(getActivity(), "请选择勾选商品");
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title(R.string.title_)
                .content("是否删除选中的商品")
                .positiveText(R.string.submit)
                .positiveColorRes(R.color.primary)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.text_grey_line)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // shopPings can be cleared by a refresh while the dialog is open, so it is
                        // tested again here.
                        if (shopPings == null) {
                            ToastUtils.showShort(getActivity(), "请选择勾选商品");
                            return;
                        }
                        StringBuffer shopID = new StringBuffer();
                        StringBuffer commodityId = new StringBuffer();
                        // Builds two parallel comma-separated lists from the checked items, for
                        // example "A1,C3" and "s1,s3" when the first and third of three items are
                        // checked.
                        for (Product products : shopPings) {
                            //选中状态 删除
                            if (products.shopCartChecked == 0) {
                                commodityId.append(products.commodity_id).append(",");
                                shopID.append(products.shopId).append(",");
                            }
                        }
                        // An empty builder means nothing was checked; otherwise the trailing comma
                        // is removed from both lists before they are sent.
                        if (commodityId.length() > 1) {
                            commodityId.deleteCharAt(commodityId.length() - 1);
                            shopID.deleteCharAt(shopID.length() - 1);
                            deleteShopping(shopID.toString(), commodityId.toString());
                        } else {
                            Toast.makeText(getActivity(), "没有选中商品", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();

    }

    //计算选中商品总价
    void Sum() {
        double price = 0;
        if (shopPings != null && shopPings.size() > 0) {
            for (Product products : shopPings) {
                //选中状态
                if (products.shopCartChecked == 0) {
                    // For example, a count of 3, a terminalPrice of 2.5 and a start_salse_multiple
                    // of 2 add 15.0.
                    price += products.commoditycount * products.terminalPrice * products.start_salse_multiple;
                }
            }
            // BigDecimal.valueOf goes through the double's decimal string, so 12.345 rounds to
            // 12.35 instead of being affected by the binary error.
            BigDecimal bd = BigDecimal.valueOf(price);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            price = bd.doubleValue();
        }
        setPrice(price);
    }

    void setPrice(double price) {
        // The double is joined to the text as is, so 15.0 shows as "¥15.0", not "¥15.00".
        tv_priceSum.setText("¥" + price);
    }

    void initList() {
        mListAdapter = new ShoppingAdapter(getActivity(), new OnActionListener<Product>() {
            @Override
            public void onAction(Action action, final Product data, int position) {
                // Sum here is the adapter's "add one" action: it adds a single unit of that
                // commodity.
                if (action == Action.Sum) {
                    addShopping(data.commodity_id);
                } else if (action == Action.Less) {
                    if (data.commoditycount > 1) {//减少购物车中数量
                        updateShopping(data.shopId, data.commodity_id);
                    } else {//如果只有1个 减去就删除
                        // Reducing a quantity of 1 would remove the item, so it asks first and
                        // only calls updateShopping on confirm.
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.title_)
                                .content("是否删除此商品")
                                .positiveText(R.string.submit)
                                .positiveColorRes(R.color.primary)
                                .negativeText(R.string.cancel)
                                .negativeColorRes(R.color.text_grey_line)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        updateShopping(data.shopId, data.commodity_id);
                                    }
                                })
                                .show();

                    }
                } else if (action == Action.Select) {
                    // Sends the opposite of the current flag: an item at 0 (checked) is sent 1,
                    // and any other value is sent 0.
                    getShoppingSelect(data.shopId, data.commodity_id, data.shopCartChecked == 0 ? 1 : 0);
                }
                // Redraws at once with the local data; the server's real state arrives later
                // through getShopping(false).
                mListAdapter.notifyDataSetChanged();
            }
        }, 0);
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the whole cart from the first page and shows the
                // loading state.
                pageIndex = 0;
                getShopping(true);
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isBottom) {
                LogUtils.d("最后了---》" + isBottom);
                if (isBottom) {
                    pageIndex++;
                }
            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
            }
        });
        mListView.setAdapter(mListAdapter);
    }

    /**
     * 选中购物车商品
     */
    void getShoppingSelect(String shopId, String commodityid, int isSelect) {
        showProgressDialog();
        ShoppingRequest shoppingRequest = new ShoppingRequest();
        shoppingRequest.shopId = shopId;
        shoppingRequest.commoDityId = commodityid;
        // The flag travels as a string inside the "jsons" JSON body.
        shoppingRequest.shopCartChecked = isSelect + "";
        new HttpClient.Builder()
                .url("/shop/updateShopCartChecked")
                .param("jsons", new Gson().toJson(shoppingRequest))
                .bodyType(Product.class)
                .setContext(getActivity())
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJson rel = (CommonJson) object;
                        if (rel.code == 200) {
                            // Refetching without the loading state brings the new flags, the
                            // select-all label and the total in from the server.
                            getShopping(false);
                        } else {
                            Toast.makeText(getActivity(), rel.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 获取购物车
     */
    void getShopping(final boolean isLoading) {

        if (isLoading) mListView.setLoading();
        new HttpClient.Builder()
                .url("/shop/queryShopCart")
                .param("password", Utils.MD5(PreferencesUtils.getString(getActivity(), "pass", "")))
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .bodyType(Product.class).setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJsonList rel = (CommonJsonList) object;
                        if (rel.code == 200) {
                            // An empty cart nulls shopPings, which later blocks delete, pay and
                            // select-all, and shows the empty layout with its browse button.
                            if (rel.result == null || rel.result.size() <= 0) {
                                shopPings = null;
                                mListView.setIcon(R.drawable.ic_shopping_null);
                                mListView.showEmptyLayoutShopping("去逛逛", getActivity());
                            } else {
                                if (mListView != null) mListView.showRecyclerView();
                                shopPings = rel.result;
                                mListAdapter.setData(rel.result);
                                // The cart arrives as one list, so the adapter is told there are
                                // no further pages.
                                mListAdapter.setNoMoreData(true);
                                List<Product> pings = rel.result;
                                if (pings != null && pings.size() > 0) {
                                    // Counts the checked items: with all 3 of 3 checked it calls
                                    // setStatus(false), which leaves isSelect true; with 2 of 3 it
                                    // calls setStatus(true).
                                    int n = 0;
                                    for (Product product : pings) {
                                        if (product.shopCartChecked == 0) {
                                            n++;
                                        }
                                    }
                                    if (n == pings.size()) {
                                        setStatus(false);
                                    } else {
                                        setStatus(true);
                                    }
                                } else {
                                    setStatus(true);
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), rel.message, Toast.LENGTH_SHORT).show();
                        }
                        // Runs for any response code, so a non-200 result recomputes the total
                        // from whatever shopPings still holds.
                        Sum();
                        LogUtils.e("result object=" + rel.message);
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        // On failure the list is forgotten, so the other actions treat the cart as
                        // empty, but the screen and the total keep their old values.
                        shopPings = null;
                        dismissProgressDialog();

                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Part of BaseFragment.OnHotelChangedListener; an order is submitted only while the cart has
     * items.
     */
    @Override
    public void onChanged() {
        if (shopPings != null && shopPings.size() > 0) {
            getOrderSubmit();
        }
    }

    String devicesId;

    /**
     * The select icon and its label share one toggle; the pay button checks that something is
     * selected first.
     */
    @OnClick({R.id.payStatus, R.id.ivSelect, R.id.tv_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSelect:
            case R.id.tv_select:
                selectShopping();
                break;
            case R.id.payStatus:
                if (shopPings != null && shopPings.size() > 0) {
                    // Payment needs at least one checked item; with none it shows a toast, and
                    // with an empty or null cart it shows a different toast.
                    boolean business = false;
                    for (Product product : shopPings) {
                        if (product.shopCartChecked == 0) {
                            business = true;//有商品选中
                        }
                    }
                    if (business) {
                        // Opens the address list for a result with request code 0, passing the
                        // business id as the "type" extra and "0" as "isSelect".
                        startActivityForResult(new Intent(getActivity(), AddressActivity.class)
                                .putExtra("type", Config.getBusinessId(getActivity()))
                                .putExtra("title", getString(R.string.address_list))
                                .putExtra("isSelect", "0"), 0);
                    } else {
                        ToastUtils.showShort(getActivity(), "购物车没有选择商品");
                    }
                } else {
                    ToastUtils.showShort(getActivity(), "购物车为空");
                }
                break;
        }
    }

    //设置全选，全不选
    void setStatus(boolean b) {
        isSelect = !b;
        String status;
        int resId;
        if (b) {
            status = "全不选";
            resId = R.drawable.ic_select_def;
        } else {
            status = "全选";
            resId = R.drawable.ic_select_;
        }
        ivSelect.setImageResource(resId);
        tv_select.setText(status);
    }

    //全选或者全不选
    void selectShopping() {
        if (shopPings != null && shopPings.size() > 0) {
            String status;
            int resId;
            if (isSelect) {
                status = "全不选";
                resId = R.drawable.ic_select_def;
                isSelect = false;
            } else {
                isSelect = true;
                status = "全选";
                resId = R.drawable.ic_select_;
            }
            ivSelect.setImageResource(resId);
            tv_select.setText(status);
            // Every item is included, checked or not, and the trailing comma is removed from each
            // list.
            StringBuffer shopID = new StringBuffer();
            StringBuffer commodityId = new StringBuffer();
            for (Product products : shopPings) {
                shopID.append(products.shopId + ",");
                commodityId.append(products.commodity_id + ",");
            }
            shopID.deleteCharAt(shopID.length() - 1);
            commodityId.deleteCharAt(commodityId.length() - 1);
            // After the flip, isSelect true sends 0 (check all) and false sends 1 (uncheck all).
            getShoppingSelect(shopID.toString(), commodityId.toString(), isSelect ? 0 : 1);
        } else {
            ToastUtils.showShort(getActivity(), "没有商品");
        }
    }

    /**
     * 提交订单
     */
    void getOrderSubmit() {
        PayOrderRequest mq = new PayOrderRequest();
        mq.couponId = "";
        mq.acessToken = PreferencesUtils.getString(getActivity(), "acessToken");
        mq.userId = PreferencesUtils.getString(getActivity(), "userId");
        mq.userkey = PreferencesUtils.getString(getActivity(), "userkey");
        mq.submitType = "0";
        mq.deviceId = devicesId;
        mq.receivemoneystartTime = "2017-02-08 13:00:00";
        mq.receivemoneyendTime = "2017-02-08 15:00:00";
        mq.businessId = Config.getBusinessId(getActivity());
        // When nothing is stored, the address id falls back to "0" and the range to "in45Minutes".
        mq.takeAddressId = PreferencesUtils.getString(getActivity(), "takeAddressId", "0");
        mq.addressRange = PreferencesUtils.getString(getActivity(), "addressRange", "in45Minutes");
        showProgressDialog();
        new HttpClient.Builder()
                .url("/ident/indentDispose")
                .param("jsons", new Gson().toJson(mq))
                .bodyType(PayOrders.class)
                .setContext(getActivity())
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        final CommonJson rel = (CommonJson) object;
                        if (rel.code == 200) {
                            Intent intent = new Intent(getActivity(), PayActivity.class);
                            Bundle bundle = new Bundle();
                            // The result is put in the bundle under "data"; the cast throws
                            // ClassCastException if the parsed body is not Serializable.
                            bundle.putSerializable("data", (Serializable) rel.result);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (rel.code != 10010) {
                            new MaterialDialog.Builder(getActivity())
                                    .title(R.string.title_)
                                    .content(rel.message)
                                    .positiveText(R.string.submit)
                                    .positiveColorRes(R.color.primary)
                                    .negativeText(R.string.cancel)
                                    .negativeColorRes(R.color.text_grey_line)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // After code 1, confirming opens the orders screen
                                            // with page 1; for other codes it just closes the
                                            // dialog.
                                            if (rel.code == 1) {
                                                startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", 1));
                                            } else {
                                                dialog.dismiss();
                                            }
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 添加购物车
     *
     * @param commodityId 商品编码
     */
    void addShopping(String commodityId) {
        showProgressDialog();
        new HttpClient.Builder()
                .url("/shop/insertShopCart")
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .param("commodityId", commodityId)
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("commodityCount", "1")
                .param("process", "")
                .param("count", "1")
                .param("activitytype", "0")
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJsonList rel = (CommonJsonList) object;
                        if (rel.code == 200) {
                            getShopping(false);
                            ToastUtils.showShort(getActivity(), "添加成功");
                        } else {
                            ToastUtils.showShort(getActivity(), rel.message);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 删除不需要的商品
     *
     * @param shopId      商品店铺编码
     * @param commodityId 商品编号
     */
    void deleteShopping(String shopId, String commodityId) {
        new HttpClient.Builder()
                .url("/shop/deleteShopStatus")
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .param("shopId", shopId)
                .param("commoDity", commodityId)
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJsonList rel = (CommonJsonList) object;
                        if (rel.code == 200) {
                            getShopping(false);
                            ToastUtils.showShort(getActivity(), "减少成功");
                        } else {
                            Toast.makeText(getActivity(), rel.message, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + rel.message);
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * 更新商品数据
     *
     * @param shopId      商品店铺编码
     * @param commodityId 商品编码
     */
    void updateShopping(String shopId, String commodityId) {
        showProgressDialog();
        new HttpClient.Builder()
                .url("/shop/updateCommoDityCount")
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .param("shopId", shopId)
                .param("commoDityId", commodityId)
                .param("businessId", Config.getBusinessId(getActivity()))
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJsonList rel = (CommonJsonList) object;
                        if (rel.code == 200) {
                            getShopping(false);
                        } else {
                            Toast.makeText(getActivity(), rel.message, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + rel.message);
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();

                    }
                });

    }

}
