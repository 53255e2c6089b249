/*
 * RecyclerView adapter for the home page's header modules. Each model's module id serves as its
 * view type, which HomeHeaderModuleViewFactory turns into a holder. Binding then passes the model,
 * page name, lifecycle, position, server timestamp and page id to the holder's item view as a
 * HomeHeadView. The list is kept by reference, so changes to it need the usual notify calls.
 */
package com.dravetra.dravetra.ui.home.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.ui.home.HomeHeadView;
import com.dravetra.dravetra.ui.home.RecyclerViewHolder;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.List;

public class HomeHeaderModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List models;
    private HomeHeaderModuleViewFactory viewFactory;
    public Context context;
    private Lifecycle lifecycle;
    private Long serverTimestamp;
    private String pageName;
    private String pageId;

    /**
     * Read only during binding, so modules already bound see a new value only after they are
     * rebound.
     */
    public void setServerTimestamp(Long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    public HomeHeaderModuleAdapter(Context context, Lifecycle lifecycle, List modules, String pageName, String pageId) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.viewFactory = new HomeHeaderModuleViewFactory();
        this.models = modules;
        this.pageName = pageName;
        this.pageId = pageId;
    }

    @Override
    public int getItemCount() {
        // The models list must not be null; an empty list shows no modules.
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        HomeCommonModel homeModel = (HomeCommonModel) models.get(position);
        return homeModel.getModuleId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewFactory.createView(context, viewType);
    }

    /**
     * Left empty because RecyclerView binds through the payload overload below.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        HomeCommonModel model = (HomeCommonModel) models.get(position);
        // Holders of other types are left unbound; for a RecyclerViewHolder, the item view must
        // implement HomeHeadView or the cast throws.
        if (holder instanceof RecyclerViewHolder) {
            View view = ((RecyclerViewHolder) holder).itemView;
            ((HomeHeadView) view).bindHeadData(model, pageName, lifecycle, position, serverTimestamp, pageId);
        }
    }
}
