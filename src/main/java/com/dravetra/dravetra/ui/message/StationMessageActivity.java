package com.dravetra.dravetra.ui.message;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.MessageConfigBean;
import com.dravetra.dravetra.core.bean.MessageCountBean;
import com.dravetra.dravetra.core.bean.MessageListBean;
import com.dravetra.dravetra.core.eventbus.MessageDeleteEvent;
import com.dravetra.dravetra.core.eventbus.ReadMessageNumEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.MySwipeLoadMoreView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationMessageActivity extends BaseAbsActivity<StationMessagePresenter> implements StationMessageContract.View {

    @BindView(R.id.ttb_bar)
    TopTitleBar ttbBar;
    @BindView(R.id.cflNotify)
    ConstraintLayout flNotify;
    @BindView(R.id.iv_notify)
    ImageView ivNotify;
    @BindView(R.id.tv_notify_num)
    FontTextView tvNotifyNum;
    @BindView(R.id.flNotifyNum)
    FrameLayout flNotifyNum;
    @BindView(R.id.clPromotion)
    ConstraintLayout flPromotion;
    @BindView(R.id.iv_promotion)
    ImageView ivPromotion;
    @BindView(R.id.tv_promotion_num)
    FontTextView tvPromotionNum;
    @BindView(R.id.flpromotionNum)
    FrameLayout flPromotionNum;
    @BindView(R.id.bvp_message)
    BannerViewPager bvpMessage;
    @BindView(R.id.view_banner)
    View viewBanner;
    @BindView(R.id.rvMessage)
    SwipeRecyclerView rvMessage;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.csv_content)
    ConsecutiveScrollerLayout csvContent;
    private StationMessageAdapter messageAdapter;
    private List<MessageListBean.ListBean> messageList;
    private Map<Integer, Integer> readMessageMap;
    private StationMessageBannerAdapter bannerAdapter;
    private int pageNum;
    private int notifyNum;
    private int promotionNum;
    private static final int PAGE_SIZE = 10;
    private static final int MESSAGE_WHAT = 6666;
    private static final long MESSAGE_TIME = 3000;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_WHAT) {
                if (readMessageMap.size() == 0) {
                    return;
                }
                List<Integer> messageIDList = new ArrayList<>();
                Iterator iterator = readMessageMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Integer readMessageId = (Integer) iterator.next();
                    messageIDList.add(readMessageId);
                }
                mPresenter.batchReadMessage(mPresenter.getUserId(), mPresenter.getToken(), messageIDList, messageIDList.size());
            }
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.activity_station_message;
    }

    @Override
    protected void initComponent(@Nullable Bundle savedInstanceState) {
        ttbBar.setTitleName(LanguageChangeManager.getInstance().translate("inbox_title"));

        ttbBar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                finish();
            }
        });

        ttbBar.setOnActionMessageClearClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                mPresenter.readAllMessage(mPresenter.getUserId(), mPresenter.getToken());
            }
        });

        csvContent.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
                rvMessage.onScrollStateChanged(scrollState);
                rvMessage.onScrolled(0, scrollY - oldScrollY);
            }
        });

        bannerAdapter = new StationMessageBannerAdapter();
        bvpMessage.setAdapter(bannerAdapter);
        bvpMessage.setIndicatorVisibility(0);
        bvpMessage.setRoundCorner(DensityUtil.dip2px(this, 6));
        bvpMessage.setIndicatorSliderRadius(DensityUtil.dip2px(this, 3));
        bvpMessage.setIndicatorSliderColor(getResources().getColor(R.color.color50000000), getResources().getColor(R.color.colorWhite));
        bvpMessage.setInterval(5000);
        int buttom = DensityUtil.dip2px(this, 4);
        bvpMessage.setIndicatorMargin(buttom, buttom, buttom, buttom);
        bvpMessage.create();
        bvpMessage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    List<MessageConfigBean.MessageBannersBean> messageBannersBeanList = bvpMessage.getData();
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("message_banner")
                            .withEventCategory("mymessage_page")
                            .withEventAction("view")
                            .withEventParam("position", position + "")
                            .withEventParam("image_url", messageBannersBeanList.get(position).getPictureM())
                            .withEventParam("jump_url", messageBannersBeanList.get(position).getJumpUrl());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bvpMessage.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                try {
                    List<MessageConfigBean.MessageBannersBean> messageBannersBeanList = bvpMessage.getData();
                    if (TextUtils.isEmpty(messageBannersBeanList.get(position).getJumpUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.openUrl(StationMessageActivity.this, messageBannersBeanList.get(position).getJumpUrl());
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("message_banner")
                            .withEventCategory("mymessage_page")
                            .withEventAction("click")
                            .withEventParam("position", position + "")
                            .withEventParam("image_url", messageBannersBeanList.get(position).getPictureM())
                            .withEventParam("jump_url", messageBannersBeanList.get(position).getJumpUrl());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        RxView.clicks(flNotify).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Bundle bundle = new Bundle();
                bundle.putString("messageType", "1");
                openActivity(StationMessageListActivity.class, bundle);

                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                        .logEvent("account_page", "click", "MY MESSAGE::Notification", "Dravetra_Event");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("notification_tab")
                        .withEventCategory("mymessage_page")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        });

        RxView.clicks(flPromotion).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Bundle bundle = new Bundle();
                bundle.putString("messageType", "2");
                openActivity(StationMessageListActivity.class, bundle);

                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                        .logEvent("account_page", "click", "MY MESSAGE::Promotions", "Dravetra_Event");
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("promotion_tab")
                        .withEventCategory("mymessage_page")
                        .withEventAction("click");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        });

        readMessageMap = new HashMap<>();
        messageList = new ArrayList<>();
        messageAdapter = new StationMessageAdapter(this, messageList) {
            @Override
            public void onViewAttachedToWindow(@NonNull Holder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition();
                if (position < 0 || position >= messageAdapter.getItemCount()) {
                    return;
                }
                if (messageList.get(position) == null) {
                    return;
                }
                readMessage(messageList.get(position));
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("message")
                        .withEventCategory("mymessage_page")
                        .withEventAction("view")
                        .withEventParam("position", position + "")
                        .withEventParam("message_id", messageList.get(position).getMessageId() + "");
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        };
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
                SwipeMenuItem addItem = new SwipeMenuItem(StationMessageActivity.this);
                addItem.setWidth(DensityUtil.dip2px(StationMessageActivity.this, 66));
                addItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                addItem.setText(LanguageChangeManager.getInstance().translate("app_gift_card_remove"));
                addItem.setTextColor(getResources().getColor(R.color.colorWhite));
                addItem.setBackgroundColor(getResources().getColor(R.color.colorFA5050));
                addItem.setTextSize(12);
                addItem.setTextTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                swipeRightMenu.addMenuItem(addItem);
            }
        });

        rvMessage.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                showDialogLoading();
                mPresenter.deleteMessage(mPresenter.getUserId(), mPresenter.getToken(), messageList.get(position).getMessageId(), position);
            }
        });

        messageAdapter.setOnItemClickListener(new StationMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MessageListBean.ListBean bean = messageList.get(position);
                if (bean == null) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getLink())) {
                    return;
                }
                ARouterWithActionUtil.openUrl(StationMessageActivity.this, bean.getLink());
                DravetraAnalysisManager.getFirebaseAnalysisFactory()
                        .logEvent("account_page", "click", "MY MESSAGE::"
                                        + (bean.getMessageType() == 1 ? "Notification" : "Promotions") + "::"
                                        + bean.getMessageId()
                                , "Dravetra_Event");

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("message")
                        .withEventCategory("mymessage_page")
                        .withEventAction("click")
                        .withEventParam("position", position + "")
                        .withEventParam("message_id", bean.getMessageId() + "")
                        .withEventParam("jump_url", bean.getLink());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }
        });

        rvMessage.setAutoLoadMore(true);
        MySwipeLoadMoreView loadMoreView = new MySwipeLoadMoreView(this);
        rvMessage.addFooterView(loadMoreView);
        rvMessage.setLoadMoreView(loadMoreView);
        rvMessage.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getMessageList(mPresenter.getUserId(), mPresenter.getToken(), pageNum, PAGE_SIZE);
            }
        });
        rvMessage.setAdapter(messageAdapter);

        pageNum = 1;
        notifyNum = 0;
        promotionNum = 0;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                handler.removeMessages(MESSAGE_WHAT);
                pageNum = 1;
                initData();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initData() {
        mPresenter.getMessageConfigDetail(mPresenter.getUserId());
        mPresenter.getUnReadMessageCount(mPresenter.getUserId());
        mPresenter.getMessageList(mPresenter.getUserId(), mPresenter.getToken(), pageNum, PAGE_SIZE);
    }

    // Collects seen unread messages and reports them in one batch after a short delay
    private synchronized void readMessage(MessageListBean.ListBean bean) {
        if(bean.isRead()){
            return;
        }
        int messageId = bean.getMessageId();
        if (!readMessageMap.containsKey(messageId)) {
            readMessageMap.put(messageId, bean.getMessageType());
        }
        handler.removeMessages(MESSAGE_WHAT);
        if (readMessageMap.size() != 0) {
            handler.sendEmptyMessageDelayed(MESSAGE_WHAT, MESSAGE_TIME);
        }
    }


    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void setMessageConfigDetail(MessageConfigBean config) {
        cancelDialogLoading();
        refreshLayout.finishRefresh();
        if (config == null) {
            bvpMessage.setVisibility(View.GONE);
            viewBanner.setVisibility(View.GONE);
            return;
        }
        ImageLoader.load(this, config.getPromotionsIcon(), ivPromotion);
        ImageLoader.load(this, config.getNotificationsIcon(), ivNotify);
        List<MessageConfigBean.MessageBannersBean> messageBannersBeanList = new ArrayList<>();
        if (config.getMessageBanners() != null && config.getMessageBanners().size() > 0) {
            for (MessageConfigBean.MessageBannersBean messageBannerBean : config.getMessageBanners()) {
                if (!TextUtils.isEmpty(messageBannerBean.getPictureM())) {
                    messageBannersBeanList.add(messageBannerBean);
                }
            }
        }

        if (messageBannersBeanList.size() == 0) {
            bvpMessage.setVisibility(View.GONE);
            viewBanner.setVisibility(View.GONE);
        } else {
            viewBanner.setVisibility(View.VISIBLE);
            bvpMessage.setVisibility(View.VISIBLE);
            bvpMessage.refreshData(messageBannersBeanList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readMessageEvent(ReadMessageNumEvent readMessageNumEvent) {
        mPresenter.getUnReadMessageCount(mPresenter.getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMessageEvent(MessageDeleteEvent messageDeleteEvent) {
        pageNum = 1;
        mPresenter.getMessageList(mPresenter.getUserId(), mPresenter.getToken(), pageNum, PAGE_SIZE);
    }

    @Override
    public void setUnReadMessageCount(List<MessageCountBean> messageCountList) {
        if (messageCountList == null || messageCountList.size() == 0) {
            flNotifyNum.setVisibility(View.GONE);
            flPromotionNum.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < messageCountList.size(); i++) {
            if (messageCountList.get(i).getMessageType() == 1) {
                notifyNum = messageCountList.get(i).getUnreadCount();
            }
            if (messageCountList.get(i).getMessageType() == 2) {
                promotionNum = messageCountList.get(i).getUnreadCount();
            }
        }
        if (notifyNum > 0) {
            if (notifyNum > 99) {
                tvNotifyNum.setText("99+");
            } else {
                tvNotifyNum.setText(notifyNum + "");
            }
            flNotifyNum.setVisibility(View.VISIBLE);
        } else {
            flNotifyNum.setVisibility(View.GONE);
        }

        if (promotionNum > 0) {
            if (promotionNum > 99) {
                tvPromotionNum.setText("99+");
            } else {
                tvPromotionNum.setText(promotionNum + "");
            }
            flPromotionNum.setVisibility(View.VISIBLE);
        } else {
            flPromotionNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMessageList(MessageListBean messageListBean) {
        if (messageListBean == null) {
            return;
        }
        if (pageNum == 1) {
            messageList.clear();
            if (messageListBean.getList() != null) {
                messageList.addAll(messageListBean.getList());
            }
        } else {
            if (messageListBean.getList() != null) {
                messageList.addAll(messageListBean.getList());
            }
        }
        if (messageList.size() == 0) {
            rvMessage.setVisibility(View.GONE);
        } else {
            rvMessage.setVisibility(View.VISIBLE);
        }
        messageAdapter.notifyDataSetChanged();
        if (messageListBean.getPages() > pageNum) {
            pageNum = pageNum + 1;
            rvMessage.loadMoreFinish(false, true);
        } else {
            rvMessage.loadMoreFinish(false, false);
        }
    }

    @Override
    public void deleteMessageResult(int operation) {
        cancelDialogLoading();
        messageList.remove(operation);
        messageAdapter.notifyItemRemoved(operation);
    }

    @Override
    public void batchReadMessageResult(List<Integer> messageIds) {
        mPresenter.getUnReadMessageCount(mPresenter.getUserId());
    }

    @Override
    public void readAllMessageResult() {
        mPresenter.getUnReadMessageCount(mPresenter.getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public TrackEventBuilder getTrackEventBuilder() {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("my_message")
                .withEventCategory("account_mymessage_page")
                .withEventAction("page_view");
        return trackEventBuilder;
    }
}
