/*
 * Robolectric tests that drive the app's address screens against the local backend replacement and
 * check both what the screens show and what the backend or preferences then hold. Each test starts
 * from the state set up before it: the launch screen has cached the stores, the seed account is
 * logged in, and the shop code and coordinates are fixed at store S001. The helpers build on each
 * other. addressList opens the list, plain or in choose mode, and waitRows waits for it to fill.
 * addressForm fills the next form and, for a new place, runs the map picker through mapSearch,
 * then hands its result back to the form by hand. Saved addresses are read back through
 * ShopServer.shop().addresses(PHONE).
 */
package com.quanolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.ShopServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.MapView;
import com.blankj.utilcode.util.SPUtils;
import com.quanolix.Config.Config;
import com.quanolix.address.AddressActivity;
import com.quanolix.common.CommonActivity;
import com.quanolix.location.LocationActivity;
import com.quanolix.location.LocationNewActivity;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.location.AddReceiptAddressActivity;

import common.ApiConfig;
import common.view.SwipeRefreshRecyclerView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses, the receipt address set from home, the stores. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AddressJobsTest extends AppTestBase {
    /**
     * The backend's address lookups below use this number; it is the same constant HomeJobsTest
     * uses.
     */
    static final String PHONE = HomeJobsTest.PHONE;

    /** Stores cached as at launch, the seed account logged in, the home screen's fix matched to store S001. */
    @Before
    public void loggedInAtTheFirstStore() throws Exception {
        // System properties are JVM-wide and outlive a test, so any value left set earlier is
        // removed first.
        System.clearProperty("amap.location");
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // The store list arrives asynchronously; later steps need it cached under storeJson before
        // they run.
        waitFor(() -> !SPUtils.getInstance().getString("storeJson").isEmpty());
        HomeJobsTest.login();
        // The chained assignment sets both the current and the last shop code to S001.
        Config.CURRENT_SHOP_CODE = Config.LAST_SHOP_CODE = "S001";
        Config.LATITUDE = 31.2304;
        Config.LONGITUDE = 121.4737;
        Config.city = null;
    }

    /**
     * In choose mode the extras type=S001 and isSelect=0 are added; the tests show that a tapped
     * row then finishes the list.
     */
    static ActivityController<AddressActivity> addressList(boolean choose) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("title", "收货地址");
        if (choose) i.putExtra("type", "S001").putExtra("isSelect", "0");
        return Robolectric.buildActivity(AddressActivity.class, i).setup();
    }

    /**
     * The rows live in the RecyclerView wrapped by SwipeRefreshRecyclerView, not in the wrapper
     * itself.
     */
    static RecyclerView rows(Activity a) {
        return ((SwipeRefreshRecyclerView) a.findViewById(R.id.ProductSwipeRefreshRecyclerView)).getRecyclerView();
    }

    /** Waits for the list to hold these addresses, then 门店自提 and the list's footer. */
    static void waitRows(Activity a, int addresses) throws Exception {
        // Two extra items are expected, so one address gives an item count of 3; the child-count
        // check also waits until rows are laid out, not just counted by the adapter.
        waitFor(() -> rows(a).getAdapter().getItemCount() == addresses + 2 && rows(a).getChildCount() > 1);
    }

    /** The search on the store map, typed and its first answer tapped. */
    static RecyclerView mapSearch(LocationActivity map, String keyword) throws Exception {
        ((EditText) map.findViewById(R.id.search)).setText(keyword);
        // The result list is read only after the text is set, and the wait lasts until the search
        // has produced at least one row.
        RecyclerView list = ((SwipeRefreshRecyclerView) map.findViewById(R.id.mSwipeRefreshRecyclerView)).getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);
        tap(list.getChildAt(0));
        return list;
    }

    /** Fills the address form of {@code from}'s next screen, the place picked on the map by keyword; saves it. */
    static void addressForm(Activity from, String name, String keyword, boolean isDefault) throws Exception {
        // next fails unless the activity the screen launched last is CommonActivity.
        Activity form = next(from, CommonActivity.class);
        View f = form.findViewById(R.id.content);
        ((EditText) f.findViewById(R.id.name)).setText(name);
        ((EditText) f.findViewById(R.id.mob)).setText("13911112222");
        // A null keyword leaves the place as it is, which is how an edit keeps the stored address.
        if (keyword != null) {
            tap(f.findViewById(R.id.address));
            // The form asked for the map for a result; the test builds that map activity itself
            // from the recorded intent.
            ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
            LocationActivity map = Robolectric.buildActivity(LocationActivity.class, pick.intent).setup().get();
            mapSearch(map, keyword);
            // The picked place is confirmed through the positive button of the dialog the map
            // shows.
            tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
            assertTrue(map.isFinishing());
            // The map's result code and intent are fed to the form by hand, because Robolectric
            // does not pass results between activities built separately.
            shadowOf(form).callOnActivityResult(pick.requestCode, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
            ((EditText) f.findViewById(R.id.address_desc)).setText("1号楼");
        }
        ((SwitchCompat) f.findViewById(R.id.switch_def)).setChecked(isDefault);
        tap(f.findViewById(R.id.submit));
        // Saving talks to the backend; the form only finishes once the reply has come back.
        waitFor(form::isFinishing);
    }

    @Test
    public void addEditMakeDefaultDeleteAndChooseForAnOrder() throws Exception {
        ActivityController<AddressActivity> list = addressList(false);
        AddressActivity a = list.get();
        // Tapping fl_Right opens the add form.
        waitRows(a, 1); // the seed account's 张三
        tap(a.findViewById(R.id.fl_Right));
        addressForm(a, "李四", "大剧院", false);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.fl_Right));
        addressForm(a, "王五", "园区中心", false);
        // Each entry reads name|place plus detail|default flag; the place found for 大剧院 becomes
        // 上海大剧院, joined with the 1号楼 typed into the form.
        assertEquals(Arrays.asList("张三|滨江路100号1单元101|Y", "李四|上海大剧院1号楼|N", "王五|园区中心公园1号楼|N"),
                ShopServer.shop().addresses(PHONE));

        // Pausing and resuming the list is what lets it show the two new rows that waitRows then
        // expects.
        list.pause().resume();
        waitRows(a, 3);
        // Row 2 is 王五, the third address.
        tap(rows(a).getChildAt(2).findViewById(R.id.iv_modify));
        addressForm(a, "王五五", null, true);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        list.pause().resume();
        waitRows(a, 3);
        // Row 0 is 张三, the seed address, which is deleted.
        tap(rows(a).getChildAt(0).findViewById(R.id.tv_delete));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("李四|上海大剧院1号楼|N", "王五五|园区中心公园1号楼|Y"), ShopServer.shop().addresses(PHONE));

        AddressActivity choose = addressList(true).get();
        waitRows(choose, 2);
        String shown = texts(rows(choose));
        // 王五五 is shown with an out-of-range mark, while 李四 is listed first without one.
        assertTrue(shown, shown.startsWith("李四\n") && shown.contains("王五五[不在配送范围]\n"));
        tap(rows(choose).getChildAt(0));
        waitFor(choose::isFinishing);
        // Choosing a row starts a screen with show_which_page=3 and stores the choice in the
        // preferences.
        assertEquals(3, shadowOf(choose).getNextStartedActivity().getIntExtra("show_which_page", -1));
        assertEquals("李四", SPUtils.getInstance().getString("address_Name"));
        // An address inside the range is saved as in30Minutes; the out-of-range case in the next
        // test is saved as in45Minutes.
        assertEquals("in30Minutes", SPUtils.getInstance().getString("addressRange"));
    }

    /** Out of the store's range a row can still be chosen, with a reminder (slower delivery); pickup goes home at once. */
    @Test
    public void chooseOutOfRangeAddressAndStorePickup() throws Exception {
        // A second address is added straight through the API, at coordinates that, as the test
        // asserts, lie outside S001's range.
        HomeJobsTest.call(ApiConfig.addressPath, "name", "王五", "tel", "13911112222", "address", "园区大道20号",
                "particular", "", "longitude", "121.5488", "dimensionality", "31.3012", "defaultValue", "N");
        AddressActivity choose = addressList(true).get();
        waitRows(choose, 2);
        // Row 1 is 王五; the toast warns about the range, yet the choice is still taken and the list
        // finishes.
        tap(rows(choose).getChildAt(1));
        assertEquals("该地址不在配送范围内", ShadowToast.getTextOfLatestToast());
        waitFor(choose::isFinishing);
        assertEquals("王五", SPUtils.getInstance().getString("address_Name"));
        assertEquals("in45Minutes", SPUtils.getInstance().getString("addressRange"));
        assertEquals("S001", SPUtils.getInstance().getString("selected_address_group_code"));

        AddressActivity again = addressList(true).get();
        waitRows(again, 2);
        // With two addresses, row 2 is the pickup row.
        tap(rows(again).getChildAt(2));
        // Pickup finishes at once, without the wait the address rows need, and stores
        // takeAddressId=by.
        assertTrue(again.isFinishing());
        assertEquals("by", SPUtils.getInstance().getString("takeAddressId"));
        assertEquals(3, shadowOf(again).getNextStartedActivity().getIntExtra("show_which_page", -1));
    }

    @Test
    public void receiptAddressFromTheDeviceLocationOrAPlaceSearch() throws Exception {
        // The permission is granted so the screen can use the device location for its nearby list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddReceiptAddressActivity.class).putExtra("isCanDelivery", true);
        AddReceiptAddressActivity a = Robolectric.buildActivity(AddReceiptAddressActivity.class, open).setup().get();
        ListView nearby = a.findViewById(R.id.add_receipt_addr_lv);
        waitFor(() -> nearby.getAdapter() != null && nearby.getAdapter().getCount() == 5);
        // The row view is built straight from the adapter, so it can be read and then passed to
        // performItemClick.
        View first = nearby.getAdapter().getView(0, null, nearby);
        assertEquals("上海市黄浦区人民广场", ((TextView) first.findViewById(R.id.poi_item_one_txt)).getText().toString());
        nearby.performItemClick(first, 0, 0);
        // The stored receipt address is the street of the picked place, not the name shown in the
        // row.
        assertEquals("人民大道120号", Config.getReceiptAddress(a));
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        AddReceiptAddressActivity b = Robolectric.buildActivity(AddReceiptAddressActivity.class, open).setup().get();
        ((EditText) b.findViewById(R.id.add_receipt_addr_edit)).setText("火车站");
        RecyclerView found = b.findViewById(R.id.pop_loaction_lv);
        // The typed keyword yields two places, and the wait lasts until both rows exist.
        waitFor(() -> found.getChildCount() == 2);
        assertTrue(texts(found), texts(found).indexOf("上海火车站") < texts(found).indexOf("虹桥火车站"));
        // 虹桥火车站 lies outside every store's area: listed last, not taken
        tap(found.getChildAt(1).findViewById(R.id.show_two_location_root_layout));
        // toast() is used here because it also reads text that a toast carries in its own view.
        assertEquals("不在配送范围内", toast());
        assertFalse(b.isFinishing());
        tap(found.getChildAt(0).findViewById(R.id.show_two_location_root_layout));
        assertEquals("秣陵路303号", Config.getReceiptAddress(b));
        // The chosen place's latitude is written into Config.LATITUDE.
        assertEquals(31.2497, Config.LATITUDE, 1e-9);
        assertTrue(b.isFinishing());
    }

    @Test
    public void storesOnTheMapSearchAndPickTheServingStore() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class).putExtra("isTitle", true);
        LocationActivity map = Robolectric.buildActivity(LocationActivity.class, open).setup().get();
        // Markers are child views of the MapView, so it is read as a ViewGroup.
        ViewGroup markers = (MapView) map.findViewById(R.id.map);
        assertEquals(3, markers.getChildCount()); // 滨江店, 园区店 and "me" (the last store is not drawn)
        // Child 1 is 园区店's marker; tapping it opens a dialog with the store's name, address and
        // phone.
        tap(markers.getChildAt(1));
        String sheet = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("园区店") && sheet.contains("园区大道16号") && sheet.contains("021-60000002"));

        // The first result for 虹桥 is refused with a toast, and the map stays open for a new
        // search.
        RecyclerView places = mapSearch(map, "虹桥");
        assertEquals("不在配送范围", ShadowToast.getTextOfLatestToast());
        ((EditText) map.findViewById(R.id.search)).setText("外滩");
        // The same result list is reused; the wait lasts until 外滩 heads it.
        waitFor(() -> texts(places).startsWith("外滩"));
        tap(places.getChildAt(0));
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(map.isFinishing());
        assertEquals("外滩", Config.address);
        // Confirming a place inside the range stores its address and the serving store's id, and
        // returns RESULT_OK.
        assertEquals("S001", Config.businessId);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        AddressActivity choose = addressList(true).get();
        // tv_change_store leads to the store list screen.
        tap(choose.findViewById(R.id.tv_change_store));
        LocationNewActivity stores = next(choose, LocationNewActivity.class);
        ViewGroup shops = stores.findViewById(R.id.ll_shop);
        assertEquals(2, shops.getChildCount());
        assertTrue(texts(shops), texts(shops).contains("园区店\n园区大道16号\n"));
        // Child 1 is the second store, S002; choosing it stores its id and coordinates and starts
        // HomeActivity.
        tap(shops.getChildAt(1));
        assertEquals("S002", Config.getBusinessId(stores));
        assertEquals("121.55", Config.getReceiptX(stores));
        assertEquals("31.3", Config.getReceiptY(stores));
        assertEquals(HomeActivity.class.getName(), shadowOf(stores).getNextStartedActivity().getComponent().getClassName());
    }
}
