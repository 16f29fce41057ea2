/*
 * Shows a two-column grid of products for a scroll area or label passed in the fragment arguments,
 * and lets the user open a product or add it to the shopping cart. onCreateView reads the
 * arguments, builds the adapter and grid in initListProduct, then fetches with getProductList;
 * pull-to-refresh repeats that fetch. A cart action stores the tapped view and product in curView
 * and productDetail, and dialogShopping either opens a service-choice dialog (which sets process
 * and numberCount) or calls addShopping directly. A successful add plays a curved fly-to-cart
 * animation and raises the badge count, which onResume recomputes from the server cart when a
 * stored "mob" value is present.
 */
package com.quanolix.product.fragment;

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

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.fragment.adapter.ProductListHeaderAdapter;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.Product;
import com.quanolix.pojo.Products;
import com.quanolix.pojo.ServiceWork;
import com.quanolix.pojo.ViewServiceWork;
import com.quanolix.ui.product.ProductActivity;
import com.squareup.picasso.Picasso;
import common.util.StringUtil;

import common.app.WjApplication;
import common.pojo.CommonJsonList;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.util.PreferencesUtils;
import common.util.ToastUtils;
import common.view.OnActionShoppingListener;
import common.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * Several fields below hold state shared between showDialog, less, sum, setTextViewBg and
 * addShopping; each new dialog replaces textViews, tv_number and stock, so those methods always
 * act on the most recently opened dialog.
 */
public class ProductListSearchFragment extends BaseFragment {

    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;
    @BindView(R.id.ll)
    RelativeLayout rl;
    @BindView(R.id.cart)
    ImageView cart;
    /**
     * The "type" argument: "0" selects the children-commodity endpoint, and any other value,
     * including null, selects the scroll-type endpoint.
     */
    String type;
    @BindView(R.id.shopping_number)
    TextView shopping_number;
    @BindDimen(R.dimen.income_height)
    int height;
    @BindDimen(R.dimen.income_height_x1)
    int income_height_x1;
    @BindView(R.id.search_title)
    TextView search_title;
    /**
     * The current service dialog; its dismiss listener resets numberCount to 1.
     */
    Dialog dialog;
    ProductListHeaderAdapter productAdapter;
    TextView tv_number, stock;
    /**
     * Quantity chosen in the dialog, kept between 1 and productDetail.inventory by less and sum,
     * and sent as the "count" parameter.
     */
    int numberCount = 1;
    /**
     * One entry per service option of the open dialog, in list order, so an entry's index equals
     * its TextView's tag.
     */
    ArrayList<ViewServiceWork> textViews;
    /**
     * Name of the chosen service option; cleared in dialogShopping, set by setTextViewBg, and sent
     * as an empty string when null.
     */
    String process;
    /**
     * The view passed with the last Shopping action; addCart animates from it only when it is an
     * ImageView.
     */
    View curView;
    /**
     * The image host prefix plus the "imageUrl" argument when valueIsShowImage is "Y"; otherwise
     * an empty string. It is handed to the adapter's constructor.
     */
    String isShow, url = "";

    public static ProductListSearchFragment newInstance() {
        return new ProductListSearchFragment();
    }


    /**
     * scrolAreaName becomes the screen title; commoDityLableId is sent both as floorCommoDityId
     * and as commoDityLableId.
     */
    String scrolAreaName, commoDityLableId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_seach_list, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here: newInstance sets no arguments, so the caller has
        // to call setArguments before the fragment's view is created.
        scrolAreaName = getArguments().getString("scrolAreaName");
        commoDityLableId = getArguments().getString("commoDityLableId");
        type = getArguments().getString("type");
        search_title.setText(scrolAreaName);
        isShow = getArguments().getString("valueIsShowImage");
        if (isShow != null && isShow.equals("Y")) {
            // Built before initListProduct because the adapter receives url only at construction.
            url = "https://mall.example:8443/" + getArguments().getString("imageUrl");
        }
        // initListProduct must run first: it creates productAdapter, and getProductList's callback
        // calls productAdapter.setData.
        initListProduct();
        getProductList();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Loads the product list for commoDityLableId and shows it, an empty message, or the server
     * message. It is called on view creation and on every pull-to-refresh.
     */
    void getProductList() {
        String URL;
        if (type != null && type.equals("0")) {

            URL = "/template/quereyChildrenCommoDity";
        } else {
            URL = "/CommoDity/queryScrollType";
        }
        new HttpClient.Builder().url(URL)
                .param("floorCommoDityId", commoDityLableId)
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("commoDityLableId", commoDityLableId)
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        CommonJsonList<Products> resultData = (CommonJsonList<Products>) result;
                        // Only code 200 counts as success; any other code shows the server's
                        // message as a toast.
                        if (resultData.code == 200) {
                            if (resultData.result == null) {
                                // The bound view field is checked because it can be null by the
                                // time the callback runs.
                                if (mListViewProduct != null)
                                    mListViewProduct.showEmptyLayout("当前页面没有商品");
                            } else {
                                if (isShow != null && isShow.equals("Y")) {
                                    // Adds an empty placeholder as the first item when an image
                                    // url was configured; for example, 6 products become 7 items,
                                    // with the real products at positions 1 to 6.
                                    resultData.result.add(0, new Products());
                                }
                                productAdapter.setData(resultData.result);
                                if (mListViewProduct != null)
                                    mListViewProduct.showRecyclerView();
                            }
                        } else {
                            Toast.makeText(getActivity(), resultData.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        // On failure the recycler view is shown again, so the previous list stays
                        // visible under the error toast.
                        if (mListViewProduct != null)
                            mListViewProduct.showRecyclerView();
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Creates the product adapter with its action handler, wires pull-to-refresh, and installs a
     * two-column grid. It must run after ButterKnife.bind, because it uses mListViewProduct.
     */
    void initListProduct() {
        productAdapter = new ProductListHeaderAdapter(getActivity(),
                new OnActionShoppingListener<Products>() {
                    @Override
                    public void onAction(Action action, Products obj, int position, View view) {

                        // When Utils.isLogin returns true the cart action stops here. Otherwise
                        // the view and product are saved to fields first, because addShopping and
                        // addCart read them later and not from parameters.
                        if (action.equals(Action.Shopping)) {
                            if (Utils.isLogin(getActivity())) {
                                return;
                            }
                            curView = view;
                            productDetail = obj;
                            dialogShopping();
                            // The label is built as name(id); for example, a product named Tea
                            // with id 42 gives "Tea(42)".
                            setMobclickAgent("shopping",productDetail.commodity_name + "(" + productDetail.commodity_id + ")");
                        } else if (action.equals(Action.View)) {
                            startActivity(new Intent(getActivity(), ProductActivity.class)
                                    .putExtra("businessId", Config.getBusinessId(getActivity()))
                                    .putExtra("commoDityId", obj.commodity_id + ""));
                        }
                    }
                }, url);
        mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProductList();
            }
        });
        final GridLayoutManager layout = new GridLayoutManager(getActivity(), 2);
        mListViewProduct.getRecyclerView().setLayoutManager(layout);
        mListViewProduct.setAdapter(productAdapter);
        // Replaces the adapter set just above with a wrapper that scales items in over 500 ms,
        // while the data still comes from productAdapter.
        ScaleInAnimationAdapter adapter = new ScaleInAnimationAdapter(productAdapter);
        adapter.setDuration(500);
        mListViewProduct.setAdapter(adapter);
        // Shows the loading state until a response calls showRecyclerView or showEmptyLayout.
        mListViewProduct.setLoading();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The cart button opens CommonActivity with the shopping title unless Utils.isLogin returns
     * true; the back button finishes the host activity.
     */
    @OnClick({R.id.im_back, R.id.cart})
    public void groupOnClick(View view) {
        switch (view.getId()) {
            case R.id.cart: {
                if (Utils.isLogin(getActivity())) return;
                startActivity(new Intent(getActivity(), CommonActivity.class)
                        .putExtra("title", getString(R.string.shoppongTitle)));
                break;
            }
            case R.id.im_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Posts a cart insert for commodityId with the stored userId, the chosen process and
     * numberCount as "count", while commodityCount is always "1" and activitytype "0". The
     * progress dialog is dismissed in both callbacks.
     */
    void addShopping(String commodityId) {
        showProgressDialog();
        new HttpClient.Builder().url("/shop/insertShopCart")
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .param("commodityId", commodityId)
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("commodityCount", 1 + "")
                .param("process", process == null ? "" : process)
                .param("activitytype", 0 + "")
                .param("count", numberCount + "")
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        dismissProgressDialog();
                        CommonJsonList<Products> resultList = (CommonJsonList<Products>) result;
                        if (resultList.code == 200) {
                            // The fly animation starts only from an ImageView; other views get
                            // just the success toast.
                            if (curView instanceof ImageView) {
                                ImageView pro = (ImageView) curView;
                                addCart(pro);
                            }
                            ToastUtils.showShort(getActivity(), "添加成功");
                        } else {
                            ToastUtils.showShort(getActivity(), resultList.message);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    Products productDetail;

    /**
     * Resets process for the new product. Products with service options go through showDialog,
     * which adds the item only when "next" is pressed; all other products are added at once with
     * the current numberCount.
     */
    void dialogShopping() {
        process = null;
        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            showDialog();
        } else {
            if (productDetail != null) {
                addShopping(productDetail.commodity_id);
            }
        }
    }

    /**
     * Lowers the quantity, with 1 as the floor. For example, with numberCount 3 and inventory 10,
     * it becomes 2 and the stock label shows 8 followed by shopspec.
     */
    void less() {
        if (1 < numberCount) {
            numberCount--;
            tv_number.setText(numberCount + "");
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else {
            ToastUtils.showShort(getActivity(), "不能低于一件商品");
        }
    }

    /**
     * Raises the quantity up to inventory. With inventory 10, a tap at numberCount 10 only shows
     * the out-of-stock toast. The stock label is always inventory minus numberCount.
     */
    void sum() {
        if (numberCount < productDetail.inventory) {
            numberCount++;
            tv_number.setText(numberCount + "");
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else {
            ToastUtils.showShort(getActivity(), "库存不足");
        }
    }

    /**
     * Index of the selected service option, or -1 for none. It is not reset on dismiss, so the
     * same index is selected again in the next dialog.
     */
    int indexDialog = -1;
    /**
     * Cart badge number: set from the server by getShopping and raised by one after each finished
     * fly animation.
     */
    int count = 0;

    /**
     * Builds a full-width bottom sheet showing the product image, price, stock, quantity controls
     * and one selectable label per service option. It reassigns stock and tv_number so that less
     * and sum update this dialog.
     */
    public void showDialog() {
        textViews = new ArrayList<>();
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_service, null);
        LinearLayout ll_service_type = (LinearLayout) dialogView.findViewById(R.id.ll_service_type);
        ImageView iv_product = (ImageView) dialogView.findViewById(R.id.iv_product);
        TextView price = (TextView) dialogView.findViewById(R.id.terminalPrice);
        TextView spec = (TextView) dialogView.findViewById(R.id.spec);
        stock = (TextView) dialogView.findViewById(R.id.stock);
        tv_number = (TextView) dialogView.findViewById(R.id.tv_number);
        ImageView less = (ImageView) dialogView.findViewById(R.id.less);


        ImageView sum = (ImageView) dialogView.findViewById(R.id.sum);
        sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productDetail != null) {
                    sum();
                }
            }
        });
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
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
        tv_number.setText(numberCount + "");
        stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        price.setText(productDetail.terminalPrice + "");
        spec.setText("/" + productDetail.unit + productDetail.spec);
        // The image load is wrapped in try/catch, so a failure leaves the placeholder in place
        // without ending the dialog setup.
        if (productDetail != null) {
            if (productDetail.scrollImageUrl != null && productDetail.scrollImageUrl.size() > 0) {
                try {
                    LogUtils.e("img=https://mall.example:8443/" + productDetail.scrollImageUrl.get(0).imageUrl);
                    Picasso.with(getActivity())
                            .load("https://mall.example:8443/" + productDetail.scrollImageUrl.get(0).imageUrl)
                            .placeholder(R.drawable.ic_def)
                            .error(R.drawable.ic_def)
                            .into(iv_product);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            int size = productDetail.serviceList.size();
            for (int i = 0; i < size; i++) {
                ServiceWork serviceWork = productDetail.serviceList.get(i);
                TextView textView = new TextView(getActivity());
                textView.setText(serviceWork.commodity_service_name);
                // The tag stores the option's list index, which the click handler reads back to
                // select it.
                textView.setTag(i);
                textView.setTextColor(Color.parseColor("#7e7e7e"));
                textView.setBackgroundResource(R.drawable.textview_border_gray);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 0, 0);
                textView.setLayoutParams(params);
                ViewServiceWork viewServiceWork = new ViewServiceWork();
                viewServiceWork.textView = textView;
                viewServiceWork.serviceWork = serviceWork;
                textViews.add(viewServiceWork);
                // Reapplies the last selection as the labels are added. setTextViewBg sees only
                // the labels added so far, so with indexDialog 2 the highlight, and process, are
                // set on the third pass.
                if (indexDialog != -1) {
                    setTextViewBg(indexDialog);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textView1 = (TextView) v;
                        // The tag is turned back into an int by way of its string form.
                        indexDialog = Integer.valueOf(textView1.getTag() + "");
                        setTextViewBg(indexDialog);
                    }
                });
                ll_service_type.addView(textView);
            }
        }

        // "next" closes the dialog and sends the add request, using the chosen process and
        // numberCount.
        dialogView.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (productDetail != null) {
                    addShopping(productDetail.commodity_id);
                }
            }
        });
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the sheet to the full screen width reported by WjApplication.
        lp.width = WjApplication.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resets the quantity so the next product starts at 1.
                numberCount = 1;
            }
        });
        dialog.show();
    }

    /**
     * Highlights the label at index, stores its service name in process, and greys all other
     * labels. An index of -1 or out of range greys every label and leaves process unchanged.
     */
    void setTextViewBg(int index) {
        int sizei = textViews.size();
        for (int j = 0; j < sizei; j++) {
            ViewServiceWork work = textViews.get(j);
            if (j == index) {
                work.textView.setBackgroundResource(R.drawable.textview_border);
                work.textView.setTextColor(Color.parseColor("#e96650"));
                work.flag = true;
                process = work.serviceWork.commodity_service_name;
            } else {
                work.flag = false;
                work.textView.setTextColor(Color.parseColor("#7e7e7e"));
                work.textView.setBackgroundResource(R.drawable.textview_border_gray);
            }
        }
    }

    private PathMeasure mPathMeasure;

    /**
     * Flies a 100 px cart icon along a quadratic curve from the tapped image to the cart icon, in
     * coordinates relative to rl. Example: rl at (0,200), button at (500,800) sized 60x60, cart at
     * (900,100) with width 50. The start is shifted to (400,700), so mPoint0 is (430,530), the end
     * is (910,-100), and the control point is (670,530).
     */
    private void addCart(ImageView addToCartBtn) {
        final ImageView goods = new ImageView(getActivity());
        goods.setImageResource(R.drawable.ic_shoping);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        // With no layout rules the icon sits at rl's top-left corner, so its translation equals
        // its position inside rl.
        rl.addView(goods, params);

        // 得到根视图
        int[] parentLocation = new int[2];
        rl.getLocationInWindow(parentLocation);

        // 得到商品图片出现的坐标
        int startLoc[] = new int[2];
        addToCartBtn.getLocationInWindow(startLoc);

        // 得到商品图片最终显示的坐标
        startLoc[0] = startLoc[0] - 100;
        startLoc[1] = startLoc[1] - 100;
        int endLoc[] = new int[2];
        cart.getLocationInWindow(endLoc);

        // The cart's position relative to rl; one fifth of the cart's width is added to x below.
        int xc = (endLoc[0] - parentLocation[0]);
        int yc = endLoc[1] - parentLocation[1];
        float[] mPoint0 = new float[]{startLoc[0] - parentLocation[0] + addToCartBtn.getWidth() / 2,
                startLoc[1] - parentLocation[1] + addToCartBtn.getHeight() / 2};

        // The control point lies halfway in x at the start height, so the icon first moves
        // sideways and then curves toward the cart.
        float[] mPoint2 = new float[]{(mPoint0[0] + xc + cart.getWidth() / 5) / 2,
                mPoint0[1]};

        float[] mPoint3 = new float[]{xc + cart.getWidth() / 5,
                yc};
        Path path = new Path();
        path.moveTo(mPoint0[0], mPoint0[1]);
        path.quadTo(mPoint2[0], mPoint2[1], mPoint3[0], mPoint3[1]);

        // Kept in a field because the update listener reads it on every frame; each call replaces
        // it.
        mPathMeasure = new PathMeasure(path, false);
        // 属性动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(600);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值，
                // 这里这个值是中间过程中的曲线长度
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // mCurrentPosition此时就是中间距离点的坐标值
                // 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        // 开始执行动画
        valueAnimator.start();
        // 动画结束后的处理
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each finished animation adds one to the badge, even if numberCount was larger;
                // getShopping later sets the exact total.
                count++;
                shopping_number.setVisibility(View.VISIBLE);
                shopping_number.setText(String.valueOf(count));
                // Removes the temporary icon once it reaches the cart.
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
     * Reused buffer that getPosTan fills with the icon's current x and y on each frame.
     */
    private float[] mCurrentPosition = new float[2];

    @Override
    public void onResume() {
        super.onResume();
        // The cart count is refreshed only when a non-empty "mob" value is stored.
        if (!StringUtil.isEmpty(PreferencesUtils.getString(getActivity(), "mob", ""))) {
            getShopping();
        }
    }

    /**
     * Resets count, then sums commoditycount over the cart items; for example, items with 2 and 3
     * show "5". The request sends the MD5 of the stored "pass" value. A null or empty cart hides
     * the badge.
     */
    void getShopping() {
        count = 0;
        new HttpClient.Builder().url("/shop/queryShopCart")
                .param("password", Utils.MD5(PreferencesUtils.getString(getActivity(), "pass", "")))
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .bodyType(Product.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        CommonJsonList<Product> resultData = (CommonJsonList<Product>) result;
                        if (resultData.code == 200) {
                            List<Product> product = resultData.result;
                            if (product != null && product.size() > 0) {
                                for (Product pro : product) {
                                    shopping_number.setVisibility(View.VISIBLE);
                                    count += pro.commoditycount;
                                    shopping_number.setText(count + "");
                                }
                            } else {
                                shopping_number.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(getActivity(), resultData.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
    }
}
