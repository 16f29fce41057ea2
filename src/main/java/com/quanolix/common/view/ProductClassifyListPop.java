/*
 * Shows a half-screen popup list of product categories, each row with a name, an icon loaded by
 * URL and a check mark. The adapter always reads the popup's currentProductClassfiyList field. So
 * when a row is tapped, the click handler rebuilds that field as fresh copies with only the
 * matching category flagged, tells the listener the tapped position, refreshes the adapter and
 * closes the popup. The constructor must build the content view in init before setPopuwindow
 * installs it.
 */
package com.quanolix.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanolix.R;
import com.quanolix.pojo.CurrentProductClassfiy;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城分类
 */
public class ProductClassifyListPop extends PopupWindow {
    private View view;

    private Context context;
    private OnPopProductClassifyItemClickListener listener;
    private List<CurrentProductClassfiy> currentProductClassfiyList;
    /**
     * The passed list is kept by reference until the first tap. After that the field points to a
     * newly built list, and the caller's list objects are left unchanged.
     */
    public ProductClassifyListPop(Context context,List<CurrentProductClassfiy> currentProductClassfiyList){
        this.currentProductClassfiyList=currentProductClassfiyList;
        this.context=context;
        init(context);
        setPopuwindow(context);
    }

    /*
    设置popuwindow的一些属性
     */
    private void setPopuwindow(Context context){
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is half the screen height in pixels, so a 1920-pixel screen gives 960, while the
        // width fills the parent.
        setHeight(ScreenUtils.getScreenHeight(context)/2);
        setFocusable(true);
        // Focusable together with outside-touchable lets a touch outside the popup close it.
        setOutsideTouchable(true);
    }
    /*
    实例化控件，设置监听
     */
    private void init(Context context){
        view= LayoutInflater.from(context).inflate(R.layout.pop_product_classify_list,null);
        ListView listView=view.findViewById(R.id.pop_product_classify_listview);
        MyAdapter adapter=new MyAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's catalog id decides which copies get flagged in the loop below.
                CurrentProductClassfiy item=currentProductClassfiyList.get(position);
                List<CurrentProductClassfiy>list=new ArrayList<>();
                String parentCatalogId=item.getCatalogId();
                // Every row is copied into a new object flagged "N", then switched to "Y" when its
                // catalog id equals the tapped one. With ids A, B, C and a tap on position 1, the
                // flags become N, Y, N, and any other rows sharing id B would be flagged too.
                for (int i=0;i<currentProductClassfiyList.size();i++){
                    CurrentProductClassfiy it=currentProductClassfiyList.get(i);
                    String catalogId=it.getCatalogId();
                    String catalogName=it.getCatalogName();
                    String iconUrl=it.getIconUrl();
                    CurrentProductClassfiy cpc=new CurrentProductClassfiy();
                    cpc.setCatalogName(catalogName);
                    cpc.setCatalogId(catalogId);
                    cpc.setIconUrl(iconUrl);
                    cpc.setCheckedl("N");
                    if (parentCatalogId.equals(catalogId)){
                        cpc.setCheckedl("Y");
                    }
                    list.add(cpc);
                }
                // The listener only receives the tapped position, and it runs before the new flags
                // are shown.
                if(listener != null){
                    listener.onOtemClick(position);
                }
                // Swapping the field is what makes the adapter show the new flags, since the
                // adapter reads this field on every call.
                currentProductClassfiyList=list;
                adapter.refresh();
                dismiss();
            }
        });
    }

    public void setOnPopProductClassifyItemClickListener(OnPopProductClassifyItemClickListener listener){
        this.listener = listener;
    }

    public interface OnPopProductClassifyItemClickListener{
        void onOtemClick(int i);
    }


    /**
     * Adapter over the outer popup's field rather than its own copy, so reassigning that field and
     * calling refresh changes what the list shows.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        public MyAdapter(Context context) {
            inflater =LayoutInflater.from(context);
        }
        public void refresh(){
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return currentProductClassfiyList.size();
        }

        @Override
        public Object getItem(int position) {
            return currentProductClassfiyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            View view =inflater.inflate(R.layout.item_product_classify_list,null);
            TextView name=view.findViewById(R.id.item_product_classify_list_txt);
            ImageView flag=view.findViewById(R.id.item_product_classify_list_flag);
            ImageView icon=view.findViewById(R.id.item_product_classify_list_icon);

            CurrentProductClassfiy cpc=currentProductClassfiyList.get(position);
            String catalogName=cpc.getCatalogName();
            String checkedl=cpc.getCheckedl();

            // A null or empty category name shows "--" instead.
            if (!TextUtils.isEmpty(catalogName)){
                name.setText(catalogName);
            }else {
                name.setText("--");
            }

            // Only the exact value "Y" shows the check mark. Anything else hides it with GONE, so
            // it takes no space in the row.
            if (checkedl.equals("Y")){
                flag.setVisibility(View.VISIBLE);
            }else {
                flag.setVisibility(View.GONE);
            }
            String baseUrl="https://erp.example/";
            // The item's icon path is appended to a fixed base address to form the full image URL
            // handed to the image loader.
            String iconUrl=baseUrl+cpc.getIconUrl();
            BaoyImageLoader.getInstance().displayImage(context,iconUrl,icon);
            return view;
        }
    }
}
