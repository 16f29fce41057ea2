/*
 * Shows the user's shopping cart as a pull-to-refresh list, keeps the total price of checked items
 * and the select-all control in step with it, and starts checkout. Each cart change (add one unit,
 * reduce one, toggle one item's check, toggle all, delete the checked items) posts a request and,
 * on a 200 code, calls getShopping(false), so shopPings and the adapter are replaced from the
 * server's reply rather than edited here. getShopping in turn resets the select-all state through
 * setStatus and recomputes the total through Sum. onChanged, the
 * BaseFragment.OnHotelChangedListener callback, submits the cart as an order and opens the payment
 * screen with the server's reply.
 */
package com.quanolix.ui.home.fragment;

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

import com.gyf.barlibrary.ImmersionBar;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.address.AddressActivity;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.Utils;
import com.quanolix.order.OrdersActivity;
import com.quanolix.order.PayActivity;
import com.quanolix.order.PayOrderRequest;
import com.quanolix.pojo.PayOrders;
import com.quanolix.pojo.Product;
import com.quanolix.pojo.Products;
import com.quanolix.pojo.ShoppingRequest;
import com.quanolix.ui.home.adapter.ShoppingAdapter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShoppingFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {
    /**
     * Reset to 0 on pull-to-refresh and raised by one each time the list reports that it has
     * scrolled to its end.
     */
    int pageIndex = 0;
    /**
     * Select-all state shared by setStatus and selectShopping: setStatus stores the opposite of
     * its argument after each non-empty load, and selectShopping flips it on every tap.
     */
    boolean isSelect=true;

    public static ShoppingFragment newInstance() {
        return new ShoppingFragment();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Assigned by ShoppingFragment_ViewBinding when ButterKnife.bind runs, and set back to null
     * when that binding is unbound.
     */
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView; //列表

    /**
     * Created in initList; it receives each successfully loaded cart list and reports per-row
     * actions back through the OnActionListener given there.
     */
    ShoppingAdapter mListAdapter;
    /**
     * Read once per view creation and sent later as deviceId in the order request built by
     * getOrderSubmit.
     */
    String devicesId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping, container, false);
        ButterKnife.bind(this, view);
        devicesId = Utils.getDevicesId(getActivity());
        initList();
        getShopping(true);
        return view;
    }

    /**
     * Asks for confirmation, then removes every checked item in one deleteShopping call; returns
     * with a toast when no cart has been loaded.
     */
    public void delete(){
        if (shopPings==null){
            showToast("请选择勾选商品");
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
                        // Checked again because shopPings can become null between showing the
                        // dialog and the tap, since an empty or failed reload sets it to null.
                        if (shopPings==null){
                            showToast("请选择勾选商品");
                            return;
                        }

                        StringBuffer goodId=new StringBuffer();
                        StringBuffer cartId=new StringBuffer();

                        // Only items whose checked state is exactly "Y" are collected;
                        // getCheckedState() must not return null here. Goods ids and cart ids are
                        // appended in the same order, so the n-th entry of one list belongs with
                        // the n-th entry of the other.
                        for (PayOrders.ShopCartListBean bean:shopPings){
                            if (bean.getCheckedState().equals("Y")) {
                                goodId .append(bean.getGoodId());
                                goodId.append(",");

                                cartId .append(bean.getCartId());
                                cartId.append(",");
                            }
                        }

                        // Each id is followed by a comma, so any collected id makes the length at
                        // least 2; for ids 7 and 9 the buffer holds "7,9," and removing the last
                        // character sends "7,9".
                        if (goodId.length()>1){

                            goodId.deleteCharAt(goodId.length()-1);
                            cartId.deleteCharAt(cartId.length()-1);

                            deleteShopping(cartId.toString(),goodId.toString());

                        }else {
                            // Reached when the cart has items but none is marked "Y".
                            Toast.makeText(getActivity(), "没有选中商品", Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .show();
    }

    @BindView(R.id.tv_priceSum)
    TextView tv_priceSum;

    /**
     * Adds quantity times the terminal price of the first SKU for each checked item, so every
     * checked item needs at least one SKU. For 2 × 4.5 plus 1 × 3.333 the sum is 12.333, which
     * rounds half-up to 12.33; a null or empty cart skips the loop and shows 0.
     */
    void  Sum(){
         double sum=0;

       if (shopPings!=null&&shopPings.size()>0){
           for (PayOrders.ShopCartListBean bean: shopPings){
               if (bean.getCheckedState().equals("Y")) {
                   sum += bean.getNumber() * (bean.getShopGoodsSkuList().get(0)).getTerminalPrice();
               }
           }
           // The double sum goes through BigDecimal only to round it to two places; it comes back
           // as a double for display.
           sum =BigDecimal.valueOf(sum).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
       }
        setPrice(sum);
    }


/**
 * Formats via double-to-string, so trailing zeros are dropped: 12.30 shows as ¥12.3 and zero as
 * ¥0.0.
 */
void   setPrice(double sum){
    tv_priceSum.setText("¥"+sum);
}


    /**
     * Connects the adapter's row actions to the cart requests and sets up refresh, scroll-end and
     * reload callbacks on mListView before attaching the adapter.
     */
    void initList() {

        mListAdapter = new ShoppingAdapter(getActivity(), new OnActionListener<PayOrders.ShopCartListBean>() {
            @Override
            public void onAction(OnActionListener.Action action, final PayOrders.ShopCartListBean data, int position) {
                if (action == OnActionListener.Action.Sum) {
                    // The Sum action adds one more unit of this good through addShopping.
                    addShopping(data.getGoodId());
                } else if (action == OnActionListener.Action.Less) {
                    // With more than one unit the Less action calls updateShopping straight away;
                    // at one unit or fewer it asks for confirmation first and then makes the same
                    // call.
                    if (data.getNumber() > 1) {
                        updateShopping(data.getCartId(), data.getGoodId());

                    } else {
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
                                        updateShopping(data.getCartId(), data.getGoodId());
                                    }
                                })
                                .show();

                    }
                }else if (action== OnActionListener.Action.Select){
                    // Sends the item's current state, 1 when it is "Y" and 0 otherwise; the reload
                    // that follows a 200 reply brings back the state the server now holds.
                    getShoppingSelect(data.getCartId(), data.getGoodId(),data.getCheckedState().equals("Y")?1:0);
                }



                // Redraws the rows at once, before any request above has answered; the list data
                // itself changes only when the follow-up reload arrives.
                mListAdapter.notifyDataSetChanged();
            }
        }, 0);
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets the counter and reloads with the loading state shown.
                pageIndex = 0;
                getShopping(true);
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean c) {
                LogUtils.d( "最后了---》" +c);
                // c is true when the list reports its end; only the counter changes here.
                if (c) {
                    pageIndex += 1;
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
     * Sends shopId, commoDityId and the checked flag as one JSON string under the "jsons"
     * parameter; for select-all the two ids are comma lists built by selectShopping. The progress
     * dialog opened here is closed in both callbacks, and a 200 reply starts a reload without the
     * loading state.
     */
    void getShoppingSelect(String shopId,String commoDityId,int checked){
        showProgressDialog();
        ShoppingRequest request=new ShoppingRequest();
        request. shopId= shopId;
        request. commoDityId= commoDityId;
        request. shopCartChecked="" + checked;
        new HttpClient2.Builder()
                .url("/shop/updateShopCartChecked")
                .param("jsons", new Gson().toJson(request))
                .bodyType(Product.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJson rel = (CommonJson)object;
                        // Any code other than 200 leaves the cart as it is and shows the server's
                        // message.
                        if (rel.code == 200) {
                            getShopping(false);

                        } else {
                            Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * The last cart list loaded from the server; null before the first load and after an empty or
     * failed load. Sum, delete, onChanged, onClick and selectShopping read it, each checking it
     * for null first.
     */
    List<PayOrders.ShopCartListBean> shopPings;


    /**
     * isSet true shows the list's loading state first; reloads after a cart change pass false so
     * the rows stay visible. Sends the MD5 of the stored password with the business id and user
     * id, and on a 200 reply with results replaces shopPings and the adapter data and sets the
     * select-all control, or shows the empty-cart layout when there are none. Sum runs after every
     * successful reply, whatever its code.
     */
    void getShopping(boolean isSet) {
        if (isSet)
        mListView.setLoading();
        new HttpClient2.Builder()
                .url("/shop/queryShopCart")
                .param("password", Utils.MD5(SPUtils.getInstance().getString("pass","")))
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("userId", SPUtils.getInstance().getString("userId")  )
                .bodyType(PayOrders.ShopCartListBean.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new HttpCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // Closes the progress dialog opened by the cart request that led to this
                        // reload.
                        dismissProgressDialog();
                        CommonJsonList<PayOrders.ShopCartListBean> rel = (CommonJsonList<PayOrders.ShopCartListBean>) object;
                        if (rel.code == 200) {
                            if (rel.result != null && rel.result.size() > 0) {
                                // mListView may be null when the reply arrives after the view was
                                // torn down, since unbinding sets it to null.
                                if (mListView!=null)
                                mListView.showRecyclerView();
                                shopPings = rel.data;
                                mListAdapter.setData(rel.data);
                                mListAdapter.setNoMoreData(true);


                                  List<PayOrders.ShopCartListBean> list  =rel.result;

                                  if (list!=null&&list.size()>0){

                                      // Counts items marked "Y"; when all are checked,
                                      // setStatus(false) sets isSelect to true, otherwise
                                      // setStatus(true) sets it to false. For 3 items with 2
                                      // checked, i is 2, which differs from 3, so setStatus(true)
                                      // runs.
                                      int  i=0;
                                      for (PayOrders.ShopCartListBean bean:list){
                                          if (bean.getCheckedState().equals("Y")) {
                                              i++;
                                          }
                                      }

                                      if (i==list.size()){

                                          setStatus(false);

                                      }else {
                                          setStatus(true);
                                      }

                                  }else {
                                      setStatus(true);
                                  }


                            } else {
                                // Setting shopPings to null makes checkout, delete and select-all
                                // report an empty cart, and makes Sum below show zero.
                                shopPings = null;
                                mListView.setIcon(R.drawable.ic_shopping_null);
                                mListView.showEmptyLayoutShopping("去逛逛",getActivity());
                            }
                        } else {
                            Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();

                        }
                        // Runs after either branch, so the total always reflects shopPings as left
                        // by this reply.
                        Sum();
                        LogUtils.e( "result object=" + rel.msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // shopPings becomes null, so the cart actions report an empty cart until a
                        // later reload succeeds.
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


    @Override
    public void onChanged() {
        // Submits an order only when the last loaded cart has at least one item.
        if (shopPings!=null&&shopPings.size()>0)
        getOrderSubmit();
    }

    @BindView(R.id.ivSelect)
    ImageView ivSelect;

    @BindView(R.id.tv_select)
    TextView tv_select;

    /**
     * Handles the three views wired by ShoppingFragment_ViewBinding; ivSelect and tv_select both
     * run the same select-all toggle.
     */
    @OnClick({R.id.payStatus, R.id.ivSelect, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.payStatus:

                if (shopPings!=null&&shopPings.size()>0){
                    // This local flag only records whether any item is checked; it shadows the
                    // field of the same name, which this method does not change.
                    boolean  isSelect= false;
                    for (PayOrders.ShopCartListBean bean:shopPings){
                        if (bean.getCheckedState().equals("Y")){
                            isSelect=true;
                            break;
                        }
                    }

                    if (isSelect) {
                        // Opens the address list for a result under request code 0 only when at
                        // least one item is checked.
                        startActivityForResult(new Intent(getActivity(), AddressActivity.class)
                                .putExtra("type",Config.getBusinessId(getActivity())).putExtra("title", getString(R.string.address_list)).putExtra("isSelect", "0"),0);

                    }else {
                        showToast("购物车没有选择商品");
                    }
                }else {
                    showToast("购物车为空");
                }
                break;

            case R.id.ivSelect:
                selectShopping();
                break;

            case R.id.tv_select:
                selectShopping();
                break;

        }
    }

    /**
     * isDef true shows the ic_select_def icon and sets isSelect to false; isDef false shows
     * ic_select_ and sets isSelect to true.
     */
    void  setStatus(boolean isDef){
        isSelect = !isDef;
        int  resId;
        String  status;
        if (isDef){
            status="全不选";
            resId=R.drawable.ic_select_def;
        }else {
            status="全选";
            resId=R.drawable.ic_select_;
        }
        ivSelect.setImageResource(resId);
        tv_select.setText(status);
    }

    /**
     * Flips isSelect and the control's icon and label at once, then sends the ids of every cart
     * item, checked or not, as comma lists in a single getShoppingSelect call; cart ids 11 and 12
     * become "11,12". The flag sent is 1 when isSelect was true before the tap, and the reload
     * after a 200 reply resets the control through setStatus.
     */
    void selectShopping(){
        if (shopPings!=null&&shopPings.size()>0){
            String  status;
            int imgRes;
            if (isSelect){

                status="全不选";
                isSelect=false;
                imgRes = R.drawable.ic_select_def;

            }else {

                isSelect = true;

                status="全选";
                imgRes = R.drawable.ic_select_;
            }

            ivSelect.setImageResource(imgRes);
            tv_select.setText(status);

            StringBuffer cartId = new StringBuffer();
            StringBuffer goodId = new StringBuffer();

            for (PayOrders.ShopCartListBean bean : shopPings) {
                cartId.append(bean.getCartId() + ",");
                goodId.append(bean.getGoodId()+ ",");
            }

            // The cart is non-empty on this path, so each buffer ends with a comma to remove.
            cartId.deleteCharAt(cartId.length() - 1);
            goodId.deleteCharAt(goodId.length() - 1);

            getShoppingSelect(cartId.toString(), goodId.toString(), !isSelect?1 : 0);

        }else {
            showToast("没有商品");
        }

    }

    /**
     * Fills the order request from stored login values, the device id and the business id, using
     * "0" for takeAddressId and "in45Minutes" for addressRange when nothing is stored, and posts
     * it as JSON. A 200 reply opens PayActivity with the returned PayOrders; code 10010 does
     * nothing; other codes show the server message in a dialog.
     */
    void getOrderSubmit() {

       PayOrderRequest request=new PayOrderRequest();
        request. couponId="";
                request. acessToken=SPUtils.getInstance().getString("acessToken");
                request. userId=SPUtils.getInstance().getString("userId");
                request. userkey= SPUtils.getInstance().getString("userkey");
                request. submitType="0";
                request. deviceId=devicesId;
                request. receivemoneystartTime="2017-02-08 13:00:00";
                request. receivemoneyendTime="2017-02-08 15:00:00";
                request. businessId=Config.getBusinessId(getActivity());
                request. takeAddressId=SPUtils.getInstance().getString("takeAddressId","0");
                request. addressRange=SPUtils.getInstance().getString("addressRange","in45Minutes");

       showProgressDialog();
        new HttpClient2.Builder()
                .url("/ident/indentDispose")
                .param("jsons", new Gson().toJson(request))
                .bodyType(PayOrders.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        final CommonJson<PayOrders> rel = (CommonJson<PayOrders>) object;
                        if (rel.code == 200) {

                            Intent intent2 = new Intent(getActivity(), PayActivity.class);
                            Bundle bundle2 = new Bundle();
                            // The result is passed through the Bundle as a Serializable, so the
                            // returned PayOrders object must implement Serializable or this cast
                            // throws.
                            bundle2.putSerializable("data", (Serializable) rel.result);
                            intent2.putExtras(bundle2);
                            startActivity(intent2);

                        }else  if (rel.code == 10010) {
                            // code 10010 shows no dialog
                        } else {
                            new MaterialDialog.Builder(getActivity())
                                    .title(R.string.title_)
                                    .content((rel.msg))
                                    .positiveText(R.string.submit)
                                    .positiveColorRes(R.color.primary)
                                    .negativeText(R.string.cancel)
                                    .negativeColorRes(R.color.text_grey_line)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {

                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Confirming opens OrdersActivity at page 1 when the
                                            // code is 1; for any other code it only closes the
                                            // dialog.
                                            if(rel.code == 1){
                                                Intent intents=new Intent(getActivity(), OrdersActivity.class).putExtra("page",1);
                                                startActivity(intents);
                                            }else {
                                                dialog.dismiss();
                                            }

                                        }
                                    })
                                    .show();

                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        // Failure closes the dialog and shows a generic data-error toast.
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });

    }


     /**
      * Adds one unit of the given good, with both commodityCount and count set to "1", to the
      * user's cart for the current business; a 200 reply reloads the cart without the loading
      * state and shows a success toast, otherwise the server's message.
      */
     void  addShopping(String goodId){
         showProgressDialog();
        new HttpClient2.Builder()
                .url("/shop/insertShopCart")
                .param("userId", SPUtils.getInstance().getString("userId"))
                .param("commodityId", goodId)
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("commodityCount", "1")
                .param("process", "")
                .param("count", "1")
                .param("activitytype", "0")
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new HttpCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                      dismissProgressDialog();
                        CommonJsonList<PayOrders.ShopCartListBean> rel = (CommonJsonList<PayOrders.ShopCartListBean>) object;
                        if (rel.code == 200) {

                            getShopping(false);
                            showToast("添加成功");

                        } else {
                            showToast(rel.msg);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                         dismissProgressDialog();
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


     /**
      * Sends cart ids as shopId and goods ids as commoDity, both comma lists in matching order as
      * built by delete. No progress dialog is opened here, so neither callback closes one; a 200
      * reply reloads the cart.
      */
     void  deleteShopping(final String cartId, final String goodId){
        new HttpClient2.Builder()
                .url("/shop/deleteShopStatus")
                .param("userId", SPUtils.getInstance().getString("userId"))
                .param("shopId", cartId)
                .param("commoDity", goodId)
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new HttpCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJsonList<PayOrders.ShopCartListBean> rel = (CommonJsonList<PayOrders.ShopCartListBean>) object;
                        if (rel.code == 200) {
                            getShopping(false);
                            showToast("减少成功");
                        } else {
                            showToast(rel.msg);
                        }
                        LogUtils.e( "result object=" + rel.msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        showToast("数据异常");
                    }
                });
    }


    /**
     * Serves the Less action; only the user id, cart id, goods id and business id are sent, with
     * no quantity. A 200 reply reloads the cart and any other code shows the server's message.
     */
    void  updateShopping(String cartId,String goodId){
         showProgressDialog();
        new HttpClient2.Builder()
                .url("/shop/updateCommoDityCount")
                .param("userId", SPUtils.getInstance().getString("userId"))
                .param("shopId", cartId)
                .param("commoDityId", goodId)
                .param("businessId", Config.getBusinessId(getActivity()))
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new HttpCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                         dismissProgressDialog();
                        CommonJsonList<PayOrders.ShopCartListBean> rel = (CommonJsonList<PayOrders.ShopCartListBean>) object;
                        if (rel.code == 200) {
                            getShopping(false);
                        } else {
                            Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e( "result object=" + rel.msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }



}
