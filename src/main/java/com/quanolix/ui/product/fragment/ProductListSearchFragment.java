/*
 * Shows a two-column grid of products for one category or scroll area given in the fragment
 * arguments, and lets the user add items to the cart. onCreateView binds the views and reads the
 * arguments. It then builds the adapter in initListProduct, and getProductList's response fills
 * that adapter; pull-to-refresh repeats the request. A Shopping action from the adapter stores the
 * tapped view and product in curView and productDetail. dialogShopping then either posts to the
 * cart directly or first opens a bottom dialog for quantity and service choice. A successful add
 * flies an icon to the cart and raises the badge count, which getShopping reloads from the server
 * on resume.
 */
package com.quanolix.ui.product.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.fragment.adapter.ProductListHeaderAdapter;
import com.quanolix.common.util.Utils;
import com.quanolix.order.PayActivity;
import com.quanolix.pojo.Products;
import com.quanolix.pojo.ServiceWork;
import com.quanolix.pojo.ViewServiceWork;
import com.quanolix.ui.product.ProductActivity;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.view.OnActionShoppingListener;
import common.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;

/**
 * 根据条件搜索
 */

public class ProductListSearchFragment extends BaseFragment {
    @BindView(R.id.search_title)
    TextView search_title;
    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;


    /**
     * Filled from the fragment arguments in onCreateView; type chooses the endpoint in
     * getProductList, and commoDityLableId is the id sent to it.
     */
    String scrolAreaName;
    String commoDityLableId;
    String type;//是滑动区域  还是二级地图的类目
    String isShow;
    /**
     * Header image address passed to the adapter; it stays empty unless the valueIsShowImage
     * argument is exactly "Y".
     */
    String url = "";

    /**
     * The view and product from the most recent Shopping action. dialogShopping, showDialog,
     * addShopping and addCart all read these shared fields, so a new tap replaces them for every
     * later step.
     */
    View curView;
    Products productDetail;
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.ll)
    RelativeLayout rl;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons for this screen's light title area.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public static ProductListSearchFragment newInstance() {
        return new ProductListSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_seach_list, container, false);
        ButterKnife.bind(this, view);
        // newInstance sets no arguments, so the caller must supply a Bundle before the fragment is
        // shown; a null Bundle throws here.
        scrolAreaName = getArguments().getString("scrolAreaName");
        commoDityLableId = getArguments().getString("commoDityLableId");
        type = getArguments().getString("type");
        search_title.setText(scrolAreaName);
        isShow = getArguments().getString("valueIsShowImage");
        // Only the exact string "Y" turns on the header image; null or any other value leaves url
        // empty.
        if (isShow != null && isShow.equals("Y")) {
            url = "https://images.example/" + getArguments().getString("imageUrl");
        }
        // The adapter must exist before the request is sent, because the success callback calls
        // productAdapter.setData.
        initListProduct();
        getProductList();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void getProductList() {
        String url1 = "";
        // Only type "0" selects the child-category endpoint; null or any other value uses the
        // scroll-area endpoint.
        if (type != null && type.equals("0")) {//是二级分类的分类
            url1 = "/template/quereyChildrenCommoDity";
        } else {//是楼层滑动
            url1 = "/CommoDity/queryScrollType";
        }
        // Both endpoints get the same three parameters, with commoDityLableId sent under both
        // floorCommoDityId and commoDityLableId.
        new HttpClient2.Builder()
                .url(url1)
                .param("floorCommoDityId", commoDityLableId)
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("commoDityLableId", commoDityLableId)
                .bodyType(Products.class).setContext(getActivity()).setList(true)
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        CommonJsonList<Products> commonJsonList = (CommonJsonList<Products>) response;
                        if (commonJsonList.code == 200) {
                            // A 200 response with a null result counts as an empty category and
                            // shows the empty layout instead of the list.
                            if (commonJsonList.result == null) {
                                if (mListViewProduct != null)
                                    mListViewProduct.showEmptyLayout("当前页面没有商品");
                                return;
                            } else {
                                if (isShow != null && isShow.equals("Y")) {
                                    // With the header image on, a blank Products is inserted at
                                    // position 0 as the header slot, so 10 returned products
                                    // become 11 items with the real products at positions 1 to 10.
                                    commonJsonList.result.add(0, new Products());
                                }
                                productAdapter.setData(commonJsonList.result);
                                if (mListViewProduct != null)
                                    mListViewProduct.showRecyclerView();
                            }
                        } else {
                            // Non-200 codes show the server message and leave the list as it was.
                            // onFailure shows the empty layout with an error message.
                            Toast.makeText(getActivity(), commonJsonList.msg, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(String errMes) {
                        super.onFailure(errMes);
                        if (mListViewProduct != null)
                            mListViewProduct.showEmptyLayout("数据异常");
                    }
                });
    }

    ProductListHeaderAdapter productAdapter;

    void initListProduct() {

        // The adapter reports a Shopping action for add-to-cart taps and a View action for opening
        // product details.
        productAdapter = new ProductListHeaderAdapter(getActivity(), new OnActionShoppingListener<Products>() {
            @Override
            public void onAction(common.view.OnActionShoppingListener.Action action, Products productDetail, int position, View curView) {
                if (action.equals(common.view.OnActionShoppingListener.Action.Shopping)) {
                    // The flow stops here whenever Utils.isLogin returns true, and goes on only
                    // when it returns false.
                    if (Utils.isLogin(getActivity()))
                        return;
                    ProductListSearchFragment.this.curView = curView;
                    ProductListSearchFragment.this.productDetail = productDetail;
                    dialogShopping();
                    // The event label is the product name followed by its id in parentheses, e.g.
                    // name Tea and id 42 give "Tea(42)".
                    setMobclickAgent("shopping", ProductListSearchFragment.this.productDetail.commodity_name + "(" + ProductListSearchFragment.this.productDetail.commodity_id + ")");

                } else if (action.equals(common.view.OnActionShoppingListener.Action.View)) {
                    // The commodity id is turned into a string by appending "", so a numeric id 42
                    // travels as "42".
                    startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("businessId", Config.getBusinessId(getActivity())).putExtra("commoDityId", productDetail.commodity_id + ""));
                }
            }
        }, url);
        mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProductList();
            }
        });
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mListViewProduct.getRecyclerView().setLayoutManager(layoutManager);
        // The second setAdapter replaces the first with a scale-in wrapper around productAdapter,
        // so items animate in over 500 ms while setData still goes to productAdapter.
        mListViewProduct.setAdapter(productAdapter);
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(productAdapter);
        animationAdapter.setDuration(500);
        mListViewProduct.setAdapter(animationAdapter);
        mListViewProduct.setLoading();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick({R.id.im_back, R.id.cart})
    public void groupOnClick(View view) {
        // Handles the back button, which closes the host activity, and the cart icon, which opens
        // PayActivity after the same isLogin check used for Shopping.
        switch (view.getId()) {
            case R.id.im_back:
                getActivity().finish();
                break;

            case R.id.cart:
                if (Utils.isLogin(getActivity()))
                    return;
                startActivity(new Intent(getActivity(), PayActivity.class));
                break;

        }
    }

    /**
     * Posts one cart insert for commodityId. commodityCount is always "1", count carries the
     * dialog quantity numberCount, and process is the chosen service name, or an empty string when
     * none is chosen.
     */
    void addShopping(String commodityId) {
        showProgressDialog();
        new HttpClient2.Builder()
                .url("/shop/insertShopCart")
                .param("userId", SPUtils.getInstance().getString("userId"))
                .param("commodityId", commodityId)
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("commodityCount", "1")
                .param("process", process == null ? "" : process)
                .param("activitytype", "0")
                .param("count", "" + numberCount)
                .bodyType(Products.class).setContext(getActivity()).setList(true)
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        dismissProgressDialog();
                        CommonJsonList<Products> commonJson = (CommonJsonList<Products>) response;
                        if (commonJson.code == 200) {
                            // The fly-to-cart animation runs only when the tapped view is an
                            // ImageView; the success toast shows either way.
                            if (curView instanceof ImageView) {
                                ImageView imageView = (ImageView) curView;
                                addCart(imageView);
                            }
                            showToast("添加成功");
                        } else {
                            showToast(commonJson.msg);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        super.onFailure(errMsg);
                        dismissProgressDialog();
                        showToast("数据异常");
                    }
                });

    }

    @BindView(R.id.shopping_number)
    TextView shopping_number;

    /**
     * Clears process so that an option chosen in an earlier dialog is not sent. A product with a
     * non-empty serviceList goes through the dialog first; any other product is added straight
     * away with the current numberCount.
     */
    void dialogShopping() {
        process = null;
        //有服务类型
        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            showDialog();
        } else {
            if (productDetail != null) {
                addShopping(productDetail.commodity_id);
            }

        }
    }


    /**
     * Pixel dimensions read from resources when the views are bound.
     */
    @BindDimen(R.dimen.income_height)
    int height;
    @BindDimen(R.dimen.income_height_x1)
    int income_height_x1;


    /**
     * Quantity cannot drop below 1. The stock line shows inventory minus the chosen quantity: with
     * inventory 10, going from 3 down to 2 shows 8.
     */
    void less() {
        if (1 < numberCount) {
            --numberCount;
            tv_number.setText("" + numberCount);
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else {
            showToast("不能低于一件商品");
        }
    }


    /**
     * Quantity cannot rise above inventory; with inventory 10 it stops at 10 and the stock line
     * shows 0, and a further tap only shows the toast.
     */
    void sum() {
        if (numberCount < productDetail.inventory) {
            ++numberCount;
            tv_number.setText("" + numberCount);
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else {
            showToast("库存不足");
        }
    }

    /**
     * Builds a new bottom dialog on each call, and starts a fresh textViews list for the option
     * views created below.
     */
    public void showDialog() {

        textViews = new ArrayList<>();

        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_service, null);
        //初始化控件
        LinearLayout ll_service_type = (LinearLayout) inflate.findViewById(R.id.ll_service_type);
        ImageView iv_product = (ImageView) inflate.findViewById(R.id.iv_product);
        TextView terminalPrice = (TextView) inflate.findViewById(R.id.terminalPrice);
        TextView spec = (TextView) inflate.findViewById(R.id.spec);
        // Kept in fields rather than locals because less and sum update these two views while the
        // dialog is open.
        stock = (TextView) inflate.findViewById(R.id.stock);
        tv_number = (TextView) inflate.findViewById(R.id.tv_number);
        ImageView less = (ImageView) inflate.findViewById(R.id.less);
        ImageView sum = (ImageView) inflate.findViewById(R.id.sum);


        sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productDetail != null) {
                    sum();
                }
            }
        });
        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                less();
            }
        });

        // Starts from numberCount, which the dismiss listener puts back to 1 whenever a dialog
        // closes.
        tv_number.setText("" + numberCount);
        stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        terminalPrice.setText("" + productDetail.terminalPrice);
        spec.setText("/" + productDetail.unit + productDetail.spec);

        // Only the first scroll image is shown; any exception while loading it is printed, and the
        // dialog still opens.
        if (productDetail != null && productDetail.scrollImageUrl != null && productDetail.scrollImageUrl.size() > 0) {
            try {
                LogUtils.e("img=" + "https://images.example/" + productDetail.scrollImageUrl.get(0).imageUrl);
                Glide.with(getActivity())
                        .load("https://images.example/" + productDetail.scrollImageUrl.get(0).imageUrl)
                        .placeholder(R.drawable.ic_def)
                        .error(R.drawable.ic_def).into(iv_product);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // One bordered TextView per service option; its tag holds the option's index so the click
        // handler can recover it.
        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            int size = productDetail.serviceList.size();
            for (int i = 0; i < size; i++) {
                ServiceWork serviceWork = productDetail.serviceList.get(i);
                TextView tv = new TextView(getActivity());
                tv.setText(serviceWork.commodity_service_name);
                tv.setTag(i);
                tv.setTextColor(Color.parseColor("#7e7e7e"));
                tv.setBackgroundResource(R.drawable.textview_border_gray);
                LinearLayout.LayoutParams layoutParams_type = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams_type.setMargins(10, 0, 0, 0);
                tv.setLayoutParams(layoutParams_type);
                ViewServiceWork viewServiceWork = new ViewServiceWork();
                viewServiceWork.textView = tv;
                viewServiceWork.serviceWork = serviceWork;
                textViews.add(viewServiceWork);
                // indexDialog survives from an earlier dialog. Once the TextView at that index has
                // been added, setTextViewBg highlights it again and restores process; an index
                // past this product's options highlights nothing.
                if (indexDialog != -1) {
                    setTextViewBg(indexDialog);
                }
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView view_tv = (TextView) v;
                        // The tag is turned back into an int through its string form, e.g. tag 2
                        // becomes "2" and then 2.
                        indexDialog = Integer.valueOf(view_tv.getTag() + "");
                        setTextViewBg(indexDialog);
                    }
                });
                ll_service_type.addView(tv);
            }
        }

        // The confirm button closes the dialog and then adds the product with the quantity and
        // option chosen.
        inflate.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (productDetail != null) {
                    addShopping(productDetail.commodity_id);
                }
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Stretches the dialog to the full screen width, so together with bottom gravity it works
        // as a bottom sheet.
        params.width = ScreenInfo.getInstance().getScreenWidth();
        dialogWindow.setAttributes(params);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only the quantity is reset here; indexDialog keeps the last chosen option for
                // the next dialog.
                numberCount = 1;
            }
        });
        dialog.show();
    }

    Dialog dialog;
    int numberCount = 1;
    TextView tv_number;
    TextView stock;
    /**
     * -1 means no service option has been chosen yet.
     */
    int indexDialog = -1;
    /**
     * Pairs each option TextView with its ServiceWork, in index order, for setTextViewBg.
     */
    ArrayList<ViewServiceWork> textViews;
    String process;

    /**
     * Highlights only the option at selecOder, greys all the others and sets process to the chosen
     * name. An index outside the list greys everything and leaves process unchanged.
     */
    void setTextViewBg(int selecOder) {
        int size = textViews.size();
        for (int i = 0; i < size; i++) {
            ViewServiceWork viewServiceWork = textViews.get(i);
            if (i == selecOder) {
                viewServiceWork.textView.setBackgroundResource(R.drawable.textview_border);
                viewServiceWork.textView.setTextColor(Color.parseColor("#e96650"));
                viewServiceWork.flag = true;
                process = viewServiceWork.serviceWork.commodity_service_name;
            } else {
                viewServiceWork.flag = false;
                viewServiceWork.textView.setTextColor(Color.parseColor("#7e7e7e"));
                viewServiceWork.textView.setBackgroundResource(R.drawable.textview_border_gray);
            }
        }

    }

    /**
     * Badge counter. getShopping sets it to the server count, and each finished fly animation adds 1 and shows
     * it on shopping_number.
     */
    int count = 0;

    /**
     * 动画实现管理
     */
    private void addCart(final ImageView iv) {
        //自己new一个imageView
        final ImageView goods = new ImageView(getActivity());
        // A temporary 100×100 px icon is added to rl and removed when the flight ends.
        goods.setImageResource(R.drawable.ic_shoping);

        //设置图片自己大小
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        rl.addView(goods, params);

        //获取ViewGroup的位置坐标
        int[] parent_location = new int[2];
        rl.getLocationInWindow(parent_location);

        //获取商品图片的位置坐标
        int startLoc[] = new int[2];
        iv.getLocationInWindow(startLoc);

        // Moves the start point 100 px up and left, which the half-size centering below partly
        // cancels.
        startLoc[0] = startLoc[0] - 100;
        startLoc[1] = startLoc[1] - 100;

        //获取购物车的坐标
        int[] endLoc = new int[2];
        cart.getLocationInWindow(endLoc);

        // 计算开始和结束点的坐标距离
        float startX = startLoc[0] - parent_location[0] + iv.getWidth() / 2;
        float startY = startLoc[1] - parent_location[1] + iv.getHeight() / 2;

        // The target is a fifth of the cart icon's width in from its left edge, at its top edge.
        float toX = endLoc[0] - parent_location[0] + cart.getWidth() / 5;
        float toY = endLoc[1] - parent_location[1];
        //创建路径--贝塞尔曲线计算
        android.graphics.Path path = new Path();
        //移动
        path.moveTo(startX, startY);
        // The control point sits at the start height, halfway across, so the icon leaves
        // horizontally and then bends toward the cart.
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        // Lets the animator move by distance along the curve instead of by x and y separately.
        mPathMeasure = new PathMeasure(path, false);

        //属性动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());

        valueAnimator.setDuration(600);
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获得当前时间对应的点坐标，返回至mCurrentPosition
                float value = (Float) animation.getAnimatedValue();
                // Converts the distance into a point on the path; the translation offsets the icon
                // from its layout position at rl's top-left.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);    // mCurrentPosition: 此时此刻的位置
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });

        /**
         * 监听动画结束，让商品图片清除
         */
        valueAnimator.start();
        // The listener is attached after start(), and the end callback still arrives because the
        // animation finishes on later frames.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each finished flight raises the badge by one and then removes the temporary
                // icon.
                count++;
                shopping_number.setVisibility(View.VISIBLE);
                shopping_number.setText("" + String.valueOf(count));
                rl.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Buffer reused on every animation frame for the point that getPosTan writes.
     */
    private float[] mCurrentPosition = new float[2];
    private PathMeasure mPathMeasure;

    @Override
    public void onResume() {
        super.onResume();
        // The cart count is fetched only when a non-empty "mob" value is stored in
        // SharedPreferences.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("mob", ""))) {
            getShopping();
        }
    }

    void getShopping() {
        // Reset before the request, so a failed request leaves count at 0 while the badge text is
        // not changed.
        count = 0;
        new HttpClient2.Builder()
                .url(ApiConfig.shopcartInfoCountPath)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .bodyType(Integer.class).setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        CommonJson commonJson = (CommonJson) response;
                        // This endpoint marks success with code 0, unlike the 200 checked in the
                        // other requests.
                        if (commonJson.code == 0) {
                            if (commonJson.data != null) {
                                shopping_number.setVisibility(View.VISIBLE);
                                shopping_number.setText("" + commonJson.data);
                                // data is parsed through its string form, e.g. 3 becomes "3" and
                                // then 3; a value that is not numeric would throw
                                // NumberFormatException.
                                count = Integer.parseInt(String.valueOf(commonJson.data));
                            } else {
                                shopping_number.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(String errMes) {
                        super.onFailure(errMes);

                    }
                });
    }
}
