// Stand-in for GuideView 1.0 API (com.binioter.guideview, not served here): the guide itself. show
// lays it over the activity's content; a tap anywhere on it takes it away.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Guide {

    private final GuideBuilder mBuilder;
    private MaskView mMaskView;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    public void show(Activity activity) {
        if (mMaskView != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        mMaskView = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mBuilder.components) {
            mMaskView.addComponent(component, component.getView(inflater));
        }
        mMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(mMaskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.onVisibilityChangedListener != null) {
            mBuilder.onVisibilityChangedListener.onShown();
        }
    }

    /**
     * Private in this stub, so nothing outside this class can take the guide away and only a tap
     * on the mask dismisses it; the library's Guide has a public dismiss() that callers can use.
     */
    private void dismiss() {
        if (mMaskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mMaskView.getParent();
        if (parent != null) {
            parent.removeView(mMaskView);
        }
        mMaskView = null;
        if (mBuilder.onVisibilityChangedListener != null) {
            mBuilder.onVisibilityChangedListener.onDismiss();
        }
    }

    /** The dim layer with its hole, laying the components out around the target. */
    private final class MaskView extends ViewGroup {
        private final List<Component> mComponents = new ArrayList<>();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mTarget = new RectF();
        private final float mDensity;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            mDensity = context.getResources().getDisplayMetrics().density;
            mPaint.setColor(Math.max(0, Math.min(255, mBuilder.alpha)) << 24);
        }

        void addComponent(Component component, View view) {
            mComponents.add(component);
            addView(view);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            findTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = mComponents.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float left;
                float top;
                switch (component.getAnchor()) {
                    case 1:
                        left = mTarget.left - w;
                        top = fit(component.getFitPosition(), mTarget.top, mTarget.bottom, h);
                        break;
                    case 2:
                        left = fit(component.getFitPosition(), mTarget.left, mTarget.right, w);
                        top = mTarget.top - h;
                        break;
                    case 3:
                        left = mTarget.right;
                        top = fit(component.getFitPosition(), mTarget.top, mTarget.bottom, h);
                        break;
                    case 4:
                        left = fit(component.getFitPosition(), mTarget.left, mTarget.right, w);
                        top = mTarget.bottom;
                        break;
                    default:
                        left = mTarget.centerX() - w / 2f;
                        top = mTarget.centerY() - h / 2f;
                        break;
                }
                int x = (int) (left + component.getXOffset() * mDensity);
                int y = (int) (top + component.getYOffset() * mDensity);
                child.layout(x, y, x + w, y + h);
            }
        }

        /** Where a side of size size starts, lined up with [start, end]: at its start, end or centre. */
        private float fit(int fitPosition, float start, float end, int size) {
            if (fitPosition == 48) {
                return end - size;
            }
            if (fitPosition == 16) {
                return (start + end - size) / 2f;
            }
            return start;
        }

        /** The target's bounds in this view, widened by the padding. */
        private void findTarget() {
            View target = mBuilder.targetView;
            if (target == null) {
                mTarget.setEmpty();
                return;
            }
            int[] targetLocation = new int[2];
            int[] ownLocation = new int[2];
            target.getLocationInWindow(targetLocation);
            getLocationInWindow(ownLocation);
            float left = targetLocation[0] - ownLocation[0];
            float top = targetLocation[1] - ownLocation[1];
            float padding = mBuilder.padding * mDensity;
            mTarget.set(left - padding, top - padding,
                    left + target.getWidth() + padding, top + target.getHeight() + padding);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!mTarget.isEmpty()) {
                float radius = mBuilder.corner * mDensity;
                mPath.addRoundRect(mTarget, radius, radius, Path.Direction.CW);
            }
            canvas.drawPath(mPath, mPaint);
        }
    }
}
