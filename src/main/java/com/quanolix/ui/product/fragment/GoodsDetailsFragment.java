/*
 * Shows a product's detail images in a vertical RecyclerView, followed by one trailing placeholder
 * row. newInstance keeps a copy of the image list in the arguments. onCreate copies it into
 * detailsImages, and initData appends a blank Images once and binds the adapter. Image rows load a
 * fixed base address plus each item's image URL with Picasso, using ic_def as both the placeholder
 * and the error image.
 */
package com.quanolix.ui.product.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.pojo.Images;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailsFragment extends BaseFragment {
    @BindView(R.id.rv_work_list)
    RecyclerView rvWorkList;
    List<Images> detailsImages = new ArrayList<>();
    private RcyCommonAdapter adapter;
    private boolean placeholderAdded;

    public GoodsDetailsFragment() {
    }

    /**
     * A copy of the given list is kept in the arguments, so a recreated fragment has it too.
     * initData appends a placeholder to the fragment's own copy.
     */
    public static GoodsDetailsFragment newInstance(List<Images> images) {
        GoodsDetailsFragment fragment = new GoodsDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("images", new ArrayList<>(images));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance, because with the bare constructor getArguments
        // returns null and this line throws. The list is copied again so the appended placeholder
        // stays out of the argument list.
        detailsImages = new ArrayList<>((List<Images>) getArguments().getSerializable("images"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_details_bao_group, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @SuppressLint("ResourceAsColor")
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvWorkList.setLayoutManager(layoutManager);

        // Trailing placeholder item, rendered with the item_goods_details layout
        Images images = new Images();
        // Appended once, on the first initData call only.
        if (!placeholderAdded) {
            // Inserting at index size appends the item, so the placeholder always sits at the last
            // index.
            detailsImages.add(detailsImages.size(), images);
            placeholderAdded = true;
        }

        adapter = getAdapter();
        rvWorkList.setAdapter(adapter);
    }

    private RcyCommonAdapter getAdapter() {
        return new RcyCommonAdapter<Images>(getActivity(), detailsImages, false, rvWorkList) {
            @Override
            public void convert(RcyViewHolder holder, Images images) {

                // The row index is found with indexOf on the adapter's list. With three images
                // plus the placeholder, index 3 is the placeholder and binds nothing.
                if (mDatas.indexOf(images) == detailsImages.size() - 1) {

                } else {
                    // A guard that returns without binding when there is no image data.
                    if (detailsImages == null || detailsImages.size() == 0) return;
                    ImageView goodsImg = (ImageView) holder.getView(R.id.id_img);
                    // The full address is the fixed base joined with the item's image URL.
                    Picasso.with(mContext).load("https://store.example/" + detailsImages.get(mDatas.indexOf(images)).getImageUrl()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(goodsImg);
                }
            }

            @Override
            public int getmLayoutId(int viewType) {
                // Picks the layout by comparing viewType with the last index. With four items,
                // viewType 3 gets item_goods_details, and any other value gets item_view_kong.
                if (viewType == detailsImages.size() - 1) {
                    return R.layout.item_goods_details;
                } else {
                    return R.layout.item_view_kong;
                }
            }
        };
    }

}
