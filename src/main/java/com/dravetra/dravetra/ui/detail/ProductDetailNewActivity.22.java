package com.dravetra.dravetra.ui.detail;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.eventbus.WishChangeEvent;
import com.dravetra.dravetra.core.eventbus.WishLookIdsChangeEvent;
import com.dravetra.dravetra.ui.dialog.ReviewDialog;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * This file is one part of the ProductDetailNewActivity class. It holds the review prompt,
 * web popup, date formatting, vibration, wish-state and look-adapter handling, and a
 * curved point evaluator with a shared element transition callback.
 * Members declared in other parts and used here:
 *   private boolean isInWishList()
 *   public void showAnimation()
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter>
		implements ProductDetailNewContract.View {

	private boolean isWishlist;

	@BindView(R.id.iv_wish)
	ImageView ivWish;

	@BindView(R.id.ll_buy_together)
	LinearLayout llBuyTogether;

	private ProductDetailShopLookAdapter lookAdapter;

	public void showReviewDialog() {
		boolean readSavedFlagTwo = mPresenter.readSavedFlagTwo();
		if (readSavedFlagTwo) {return;}
		boolean readSavedFlagOne = mPresenter.readSavedFlagOne();
		long readSavedLongTwo = mPresenter.readSavedLongTwo();
		Calendar instance = Calendar.getInstance();
		long timeInMillis = instance.getTimeInMillis();
		ReviewDialog newInstance = ReviewDialog.newInstance();
		// The listener is set before the show call below, so the first click is already handled.
		newInstance.setListener(new ReviewDialog.OnSelectClickListener() {
			@Override
			public void onSelect(Boolean rate, Boolean review, long time) {
				// Unboxing rate or review throws if either is null. Any positive choice is saved
				// with the first setting forced to true.
				if (rate || review) {
					mPresenter.saveCompoundSettings(true, review, time);
				}
				if (review) {
					DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductDetailPage", "popup_click", "rate_us_btn_rate&review", "Dravetra_Event");
				} else {
					DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductDetailPage", "popup_click", "rate_us_btn_later", "Dravetra_Event");
				}
			}
		});
		// show again only after 90 days since the last prompt
		if (!readSavedFlagOne || (readSavedFlagOne && timeInMillis - readSavedLongTwo >= 7776000000L)) {
			newInstance.show(getSupportFragmentManager(), "ReviewDialog");
			mPresenter.saveFlagThree(true);
			mPresenter.saveLongSettingThree(timeInMillis);
			DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductDetailPage", "popup_view", "rate_us_popup", "Dravetra_Event");
		}
	}

	@Override
	public boolean showStatusBar() {
		return false;
	}

	public void showWebPop(String url, String title) {
		Intent intent = new Intent(this, WebViewDialogStyleActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("title", title);
		bundle.putInt("type", 2);
		intent.putExtras(bundle);
		startActivityForResult(intent, 200);
		overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
		showAnimation();
	}

	@Override
	public void submitMeasurementsResult(boolean success) {

	}

	public String transDateForm(long oldDate, int type) {
		// Type 0 gives year/month/day; any other type gives only month/day. The default locale and
		// time zone are used.
		String pattern = type == 0 ? "yyyy/MM/dd" : "MM/dd";
		return new SimpleDateFormat(pattern).format(new Date(oldDate));
	}

	public void vibrate(long milliseconds) {
		Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Amplitude 1 is the lowest non-zero strength. createOneShot throws if milliseconds is
			// not positive.
			vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 1));
		} else {
			// Before API 26 there is no amplitude control, so this uses the duration-only call.
			vibrator.vibrate(milliseconds);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void wishChange(WishChangeEvent event) {

		// The event's content is ignored, and the state is re-read instead.
		isWishlist = isInWishList();
		if (isWishlist) {
			ivWish.setImageResource(R.drawable.icon_detail_wish_checked);
		} else {
			ivWish.setImageResource(R.drawable.icon_detail_wish_unchecked_new);
		}

	}

	/**
	 * 更新brought together位置item喜欢状态
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void wishLookIdsChange(WishLookIdsChangeEvent event) {
		// The adapter exists only once the section is built, and it is refreshed only while
		// visible.
		if (llBuyTogether != null && lookAdapter != null && llBuyTogether.getVisibility() == View.VISIBLE) {
			lookAdapter.refreshWishIds();
			lookAdapter.notifyDataSetChanged();
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	class TransitionCallBack extends SharedElementCallback {
		@Override
		public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
			// Alpha is reset to fully opaque first, so a view faded out earlier is not captured as
			// a transparent snapshot.
			sharedElement.setAlpha(1.0f);
			return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
		}
	}

	public class BizierEvaluator2 implements TypeEvaluator<Point> {
		private Point controlPoint;

		public BizierEvaluator2(Point controlPoint) {
			this.controlPoint = controlPoint;
		}

		@Override
		public Point evaluate(float t, Point startValue, Point endValue) {
			// This is a quadratic Bezier: t=0 gives the start and t=1 gives the end. Start (0,0),
			// control (100,0), end (100,100) at t=0.5 gives (75,25). Casting truncates toward
			// zero.
			int x = (int) ((1 - t) * (1 - t) * (startValue.x) + 2 * t * (1 - t) * (controlPoint.x) + t * t * (endValue.x));
			int y = (int) ((1 - t) * (1 - t) * (startValue.y) + 2 * t * (1 - t) * (controlPoint.y) + t * t * (endValue.y));
			return new Point(x, y);
		}
	}
}
