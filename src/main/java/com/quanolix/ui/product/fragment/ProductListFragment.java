/*
 * Runs a product search screen made of an edit box and a RecyclerView of keyword rows fetched from
 * the keyword endpoint. A send or enter action in the box opens ProductSearchResultListActivity
 * with the typed text or, when the box is empty, its hint. The first row is a local search history
 * read from RecordDao, placed ahead of the server's keyword classes. Each row shows its keywords
 * as tags in a FlowLayoutNew, and tapping a tag also opens the result screen. Both launches use
 * request code 0, and returning resets the send counter flag and reloads everything through
 * initData.
 */
package com.quanolix.ui.product.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.SearcHotBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.db.RecordDao;
import com.quanolix.pojo.GroupProducts;
import com.quanolix.pojo.KeyWord;
import com.quanolix.ui.adapter.FlowAdapter;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;
import com.quanolix.ui.product.ProductSearchResultListActivity;
import com.quanolix.ui.widgets.FlowLayoutNew;
import com.quanolix.utils.BaoyImageLoader;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.util.InputTools;
import common.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProductListFragment extends BaseFragment {
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
  @BindView((R.id.tv_sort))
  TextView tv_sort;
  @BindView(R.id.line)
  View line;
  @BindView((R.id.tv_Groups))
  TextView tv_Groups;
  @BindView(R.id.tv_shopping)
  TextView tv_shopping;
  @BindView(R.id.iv_group_arrow)
  ImageView ivGroupArrow;
  @BindView(R.id.iv_shopping_arrow)
  ImageView ivShoppingArrow;
  @BindView(R.id.iv_sort_arrow)
  ImageView ivSortArrow;
  @BindView(R.id.rv_search_hot_list)
  RecyclerView rv_search_hot_list;
  @BindView(R.id.bg_nav)
  LinearLayout bg_nav;
  @BindDimen(R.dimen.search_height_x1)
  int height_search;
  /**
   * income_height_x1 and height are bound to the same dimension, so both hold the same pixel size.
   */
  @BindDimen(R.dimen.income_height_x1)
  int income_height_x1;
  @BindDimen(R.dimen.income_height_x1)
  int height;
  private RcyCommonAdapter adapter;

  public static ProductListFragment newInstance() {
    return new ProductListFragment();
  }

  @Override
  public void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this).statusBarDarkFont(true).init();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_product_list, container, false);
    // Binding must come before initData, which uses rv_search_hot_list, and before the editor
    // listener is attached to search.
    ButterKnife.bind(this, view);


    // Created before initData so the adapter's history row and the editor listener can read and
    // write stored keywords.
    mRecordDao = new RecordDao(getActivity());
    initData();
    listerSearchMenu();

    return view;
  }
  /**
   * Also called after history is deleted and after returning from a search; each call replaces the
   * layout manager and adapter and refetches keywords, so the list is rebuilt from scratch.
   */
  private void initData() {
    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
    rv_search_hot_list.setLayoutManager(llm);
    adapter = getAdapter();
    rv_search_hot_list.setAdapter(adapter);
    getKeyWord();
  }
    RecordDao mRecordDao;

    private void listerSearchMenu() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.d("actionId->>>" + actionId);

                // When the box is empty the keyword falls back to the hint; a hint that cannot be
                // read counts as no keyword.
                String search_key_word = search.getText().toString();
                if (TextUtils.isEmpty(search_key_word)) {
                    try {
                        search_key_word = search.getHint().toString();
                    } catch (Exception e) {
                        search_key_word = null;
                    }

                }

                // This check runs before the action is inspected, so any editor action with
                // neither text nor hint shows the prompt and is consumed.
                if (TextUtils.isEmpty(search_key_word)) {
                    showToast("请输入要搜索的关键字");
                    search.requestFocus();

                    return true;
                }
                // Only the send action or an enter key event counts as a search; any other action
                // falls through, resets flag and returns false so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A keyword that contains the same word as the prompt text is refused, so a
                    // placeholder hint is not searched.
                    if (TextUtils.isEmpty(search_key_word) || search_key_word.contains("关键字")) {
                        showToast("请输入要搜索的关键字");
                        return true;
                    }

                    // flag counts search events since the last reset. If one press delivers two
                    // events, the first raises flag to 1 and launches, and the second raises it to
                    // 2 and is only consumed. It returns to 0 on a non-search action or in
                    // onActivityResult.
                    flag++;
                    if (flag == 1) {

                        String keyWord = search.getText().toString();
                        if (TextUtils.isEmpty(keyWord)) {
                            keyWord = search.getHint().toString();
                        }
                        // Request code 0 is the value onActivityResult checks before reloading.
                        startActivityForResult(new Intent(getActivity(), ProductSearchResultListActivity.class).putExtra("keyWord", keyWord), 0);
                        // A keyword already stored is deleted and inserted again rather than added
                        // a second time.
                        if (!mRecordDao.hasData(search_key_word)) {
                            mRecordDao.insertData(search_key_word);

                        } else {
                            mRecordDao.deteleData(search_key_word);
                            mRecordDao.insertData(search_key_word);
                        }

                    }
                    return true;
                }
                flag = 0;
                return false;
            }
        });
    }

  /**
   * Position 0 is the group arrow, 1 the shopping arrow and any other value the sort arrow;
   * setOpen shows the down arrow there and setRes shows the up arrow.
   */
  void setOpen(int position) {
    if (position == 0) {
      ivGroupArrow.setImageResource(R.drawable.ic_nav_arrow_down);
    } else if (position == 1) {
      ivShoppingArrow.setImageResource(R.drawable.ic_nav_arrow_down);
    } else {
      ivSortArrow.setImageResource(R.drawable.ic_nav_arrow_down);
    }
  }

  void setRes(int position) {
    if (position == 0) {
      ivGroupArrow.setImageResource(R.drawable.ic_nav_arrow_up);
    } else if (position == 1) {
      ivShoppingArrow.setImageResource(R.drawable.ic_nav_arrow_up);
    } else {
      ivSortArrow.setImageResource(R.drawable.ic_nav_arrow_up);

    }
  }

  /**
   * Several views route here, but only the cancel and back ids are handled, and clicks from the
   * others match no case and do nothing. The back path hides the keyboard before finishing the
   * activity.
   */
  @OnClick({2131230987, 2131231274, 2131231273, 2131231275, 2131231649})
  public void groupOnClick(View v) {
    switch (v.getId()) {
      case R.id.tv_cancel:
        getActivity().finish();
        break;
      case R.id.im_back:
        InputTools.HideKeyboard(v);
        getActivity().finish();
        break;
    }
  }

  FlowAdapter hotFlowAdapter;
  FlowAdapter historyFlowAdapter;


  private RcyCommonAdapter getAdapter() {

    // Rows start empty and are filled by adapter.refresh in getKeyWord. A row's place in mDatas,
    // not its content, decides whether it is the history row, the refreshable hot row or a plain
    // class.
    return new RcyCommonAdapter<SearcHotBean.KlistBean>(getActivity(), new ArrayList<>(), false, rv_search_hot_list) {


      @Override
      public void convert(RcyViewHolder holder, SearcHotBean.KlistBean bean) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_hot_img);
        TextView tv_name = (TextView) holder.getView(R.id.tv_hot_name);
        ImageView iv_hot_lable = (ImageView) holder.getView(R.id.iv_hot_lable);
    // id_hot_fy is one field rewritten on every bind, so it refers to the flow layout of the row
    // bound most recently.
    id_hot_fy= (FlowLayoutNew) holder.getView(R.id.id_hot_fy);
        if (keyWordList != null) {

          keyWordList = new ArrayList<>();
        }
    // Row 0 is the history bean that getKeyWord inserts at the front; its tags come from
    // RecordDao, and its delete icon wipes the records and rebuilds the list.
    if (mDatas.indexOf(bean) == 0) {
      keyWordList = mRecordDao.resultData();
      iv.setVisibility(View.VISIBLE);
      iv.setImageResource(R.drawable.ic_adress_del);
      iv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mRecordDao.deleteData();
          if (id_hot_fy != null) id_hot_fy.clearDart();
          initData();
        }
      });
    } else if (mDatas.indexOf(bean) == 1) {
      // Row 1, the first server class, gets a refresh icon that refetches keywords; rows after it
      // hide the icon.
      keyWordList = bean.getKeywordList();
      iv.setVisibility(View.VISIBLE);
      iv.setImageResource(R.mipmap.icon_search_hot_flush);
      iv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          getKeyWord();
        }
      });


        } else {
            keyWordList = bean.getKeywordList();
            iv.setVisibility(View.GONE);

        }

        // A flag that contains red or green anywhere sets that colour, blue only when it is the
        // whole value, and any other non-empty flag dark grey. An empty flag leaves whatever
        // colour the recycled view already had.
        String emphasisFlag = bean.getEmphasisFlag();

            if (!TextUtils.isEmpty(emphasisFlag)) {

                if (emphasisFlag.contains("red")) {
                    tv_name.setTextColor(Color.RED);
                } else if (emphasisFlag.contains("green")) {
                    tv_name.setTextColor(Color.GREEN);

                } else if (emphasisFlag.equals("blue")) {
                    tv_name.setTextColor(Color.BLUE);
                } else {
                    tv_name.setTextColor(Color.parseColor("#333333"));
                }


            }

            // A non-empty image name is appended to the image host path and shown as a circle.
            // With no image the label is INVISIBLE rather than GONE, so its space stays in the
            // row.
            String img = bean.getImg();
            if (!TextUtils.isEmpty(img)) {
                iv_hot_lable.setVisibility(View.VISIBLE);
                BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://images.shop.example/" + img, iv_hot_lable, 0);
            } else {
                iv_hot_lable.setVisibility(View.INVISIBLE);

            }

      tv_name.setText(bean.getKwClassifysName());
      // The recycled flow layout is cleared before a new FlowAdapter is set, so tags from a row
      // bound earlier do not remain.
      if (id_hot_fy != null) id_hot_fy.clearDart();
      hotFlowAdapter = new FlowAdapter(getActivity(), keyWordList, 1);
      id_hot_fy.setAdapter3(hotFlowAdapter);
      initThemTag(id_hot_fy);
    }

      @Override
      public int getmLayoutId(int position) {
        return R.layout.item_search_hot;
      }


    };
  }



  private FlowLayoutNew id_hot_fy;

  private void initThemTag(FlowLayoutNew fln) {

    fln.setOnItemClickListrener(new FlowLayoutNew.OnItemClickListrener() {

      @Override
      public void onItemClick(ViewGroup parent, View view, int layoutPos) {
                // A tap toggles selection and launches a search, with the tag as keyword, only
                // when the tag becomes selected; tapping a selected tag just deselects it.
                if (view.isSelected()) {
                    view.setSelected(false);
                } else {
                    view.setSelected(true);


                    startActivityForResult(new Intent(getActivity(), ProductSearchResultListActivity.class).putExtra("keyWord", view.getTag() + ""), 0);

                }

      }

      @Override
      public void onItemLongClick(ViewGroup parent, View view, int layoutPos) {

      }


    });
  }

  /**
   * Groups products by commodityTypeLableName in first-seen order and returns one header per name,
   * with isGroup set and the id of the first product in that group; the products themselves are
   * not in the result. For [A1, B1, A2] the map holds A:[A1, A2] and B:[B1], which gives header A
   * with A1's id, then header B.
   */
  public List<GroupProducts> getList(List<GroupProducts> listarr) {

    LinkedHashMap linkMap = new LinkedHashMap();
    for (GroupProducts arr : listarr) {
        String key = arr.commodityTypeLableName;
        List list = (List) linkMap.get(arr.commodityTypeLableName);
        if (list == null) {
            list = new ArrayList();
            list.add(arr);
            linkMap.put(key, list);
        } else {
            list.add(arr);
            linkMap.put(key, list);
        }
    }

    LinkedList<GroupProducts> newList = new LinkedList();
    Iterator iter = linkMap.entrySet().iterator();
    while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry) iter.next();
        Object key = entry.getKey();
        Object val = entry.getValue();
        List tempList = (List) entry.getValue();
        GroupProducts groupProducts = new GroupProducts();
        groupProducts.commodityTypeLableName = key.toString();
        groupProducts.isGroup = true;
        if (tempList != null && tempList.size() > 0) {
            groupProducts.commodityTypeLableId = ((GroupProducts) tempList.get(0)).commodityTypeLableId;
        }
        newList.add(groupProducts);
        LogUtils.e(linkMap.size() + "   key=" + key + "   val=" + val);
    }
    return newList;
    }

    List<KeyWord> keyWords;
  private List<KeyWord> keyWordList = new ArrayList<>();


    private int flag=0;

private List<SearcHotBean.KlistBean> hotKlistBean;
  private List<String> hotData;
  private ArrayList<String> historyData;
  List<String> list = new ArrayList<>();
  void getKeyWord() {
    showProgressDialog();
    // The current shop code is preferred, and the stored business id is used only when it is
    // empty.
    String businessId = Config.CURRENT_SHOP_CODE;
    if (TextUtils.isEmpty(businessId)) {
      businessId = Config.getBusinessId(getActivity());
    }
    new HttpClient2.Builder()
            .url(ApiConfig.keywordPath)
            .param("showGroupCode",  businessId)
            .bodyType(SearcHotBean.class)
            .setContext(getActivity())
            .build().get(new HttpCallback() {
      @Override
      public void onSuccess(Object response) {
        super.onSuccess(response);
        dismissProgressDialog();
        CommonJson<SearcHotBean> model = (CommonJson<SearcHotBean>) response;
        // Only code 0 counts as success; any other code shows the server's message and leaves the
        // list as it was.
        if (model.code == 0) {

      search.setHint(  model.data.getHeadKeyWord());


          hotKlistBean = model.data.getKlist();

            // The hint becomes the head keyword when the server sends one, otherwise the first
            // keyword of the first server class, read before the history row is added. With
            // neither, the hint stays as set above.
            String way = model.data.getHeadKeyWord();
            if (!TextUtils.isEmpty(way)) {
                search.setHint(way);

            } else {
                List<SearcHotBean.KlistBean> klist = model.data.getKlist();
                if (klist.size() > 0 && klist.get(0).getKeywordList().size() > 0) {

                    search.setHint(klist.get(0).getKeywordList().get(0).getKeywordName());
                }
            }
            //添加历史搜索
            SearcHotBean.KlistBean klistBean = new SearcHotBean.KlistBean();
            klistBean.setKwClassifysName("搜索历史");
            // The blank bean goes in at index 0 so it becomes the history row, which the adapter
            // recognises by position.
            hotKlistBean.add(0, klistBean);
          adapter.refresh(hotKlistBean);
        } else {
          Toast.makeText(getActivity(), model.msg, Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(String err) {
        super.onFailure(err);
        // On failure the progress dialog is hidden and a toast is shown, while the list keeps its
        // earlier contents.
        dismissProgressDialog();
          if(mListViewProduct_dialog!=null)   {
              mListViewProduct_dialog.showErrorLayout("数据异常");
          }
        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
      }
    });
  }
    SwipeRefreshRecyclerView mListViewProduct_dialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both search launches use request code 0. Returning from either, with any result code,
        // reloads the data so the history row shows the new keyword, and lets the next send search.
        if (requestCode == 0) {
            flag = 0;
            if (id_hot_fy != null) id_hot_fy.clearDart();
            initData();
        }

    }

    private int checkSizeHistory=0;

}
