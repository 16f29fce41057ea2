package com.quanolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import backend.ShopServer;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.quanolix.Config.Config;
import com.quanolix.common.CommonActivity;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.login.LoginActivity;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductListActivity;
import com.quanolix.ui.product.ProductSearchResultListActivity;
import com.quanolix.ui.product.widget.banner.ProductListNewActivity;
import com.quanolix.ui.widgets.FlowLayoutNew;
import com.quanolix.wxapi.WXEntryActivity;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import common.ApiConfig;

/** Category goods list, search, product page, favourites. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the 1080x1920 window of the start command
public class CatalogueJobsTest extends AppTestBase {
    private static final String PHONE = "13800000000";
    private static final String STORE = "S001";
    private static final List<ActivityController<ProductActivity>> pages = new ArrayList<>();

    @Before
    public void inStore() {
        Config.CURRENT_SHOP_CODE = STORE;
        Config.putBusinessId(RuntimeEnvironment.getApplication(), STORE);
    }

    /** ButterKnife takes no click until the main looper has run once after the last one. */
    @After
    public void settle() throws Exception {
        idle(20);
        for (ActivityController<ProductActivity> page : pages) page.pause().stop().destroy(); // the pages leave EventBus
        pages.clear();
    }

    /** Category tab -> a category's goods, cheapest first, paged by section; add one to the cart. */
    @Test
    public void categoryListSortsPagesAndAddsToCart() throws Exception {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(((View) ((TabLayout) home.findViewById(R.id.activity_home2_tablayout)).getTabAt(1).getCustomView().getParent()));
        waitFor(() -> home.findViewById(R.id.rv_method) != null && texts(home.findViewById(R.id.rv_method)).contains("新鲜水果"));
        tap(row(home.findViewById(R.id.rv_method), "新鲜水果"));
        ProductListNewActivity list = next(home, ProductListNewActivity.class);
        RecyclerView goods = ((common.view.SwipeRefreshRecyclerView) list.findViewById(R.id.ProductSwipeRefreshRecyclerView)).getRecyclerView();
        waitFor(() -> texts(goods).contains("脆甜红富士苹果"));
        String shown = texts(goods);
        assertTrue(shown, shown.indexOf("汁多香梨") < shown.indexOf("脆甜红富士苹果") && shown.contains("￥12.90/份"));
        assertTrue(texts(list.findViewById(R.id.tv_method_title)).contains("新鲜水果"));

        for (int i = 0; i < 20; i++) goods.scrollBy(0, 30); // the user scrolls down to the end of the page
        waitFor(() -> texts(goods).contains("小果砂糖橘")); // the next section, loaded as the next page

        tap(row(goods, "脆甜红富士苹果").findViewById(R.id.shopping));
        waitFor(() -> ShopServer.shop().cartUnits(PHONE, STORE, "G1001") == 1);
    }

    /** Home search (head hot word as hint) -> typed word -> results -> add to cart; the word is kept in the history; a hot word searches too. */
    @Test
    public void searchFromHomeAddsResultToCartAndKeepsHistory() throws Exception {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.new_home2_view_search) != null);
        tap(home.findViewById(R.id.new_home2_view_search));
        ProductListActivity search = next(home, ProductListActivity.class);
        waitFor(() -> texts(search.findViewById(R.id.rv_search_hot_list)).contains("牛奶"));
        assertEquals("苹果", ((EditText) search.findViewById(R.id.search)).getHint().toString());

        EditText box = search.findViewById(R.id.search);
        box.setText("牛奶");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ProductSearchResultListActivity results = next(search, ProductSearchResultListActivity.class);
        View grid = results.findViewById(R.id.ProductSwipeRefreshRecyclerView);
        waitFor(() -> texts(grid).contains("全脂鲜牛奶"));
        assertFalse(texts(grid).contains("苹果"));
        assertTrue(texts(grid), texts(grid).contains("￥11.90/瓶"));

        tap(row(grid, "全脂鲜牛奶").findViewById(R.id.shopping));
        waitFor(() -> ShopServer.shop().cartUnits(PHONE, STORE, "G3001") == 1);
        tap(row(grid, "全脂鲜牛奶"));
        assertEquals("G3001", shadowOf(results).getNextStartedActivity().getStringExtra("commoDityId"));

        tap(results.findViewById(R.id.im_back));
        shadowOf(search).receiveResult(new Intent(search, ProductSearchResultListActivity.class), Activity.RESULT_OK, null);
        waitFor(() -> texts(search.findViewById(R.id.rv_search_hot_list)).contains("搜索历史"));
        assertTrue(texts(search.findViewById(R.id.rv_search_hot_list)).contains("牛奶"));
        box.setText("香梨"); // a second typed search
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        View second = next(search, ProductSearchResultListActivity.class).findViewById(R.id.ProductSwipeRefreshRecyclerView);
        waitFor(() -> texts(second).contains("汁多香梨"));

        tap(item(search.findViewById(R.id.rv_search_hot_list), "鸡蛋", FlowLayoutNew.class)); // a hot word
        assertEquals("鸡蛋", shadowOf(search).getNextStartedActivity().getStringExtra("keyWord"));

        ProductSearchResultListActivity none = Robolectric.buildActivity(ProductSearchResultListActivity.class,
                new Intent().putExtra("keyWord", "榴莲")).setup().get(); // no match: the results say so
        waitFor(() -> texts(none.findViewById(R.id.ProductSwipeRefreshRecyclerView)).contains("没有商品哦"));
    }

    /** Product page shows the good; add to cart, share for points, buy now. */
    @Test
    public void productPageAddsSharesAndBuysNow() throws Exception {
        login();
        serveImages();
        Config.immiediatelyPayGoodsCount = 3; // left over from an earlier immediate-pay edit in the cart
        ProductActivity page = openProduct("G1001");
        String shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("红富士苹果") && shown.contains("售价:12.90元/份")
                && shown.contains("年货节特惠") && shown.contains("汁多香梨"));

        tap(page.findViewById(R.id.shopping));
        waitFor(() -> "加入购物车成功".equals(toast())); // the app has its reply (its loader is gone), not only the backend its 1
        assertEquals(1, ShopServer.shop().cartUnits(PHONE, STORE, "G1001"));

        int points = ShopServer.shop().points(PHONE);
        Intent[] wechat = new Intent[1];
        tap(page.findViewById(R.id.fr_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing() && share.findViewById(R.id.ll_weiSession) != null); // the share sheet
        tap(share.findViewById(R.id.ll_weiSession));
        waitFor(() -> (wechat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WXEntryActivity.class.getName(), wechat[0].getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, wechat[0]).setup(); // WeChat calls the app back
        waitFor(() -> ShopServer.shop().points(PHONE) == points + 2);

        tap(page.findViewById(R.id.shopping_pay));
        assertTrue(Config.immediatelyPay);
        assertEquals("G1001", Config.immediatelyPayGoodId);
        assertEquals(1, Config.immiediatelyPayGoodsCount);
        assertTrue(page.isFinishing());

        ProductActivity again = openProduct("G1001"); // a recommended good's cart icon adds that good
        tap(row(again.getWindow().getDecorView(), "汁多香梨").findViewById(R.id.iv_shopping));
        waitFor(() -> ShopServer.shop().cartUnits(PHONE, STORE, "G1001") + ShopServer.shop().cartUnits(PHONE, STORE, "G1002") == 2);
        assertEquals(1, ShopServer.shop().cartUnits(PHONE, STORE, "G1002"));
        tap(again.findViewById(R.id.shopping_pay)); // buy now still buys the good the page shows
        assertEquals("G1001", Config.immediatelyPayGoodId);
    }

    /** Rules behind the goods list, search and product page: guests are sent to log in; sold-out goods can't be bought; the count stops at the stock. */
    @Test
    public void guestsLogInFirstAndStockLimitsHold() throws Exception {
        ProductActivity guest = openProduct("G1001");
        tap(guest.findViewById(R.id.shopping));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        login();
        ProductActivity soldOut = openProduct("G3003");
        tap(soldOut.findViewById(R.id.shopping_pay));
        waitFor(() -> "库存不足".equals(toast()));
        assertFalse(soldOut.isFinishing());

        ProductActivity mango = openProduct("G1005"); // 5 in stock, with a service choice
        tap(mango.findViewById(R.id.shopping));
        Dialog choose = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 5; i++) tap(choose.findViewById(R.id.good_service_sum));
        waitFor(() -> "亲,库存不足呢".equals(toast()));
        tap(item(choose.getWindow().getDecorView(), "切块", FlowLayoutNew.class));
        tap(choose.findViewById(R.id.next));
        waitFor(() -> "加入购物车成功".equals(toast())); // the app has its reply, not only the backend its 5
        assertEquals(5, ShopServer.shop().cartUnits(PHONE, STORE, "G1005"));

        tap(mango.findViewById(R.id.shopping));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != choose && again.isShowing());
        tap(again.findViewById(R.id.next));
        waitFor(() -> String.valueOf(toast()).startsWith("库存不足，仅剩5"));
        assertEquals(5, ShopServer.shop().cartUnits(PHONE, STORE, "G1005"));
    }

    /** Favourite a good, find it in favourites, remove it. */
    @Test
    public void favouriteThenRemoveFromFavourites() throws Exception {
        login();
        ProductActivity page = openProduct("G2002");
        tap(page.findViewById(R.id.product_collect));
        waitFor(() -> ShopServer.shop().favouriteIds(PHONE).contains("G2002"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra("title", RuntimeEnvironment.getApplication().getString(R.string.collect));
        CommonActivity favourites = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        View root = favourites.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("散养土鸡蛋"));
        press(row(root, "散养土鸡蛋"));
        tap(((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        waitFor(() -> texts(root).contains("暂无收藏"));
        assertTrue(ShopServer.shop().favouriteIds(PHONE).isEmpty());
    }

    private static ProductActivity openProduct(String goodId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("commoDityId", goodId);
        ActivityController<ProductActivity> controller = Robolectric.buildActivity(ProductActivity.class, intent).setup();
        pages.add(controller);
        ProductActivity page = controller.get();
        waitFor(() -> ((TextView) page.findViewById(R.id.commodity_name)) != null
                && ((TextView) page.findViewById(R.id.commodity_name)).getText().length() > 0);
        return page;
    }

    /** Logs in as the seed account over the backend's login and keeps what successLogin keeps. */
    @SuppressWarnings("unchecked")
    private static void login() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.baseUrl + "user/login/password").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("User-Agent", "app_Android:Pixel 5-30"); // a device the account has used: no SMS check
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + PHONE + "&password=123456").getBytes(StandardCharsets.UTF_8));
        }
        byte[] body;
        try (InputStream in = c.getInputStream()) {
            body = in.readAllBytes();
        }
        Map<String, Object> data = (Map<String, Object>) new Gson().fromJson(new String(body, StandardCharsets.UTF_8), Map.class).get("data");
        SPUtils.getInstance().put("mob", (String) data.get("tel"));
        SPUtils.getInstance().put("userId", (String) data.get("userId"));
        SPUtils.getInstance().put("token", (String) data.get("token"));
    }

    /**
     * The image hosts are not rebuilt: every picture the app asks Picasso for is a small plain one, already in its
     * memory cache. So Picasso hands it over at once: a load that waits holds the app's Target (ShareDialog's
     * thumbnail) only weakly, and a garbage collection in the meantime drops the share.
     */
    private static void serveImages() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, new Picasso.Builder(RuntimeEnvironment.getApplication()).memoryCache(new Cache() {
            @Override
            public Bitmap get(String key) {
                return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            }

            @Override
            public void set(String key, Bitmap bitmap) {
            }

            @Override
            public int size() {
                return 0;
            }

            @Override
            public int maxSize() {
                return 0;
            }

            @Override
            public void clear() {
            }

            @Override
            public void clearKeyUri(String keyPrefix) {
            }
        }).build());
    }

    /** The list row (a direct child of a RecyclerView) that shows this text. */
    private static View row(View root, String text) {
        return item(root, text, RecyclerView.class);
    }

    /** The item (a direct child of a list of this type) that shows this text. */
    private static View item(View root, String text, Class<?> list) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("no item with " + text + " in\n" + texts(root));
        while (!list.isInstance(found.getParent())) found = (View) found.getParent();
        return found;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
