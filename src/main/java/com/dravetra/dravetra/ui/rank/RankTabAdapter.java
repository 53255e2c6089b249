/*
 * Pager adapter for the ranking screen, giving one RankingListFragment page per rank list bean and
 * building a tab header view per title on demand. The activity fills titles from the same bean
 * list, one per bean, so an index is valid in both. getCount follows the beans, while
 * createTabView indexes titles.
 */
package com.dravetra.dravetra.ui.rank;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.RankListInfoBean;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class RankTabAdapter extends FragmentStatePagerAdapter {
    private List beans;
    private Context context;
    private String skcCode;
    private List titles;

    public View createTabView(int index){
        View view =  LayoutInflater.from(this.context).inflate(R.layout.layout_rank_tab, null);
        // Only the first tab shows the divider view.
        view.findViewById(R.id.view_divide).setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        FontTextView tvTitle = view.findViewById(R.id.tv_title);
        // Tabs start in the bold face; the activity's tab listener switches the selected one to
        // the black face and back.
        tvTitle.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/Satoshi-Bold.otf"));
        tvTitle.setText((CharSequence) this.titles.get(index));
        return view;
    }

    public RankTabAdapter(FragmentManager fm, Context context, List titles, List resultList, String skc) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.beans = resultList;
        this.skcCode = skc;
    }

    @Override
    public int getCount() {
        // A null bean list gives zero pages, which is how the activity's initial adapter shows
        // nothing.
        return this.beans == null ? 0 : this.beans.size();
    }

    @Override
    public Fragment getItem(int position) {
        RankListInfoBean.RankListDTOListBean bean = (RankListInfoBean.RankListDTOListBean) this.beans.get(position);
        Fragment fragment = new RankingListFragment();
        Bundle bundle = new Bundle();
        // Each page gets the rank list id, the screen's main skcCode (null when opened by
        // rankListId) and the list name as arguments.
        bundle.putString("id", bean.getRankListId());
        bundle.putString("mainSkcCode", this.skcCode);
        bundle.putString("rankName", bean.getRankListName());
        fragment.setArguments(bundle);
        return fragment;
    }
}
