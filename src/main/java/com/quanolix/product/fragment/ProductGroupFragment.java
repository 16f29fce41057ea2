/*
 * Shows product groups fetched from the server as a list, and the products of the selected group
 * as a two-column grid split into labelled sections. Loading starts on the first onResume after
 * each view creation. load shows a progress dialog and requests the groups, and the group success
 * callback selects the group at index_ and requests its products. getList then turns the flat
 * product list into header rows, each followed by its items. Tapping a group refetches products
 * for that group, and tapping a product with a type id opens ProductListActivity with the parent
 * and child type ids. A failed group request shows a retry layout, and its title decides whether a
 * tap reloads.
 */
package com.quanolix.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.location.adapter.GroupAdapter;
import com.quanolix.location.adapter.ProductAdapter;
import com.quanolix.pojo.GroupProducts;
import com.quanolix.pojo.ProductGroup;
import com.quanolix.product.ProductListActivity;

import common.pojo.CommonJsonList;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class ProductGroupFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {
  
  @BindView(R.id.mSwipeRefreshRecyclerView)
  SwipeRefreshRecyclerView mListView;
  
  @BindView(R.id.ProductSwipeRefreshRecyclerView)
  SwipeRefreshRecyclerView mListViewProduct;

  @BindView(R.id.group_title)
  TextView group_title;

  @BindView(R.id.group_layout_empty)
  View group_layout_empty;

  @BindView(R.id.group_fr_layout_empty)
  View group_fr_layout_empty;

  String title = "到家分类";
  GroupAdapter mListAdapter;
  ProductAdapter productAdapter;
  /**
   * commodityTypeId and commodityTypeName hold the currently selected group; the product tap
   * handler forwards them as the parent id and template name, so they are updated before each
   * getProductList call.
   */
  String businessId;
  String commodityTypeId;
  String commodityTypeName;

  /**
   * index_ chooses which group is selected once the groups load, so it has to be a valid position
   * in the returned list.
   */
  public static ProductGroupFragment newInstance(String title, int index_){
    ProductGroupFragment fragment = new ProductGroupFragment();
    fragment.title = title;
    fragment.index_ = index_;
    return fragment;
  }
  /**
   * Leaves index_ at 0, so the first group is selected after loading.
   */
  public static ProductGroupFragment newInstance(){
    ProductGroupFragment fragment = new ProductGroupFragment();
    return fragment;
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_product_group, container, false);
    // Binding has to come before initList and initListProduct because both configure the bound
    // list views.
    unbinder = ButterKnife.bind(this, view);
    businessId= Config.getBusinessId(getActivity());
    initList();
    initListProduct();
    return view;
  }

  Unbinder unbinder;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Resetting the flag makes the next onResume reload, because a recreated view starts with
    // empty adapters.
    isFlag = true;
    if (unbinder != null) {
      // unbinder is nulled after unbinding so a repeated onDestroyView skips this step.
      unbinder.unbind();
      unbinder = null;
    }
  }

  int index_ = 0;
  int curIndex = 0;

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Data loads only on the first onResume after the view is created; later resumes keep what is
   * already shown.
   */
  boolean isFlag = true;
  @Override
  public void onResume() {
    super.onResume();
    if (isFlag) {
      isFlag = false;
      load();
    }
  }

  @Override
  public void onChanged() {
    LogUtils.e("哈哈");
  }

  void load() {
    showProgressDialog();
    getProductGroup();
  }

  // 刷新成功.
  void setSuccess() {
    // Network callbacks can land after onDestroyView has cleared the bound views, so a missing
    // view means there is nothing to update.
    if (group_fr_layout_empty == null) {
      return;
    }
    group_fr_layout_empty.setVisibility(View.GONE);
  }

  @OnClick({R.id.fr_update, R.id.group_fr_layout_empty})
  public void onclick(View view) {
    // titleView stays null until setError first runs, so this handler does nothing before a
    // failure; afterwards it retries for any error title except 不在配送范围.
    if (titleView != null && !titleView.equals("不在配送范围")) {
      showProgressDialog();
      getProductGroup();
    }
  }

  String titleView;

  void setError(String title) {
    // Stored before the null check so onclick still sees the latest error title even when the
    // views are gone.
    titleView = title;
    if (group_title == null || group_fr_layout_empty == null) {
      return;
    }
    group_title.setText(title);
    // This replaces the listener bound through @OnClick on group_fr_layout_empty; the replacement
    // reloads without showing the progress dialog.
    group_fr_layout_empty.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        LogUtils.e("--" + title + "----" + title.equals("不在配送范围"));
        if (!title.equals("不在配送范围"))
          getProductGroup();
      }
    });
    group_fr_layout_empty.setVisibility(View.VISIBLE);
  }

  void getProductGroup() {
    // Puts the group list into its loading state until a response calls showRecyclerView.
    mListView.setLoading();
    new HttpClient.Builder()
            .url("/CommoDity/queryCommodity")
            .param("businessId", Config.getBusinessId(getActivity()))
            .param("businessType", "1")
            .bodyType(ProductGroup.class)
            .setContext(getActivity())
            .setList(true)
            .build()
            .post(new OnResultListener() {
              @Override
              public void onSuccess(Object response) {
                super.onSuccess(response);
                // The dialog is dismissed on both the success and failure paths so it cannot stay
                // on screen.
                dismissProgressDialog();//必须要

                CommonJsonList<ProductGroup> data = (CommonJsonList) response;

                if (mListView != null) {
                  mListView.showRecyclerView();
                }

                if (data.code == 200) {
                  setSuccess(); // 刷新成功.
                  List<ProductGroup> mList = data.result;
                  mListAdapter.setData(mList);
                  mListAdapter.setNoMoreData(true);
                  mListAdapter.setSelectIndex(index_);
                  // The group at index_ becomes the selection; with index_ 2, the third group's id
                  // is turned into a string and its products are requested next.
                  commodityTypeId=mList.get(index_).commodityTypeId+"";
                  commodityTypeName=mList.get(index_).commodityTypeName;
                  getProductList(commodityTypeId);
                } else {
                  setError("数据异常,点击重试");
                }
              }

              @Override
              public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();//必须要
                //error-layout
                setError("数据异常,点击重试");
              }
            });
  }

  /**
   * Groups products by commodityTypeLableName, and the LinkedHashMap keeps labels in first-seen
   * order. Each label is emitted as a new row with isGroup true, followed by that label's products
   * in their original order. For labels A, B, A the result is header A, item1, item3, header B,
   * item2, and an empty input gives an empty list.
   */
  public List<GroupProducts> getList(List<GroupProducts> list) {
    Map map = new LinkedHashMap();
    for (GroupProducts addressBook : list) {
      List names = (List) map.get(addressBook.commodityTypeLableName);
      if (names == null) {
        names = new ArrayList<>();
        names.add(addressBook);
        map.put(addressBook.commodityTypeLableName, names);
      } else {
        names.add(addressBook);
        map.put(addressBook.commodityTypeLableName, names);
      }
    }

    LinkedList<GroupProducts> mList = new LinkedList<>();

    for (Map.Entry<String, List<GroupProducts>> entry : ((Map<String, List<GroupProducts>>) map).entrySet()) {
      String key = entry.getKey();
      List<GroupProducts> value = entry.getValue();
      GroupProducts f = new GroupProducts();
      f.commodityTypeLableName = key.toString();
      f.isGroup = true;
      mList.add(f);
      for (GroupProducts g : value) {
        mList.add(g);//子目录
      }
    }
    return mList;
  }

  void getProductList(String commodityTypeId) {
    new HttpClient.Builder()
            .url("/CommoDity/querySingleCommoDityType")
            .param("businessId", Config.getBusinessId(getActivity()))
            .param("commoDity", commodityTypeId)//                       选中的id
            .param("businessType", "1")
            .bodyType(GroupProducts.class)
            .setContext(getActivity())
            .setList(true)
            .build()
            .post(new OnResultListener() {
              @Override
              public void onSuccess(Object response) {
                super.onSuccess(response);

                CommonJsonList<GroupProducts> data = (CommonJsonList) response;

                if (data.code == 200) {
                  // A null result counts as an empty list, so the grid is cleared rather than left
                  // showing the previous group.
                  List<GroupProducts> mList = null;
                  if (data.result != null) {
                    mList = data.result;
                  } else {
                    mList = new ArrayList<>();
                  }
                  productAdapter.setData(getList(mList));
                  if (mListViewProduct != null) {
                    mListViewProduct.showRecyclerView();
                  }
                } else {

                  if (mListViewProduct != null) {
                    mListViewProduct.showRecyclerView();
                  }

                  // On a non-200 code the grid is still revealed, and the server's message is
                  // shown as a toast.
                  Toast.makeText(getActivity(), data.message, Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onFailure(String msg) {
                super.onFailure(msg);
                //error-layout
                if (mListViewProduct != null) {
                  mListViewProduct.showErrorLayout("数据异常");
                }
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
              }
            });
  }

  void initList() {
    mListAdapter = new GroupAdapter(getActivity(), new OnActionListener<ProductGroup>() {
      @Override
      public void onAction(Action action, ProductGroup data, int position) {
        // The tapped group becomes the selection, and its products replace those in the grid.
        curIndex = position;
        mListAdapter.setSelectIndex(position);
        commodityTypeId=data.commodityTypeId+"";
        commodityTypeName=data.commodityTypeName;
        getProductList(commodityTypeId);
      }
    });

    // Pull-to-refresh reloads the groups, which in turn reloads the products of the group at
    // index_.
    mListView.setOnRefreshListener(new  SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        load();

          if (mListView != null) {
            mListView.showRecyclerView();
          }
      }
    });


    mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));

    mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
      @Override
      public void OnScrollChange(boolean canLoadMore) {
        LogUtils.d("最后了---》" + canLoadMore);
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

  void initListProduct() {

    productAdapter = new ProductAdapter(getActivity(), new OnActionListener<GroupProducts>() {
      @Override
      public void onAction(Action action, GroupProducts data, int position) {
        // Taps on rows whose commodityTypeId is null do nothing.
        if(data.commodityTypeId != null)
        startActivity(new Intent(getActivity(), ProductListActivity.class)
         .putExtra("title", getString(R.string.productList))
         .putExtra("commodityTypeIdFather", commodityTypeId)
         .putExtra("commodityTypeId", data.commodityTypeId)
         .putExtra("templateCommodityTypeName",commodityTypeName)
        );
      }
    }, 0);

    mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        mListViewProduct.showRecyclerView();
      }
    });

    // Products are laid out two per row.
    final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);

    mListViewProduct.getRecyclerView().setLayoutManager(manager);

    mListViewProduct.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
      @Override
      public void OnScrollChange(boolean canLoadMore) {
        LogUtils.d("最后了---》" + canLoadMore);
      }
    });


    mListViewProduct.setOnReloadBtnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.d("TAG", "setOnTryListener");
      }
    });

    // The plain adapter is set first and then replaced by the scale-in wrapper, so items animate
    // in over 500 ms. The wrapper delegates to productAdapter, so setData on productAdapter still
    // drives the grid.
    mListViewProduct.setAdapter(productAdapter);
    ScaleInAnimationAdapter mAdapter = new ScaleInAnimationAdapter(productAdapter);
    mAdapter.setDuration(500);
    mListViewProduct.setAdapter(mAdapter);
    // The grid shows its loading state until the first product response calls showRecyclerView or
    // showErrorLayout.
    mListViewProduct.setLoading();

  }
}
