/*
 * Adapter for a vertical list of home-page modules, where each item is a
 * HomeModuleBean.HomeCommonModuleBean shown as a header plus a horizontal row of products run by a
 * nested HomeNewInItemAdapter. onBindViewHolder picks one of three header forms: a plain title
 * with a view-all link, a flash-sale countdown to the activity start or end, or a marketing
 * countdown driven by the bean's countdownTs. A countdown is a Handler owned by the holder that
 * re-posts one message per second. The same Handler is also stored by adapter position in
 * countdownHandlers, so cancelCountdown can stop it from outside. Header and product clicks are
 * forwarded to OnItemClickListener, and product tiles report a tracking event the first time they
 * are attached.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.core.bean.PreSaleActivitiesBean;
import com.dravetra.dravetra.core.widget.MyAnimatedGradientTextView;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeNewInAdapter extends RecyclerView.Adapter<HomeNewInAdapter.Holder> {

    /**
     * Raw list; each element is cast to HomeModuleBean.HomeCommonModuleBean at bind time, and a
     * null list counts as zero items.
     */
    private List items;
    /**
     * Divisors used to split a second count into hours, minutes and seconds for the countdown
     * display.
     */
    private final long secondsPerHour = 3600;
    private final long secondsPerMinute = 60;
    private final long secondUnit = 1;

    /**
     * Host callbacks. The nested adapter's product tap maps to onProductDetailClick, and its
     * add-to-bag tap maps to onProductClick.
     */
    public interface OnItemClickListener {
        /**
         * isViewMore is true only when the trailing view-more tile is tapped, which passes that
         * tile's position; header taps pass position 0 and false.
         */
        void onCollectionClick(String pageType, int position, String collectionId, boolean isViewMore);

        void onProductClick(String moduleName, HomeNewInBean.NewInProductBean productsBean, int itemPos);

        void onProductDetailClick(String resourceId, HomeNewInBean.NewInProductBean productsBean, String moduleName, String collectionId, int position, Integer activityId, String id, boolean isMarketing);

        void onJumpUrl(String jumpUrl);
    }

    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * When true, a module with no products hides its loading placeholder instead of showing it; it
     * is read during binding, so it must be set before the items are bound.
     */
    private boolean shimGone;
    private boolean enabledFlag;
    /**
     * Maps an adapter position to the countdown Handler last registered for it; rebinding a
     * position overwrites its entry.
     */
    private SparseArray countdownHandlers;
    /**
     * topTab and themeType start as empty strings and are read when a product tile is attached,
     * where they go into the tracking parameters.
     */
    private String topTab;
    private String themeType;

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setShimGone(boolean shimGone) {
        this.shimGone = shimGone;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTopTab(String topTab) {
        this.topTab = topTab;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }

    /**
     * Starting both strings as "" keeps the tracking parameters from ever being null when the
     * setters are never called.
     */
    public HomeNewInAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        countdownHandlers = new SparseArray();
        topTab = "";
        themeType = "";
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_model_new_in, parent, false);
        return new Holder(view);
    }

    /**
     * Drops all pending messages of the Handler registered for this position, which halts its
     * once-a-second loop; does nothing if no Handler was registered. The map entry itself remains.
     */
    public void cancelCountdown(int position) {
        if (countdownHandlers == null) {
            return;
        }
        if (countdownHandlers.get(position) != null) {
            ((Handler) countdownHandlers.get(position)).removeCallbacksAndMessages(null);
        }
    }

    /**
     * Zero-pads single digits, e.g. 7 gives "07"; 12 stays "12" and so does 100, so three-digit
     * values are not truncated.
     */
    private String padTwoDigits(int value) {
        return value >= 10 ? value + "" : "0" + value;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Only a holder whose message code is still 100 gets offset by its position. For example,
        // a first bind at position 3 gives 103, and later binds keep 103. The countdown callback
        // ignores messages carrying any other code.
        if (holder.messageWhat == 100) {
            holder.messageWhat = holder.messageWhat + position;
        }
        // A recycled holder may still carry the handler of its previous position.
        if (holder.countdownHandler != null) {
            holder.countdownHandler.removeCallbacksAndMessages(null);
        }
        // Styles and typefaces are reapplied on every bind, each loading the font file from assets
        // again.
        HomeViewHelper.applyTitleStyle(holder.tvTitle);
        HomeViewHelper.applyTitleStyle(holder.tvFlashTitle);
        holder.tvViewAll.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
        holder.tvStage.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
        holder.tvHour.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
        holder.tvHour.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
        holder.tvMinute.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
        holder.tvMinute.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
        holder.tvSecond.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
        holder.tvSecond.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));

        // Throws ClassCastException if the item at this position is not a HomeCommonModuleBean.
        HomeModuleBean.HomeCommonModuleBean moduleBean = (HomeModuleBean.HomeCommonModuleBean) items.get(position);
        List<HomeNewInBean.NewInProductBean> products = moduleBean.getProducts();

        // A module with products shows its content; an empty or null product list falls to the
        // placeholder branch at the end.
        if (products != null && products.size() != 0) {
            holder.rlShim.setVisibility(View.GONE);
            holder.llContent.setVisibility(View.VISIBLE);
            holder.llTitle.setVisibility(View.VISIBLE);
            holder.rvProduct.setVisibility(View.VISIBLE);
            // holder.products is the same list the nested adapter was built on, so refilling it in
            // place changes the row. The extra bean with viewMore set makes the row end in a
            // view-more tile; five products give six tiles.
            holder.products.clear();
            holder.products.addAll(products);
            holder.activityId = moduleBean.getActivityId();
            HomeNewInBean.NewInProductBean productsBean1 = new HomeNewInBean.NewInProductBean();
            productsBean1.setViewMore(true);
            holder.products.add(productsBean1);
            // Module values are handed to the nested adapter in this crossed mapping. getTopTab
            // later becomes the resource_id label in product tracking.
            holder.productAdapter.setThemeType(moduleBean.getName());
            holder.productAdapter.setTopTab(moduleBean.getId());
            holder.productAdapter.setCategory(moduleBean.getMarketingPositionType());
            holder.productAdapter.setModuleName(moduleBean.getSaleColor());
            holder.productAdapter.notifyDataSetChanged();

            // 0 means no timed activity. 2 makes the countdown live from the preheat start, and 1
            // from the activity start; both end at the activity end.
            final int countdownType = moduleBean.getCountdownType();
            // Stops whatever loop this position had before a new one may be registered below.
            cancelCountdown(position);
            boolean marketing;
            // A module counts as marketing only when its position type is exactly "1"; null or
            // empty gives false.
            if (!TextUtils.isEmpty(moduleBean.getMarketingPositionType()) && TextUtils.equals(moduleBean.getMarketingPositionType(), "1")){
                marketing = true;
            } else {
                marketing = false;
            }
            // No countdown at all: plain title, no timer, view-all link shown.
            if (countdownType == 0 && !marketing) {
                holder.ivArrow.setVisibility(View.GONE);
                holder.tvTitle.setText(moduleBean.getName());
                holder.tvStage.setVisibility(View.GONE);
                holder.llTime.setVisibility(View.GONE);
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvFlashTitle.setVisibility(View.GONE);
                holder.tvViewAll.setVisibility(View.VISIBLE);
            } else {
                // All timestamps are converted from milliseconds to seconds. serverTs is a
                // one-element array so the callback can advance it each tick. Because the bean is
                // not changed, every rebind restarts from the bean's stored server time.
                final long[] serverTs = new long[]{moduleBean.getServerTimestamp() / 1000};
                final long preheatStartTimestamp = moduleBean.getPreheatStartTimestamp() / 1000;
                final long activityStartTimestamp = moduleBean.getActivityStartTimestamp() / 1000;
                final long activityEndTimestamp = moduleBean.getActivityEndTimestamp() / 1000;

                // Uses a half-open window. For example, with type 2, preheat 1000, end 5000 and
                // server 1200 the module is in the period; with type 1, start 2000 and the same
                // server time it is not, because 1200 < 2000.
                final boolean inActivityPeriod = !marketing && ((countdownType == 2 && serverTs[0] >= preheatStartTimestamp && serverTs[0] < activityEndTimestamp) || (countdownType == 1 && serverTs[0] >= activityStartTimestamp && serverTs[0] < activityEndTimestamp));
                // Only visibility is set here; titles and digits are filled in by the first
                // countdown tick.
                if (inActivityPeriod) {
                    holder.tvStage.setVisibility(View.VISIBLE);
                    holder.ivArrow.setVisibility(View.VISIBLE);
                    holder.llTime.setVisibility(View.VISIBLE);
                    holder.tvViewAll.setVisibility(View.GONE);
                } else if (marketing) {
                    holder.tvTitle.setText(moduleBean.getName());
                    holder.tvStage.setVisibility(View.VISIBLE);
                    holder.ivArrow.setVisibility(View.VISIBLE);
                    holder.llTime.setVisibility(View.VISIBLE);
                    holder.tvViewAll.setVisibility(View.GONE);
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.tvFlashTitle.setVisibility(View.GONE);
                    holder.tvStage.setKeyText("app_homepage_endsin");
                } else {
                    holder.ivArrow.setVisibility(View.GONE);
                    holder.tvTitle.setText(moduleBean.getName());
                    holder.tvStage.setVisibility(View.GONE);
                    holder.llTime.setVisibility(View.GONE);
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.tvFlashTitle.setVisibility(View.GONE);
                    holder.tvViewAll.setVisibility(View.VISIBLE);
                }
                // A non-marketing module outside its window gets no Handler, so no loop runs for
                // it.
                if (!marketing && !inActivityPeriod) {
                    cancelCountdown(position);
                    holder.tvTitle.setText(moduleBean.getName());
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.tvFlashTitle.setVisibility(View.GONE);
                    holder.llTime.setVisibility(View.GONE);
                    holder.tvStage.setVisibility(View.GONE);
                } else {
                    final boolean finalMarketing = marketing;
                    // Refreshes the countdown once a second until it runs out
                    Handler.Callback countdownCallback = new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // Messages with another code are ignored. Returning false below lets
                            // the Handler's own handleMessage run too.
                            if (msg.what == holder.messageWhat) {
                                int hour, minute, second;
                                // Marketing mode counts the bean's countdownTs down by 1000 ms per
                                // tick. Because the bean itself is changed, a rebind continues
                                // from the remaining time rather than restarting.
                                if (finalMarketing) {
                                    if (moduleBean.getCountdownTs() > 0) {
                                        holder.llTime.setVisibility(View.VISIBLE);
                                        holder.tvStage.setVisibility(View.VISIBLE);
                                        holder.ivArrow.setVisibility(View.VISIBLE);
                                        holder.tvViewAll.setVisibility(View.GONE);
                                        // 359999 seconds is 99 h 59 min 59 s, the largest value
                                        // two-digit fields can show; anything above is pinned to
                                        // 99:59:59.
                                        long countdownSeconds = moduleBean.getCountdownTs() / 1000;
                                        // Display is capped at 99:59:59
                                        if (countdownSeconds > 359999) {
                                            holder.tvHour.setText("99");
                                            holder.tvMinute.setText("59");
                                            holder.tvSecond.setText("59");
                                        } else {
                                            // Example: 3725 s gives hour 1 with 125 left, then
                                            // minute 2 with 5 left, then second 5, shown as
                                            // 01:02:05.
                                            if (countdownSeconds / secondsPerHour > 0) {
                                                hour = (int) (countdownSeconds / secondsPerHour);
                                                countdownSeconds = countdownSeconds % secondsPerHour;
                                            } else {
                                                hour = 0;
                                            }
                                            if (countdownSeconds / secondsPerMinute > 0) {
                                                minute = (int) (countdownSeconds / secondsPerMinute);
                                                countdownSeconds = countdownSeconds % secondsPerMinute;
                                            } else {
                                                minute = 0;
                                            }
                                            if (countdownSeconds / secondUnit > 0) {
                                                second = (int) (countdownSeconds / secondUnit);
                                            } else {
                                                second = 0;
                                            }
                                            holder.tvHour.setText(padTwoDigits(hour));
                                            holder.tvMinute.setText(padTwoDigits(minute));
                                            holder.tvSecond.setText(padTwoDigits(second));
                                        }
                                    } else if (moduleBean.getCountdownTs() <= 0) {
                                        holder.llTime.setVisibility(View.GONE);
                                        holder.tvStage.setVisibility(View.GONE);
                                        holder.ivArrow.setVisibility(View.GONE);
                                        holder.tvViewAll.setVisibility(View.VISIBLE);
                                    }
                                    // Decrements after displaying and re-posts while the value is
                                    // not negative. Trace: 2000 shows 00:00:02, then 1000 shows
                                    // 00:00:01, then 0 hides the timer and becomes -1000, which
                                    // stops the loop.
                                    moduleBean.setCountdownTs(moduleBean.getCountdownTs() - 1000);
                                    if (moduleBean.getCountdownTs() >= 0) {
                                        holder.countdownHandler.sendEmptyMessageDelayed(holder.messageWhat, 1000);
                                    } else {
                                        holder.countdownHandler.removeCallbacksAndMessages(null);
                                    }
                                } else {
                                    // Advanced before evaluating, so even the first tick shows one
                                    // second past the stored server time. With preheat 100, start
                                    // 200 and server 150, the first tick sees 151 and shows
                                    // "starts in" 00:00:49.
                                    serverTs[0] += 1;
                                    long countdownSeconds;
                                    // Preheat phase: counts down to the activity start under the
                                    // gradient flash title.
                                    if (serverTs[0] >= preheatStartTimestamp && serverTs[0] < activityStartTimestamp) {
                                        holder.tvFlashTitle.setText(moduleBean.getName());
                                        holder.tvTitle.setVisibility(View.GONE);
                                        holder.tvFlashTitle.setVisibility(View.VISIBLE);
                                        holder.llTime.setVisibility(View.VISIBLE);
                                        holder.tvStage.setVisibility(View.VISIBLE);
                                        holder.tvStage.setKeyText("app_homepage_startin");
                                        holder.ivArrow.setVisibility(View.VISIBLE);
                                        holder.tvViewAll.setVisibility(View.GONE);
                                        // Seconds left until the activity starts; it is split into
                                        // digits like the marketing countdown.
                                        countdownSeconds = activityStartTimestamp - serverTs[0];
                                        if (countdownSeconds <= 359999) {
                                            if (countdownSeconds / secondsPerHour > 0) {
                                                hour = (int) (countdownSeconds / secondsPerHour);
                                                countdownSeconds = countdownSeconds % secondsPerHour;
                                            } else {
                                                hour = 0;
                                            }
                                            if (countdownSeconds / secondsPerMinute > 0) {
                                                minute = (int) (countdownSeconds / secondsPerMinute);
                                                countdownSeconds = countdownSeconds % secondsPerMinute;
                                            } else {
                                                minute = 0;
                                            }
                                            if (countdownSeconds / secondUnit > 0) {
                                                second = (int) (countdownSeconds / secondUnit);
                                            } else {
                                                second = 0;
                                            }
                                            holder.tvHour.setText(padTwoDigits(hour));
                                            holder.tvMinute.setText(padTwoDigits(minute));
                                            holder.tvSecond.setText(padTwoDigits(second));
                                        } else {
                                            holder.tvHour.setText("99");
                                            holder.tvMinute.setText("59");
                                            holder.tvSecond.setText("59");
                                        }
                                    } else if (activityStartTimestamp <= serverTs[0] && serverTs[0] <= activityEndTimestamp) {
                                        holder.tvFlashTitle.setText(moduleBean.getName());
                                        holder.tvFlashTitle.setVisibility(View.VISIBLE);
                                        holder.tvTitle.setVisibility(View.GONE);
                                        holder.llTime.setVisibility(View.VISIBLE);
                                        holder.tvStage.setVisibility(View.VISIBLE);
                                        holder.tvStage.setKeyText("app_homepage_endsin");
                                        holder.ivArrow.setVisibility(View.VISIBLE);
                                        holder.tvViewAll.setVisibility(View.GONE);
                                        // Seconds left until the activity ends.
                                        countdownSeconds = activityEndTimestamp - serverTs[0];
                                        if (countdownSeconds <= 359999) {
                                            if (countdownSeconds / secondsPerHour > 0) {
                                                hour = (int) (countdownSeconds / secondsPerHour);
                                                countdownSeconds = countdownSeconds % secondsPerHour;
                                            } else {
                                                hour = 0;
                                            }
                                            if (countdownSeconds / secondsPerMinute > 0) {
                                                minute = (int) (countdownSeconds / secondsPerMinute);
                                                countdownSeconds = countdownSeconds % secondsPerMinute;
                                            } else {
                                                minute = 0;
                                            }
                                            if (countdownSeconds / secondUnit > 0) {
                                                second = (int) (countdownSeconds / secondUnit);
                                            } else {
                                                second = 0;
                                            }
                                            holder.tvHour.setText(padTwoDigits(hour));
                                            holder.tvMinute.setText(padTwoDigits(minute));
                                            holder.tvSecond.setText(padTwoDigits(second));
                                        } else {
                                            holder.tvHour.setText("99");
                                            holder.tvMinute.setText("59");
                                            holder.tvSecond.setText("59");
                                        }
                                    } else {
                                        holder.ivArrow.setVisibility(View.GONE);
                                        holder.tvTitle.setText(moduleBean.getName());
                                        holder.tvStage.setVisibility(View.GONE);
                                        holder.llTime.setVisibility(View.GONE);
                                        holder.tvTitle.setVisibility(View.VISIBLE);
                                        holder.tvFlashTitle.setVisibility(View.GONE);
                                        holder.tvViewAll.setVisibility(View.VISIBLE);
                                    }

                                    // Keeps ticking through the end second; the first tick past
                                    // activityEndTimestamp clears the queue and ends the loop.
                                    if (serverTs[0] <= activityEndTimestamp) {
                                        holder.countdownHandler.sendEmptyMessageDelayed(holder.messageWhat, 1000);
                                    } else {
                                        holder.countdownHandler.removeCallbacksAndMessages(null);
                                    }
                                }

                            }
                            return false;
                        }
                    };
                    // The Handler(Callback) constructor binds to the calling thread's Looper, here
                    // the bind thread. It is registered under the position so cancelCountdown can
                    // reach it, and the first message runs the first tick without delay.
                    holder.countdownHandler = new Handler(countdownCallback);
                    countdownHandlers.put(position, holder.countdownHandler);
                    holder.countdownHandler.removeCallbacksAndMessages(null);
                    holder.countdownHandler.sendEmptyMessage(holder.messageWhat);
                }
            }

            // Replaced on each bind so the nested callbacks use this position's module and
            // marketing flag.
            holder.productAdapter.setItemClickListener(new HomeNewInItemAdapter.OnItemClickListener() {
                @Override
                public void onProductClick(HomeNewInBean.NewInProductBean productsBean, String moduleName, int itemPos) {
                    if (onItemClickListener != null) {
                        // The module's name, collection, activity id and id are attached to the
                        // nested adapter's own values.
                        onItemClickListener.onProductDetailClick(moduleBean.getName(), productsBean, moduleName, moduleBean.getCollectionId(), itemPos, moduleBean.getActivityId(), moduleBean.getId(), marketing);
                    }
                }

                @Override
                public void onAddToBagClick(String moduleName, HomeNewInBean.NewInProductBean productsBean, int itemPos) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onProductClick(moduleName, productsBean, itemPos);
                    }
                }

                @Override
                public void onViewMoreClick(int itemPos) {
                    if (onItemClickListener != null) {
                        if (marketing){
                            onItemClickListener.onJumpUrl(moduleBean.getAppJumpUrl());
                        }else {
                            onItemClickListener.onCollectionClick(moduleBean.getName(), itemPos, moduleBean.getCollectionId(), true);
                        }
                    }
                }
            });

            // Only the first click in each 500 ms window is handled. The view-all link, arrow,
            // timer and stage label all lead to the same target.
            RxView.clicks(holder.tvViewAll).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (onItemClickListener != null) {
                        if (marketing){
                            onItemClickListener.onJumpUrl(moduleBean.getAppJumpUrl());
                        }else {
                            onItemClickListener.onCollectionClick(moduleBean.getName(), 0, moduleBean.getCollectionId(), false);
                        }
                    }
                }
            });

            // Arrow click: same target as the view-all link.
            RxView.clicks(holder.ivArrow).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (onItemClickListener != null) {
                        if (marketing){
                            onItemClickListener.onJumpUrl(moduleBean.getAppJumpUrl());
                        }else {
                            onItemClickListener.onCollectionClick(moduleBean.getName(), 0, moduleBean.getCollectionId(), false);
                        }
                    }
                }
            });

            // Timer click: same target as the view-all link.
            RxView.clicks(holder.llTime).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (onItemClickListener != null) {
                        if (marketing){
                            onItemClickListener.onJumpUrl(moduleBean.getAppJumpUrl());
                        }else {
                            onItemClickListener.onCollectionClick(moduleBean.getName(), 0, moduleBean.getCollectionId(), false);
                        }
                    }
                }
            });

            // Stage-label click: same target as the view-all link.
            RxView.clicks(holder.tvStage).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (onItemClickListener != null) {
                        if (marketing){
                            onItemClickListener.onJumpUrl(moduleBean.getAppJumpUrl());
                        }else {
                            onItemClickListener.onCollectionClick(moduleBean.getName(), 0, moduleBean.getCollectionId(), false);
                        }
                    }
                }
            });
        } else {
            // With no products there is no timer, and the loading placeholder shows unless
            // shimGone is set.
            cancelCountdown(position);
            holder.llTitle.setVisibility(View.GONE);
            holder.rvProduct.setVisibility(View.GONE);
            holder.rlShim.setVisibility(shimGone ? View.GONE : View.VISIBLE);
            holder.llContent.setVisibility(View.GONE);
        }
    }

    /**
     * Inner class, so it reads the adapter's context, topTab and themeType directly.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_stage)
        FontTextView tvStage;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.tv_minute)
        TextView tvMinute;
        @BindView(R.id.tv_second)
        TextView tvSecond;
        @BindView(R.id.rv_product)
        RecyclerView rvProduct;
        @BindView(R.id.flash_title)
        MyAnimatedGradientTextView tvFlashTitle;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_view_all)
        FontTextView tvViewAll;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rl_shim)
        RelativeLayout rlShim;
        /**
         * Replaced on each bind that starts a countdown; it is also the value stored in
         * countdownHandlers.
         */
        private Handler countdownHandler;
        /**
         * Identifies this holder's countdown messages; offset by position on first bind.
         */
        private int messageWhat = 100;
        /**
         * Copied from the module at bind time and sent as flash_sale_module in product tracking;
         * null gives "".
         */
        private Integer activityId;
        /**
         * Backing list of productAdapter; it holds the module's product beans followed by the
         * view-more tile.
         */
        private List products;
        private HomeNewInItemAdapter productAdapter;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Keeps the horizontal row out of nested scrolling with the outer list.
            rvProduct.setNestedScrollingEnabled(false);

            products = new ArrayList();
            // Anonymous subclass that reports a tracking event each time a product tile is
            // attached.
            productAdapter = new HomeNewInItemAdapter(context, products) {
                @Override
                public void onViewAttachedToWindow(HomeNewInItemAdapter.Holder holder) {
                    super.onViewAttachedToWindow(holder);
                    int position = holder.getLayoutPosition();
                    // The layout position is checked against the backing list before use.
                    if (position >= 0 && position < HomeNewInAdapter.Holder.this.products.size()) {
                        HomeNewInBean.NewInProductBean productsBean = (HomeNewInBean.NewInProductBean) HomeNewInAdapter.Holder.this.products.get(position);
                        // The view-more tile logs a Firebase view event every time it is attached,
                        // not just once.
                        if (productsBean.isViewMore()) {
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_homePage", "View", "View more_View", "Dravetra_Event");
                        } else {
                            // The report flag lives on the product bean, so a tile scrolled back
                            // into view, or rebound from the same module, is not tracked again.
                            if (productsBean.isReport()) {
                                return;
                            }
                            productsBean.setReport(true);
                            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                                    .withEventName("hp_marketlist_prod")
                                    .withEventCategory("home_page")
                                    .withEventAction("product_view")
                                    .withEventLabel("resource_id", HomeNewInAdapter.Holder.this.productAdapter.getTopTab())
                                    .withEventLabel("module_name", "productlistA")
                                    .withEventParam("skccode", productsBean.getSkcCode())
                                    .withEventParam("position", position + "")
                                    .withEventParam("top_tab", HomeNewInAdapter.this.topTab)
                                    .withEventParam("price", TextUtils.isEmpty(productsBean.getNewprice()) ? productsBean.getOldprice() : productsBean.getNewprice())
                                    .withEventParam("flash_sale_module", HomeNewInAdapter.Holder.this.activityId != null ? String.valueOf(HomeNewInAdapter.Holder.this.activityId) : "")
                                    .withUserParam("theme_type", HomeNewInAdapter.this.themeType);
                            // presale_id is the id of the first activity whose type is "3"; it is
                            // left out when no such activity exists or its id is empty.
                            String activityIds = null;
                            if (productsBean.getActivities() != null && productsBean.getActivities().size() > 0) {
                                for (int i = 0; i < productsBean.getActivities().size(); i++) {
                                    if (TextUtils.equals("3", productsBean.getActivities().get(i).getType())) {
                                        activityIds = productsBean.getActivities().get(i).getActivityId();
                                        break;
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(activityIds)) {
                                eventBuilder.withEventParam("presale_id", activityIds);
                            }
                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(eventBuilder);
                        }
                    }
                }
            };
            // Products scroll sideways inside each module row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvProduct.setLayoutManager(linearLayoutManager);
            rvProduct.setAdapter(productAdapter);
        }
    }
}
