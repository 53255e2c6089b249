/*
 * Shows one category of inbox messages as a paged list grouped by day, with swipe-to-delete and
 * tap-to-open. A messageType of "1" selects notifications and any other value selects promotions.
 * Each page from the presenter is split into pinned and unpinned items and merged into the ordered
 * dataMap, keyed by date. dataMap is then flattened into mList as a header row followed by that
 * group's item rows, and the adapter displays mList. When an unread row becomes visible, its id is
 * queued in readMessageMap, and a delayed handler message sends the whole queue to the presenter
 * as one batch. The batch result removes the confirmed ids and posts per-type counts on the
 * EventBus.
 */
package com.dravetra.dravetra.ui.message;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.MessageListBean;
import com.dravetra.dravetra.core.bean.MessageListShowBean;
import com.dravetra.dravetra.core.eventbus.MessageDeleteEvent;
import com.dravetra.dravetra.core.eventbus.ReadMessageNumEvent;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.core.widget.MySwipeLoadMoreView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StationMessageListActivity extends BaseAbsActivity<StationMessageListPresenter> implements StationMessageListContract.View {
    @BindView (R.id.ttb_bar)
    TopTitleBar ttbBar;
    @BindView (R.id.rv_data)
    SwipeRecyclerView rvData;
    @BindView (R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView (R.id.tv_empty_tip)
    FontTextView tvEmptyTip;
    @BindView (R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Number of messages requested for each page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Code of the delayed handler message that triggers a batch-read request; readMessage removes
     * any pending one before posting a new one.
     */
    private static final int MESSAGE_WHAT = 5555;
    /**
     * Delay in milliseconds. Each newly seen unread item restarts it, so the batch is sent only 3
     * s after the last one is queued.
     */
    private static final long MESSAGE_TIME = 3000;

    /**
     * Next page to request. It is reset to 1 on pull-to-refresh and advanced in setMessageList
     * only when the server reports more pages.
     */
    private int pageNum;

    private StationMessageListAdapter mAdapter;

    /**
     * Unread message ids waiting to be reported as read, mapped to their message type. readMessage
     * fills it and batchReadMessageResult empties it id by id.
     */
    private Map<Integer, Integer> readMessageMap;
    /**
     * Messages grouped by formatted date. It is a LinkedHashMap, so groups keep insertion order
     * across pages. Pinned keys carry the suffix "top", so pinned and unpinned messages from the
     * same day form separate groups.
     */
    private Map<String, List<MessageListBean.ListBean>> dataMap;

    /**
     * Flattened rows for the adapter. A row holding only a time is a group header, and a row
     * holding a ListBean is a message; the handlers below ignore rows whose ListBean is null.
     */
    private List<MessageListShowBean> mList;

    /**
     * Intent extra; "1" means notifications, and any other value, including null, means
     * promotions, both for the title and for the tracking categories.
     */
    private String messageType;

    @Override
    protected int setContentView() {
        return R.layout.activity_station_message_list;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        messageType = getIntent().getStringExtra("messageType");

        if (!TextUtils.isEmpty(messageType) && TextUtils.equals(messageType,"1")){
            ttbBar.setTitleName(LanguageChangeManager.getInstance().translate("inbox_notifications"));
        }else {
            ttbBar.setTitleName(LanguageChangeManager.getInstance().translate("inbox_promotions"));
        }

        ttbBar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                finish();
            }
        });

        // 控制翻页
        pageNum = 1;
        // 已阅读
        readMessageMap = new HashMap<>();
        // 分组数据
        dataMap = new LinkedHashMap<>();

        mList = new ArrayList<>();
        // Attaching a row to the window is treated as the user seeing it. The row is passed to
        // readMessage for batch reading, and a view event is tracked once per bean.
        mAdapter = new StationMessageListAdapter(this, mList) {
            @Override
            public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                // getLayoutPosition is -1 for a holder that has not been laid out yet, so the
                // range check guards the lookup in mList.
                if (position >= 0 && position < mAdapter.getItemCount()) {
                    if (mList.get(position) != null && mList.get(position).getListBean() != null) {
                        readMessage(mList.get(position).getListBean());
                        // The report flag is stored on the bean itself, so a row that scrolls off
                        // and back does not send a second view event.
                        if (!mList.get(position).getListBean().isReport()){
                            mList.get(position).getListBean().setReport(true);
                            String eventCategory;
                            if (!TextUtils.isEmpty(messageType) && TextUtils.equals(messageType,"1")){
                                eventCategory = "account_mymessage_notifications_page";
                            }else {
                                eventCategory = "account_mymessage_promotions_page";
                            }
                            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("message")
                            .withEventCategory(eventCategory)
                            .withEventAction("view")
                            .withEventParam("message_id",mList.get(position).getListBean().getMessageId()+"");
                            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                        }
                    }

                }
            }
        };

        // Adds one translated remove button, 66 dp wide and full row height, to the right-hand
        // swipe menu. No button is added when mList.get(viewType) has no ListBean.
        rvData.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                if (mList.get(viewType).getListBean() == null) {
                    return;
                }
                SwipeMenuItem deleteItem = new SwipeMenuItem(StationMessageListActivity.this);
                deleteItem.setWidth(DensityUtil.dip2px(StationMessageListActivity.this, 66.0F));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setText(LanguageChangeManager.getInstance().translate("app_gift_card_remove"));
                deleteItem.setTextColor(getResources().getColor(R.color.colorWhite));
                deleteItem.setBackgroundColor(getResources().getColor(R.color.colorFA5050));
                deleteItem.setTextSize(12);
                deleteItem.setTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                rightMenu.addMenuItem(deleteItem);
            }
        });
        // Closes the menu, ignores header rows, then shows a loading dialog and asks the presenter
        // to delete. The whole row object is passed along and comes back in deleteMessageResult.
        rvData.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                if (mList.get(adapterPosition) == null || mList.get(adapterPosition).getListBean() == null){
                    return;
                }
                showDialogLoading();
                mPresenter.deleteMessage(mPresenter.getUserId(),mPresenter.getToken(),mList.get(adapterPosition).getListBean().getMessageId(),mList.get(adapterPosition));
            }
        });

        // Only items with a non-empty link react to a tap. The link is opened through
        // ARouterWithActionUtil, and a click event carrying the link and the message id is
        // tracked.
        mAdapter.setOnItemClickListener(new StationMessageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mList.get(position) == null || mList.get(position).getListBean() == null){
                    return;
                }

                MessageListBean.ListBean listBean = mList.get(position).getListBean();
                // 判断是否可以跳转
                if ( !TextUtils.isEmpty(listBean.getLink())) {
                    ARouterWithActionUtil.openUrl(StationMessageListActivity.this,listBean.getLink());
                    String eventCategory;
                    if (!TextUtils.isEmpty(messageType) && TextUtils.equals(messageType,"1")){
                        eventCategory = "account_mymessage_notifications_page";
                    }else {
                        eventCategory = "account_mymessage_promotions_page";
                    }
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("message")
                            .withEventCategory(eventCategory)
                            .withEventAction("click")
                            .withEventParam("jump_url",listBean.getLink())
                            .withEventParam("message_id",mList.get(position).getListBean().getMessageId()+"");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                }
            }
        });

        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by 12 of vertical spacing and no horizontal spacing.
        rvData.addItemDecoration(new GridItemDecoration(new GridItemDecoration.Builder(this).setHorizontalSpacing(0).setVerticalSpacing(12)));
        MySwipeLoadMoreView mySwipeLoadMoreView = new MySwipeLoadMoreView(this);
        // The footer is both added as a footer view and registered as the load-more view, so it
        // shows the load state. loadMoreFinish in setMessageList tells it whether more pages
        // exist.
        rvData.setAutoLoadMore(true);
        rvData.addFooterView(mySwipeLoadMoreView);
        rvData.setLoadMoreView(mySwipeLoadMoreView);
        rvData.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests pageNum, which setMessageList has already moved on to the next page
                // after the last successful load.
                mPresenter.getMessageList(mPresenter.getUserId(),mPresenter.getToken(),messageType,pageNum,PAGE_SIZE);
            }
        });
        rvData.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and drops every group, so setMessageList rebuilds
                // mList from the fresh page alone.
                pageNum = 1;
                dataMap.clear();
                mPresenter.getMessageList(mPresenter.getUserId(),mPresenter.getToken(),messageType,pageNum,PAGE_SIZE);
            }
        });

    }

    @Override
    protected void initData() {
        // First load of page 1; setMessageList closes the loading dialog.
        showDialogLoading();
        mPresenter.getMessageList(mPresenter.getUserId(),mPresenter.getToken(),messageType,pageNum,PAGE_SIZE);
    }

    @Override
    protected void onReload() {

    }

    /**
     * Sends every queued id in one request. The ids stay in readMessageMap until
     * batchReadMessageResult removes them, so ids not confirmed are included again in the next
     * batch.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == MESSAGE_WHAT) {
                // 判断是否需要请求
                if (readMessageMap.size() == 0) {
                    return;
                }

                List<Integer> ids = new ArrayList<>();
                for (Integer keys : readMessageMap.keySet()) {
                    ids.add(keys);
                }
                mPresenter.batchReadMessage(mPresenter.getUserId(),mPresenter.getToken(),ids, ids.size());
            }
        }
    };

    /**
     * 阅读到的消息
     *
     * @param listBean
     */
    private synchronized void readMessage(MessageListBean.ListBean listBean) {
        // 判断 是否已阅读
        if (listBean.isRead()) {
            return;
        }

        // Read items are skipped. Otherwise the id is queued once, and a duplicate keeps its first
        // type. The delayed batch is then rescheduled: three rows attached 1 s apart produce a
        // single request about 3 s after the third.
        int messageId = listBean.getMessageId();
        // 判断当前集合中是否存在
        if (!readMessageMap.containsKey(messageId)) {
            readMessageMap.put(messageId, listBean.getMessageType());
        }

        // 取消之前的延时请求
        handler.removeMessages(MESSAGE_WHAT);

        // 若可阅读的消息已经为空
        if (readMessageMap.size() == 0) {
            return;
        }

        handler.sendEmptyMessageDelayed(MESSAGE_WHAT, MESSAGE_TIME);
    }

    /**
     * Parses times as epoch milliseconds and formats the result as dd/MM/yyyy in the default time
     * zone. Any failure, such as null or non-numeric text, returns "", so those messages share the
     * group keyed "" (or "top" when pinned).
     */
    private String formatTime(String times){
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try{
            return formatter.format(new Date(Long.parseLong(times)));
        }catch (Exception e){
            return "";
        }

    }

    /**
     * Receives one page of messages. On page 1, a null or empty result shows the empty view and
     * stops. Otherwise the page is merged into dataMap, mList is rebuilt from every group loaded
     * so far, and the adapter is fully refreshed.
     */
    @Override
    public void setMessageList(MessageListBean messageListBean) {
        cancelDialogLoading();
        refreshLayout.finishRefresh();
        if (pageNum == 1){
            // Only page 1 treats an empty list as an empty inbox. A later empty list falls
            // through, adds nothing and only updates the load-more state.
            if (messageListBean == null || messageListBean.getList() == null || messageListBean.getList().size() == 0){
                llEmpty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                return;
            }
        }

        llEmpty.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);

        // 分组
        List<MessageListBean.ListBean> isTopList = new ArrayList<>();
        List<MessageListBean.ListBean> nTopList = new ArrayList<>();

        // Splitting first makes each page insert its pinned groups before its unpinned ones.
        // Groups that already exist keep their place: if page 2 has items from a day already seen
        // on page 1, they join that group instead of starting a new one.
        for (int i = 0; i < messageListBean.getList().size(); i++) {
            if (messageListBean.getList().get(i).isTop()){
                isTopList.add(messageListBean.getList().get(i));
            }else {
                nTopList.add(messageListBean.getList().get(i));
            }
        }

        if (isTopList.size() > 0){
            for (MessageListBean.ListBean listBean : isTopList) {
                String date = formatTime(listBean.getCreateTime()) + "top";

                if (dataMap.get(date) == null) {
                    List<MessageListBean.ListBean> list = new ArrayList<>();
                    list.add(listBean);
                    dataMap.put(date, list);
                } else {
                    dataMap.get(date).add(listBean);
                }
            }
        }

        if (nTopList.size() > 0){
            for (MessageListBean.ListBean listBean : nTopList) {
                String date = formatTime(listBean.getCreateTime());

                if (dataMap.get(date) == null) {
                    List<MessageListBean.ListBean> list = new ArrayList<>();
                    list.add(listBean);
                    dataMap.put(date, list);
                } else {
                    dataMap.get(date).add(listBean);
                }
            }
        }

        // mList is rebuilt from every group, each as a header row whose time is the map key
        // followed by its items. Groups emptied by deletion produce no header.
        mList.clear();
        for (Map.Entry<String, List<MessageListBean.ListBean>> map : dataMap.entrySet()) {
            if (map.getValue() != null && map.getValue().size() > 0) {

                MessageListShowBean messageListShowBean = new MessageListShowBean();
                messageListShowBean.setTime(map.getKey());
                mList.add(messageListShowBean);

                for (MessageListBean.ListBean listBean : map.getValue()) {
                    MessageListShowBean messageListShowBeanItem = new MessageListShowBean();
                    messageListShowBeanItem.setListBean(listBean);
                    mList.add(messageListShowBeanItem);
                }

            }
        }

        mAdapter.notifyDataSetChanged();

        //判断是否是最后一页
        if (messageListBean.getPages() > pageNum){
            pageNum = pageNum + 1;
            rvData.loadMoreFinish(false,true);
        }else {
            rvData.loadMoreFinish(false,false);
        }
    }

    /**
     * Called with the ids the server marked as read. Each matching queued id is removed; ids whose
     * stored type is 1 are counted in promoList and the rest in promoNum. Ids queued while the
     * request was in flight stay queued. The counts are posted only if at least one id matched.
     */
    @Override
    public void batchReadMessageResult(List<Integer> ids) {
        // 删除集合
        int promoList = 0;
        int promoNum = 0;
        for (Integer id : ids) {
            if (readMessageMap.containsKey(id) || readMessageMap.get(id) != null) {

                if (readMessageMap.get(id) == 1){
                    promoList++;
                }else {
                    promoNum++;
                }
                readMessageMap.remove(id);
            }
        }

        if (promoList > 0 || promoNum > 0){
            EventBus.getDefault().post(new ReadMessageNumEvent(promoList, promoNum));
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    /**
     * Removes the deleted message from its group by id and rebuilds mList the same way
     * setMessageList does. It shows the empty view when nothing is left and posts
     * MessageDeleteEvent so other screens can react.
     */
    @Override
    public void deleteMessageResult(MessageListShowBean data) {
        cancelDialogLoading();
        //1.删除数组
        mList.clear();
        for (Map.Entry<String, List<MessageListBean.ListBean>> map : dataMap.entrySet()) {
            if (map.getValue() != null){
                for (MessageListBean.ListBean listBean : map.getValue()) {
                    if (listBean.getMessageId() == data.getListBean().getMessageId()){
                        // The break right after remove is required: continuing a for-each over a
                        // list that was just modified would throw ConcurrentModificationException.
                        map.getValue().remove(listBean);
                        break;
                    }
                }
            }

        }

        for (Map.Entry<String, List<MessageListBean.ListBean>> map : dataMap.entrySet()) {
            if (map.getValue() != null && map.getValue().size() > 0) {

                MessageListShowBean messageListShowBean = new MessageListShowBean();
                messageListShowBean.setTime(map.getKey());
                mList.add(messageListShowBean);

                for (MessageListBean.ListBean listBean : map.getValue()) {
                    MessageListShowBean messageListShowBeanItem = new MessageListShowBean();
                    messageListShowBeanItem.setListBean(listBean);
                    mList.add(messageListShowBeanItem);
                }

            }
        }

        mAdapter.notifyDataSetChanged();

        // Every non-empty group adds at least a header row, so an empty mList means no messages
        // remain.
        if (mList.size() == 0){
            llEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

        EventBus.getDefault().post(new MessageDeleteEvent());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops any pending batch-read message so the handler does not call the presenter after
        // the activity is destroyed; queued ids that were not sent are lost.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * Page-view event whose name and category follow the message category.
     */
    @Override
    public TrackEventBuilder getTrackEventBuilder() {

        String eventName;
        String eventCategory;
        if (!TextUtils.isEmpty(messageType) && TextUtils.equals(messageType,"1")){
            eventName = "notifications";
            eventCategory = "account_mymessage_notifications_page";
        }else {
            eventName = "promotions";
            eventCategory = "account_mymessage_promotions_page";
        }

        return new TrackEventBuilder()
                .withEventName(eventName)
                .withEventCategory(eventCategory)
                .withEventAction("page_view");
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }
}
