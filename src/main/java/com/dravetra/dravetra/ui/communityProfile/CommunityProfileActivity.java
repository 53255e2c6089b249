/*
 * Shows one list screen holding either relationship entries or city entries, chosen once from the
 * boolean "from" intent extra and kept in From. initComponent sets up the title bar and builds
 * only the adapter for the chosen mode. initData and onReload then ask the presenter for the
 * matching list, passing the stored user token. The presenter answers through setCityList or
 * setRelationShipList, which drop the loading state and replace the adapter's data. Both lists
 * carry CityBean.cityBeans items.
 */
package com.dravetra.dravetra.ui.communityProfile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;

import java.util.List;

public class CommunityProfileActivity extends BaseAbsActivity<CommunityProfilePresenter> implements CommunityProfileContract.View {

    @BindView(R.id.title_bar)
    TopTitleBar mAddReviewTitleBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.hide)
    ImageView hide;
    @BindView(R.id.save)
    TextView save;
    CommunityProfileCityListAdapter communityProfileCityListAdapter;
    CommunityProfileRelationshipListAdapter communityProfileRelationshipListAdapter;
    /**
     * Chosen mode: true selects the relationship list and false the city list. It is read once in
     * initComponent before the adapter is picked, so initData and onReload see the same value.
     */
    private boolean From = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_community_profilectivity;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The loading state covers the list until one of the list setters calls showContent.
        showLoading(list);
        mAddReviewTitleBar.setTitleName(getIntent().getStringExtra("title"));
        mAddReviewTitleBar.setOnActionBackClickListener(view -> {
            finish();
        });
        hide.setSelected(true);


        From = getIntent().getBooleanExtra("from", false);


        list.setLayoutManager(new LinearLayoutManager(this));
        // Only the adapter for this mode is created, so the other adapter field stays null for the
        // life of the screen.
        if (From) {
            communityProfileRelationshipListAdapter = new CommunityProfileRelationshipListAdapter();
            list.setAdapter(communityProfileRelationshipListAdapter);
        } else {
            communityProfileCityListAdapter = new CommunityProfileCityListAdapter();
            list.setAdapter(communityProfileCityListAdapter);
        }
    }

    @Override
    protected void initData() {
        if (From) {
            mPresenter.getRelationShipList(mPresenter.readUserToken());
        } else {
            mPresenter.getCityList(mPresenter.readUserToken());
        }
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onReload() {
        if (From) {
            mPresenter.getRelationShipList(mPresenter.readUserToken());
        } else {
            mPresenter.getCityList(mPresenter.readUserToken());
        }
    }


    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void setCityList(boolean success, List<CityBean.cityBeans> list) {
        showContent();
        // setNewData swaps in the whole list, so each reload replaces what was shown rather than
        // appending to it.
        communityProfileCityListAdapter.setNewData(list);
    }

    @Override
    public void setRelationShipList(boolean success, List<CityBean.cityBeans> list) {
        showContent();
        communityProfileRelationshipListAdapter.setNewData(list);
    }
}
