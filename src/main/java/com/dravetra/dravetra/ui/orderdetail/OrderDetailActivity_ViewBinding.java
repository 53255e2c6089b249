/*
 * Binds the order detail screen's views and click handlers to an OrderDetailActivity, and later
 * releases them. The constructor looks up each view by id under a source view and stores it in a
 * field of the target. It wires four clickable views to the target's single onViewClicked handler,
 * and keeps its own reference to each of those views so that unbind can detach the listeners.
 * unbind is meant to be called once, after binding, and clears every field the constructor set on
 * the target.
 */
package com.dravetra.dravetra.ui.orderdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder{
    /**
     * Set by the constructor and cleared by unbind; null means unbind has already run, which makes
     * any further unbind call throw.
     */
    private OrderDetailActivity target;
    /**
     * Kept only so that unbind can remove the click listener from the tracking view; the three
     * fields below serve the same purpose for their views.
     */
    private View trackView;
    private View submitView;
    private View paymentMethodSelectView;
    private View paymentMethodParentView;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the activity window's decor view as the search root, so every id looked up below
        // must be present somewhere in the activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name appears in that error message.
        target.mOrderDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.order_detail_title_bar, "field 'mOrderDetailTitleBar'", TopTitleBar.class);
        target.mOrderDetailContentLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_content_layout, "field 'mOrderDetailContentLayout'", LinearLayout.class);
        target.mOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.order_detail_num, "field 'mOrderDetailNum'", TextView.class);
        target.mOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'mOrderDetailTime'", TextView.class);
        target.mOrderDetailProductList = Utils.findRequiredViewAsType(source, R.id.order_detail_product_list, "field 'mOrderDetailProductList'", RecyclerView.class);
        target.mOrderDetailShippingName = Utils.findRequiredViewAsType(source, R.id.order_detail_shipping_name, "field 'mOrderDetailShippingName'", TextView.class);
        target.mOrderDetailShippingAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_shipping_address, "field 'mOrderDetailShippingAddress'", TextView.class);
        target.mOrderDetailBillingName = Utils.findRequiredViewAsType(source, R.id.order_detail_billing_name, "field 'mOrderDetailBillingName'", TextView.class);
        target.mOrderDetailBillingAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_billing_address, "field 'mOrderDetailBillingAddress'", TextView.class);
        target.mOrderDetailShippingMethod = Utils.findRequiredViewAsType(source, R.id.order_detail_shipping_method, "field 'mOrderDetailShippingMethod'", TextView.class);
        target.mOrderDetailOrderSubtotal = Utils.findRequiredViewAsType(source, R.id.order_detail_order_subtotal, "field 'mOrderDetailOrderSubtotal'", TextView.class);
        target.mOrderDetailSalesTax = Utils.findRequiredViewAsType(source, R.id.order_detail_sales_tax, "field 'mOrderDetailSalesTax'", TextView.class);
        target.mOrderDetailSavings = Utils.findRequiredViewAsType(source, R.id.order_detail_savings, "field 'mOrderDetailSavings'", TextView.class);
        target.mOrderDetailShipping = Utils.findRequiredViewAsType(source, R.id.order_detail_shipping, "field 'mOrderDetailShipping'", TextView.class);
        target.mOrderDetailTotal = Utils.findRequiredViewAsType(source, R.id.order_detail_total, "field 'mOrderDetailTotal'", TextView.class);
        target.mOrderDetailPaymentMethodCard = Utils.findRequiredViewAsType(source, R.id.order_detail_payment_method_card, "field 'mOrderDetailPaymentMethodCard'", TextView.class);
        target.mOrderDetailSubmitLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_submit_layout, "field 'mOrderDetailSubmitLayout'", LinearLayout.class);
        target.mOrderDetailPaymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_payment_method_layout, "field 'mOrderDetailPaymentMethodLayout'", LinearLayout.class);
        // The tracking view is both stored in a field and made clickable, so it is looked up once,
        // cast separately, and then given a listener.
        View view = Utils.findRequiredView(source, R.id.order_detail_track, "field 'orderDetailTrack' and method 'onViewClicked'");
        target.orderDetailTrack = Utils.castView(view, R.id.order_detail_track, "field 'orderDetailTrack'", TextView.class);
        trackView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous click has
        // been handled. It then forwards the clicked view to onViewClicked, which must tell the
        // four clickable views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.orderPaymentMethodImg = Utils.findRequiredViewAsType(source, R.id.order_detail_payment_method_image, "field 'orderPaymentMethodImg'", ImageView.class);
        // Kept as a plain View, so the tax row can be any view type in the layout.
        target.taxParentView = Utils.findRequiredView(source, R.id.order_detail_tax_parent, "field 'taxParentView'");
        // The submit button, payment method selector and payment method row are found only to
        // receive clicks; the target holds no field for them.
        view = Utils.findRequiredView(source, R.id.order_detail_submit_tv, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_payment_method_select, "method 'onViewClicked'");
        paymentMethodSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_payment_method_parent, "method 'onViewClicked'");
        paymentMethodParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Fails at once on a second call instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the target counts as unbound even if a later step throws.
        this.target = null;

        // Nulls every view field the constructor set, so the activity holds no view references
        // after unbind.
        target.mOrderDetailTitleBar = null;
        target.mOrderDetailContentLayout = null;
        target.mOrderDetailNum = null;
        target.mOrderDetailTime = null;
        target.mOrderDetailProductList = null;
        target.mOrderDetailShippingName = null;
        target.mOrderDetailShippingAddress = null;
        target.mOrderDetailBillingName = null;
        target.mOrderDetailBillingAddress = null;
        target.mOrderDetailShippingMethod = null;
        target.mOrderDetailOrderSubtotal = null;
        target.mOrderDetailSalesTax = null;
        target.mOrderDetailSavings = null;
        target.mOrderDetailShipping = null;
        target.mOrderDetailTotal = null;
        target.mOrderDetailPaymentMethodCard = null;
        target.mOrderDetailSubmitLayout = null;
        target.mOrderDetailPaymentMethodLayout = null;
        target.orderDetailTrack = null;
        target.orderPaymentMethodImg = null;
        target.taxParentView = null;

        // Removing each listener before dropping the reference stops further clicks from reaching
        // onViewClicked on an unbound activity.
        trackView.setOnClickListener(null);
        trackView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        paymentMethodSelectView.setOnClickListener(null);
        paymentMethodSelectView = null;
        paymentMethodParentView.setOnClickListener(null);
        paymentMethodParentView = null;
    }
}
