/*
 * Renders each list entry, cast to HomeModuleBean.HomeCommonModuleBean, as a row with a banner
 * image and a countdown, in one of three styles held in the same inflated layout. Style 1 shows
 * the llStyle1 block, styles 2 and 3 show the flStyle2 block, and any other style or a missing
 * banner or countdown hides the row. The two-argument onBindViewHolder applies text, colour, font,
 * size and alignment settings from the countdown bean, then computes the remaining time from the
 * bean's server timestamp and the activity start and end timestamps. The payload overload
 * recomputes the countdown again after that full bind. Clicks go, throttled, to the listener given
 * to setOnItemClickListener.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * RecyclerView adapter for the countdown rows. It holds the context used for inflation, resources
 * and assets, the list it reads items from, and the click listener. The four seconds-per-unit
 * fields are the divisors for splitting a millisecond difference into days, hours, minutes and
 * seconds.
 */
public class HomeSweaterSeasonAdapter extends RecyclerView.Adapter<HomeSweaterSeasonAdapter.Holder> {
    private Context context;
    /**
     * Raw list read by position. Both bind methods cast every element to
     * HomeModuleBean.HomeCommonModuleBean, so another element type throws ClassCastException. A
     * null list gives a count of zero.
     */
    private List items;
    /**
     * Read when a click arrives, not when the subscription is made, so a listener set after
     * binding still receives clicks. While it is null, clicks are dropped.
     */
    private OnItemClickListener listener;
    private String sourceTag;
    /**
     * 86,400 seconds. The cap used below is 100 * 86,400 - 1 = 8,639,999 seconds, that is 100 days
     * minus one second.
     */
    private long secondsPerDay = 24 * 3600;
    private long secondsPerHour = 3600;
    private long secondsPerMinute = 60;
    /**
     * Divisor for the seconds digit. Dividing by 1 leaves the remaining whole seconds unchanged,
     * so after the minute step s equals the leftover seconds, 0 to 59.
     */
    private long secondsPerUnit = 1;

    /**
     * Keeps the given list itself rather than a copy, so changes the caller makes to it are what
     * later binds and getItemCount see.
     */
    public HomeSweaterSeasonAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.sourceTag = "";
    }

    /**
     * Inflates a fresh item layout without attaching it. Passing parent lets the layout's root
     * params be resolved against the RecyclerView, which attaches the view itself.
     */
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_sweater_season, parent, false);
        return new Holder(itemView);
    }

    /**
     * Entry point RecyclerView uses for binds. payloads holds what was passed to
     * notifyItemChanged, or is empty for an ordinary bind.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position, List payloads) {
        // RecyclerView.Adapter's default for this overload delegates to onBindViewHolder(holder,
        // position). Every call here, with or without a payload, therefore also performs the full
        // bind before the block below runs.
        super.onBindViewHolder(holder, position, payloads);
        // A non-empty payload only refreshes the countdown texts
        if (payloads != null && payloads.size() > 0) {
            // Same cast and null checks as the full bind. A row without a banner or countdown is
            // hidden, and its countdown is not touched.
            HomeModuleBean.HomeCommonModuleBean bean = (HomeModuleBean.HomeCommonModuleBean) items.get(position);
            if (bean.getBanner() == null || bean.getCountdown() == null) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }
            // Style decides which views get the digits. Style 1 writes into tvStart and tvDay
            // through tvSecond, styles 2 and 3 into the tvStyle2 views, and any other style
            // changes nothing here.
            int style = bean.getStyle();
            HomeModuleBean.HomeSweaterSeasonCountdownBean countdown = bean.getCountdown();
            // Style 1 has three phases by server time. Before the start it counts down to the
            // start and shows the to-start text. Between start and end it counts to the end and
            // shows the to-end text. From the end onward it shows 00:00:00 with the day box
            // hidden.
            if (style == 1) {
                if (bean.getServerTimestamp() < countdown.getActivityStartTimestamp()) {
                    holder.tvStart.setText(countdown.getToStartCopywriting());

                    // Milliseconds until the start. The value is positive here because the server
                    // timestamp is below the start timestamp.
                    long left = countdown.getActivityStartTimestamp() - bean.getServerTimestamp();
                    int d = 0;
                    int h = 0;
                    int m = 0;
                    int s = 0;
                    // Differences up to 8,639,999 whole seconds are split into units. Anything
                    // larger shows a fixed 99/23/59/59, which is exactly what the split yields for
                    // 8,639,999 s, so the display never needs more than two day digits.
                    if (left / 1000L <= 100 * secondsPerDay - 1) {
                        // Each step divides whole seconds by the unit, keeps the quotient and
                        // turns the remainder back into milliseconds for the next step. When the
                        // quotient is zero, left stays as it is. Example: 93,784,000 ms is 93,784
                        // s, giving d = 1 with 7,384 s left, then h = 2 with 184 s left, then m =
                        // 3 and s = 4. These show as 01, 02, 03, 04.
                        if ((left / 1000) / secondsPerDay > 0) {
                            d = (int) ((left / 1000) / secondsPerDay);
                            left = (left / 1000) % secondsPerDay * 1000;
                        }

                        if ((left / 1000) / secondsPerHour > 0) {
                            h = (int) ((left / 1000) / secondsPerHour);
                            left = (left / 1000) % secondsPerHour * 1000;
                        }

                        if ((left / 1000) / secondsPerMinute > 0) {
                            m = (int) ((left / 1000) / secondsPerMinute);
                            left = (left / 1000) % secondsPerMinute * 1000;
                        }
                        // Integer division drops any sub-second part. With 999 ms left, every unit
                        // is 0 and the row reads 00:00:00 although the phase has not changed yet.
                        if ((left / 1000) / secondsPerUnit > 0) {
                            s = (int) ((left / 1000) / secondsPerUnit);
                        }
                        // With under one day left, the day box is hidden instead of showing 00.
                        // Hours, minutes and seconds are always written as two digits.
                        if (d == 0) {
                            holder.llDay.setVisibility(View.GONE);
                        } else {
                            holder.llDay.setVisibility(View.VISIBLE);
                            holder.tvDay.setText(formatTwoDigits(d));
                        }
                        holder.tvHour.setText(formatTwoDigits(h));
                        holder.tvMinute.setText(formatTwoDigits(m));
                        holder.tvSecond.setText(formatTwoDigits(s));
                    } else {
                        holder.tvDay.setText("99");
                        holder.tvHour.setText("23");
                        holder.tvMinute.setText("59");
                        holder.tvSecond.setText("59");
                    }
                } else {
                    // Active phase: the start is reached and the end is not. The same split is
                    // applied to the time until the end.
                    if (bean.getServerTimestamp() >= countdown.getActivityStartTimestamp() &&
                            bean.getServerTimestamp() < countdown.getActivityEndTimestamp()) {
                        holder.tvStart.setText(countdown.getToEndCopywriting());

                        long left = countdown.getActivityEndTimestamp() - bean.getServerTimestamp();
                        int d = 0;
                        int h = 0;
                        int m = 0;
                        int s = 0;
                        if (left / 1000L <= 100 * secondsPerDay - 1) {
                            if (((left / 1000) / secondsPerDay) > 0) {
                                d = (int) ((left / 1000) / secondsPerDay);
                                left = (left / 1000) % secondsPerDay * 1000;
                            }

                            if ((left / 1000) / secondsPerHour > 0) {
                                h = (int) ((left / 1000) / secondsPerHour);
                                left = (left / 1000) % secondsPerHour * 1000;
                            }

                            if ((left / 1000) / secondsPerMinute > 0) {
                                m = (int) ((left / 1000) / secondsPerMinute);
                                left = (left / 1000) % secondsPerMinute * 1000;
                            }
                            if ((left / 1000) / secondsPerUnit > 0) {
                                s = (int) ((left / 1000) / secondsPerUnit);
                            }
                            if (d == 0) {
                                holder.llDay.setVisibility(View.GONE);
                            } else {
                                holder.llDay.setVisibility(View.VISIBLE);
                                holder.tvDay.setText(formatTwoDigits(d));
                            }
                            holder.tvHour.setText(formatTwoDigits(h));
                            holder.tvMinute.setText(formatTwoDigits(m));
                            holder.tvSecond.setText(formatTwoDigits(s));
                        } else {
                            holder.tvDay.setText("99");
                            holder.tvHour.setText("23");
                            holder.tvMinute.setText("59");
                            holder.tvSecond.setText("59");
                        }
                    } else {
                        // Server time is at or past both start and end. The to-end text stays,
                        // with the countdown frozen at zero and no day box.
                        holder.tvStart.setText(countdown.getToEndCopywriting());
                        holder.llDay.setVisibility(View.GONE);
                        holder.tvHour.setText("00");
                        holder.tvMinute.setText("00");
                        holder.tvSecond.setText("00");
                    }
                }
            } else if (style == 2 || style == 3) {
                // Styles 2 and 3 count only toward the end timestamp and have no phase text. Once
                // the end is reached they show zeros.
                if (bean.getServerTimestamp() < countdown.getActivityEndTimestamp()) {
                    long left = countdown.getActivityEndTimestamp() - bean.getServerTimestamp();
                    if (left / 1000L <= 100 * secondsPerDay - 1) {
                        int d = 0;
                        if ((left / 1000) / secondsPerDay > 0) {
                            d = (int) ((left / 1000) / secondsPerDay);
                            left = (left / 1000) % secondsPerDay * 1000;
                        }

                        int h = 0;
                        if ((left / 1000) / secondsPerHour > 0) {
                            h = (int) ((left / 1000) / secondsPerHour);
                            left = (left / 1000) % secondsPerHour * 1000;
                        }

                        int m = 0;
                        if ((left / 1000) / secondsPerMinute > 0) {
                            m = (int) ((left / 1000) / secondsPerMinute);
                            left = (left / 1000) % secondsPerMinute * 1000;
                        }
                        int s = 0;
                        if ((left / 1000) / secondsPerUnit > 0) {
                            s = (int) ((left / 1000) / secondsPerUnit);
                        }
                        // The day box and the day dot view go together. Both are hidden when d is
                        // 0, and both are shown with the day count otherwise.
                        if (d == 0) {
                            holder.llStyle2Day.setVisibility(View.GONE);
                            holder.tvStyle2DayDot.setVisibility(View.GONE);
                        } else {
                            holder.llStyle2Day.setVisibility(View.VISIBLE);
                            holder.tvStyle2DayDot.setVisibility(View.VISIBLE);
                            holder.tvStyle2Day.setText(formatTwoDigits(d));
                        }
                        holder.tvStyle2Hour.setText(formatTwoDigits(h));
                        holder.tvStyle2Minute.setText(formatTwoDigits(m));
                        holder.tvStyle2Second.setText(formatTwoDigits(s));
                    } else {
                        // Over the cap, the fixed maximum is written.
                        holder.tvStyle2Day.setText("99");
                        holder.tvStyle2Hour.setText("23");
                        holder.tvStyle2Minute.setText("59");
                        holder.tvStyle2Second.setText("59");
                    }
                } else {
                    holder.llStyle2Day.setVisibility(View.GONE);
                    holder.tvStyle2DayDot.setVisibility(View.GONE);
                    holder.tvStyle2Hour.setText("00");
                    holder.tvStyle2Minute.setText("00");
                    holder.tvStyle2Second.setText("00");
                }
            }
        }
    }

    /**
     * Left-pads values below 10 with a zero: 7 gives 07 and 12 stays 12. A value above 99, such as
     * 123, keeps all its digits, but the callers' cap keeps days at 99 or below.
     */
    private String formatTwoDigits(int num) {
        if (num >= 10) {
            return num + "";
        } else {
            return "0" + num;
        }
    }


    /**
     * Full bind. It hides rows it cannot draw, picks the style container, styles every view from
     * the countdown bean, writes the current countdown and subscribes the click handlers. Most
     * settings have an explicit default branch, because a recycled holder still carries whatever
     * the previous row set.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HomeModuleBean.HomeCommonModuleBean bean = (HomeModuleBean.HomeCommonModuleBean) items.get(position);
        // A row lacking either the banner or the countdown is hidden, and nothing else is bound
        // for it.
        if (bean.getBanner() == null || bean.getCountdown() == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        int style = bean.getStyle();
        // Only styles 1, 2 and 3 have views in the layout. Any other value hides the row.
        if (style != 1 && style != 2 && style != 3) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Restores visibility, because a recycled holder may have been hidden by an earlier row
        // that failed the checks above.
        holder.itemView.setVisibility(View.VISIBLE);
        HomeModuleBean.HomeSweaterSeasonBannerBean banner = bean.getBanner();
        HomeModuleBean.HomeSweaterSeasonCountdownBean countdown = bean.getCountdown();
        if (style == 1) {
            // Only one of the two containers is shown. The other is set GONE, so a holder recycled
            // from a different style does not show both.
            holder.llStyle1.setVisibility(View.VISIBLE);
            holder.flStyle2.setVisibility(View.GONE);

            // Unit labels are the LanguageChangeManager translations of four keys. The day, hour
            // and minute labels get a trailing colon; the seconds label gets none.
            holder.tvDayTip.setText(LanguageChangeManager.getInstance().translate("public_date_d") + ":");
            holder.tvHourTip.setText(LanguageChangeManager.getInstance().translate("public_date_h") + ":");
            holder.tvMinuteTip.setText(LanguageChangeManager.getInstance().translate("public_date_m") + ":");
            holder.tvSecondTip.setText(LanguageChangeManager.getInstance().translate("public_date_s"));
            ImageLoader.load(context, banner.getImageUrl(), holder.ivPicture);

            holder.tvTitle.setText(countdown.getMainTitleCopywriting());
            // Title size is in sp: the bean's string parsed as a float, or 14 when the string is
            // empty. A non-numeric string makes Float.parseFloat throw NumberFormatException.
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getMainTitleFontSize()) ? 14 : Float.parseFloat(countdown.getMainTitleFontSize()));
            // An empty colour falls back to the color1F1F1F resource. Otherwise Color.parseColor
            // reads the string and throws IllegalArgumentException for a format it does not
            // recognise.
            if (TextUtils.isEmpty(countdown.getMainTitleFontColor())) {
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
            } else {
                holder.tvTitle.setTextColor(Color.parseColor(countdown.getMainTitleFontColor()));
            }
            // Paint.setFlags replaces the whole flag set, so anti-aliasing is passed again along
            // with the underline. The else branch clears an underline left from a previous bind.
            if (countdown.isMainTitleFontUnderline()) {
                holder.tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                holder.tvTitle.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            }

            // Title, subtitle and time row share one alignment. Empty, "center" or any
            // unrecognised value centres them, while "left" and "right" map to START and END. In
            // those two cases the time row also keeps its children vertically centred.
            if (TextUtils.isEmpty(countdown.getCountdownCopywritingTimeAlign()) ||
                    TextUtils.equals(countdown.getCountdownCopywritingTimeAlign(), "center")) {
                holder.tvTitle.setGravity(Gravity.CENTER);
                holder.tvDesc.setGravity(Gravity.CENTER);
                holder.llTime.setGravity(Gravity.CENTER);
            } else {
                if (TextUtils.equals(countdown.getCountdownCopywritingTimeAlign(), "left")) {
                    holder.tvTitle.setGravity(Gravity.START);
                    holder.tvDesc.setGravity(Gravity.START);
                    holder.llTime.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else if (TextUtils.equals(countdown.getCountdownCopywritingTimeAlign(), "right")) {
                    holder.tvTitle.setGravity(Gravity.END);
                    holder.tvDesc.setGravity(Gravity.END);
                    holder.llTime.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                } else {
                    holder.tvTitle.setGravity(Gravity.CENTER);
                    holder.tvDesc.setGravity(Gravity.CENTER);
                    holder.llTime.setGravity(Gravity.CENTER);
                }
            }


            // The subtitle follows the title's rules for size, colour and underline, except that
            // its default size is 12 sp.
            holder.tvDesc.setText(countdown.getSubTitleCopywriting());
            holder.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getSubTitleFontSize()) ? 12 : Float.parseFloat(countdown.getSubTitleFontSize()));
            if (TextUtils.isEmpty(countdown.getSubTitleFontColor())) {
                holder.tvDesc.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
            } else {
                holder.tvDesc.setTextColor(Color.parseColor(countdown.getSubTitleFontColor()));
            }
            if (countdown.isSubTitleFontUnderline()) {
                holder.tvDesc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                holder.tvDesc.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            }


            // One countdown size is applied to the phase text and to all four digit and label
            // pairs, nine views in all, so they scale together. An empty value gives 12 sp.
            holder.tvStart.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getCountdownTitleFontSize()) ? 12 : Float.parseFloat(countdown.getCountdownTitleFontSize()));
            holder.tvDay.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getCountdownTitleFontSize()) ? 12 : Float.parseFloat(countdown.getCountdownTitleFontSize()));
            holder.tvDayTip.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getCountdownTitleFontSize()) ? 12 : Float.parseFloat(countdown.getCountdownTitleFontSize()));
            holder.tvHour.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getCountdownTitleFontSize()) ? 12 : Float.parseFloat(countdown.getCountdownTitleFontSize()));
            holder.tvHourTip.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getCountdownTitleFontSize()) ? 12 : Float.parseFloat(countdown.getCountdownTitleFontSize()));
            holder.tvMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getCountdownTitleFontSize()) ? 12 : Float.parseFloat(countdown.getCountdownTitleFontSize()));
            holder.tvMinuteTip.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getCountdownTitleFontSize()) ? 12 : Float.parseFloat(countdown.getCountdownTitleFontSize()));
            holder.tvSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getCountdownTitleFontSize()) ? 12 : Float.parseFloat(countdown.getCountdownTitleFontSize()));
            holder.tvSecondTip.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getCountdownTitleFontSize()) ? 12 : Float.parseFloat(countdown.getCountdownTitleFontSize()));
            // The phase text takes the countdown copywriting colour. The digits and labels use the
            // separate countdown string colour set further down.
            if (TextUtils.isEmpty(countdown.getCountdownCopywritingFontColor())) {
                holder.tvStart.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
            } else {
                holder.tvStart.setTextColor(Color.parseColor(countdown.getCountdownCopywritingFontColor()));
            }
            if (countdown.isCountdownCopywritingFontUnderline()) {
                holder.tvStart.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                holder.tvStart.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            }

            // Font-style strings choose an asset font. Three recognised values each map to one
            // file, and any other value, or none, loads the -Medium.otf asset. The subtitle,
            // countdown and button blocks below repeat this mapping for their own views.
            if (!TextUtils.isEmpty(countdown.getMainTitleFontStyle())) {
                if (TextUtils.equals(countdown.getMainTitleFontStyle(), "AvenirNext-Bold")) {
                    holder.tvTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                } else if (TextUtils.equals(countdown.getMainTitleFontStyle(), "AvenirNext-Demi")) {
                    holder.tvTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                } else if (TextUtils.equals(countdown.getMainTitleFontStyle(), "AvenirNext-Regular")) {
                    holder.tvTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                } else {
                    holder.tvTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            } else {
                holder.tvTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
            }

            if (!TextUtils.isEmpty(countdown.getSubTitleFontStyle())) {
                if (TextUtils.equals(countdown.getSubTitleFontStyle(), "AvenirNext-Bold")) {
                    holder.tvDesc.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                } else if (TextUtils.equals(countdown.getSubTitleFontStyle(), "AvenirNext-Demi")) {
                    holder.tvDesc.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                } else if (TextUtils.equals(countdown.getSubTitleFontStyle(), "AvenirNext-Regular")) {
                    holder.tvDesc.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                } else {
                    holder.tvDesc.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            } else {
                holder.tvDesc.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
            }

            // The countdown font style applies to tvStart and all eight digit and label views
            // together.
            if (!TextUtils.isEmpty(countdown.getCountdownTitleFontStyle())) {
                if (TextUtils.equals(countdown.getCountdownTitleFontStyle(), "AvenirNext-Bold")) {
                    holder.tvStart.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                    holder.tvDay.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                    holder.tvDayTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                    holder.tvHour.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                    holder.tvHourTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                    holder.tvMinute.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                    holder.tvMinuteTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                    holder.tvSecond.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                    holder.tvSecondTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                } else if (TextUtils.equals(countdown.getCountdownTitleFontStyle(), "AvenirNext-Demi")) {
                    holder.tvStart.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                    holder.tvDay.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                    holder.tvDayTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                    holder.tvHour.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                    holder.tvHourTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                    holder.tvMinute.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                    holder.tvMinuteTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                    holder.tvSecond.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                    holder.tvSecondTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                } else if (TextUtils.equals(countdown.getCountdownTitleFontStyle(), "AvenirNext-Regular")) {
                    holder.tvStart.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                    holder.tvDayTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                    holder.tvDay.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                    holder.tvHour.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                    holder.tvHourTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                    holder.tvMinute.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                    holder.tvMinuteTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                    holder.tvSecond.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                    holder.tvSecondTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                } else {
                    holder.tvStart.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                    holder.tvDay.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                    holder.tvDayTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                    holder.tvHour.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                    holder.tvHourTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                    holder.tvMinute.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                    holder.tvMinuteTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                    holder.tvSecond.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                    holder.tvSecondTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            } else {
                holder.tvStart.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                holder.tvDay.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                holder.tvDayTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                holder.tvHour.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                holder.tvHourTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                holder.tvMinute.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                holder.tvMinuteTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                holder.tvSecond.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                holder.tvSecondTip.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
            }

            // The button font uses the same mapping and the same fallback.
            if (!TextUtils.isEmpty(countdown.getButtonTitleFontStyle())) {
                if (TextUtils.equals(countdown.getButtonTitleFontStyle(), "AvenirNext-Bold")) {
                    holder.tvSubmit.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                } else if (TextUtils.equals(countdown.getButtonTitleFontStyle(), "AvenirNext-Demi")) {
                    holder.tvSubmit.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                } else if (TextUtils.equals(countdown.getButtonTitleFontStyle(), "AvenirNext-Regular")) {
                    holder.tvSubmit.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                } else {
                    holder.tvSubmit.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            } else {
                holder.tvSubmit.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
            }

            // Digits and unit labels share one colour, defaulting to the color1F1F1F resource.
            if (TextUtils.isEmpty(countdown.getCountdownStringColor())) {
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvMinute.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvHour.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvSecond.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvDayTip.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvMinuteTip.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvHourTip.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvSecondTip.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
            } else {
                holder.tvDay.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvMinute.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvHour.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvSecond.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvDayTip.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvMinuteTip.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvHourTip.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvSecondTip.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
            }

            // When a background colour is given, the digit views' existing backgrounds are
            // recoloured. mutate() gives each view its own drawable state, so the colour does not
            // spread to other views built from the same resource. The cast requires that
            // background to be a GradientDrawable, such as a shape drawable, or it throws
            // ClassCastException.
            if (!TextUtils.isEmpty(countdown.getCountdownStringBgColor())) {
                ((GradientDrawable) holder.tvDay.getBackground().mutate()).setColor(Color.parseColor(countdown.getCountdownStringBgColor()));
                ((GradientDrawable) holder.tvHour.getBackground().mutate()).setColor(Color.parseColor(countdown.getCountdownStringBgColor()));
                ((GradientDrawable) holder.tvMinute.getBackground().mutate()).setColor(Color.parseColor(countdown.getCountdownStringBgColor()));
                ((GradientDrawable) holder.tvSecond.getBackground().mutate()).setColor(Color.parseColor(countdown.getCountdownStringBgColor()));
            } else {
                // Without a colour, each digit view gets a new shape_sweater_season_time_bg
                // drawable. This also undoes a colour applied while the holder showed another row.
                holder.tvDay.setBackground(context.getResources().getDrawable(R.drawable.shape_sweater_season_time_bg));
                holder.tvHour.setBackground(context.getResources().getDrawable(R.drawable.shape_sweater_season_time_bg));
                holder.tvMinute.setBackground(context.getResources().getDrawable(R.drawable.shape_sweater_season_time_bg));
                holder.tvSecond.setBackground(context.getResources().getDrawable(R.drawable.shape_sweater_season_time_bg));
            }

            // Style 1 module background, with the white colour resource as the default.
            if (TextUtils.isEmpty(countdown.getModuleBgColor())) {
                holder.llStyle1.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                holder.llStyle1.setBackgroundColor(Color.parseColor(countdown.getModuleBgColor()));
            }


            // The button follows the same pattern. An empty colour reloads
            // shape_sweater_season_btn; otherwise the current background is mutated and
            // recoloured.
            if (TextUtils.isEmpty(countdown.getButtonColor())) {
                holder.tvSubmit.setBackground(context.getResources().getDrawable(R.drawable.shape_sweater_season_btn));
            } else {
                ((GradientDrawable) holder.tvSubmit.getBackground().mutate()).setColor(Color.parseColor(countdown.getButtonColor()));
            }
            // Button text defaults to the white colour resource.
            if (TextUtils.isEmpty(countdown.getButtonFontColor())) {
                holder.tvSubmit.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                holder.tvSubmit.setTextColor(Color.parseColor(countdown.getButtonFontColor()));
            }
            holder.tvSubmit.setText(countdown.getButtonCopywriting());
            // Button text size defaults to 12 sp, with the same parsing rule as the other sizes.
            holder.tvSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getButtonTitleFontSize()) ? 12 : Float.parseFloat(countdown.getButtonTitleFontSize()));
            if (countdown.isButtonFontUnderline()) {
                holder.tvSubmit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                holder.tvSubmit.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            }
            // Button row alignment: empty, "center" or an unknown value centres it, while "left"
            // and "right" give START and END.
            if (TextUtils.isEmpty(countdown.getButtonAlign()) ||
                    TextUtils.equals(countdown.getButtonAlign(), "center")) {
                holder.llSubmit.setGravity(Gravity.CENTER);
            } else {
                if (TextUtils.equals(countdown.getButtonAlign(), "left")) {
                    holder.llSubmit.setGravity(Gravity.START);
                } else if (TextUtils.equals(countdown.getButtonAlign(), "right")) {
                    holder.llSubmit.setGravity(Gravity.END);
                } else {
                    holder.llSubmit.setGravity(Gravity.CENTER);
                }
            }


            // Same three-phase countdown as in the payload bind, computed only from the bean's
            // server timestamp and the activity timestamps.
            if (bean.getServerTimestamp() < countdown.getActivityStartTimestamp()) {
                holder.tvStart.setText(countdown.getToStartCopywriting());

                long left = countdown.getActivityStartTimestamp() - bean.getServerTimestamp();
                int d = 0;
                int h = 0;
                int m = 0;
                int s = 0;
                if (left / 1000L <= 100 * secondsPerDay - 1) {
                    if ((left / 1000) / secondsPerDay > 0) {
                        d = (int) ((left / 1000) / secondsPerDay);
                        left = (left / 1000) % secondsPerDay * 1000;
                    }

                    if ((left / 1000) / secondsPerHour > 0) {
                        h = (int) ((left / 1000) / secondsPerHour);
                        left = (left / 1000) % secondsPerHour * 1000;
                    }

                    if ((left / 1000) / secondsPerMinute > 0) {
                        m = (int) ((left / 1000) / secondsPerMinute);
                        left = (left / 1000) % secondsPerMinute * 1000;
                    }
                    if ((left / 1000) / secondsPerUnit > 0) {
                        s = (int) ((left / 1000) / secondsPerUnit);
                    }
                    if (d == 0) {
                        holder.llDay.setVisibility(View.GONE);
                    } else {
                        holder.llDay.setVisibility(View.VISIBLE);
                        holder.tvDay.setText(formatTwoDigits(d));
                    }
                    holder.tvHour.setText(formatTwoDigits(h));
                    holder.tvMinute.setText(formatTwoDigits(m));
                    holder.tvSecond.setText(formatTwoDigits(s));
                } else {
                    // Over the cap, the day box is made visible explicitly, because a recycled
                    // holder may have hidden it for a row with less than a day left.
                    holder.llDay.setVisibility(View.VISIBLE);
                    holder.tvDay.setText("99");
                    holder.tvHour.setText("23");
                    holder.tvMinute.setText("59");
                    holder.tvSecond.setText("59");
                }
            } else {
                if (bean.getServerTimestamp() >= countdown.getActivityStartTimestamp() &&
                        bean.getServerTimestamp() < countdown.getActivityEndTimestamp()) {
                    holder.tvStart.setText(countdown.getToEndCopywriting());

                    long left = countdown.getActivityEndTimestamp() - bean.getServerTimestamp();
                    int d = 0;
                    int h = 0;
                    int m = 0;
                    int s = 0;
                    if (left / 1000L <= 100 * secondsPerDay - 1) {
                        if (((left / 1000) / secondsPerDay) > 0) {
                            d = (int) ((left / 1000) / secondsPerDay);
                            left = (left / 1000) % secondsPerDay * 1000;
                        }

                        if ((left / 1000) / secondsPerHour > 0) {
                            h = (int) ((left / 1000) / secondsPerHour);
                            left = (left / 1000) % secondsPerHour * 1000;
                        }

                        if ((left / 1000) / secondsPerMinute > 0) {
                            m = (int) ((left / 1000) / secondsPerMinute);
                            left = (left / 1000) % secondsPerMinute * 1000;
                        }
                        if ((left / 1000) / secondsPerUnit > 0) {
                            s = (int) ((left / 1000) / secondsPerUnit);
                        }
                        if (d == 0) {
                            holder.llDay.setVisibility(View.GONE);
                        } else {
                            holder.llDay.setVisibility(View.VISIBLE);
                            holder.tvDay.setText(formatTwoDigits(d));
                        }
                        holder.tvHour.setText(formatTwoDigits(h));
                        holder.tvMinute.setText(formatTwoDigits(m));
                        holder.tvSecond.setText(formatTwoDigits(s));
                    } else {
                        holder.llDay.setVisibility(View.VISIBLE);
                        holder.tvDay.setText("99");
                        holder.tvHour.setText("23");
                        holder.tvMinute.setText("59");
                        holder.tvSecond.setText("59");
                    }
                } else {
                    // Past the end, the to-end text stays, with zeros and no day box.
                    holder.tvStart.setText(countdown.getToEndCopywriting());
                    holder.llDay.setVisibility(View.GONE);
                    holder.tvHour.setText("00");
                    holder.tvMinute.setText("00");
                    holder.tvSecond.setText("00");
                }
            }

            // Each click stream lets the first click through and drops further clicks for 500 ms.
            // A picture click reports the banner bean captured in this bind.
            RxView.clicks(holder.ivPicture).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (listener != null) {
                        listener.onBannerClick(bean, banner);
                    }
                }
            });
            // Clicks on the rest of the row report the countdown bean. The bean, banner and
            // countdown used are the ones captured when this bind ran.
            RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (listener != null) {
                        listener.onCountdownClick(bean, countdown);
                    }
                }
            });
        } else if (style == 2 || style == 3) {
            // Styles 2 and 3 share the frame layout. They differ only in frame height and in
            // whether the button appears, both set below.
            holder.llStyle1.setVisibility(View.GONE);
            holder.flStyle2.setVisibility(View.VISIBLE);

            // Styles 2 and 3 load the banner into ivStyle2, not ivPicture.
            ImageLoader.load(context, banner.getImageUrl(), holder.ivStyle2);
            if (TextUtils.isEmpty(countdown.getModuleBgColor())) {
                holder.flStyle2.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                holder.flStyle2.setBackgroundColor(Color.parseColor(countdown.getModuleBgColor()));
            }
            // The title's default size is 20 sp here, compared with 14 sp in style 1.
            holder.tvStyle2Title.setText(countdown.getMainTitleCopywriting());
            holder.tvStyle2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TextUtils.isEmpty(countdown.getMainTitleFontSize()) ? 20 : Float.parseFloat(countdown.getMainTitleFontSize()));
            if (TextUtils.isEmpty(countdown.getMainTitleFontColor())) {
                holder.tvStyle2Title.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
            } else {
                holder.tvStyle2Title.setTextColor(Color.parseColor(countdown.getMainTitleFontColor()));
            }
            // This mapping accepts six names: the three style-1 strings plus three strings that
            // name the asset fonts directly. Each pair loads the same file, and any other value
            // falls back to -Medium.otf.
            if (!TextUtils.isEmpty(countdown.getMainTitleFontStyle())) {
                if (TextUtils.equals(countdown.getMainTitleFontStyle(), "Satoshi-Black")) {
                    holder.tvStyle2Title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                } else if (TextUtils.equals(countdown.getMainTitleFontStyle(), "Satoshi-Bold")) {
                    holder.tvStyle2Title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                } else if (TextUtils.equals(countdown.getMainTitleFontStyle(), "Satoshi-Regular")) {
                    holder.tvStyle2Title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                } else if (TextUtils.equals(countdown.getMainTitleFontStyle(), "AvenirNext-Bold")) {
                    holder.tvStyle2Title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                } else if (TextUtils.equals(countdown.getMainTitleFontStyle(), "AvenirNext-Demi")) {
                    holder.tvStyle2Title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                } else if (TextUtils.equals(countdown.getMainTitleFontStyle(), "AvenirNext-Regular")) {
                    holder.tvStyle2Title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                } else {
                    holder.tvStyle2Title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            } else {
                holder.tvStyle2Title.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
            }


            // Digits, unit labels and the three dot views, eleven views in all, share one colour.
            if (TextUtils.isEmpty(countdown.getCountdownStringColor())) {
                holder.tvStyle2Day.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvStyle2Minute.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvStyle2Hour.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvStyle2Second.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvStyle2DayTip.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvStyle2MinuteTip.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvStyle2HourTip.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvStyle2SecondTip.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvStyle2DayDot.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvStyle2MinuteDot.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                holder.tvStyle2HourDot.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
            } else {
                holder.tvStyle2Day.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvStyle2Minute.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvStyle2Hour.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvStyle2Second.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvStyle2DayTip.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvStyle2MinuteTip.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvStyle2HourTip.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvStyle2SecondTip.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvStyle2DayDot.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvStyle2MinuteDot.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
                holder.tvStyle2HourDot.setTextColor(Color.parseColor(countdown.getCountdownStringColor()));
            }

            // The frame's existing layout params are changed in place. Style 2 passes 160 through
            // DensityUtil.dip2px and hides the button; style 3 passes 200.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.flStyle2.getLayoutParams();
            if (style == 2) {
                holder.tvStyle2Btn.setVisibility(View.GONE);
                params.height = DensityUtil.dip2px(context, 160);
            } else {
                params.height = DensityUtil.dip2px(context, 200);
                // Style 3 shows its button only when the button text is non-empty. Its colours
                // follow the style-1 rules, but the default background is
                // shape_home_count_down_btn.
                if (TextUtils.isEmpty(countdown.getButtonCopywriting())) {
                    holder.tvStyle2Btn.setVisibility(View.GONE);
                } else {
                    holder.tvStyle2Btn.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(countdown.getButtonColor())) {
                        ((GradientDrawable) holder.tvStyle2Btn.getBackground().mutate()).setColor(Color.parseColor(countdown.getButtonColor()));
                    } else {
                        holder.tvStyle2Btn.setBackground(context.getResources().getDrawable(R.drawable.shape_home_count_down_btn));
                    }
                    if (!TextUtils.isEmpty(countdown.getButtonFontColor())) {
                        holder.tvStyle2Btn.setTextColor(Color.parseColor(countdown.getButtonFontColor()));
                    } else {
                        holder.tvStyle2Btn.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    }
                    holder.tvStyle2Btn.setText(countdown.getButtonCopywriting());
                }
            }

            // Counts only toward the end. With time left, the remainder is split as in style 1;
            // otherwise zeros are shown with the day box and dot hidden.
            if (bean.getServerTimestamp() < countdown.getActivityEndTimestamp()) {
                long left = countdown.getActivityEndTimestamp() - bean.getServerTimestamp();
                if (left / 1000L <= 100 * secondsPerDay - 1) {
                    int d = 0;
                    if ((left / 1000) / secondsPerDay > 0) {
                        d = (int) ((left / 1000) / secondsPerDay);
                        left = (left / 1000) % secondsPerDay * 1000;
                    }

                    int h = 0;
                    if ((left / 1000) / secondsPerHour > 0) {
                        h = (int) ((left / 1000) / secondsPerHour);
                        left = (left / 1000) % secondsPerHour * 1000;
                    }

                    int m = 0;
                    if ((left / 1000) / secondsPerMinute > 0) {
                        m = (int) ((left / 1000) / secondsPerMinute);
                        left = (left / 1000) % secondsPerMinute * 1000;
                    }

                    int s = 0;
                    if ((left / 1000) / secondsPerUnit > 0) {
                        s = (int) ((left / 1000) / secondsPerUnit);
                    }
                    if (d == 0) {
                        holder.llStyle2Day.setVisibility(View.GONE);
                        holder.tvStyle2DayDot.setVisibility(View.GONE);
                    } else {
                        holder.llStyle2Day.setVisibility(View.VISIBLE);
                        holder.tvStyle2DayDot.setVisibility(View.VISIBLE);
                        holder.tvStyle2Day.setText(formatTwoDigits(d));
                    }

                    holder.tvStyle2Hour.setText(formatTwoDigits(h));
                    holder.tvStyle2Minute.setText(formatTwoDigits(m));
                    holder.tvStyle2Second.setText(formatTwoDigits(s));
                } else {
                    // Over the cap, both the day box and its dot are shown, because an earlier
                    // bind may have hidden them.
                    holder.llStyle2Day.setVisibility(View.VISIBLE);
                    holder.tvStyle2DayDot.setVisibility(View.VISIBLE);
                    holder.tvStyle2Day.setText("99");
                    holder.tvStyle2Hour.setText("23");
                    holder.tvStyle2Minute.setText("59");
                    holder.tvStyle2Second.setText("59");
                }
            } else {
                holder.llStyle2Day.setVisibility(View.GONE);
                holder.tvStyle2DayDot.setVisibility(View.GONE);
                holder.tvStyle2Hour.setText("00");
                holder.tvStyle2Minute.setText("00");
                holder.tvStyle2Second.setText("00");
            }
            // Frame clicks report the banner, and button clicks report the countdown, each
            // throttled to one per 500 ms. Style 2 hides the button, so only banner clicks arrive
            // there.
            RxView.clicks(holder.flStyle2).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (listener != null) {
                        listener.onBannerClick(bean, banner);
                    }
                }
            });
            RxView.clicks(holder.tvStyle2Btn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (listener != null) {
                        listener.onCountdownClick(bean, countdown);
                    }
                }
            });
        }
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Can be called before or after binding, because the click handlers read the field at click
     * time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_title)
        FontTextView tvTitle;
        @BindView(R.id.tv_desc)
        FontTextView tvDesc;
        @BindView(R.id.tv_start)
        FontTextView tvStart;
        @BindView(R.id.ll_day)
        LinearLayout llDay;
        @BindView(R.id.tv_day)
        FontTextView tvDay;
        @BindView(R.id.tv_hour)
        FontTextView tvHour;
        @BindView(R.id.tv_minute)
        FontTextView tvMinute;
        @BindView(R.id.tv_second)
        FontTextView tvSecond;
        @BindView(R.id.tv_submit)
        FontTextView tvSubmit;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.ll_style_1)
        LinearLayout llStyle1;
        @BindView(R.id.tv_day_tip)
        FontTextView tvDayTip;
        @BindView(R.id.tv_hour_tip)
        FontTextView tvHourTip;
        @BindView(R.id.tv_minute_tip)
        FontTextView tvMinuteTip;
        @BindView(R.id.tv_second_tip)
        FontTextView tvSecondTip;
        @BindView(R.id.ll_submit)
        LinearLayout llSubmit;
        @BindView(R.id.fl_style_2)
        FrameLayout flStyle2;
        @BindView(R.id.iv_style_2)
        ImageView ivStyle2;
        @BindView(R.id.tv_style_2_title)
        FontTextView tvStyle2Title;
        @BindView(R.id.ll_style_2_day)
        LinearLayout llStyle2Day;
        @BindView(R.id.tv_style_2_day)
        FontTextView tvStyle2Day;
        @BindView(R.id.tv_style_2_day_tip)
        FontTextView tvStyle2DayTip;
        @BindView(R.id.tv_style_2_day_dot)
        FontTextView tvStyle2DayDot;
        @BindView(R.id.tv_style_2_hour)
        FontTextView tvStyle2Hour;
        @BindView(R.id.tv_style_2_hour_tip)
        FontTextView tvStyle2HourTip;
        @BindView(R.id.tv_style_2_hour_dot)
        FontTextView tvStyle2HourDot;
        @BindView(R.id.tv_style_2_minute)
        FontTextView tvStyle2Minute;
        @BindView(R.id.tv_style_2_minute_tip)
        FontTextView tvStyle2MinuteTip;
        @BindView(R.id.tv_style_2_minute_dot)
        FontTextView tvStyle2MinuteDot;
        @BindView(R.id.tv_style_2_second)
        FontTextView tvStyle2Second;
        @BindView(R.id.tv_style_2_second_tip)
        FontTextView tvStyle2SecondTip;
        @BindView(R.id.tv_style_2_btn)
        FontTextView tvStyle2Btn;

        /**
         * ButterKnife.bind fills the annotated fields from itemView during construction, so every
         * field is set before the adapter binds any data.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for row clicks. Each receives the row's bean plus the part clicked: the countdown
     * for the row or the style-3 button, the banner for the image or the style-2/3 frame.
     */
    public interface OnItemClickListener {
        void onCountdownClick(HomeModuleBean.HomeCommonModuleBean item, HomeModuleBean.HomeSweaterSeasonCountdownBean bean);

        void onBannerClick(HomeModuleBean.HomeCommonModuleBean item, HomeModuleBean.HomeSweaterSeasonBannerBean bean);
    }
}
