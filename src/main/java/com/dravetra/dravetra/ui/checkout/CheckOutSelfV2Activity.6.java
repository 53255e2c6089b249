package com.dravetra.dravetra.ui.checkout;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.widget.MarqueeTextView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import java.util.ArrayList;
import java.util.List;

public class CheckOutSelfV2Activity extends BaseAbsActivity<CheckoutSelfV2Presenter> implements CheckoutSelfV2Contract.View {

    @BindView(R.id.iv_shipping_method)
    ImageView ivShippingMethod;

    @BindView(R.id.iv_shipping_method_local_sale)
    ImageView ivShippingMethodLocalSale;

    @BindView(R.id.ll_shipping_method)
    LinearLayout llShippingMethod;

    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;

    @BindView(R.id.tv_text)
    MarqueeTextView tvText;

    @BindView(R.id.zhilingshui_line)
    View localLine;

    @BindView(R.id.fragment_container)
    LinearLayout llOrders;

    @BindView(R.id.tv_no_address_info1)
    FontTextView tvNoAddressInfo1;

    @BindView(R.id.tv_no_address_info2)
    FontTextView tvNoAddressInfo2;

    @BindView(R.id.tv_address_not_support)
    FontTextView tvAddressNoSupportTip;

    @BindView(R.id.shipping_amt_line)
    View shippingAmtLine;

    @BindView(R.id.ll_shipping_amt)
    LinearLayout llShippingAmt;

    @BindView(R.id.ll_shipping_method_local_sale)
    LinearLayout llShippingMethodLocalSale;

    @BindView(R.id.tv_local_sale)
    FontTextView tvLocalSale;

    @BindView(R.id.tv_other)
    FontTextView tvOther;

    @BindView(R.id.rv_shipping_method)
    RecyclerView rvShippingMethod;

    @BindView(R.id.rv_shipping_method_local_sale)
    RecyclerView rvShippingMethodLocalSale;

    @BindView(R.id.rv_product)
    RecyclerView rvProduct;

    @BindView(R.id.rv_local_sale)
    RecyclerView rvLocalSale;

    @BindView(R.id.local_sale_layout)
    LinearLayout localSaleLayout;

    @BindView(R.id.ll_shipping_method_product)
    LinearLayout llShippingMethodProduct;

    private List<CartInfoBean.ModeListBean> localSaleShippingMethodList;
    private CartInfoBean cartInfoBean;

    private  CheckoutShippingMethodV2Adapter localSaleShippingMethodAdapter;

    private List<CartInfoBean.ModeListBean> shippingMethodList;
    private CheckoutShippingMethodV2Adapter shippingMethodAdapter;
    private String shippingMethodTips = "";
    private CheckoutProductSimpleAdapter localSaleAdapter;
    private CheckoutProductSimpleAdapter productAdapter;

    private String cart2Id;

    int localStashItemNum;
    int otherStashItemNum;

    @BindView(R.id.tv_coupon_state)
    FontTextView tvCouponState;

    /**
     * Renders the local products in the "other" product list (productAdapter/rvProduct) rather
     * than the local-sale list. The address branch below depends on whether getLocalProduct() is
     * null, not on activityAddress.
     */
    private void showLocalStashInOtherStashView(CartInfoBean.AddressBean activityAddress) {
        // Reset first so the count stays 0 when there are no local products to show.
        otherStashItemNum = 0;

        // The separator between the local and other sections is hidden because everything goes
        // into one list here.
        localLine.setVisibility(View.GONE);
        if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() > 0) {

            // tvOther is shown only when supportSplit is exactly "1". A null switch config or any
            // other value hides it.
            if (cartInfoBean.getSwitchConfig()!=null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getSupportSplit()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getSupportSplit(), "1")) {
                tvOther.setVisibility(View.VISIBLE);
            } else {
                tvOther.setVisibility(View.GONE);
            }

            // Products with a running discount-type-12 activity show its countdown
            for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
              // If several activities qualify, the last matching one sets the countdown. A product
              // that does not match keeps whatever flag it already had.
              if (cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities() != null && cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().size() > 0) {
                for (int i1 = 0; i1 < cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().size(); i1++) {
                  if (cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(i1).getCountdown() > 0
                      && cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(i1).getDiscountType() == 12) {
                    cartInfoBean.getLocalProduct().getLocalProducts().get(i).setCountDown(cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(i1).getCountdown());
                    cartInfoBean.getLocalProduct().getLocalProducts().get(i).setShowCountDown(true);
                  }
                }
              }
            }

            // Items are selectable only when pre-sale info exists.
            productAdapter.setSelectable(cartInfoBean.getPreSaleInfo() != null);
            filterFreeProductsShow(productAdapter,cartInfoBean.getLocalProduct().getLocalProducts());
            rvProduct.setVisibility(View.VISIBLE);
            // Read from the adapter after filterFreeProductsShow, so it counts what the adapter
            // holds, not the raw list size.
            otherStashItemNum = productAdapter.getData().size();
            llShippingMethod.setVisibility(View.VISIBLE);
        } else {
            llShippingMethod.setVisibility(View.GONE);
            tvAddressNoSupportTip.setVisibility(View.GONE);
            tvOther.setVisibility(View.GONE);
            rvProduct.setVisibility(View.GONE);
        }

        // With no local product this falls back to the no-address layout: the hint is visible and
        // the shipping amount row and line are hidden.
        if (cartInfoBean.getLocalProduct() == null) {
            llOrders.setBackground(null);
            tvNoAddressInfo2.setVisibility(View.VISIBLE);
            shippingAmtLine.setVisibility(View.GONE);
            llShippingAmt.setVisibility(View.GONE);

            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getTransportShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getTransportShow(), "1")) {
                llShippingMethod.setVisibility(View.VISIBLE);
                rvShippingMethod.setVisibility(View.GONE);

                tvCouponState.setTextColor(getResources().getColor(R.color.color999999));

            } else {
                llShippingMethod.setVisibility(View.GONE);
            }
        } else {
            // This branch relies on getAddress() being non-null whenever a local product exists.
            if (TextUtils.isEmpty(cartInfoBean.getAddress().getDisclaimerCopy())) {
                ivShippingMethod.setVisibility(View.GONE);
                ivShippingMethodLocalSale.setVisibility(View.GONE);
            } else {
                ivShippingMethod.setVisibility(View.VISIBLE);
                ivShippingMethodLocalSale.setVisibility(View.VISIBLE);
                shippingMethodTips = cartInfoBean.getAddress().getDisclaimerCopy();
            }

            judgeMixShippingVisiable();

            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getTransportShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getTransportShow(), "1")) {
                llShippingMethod.setVisibility(View.VISIBLE);
                llShippingMethodProduct.setVisibility(View.VISIBLE);
                // Unlike showLocalStashInfo, getModeList() is not null-checked here, so it must be
                // non-null once a local product exists.
                if (cartInfoBean.getLocalProduct().getModeList().size() == 0) {
                    rvShippingMethod.setVisibility(View.GONE);
                    tvAddressNoSupportTip.setBackground(getResources().getDrawable(R.drawable.shape_corner_addr_not_support));
                    tvAddressNoSupportTip.setTextColor(getResources().getColor(R.color.colorE20909));
                    tvAddressNoSupportTip.setText(LanguageChangeManager.getInstance().translate("shipping_method_undeliverable"));
                    tvAddressNoSupportTip.setVisibility(View.VISIBLE);
                } else {
                    // The list is refilled in place and the adapter is notified only after both
                    // steps.
                    shippingMethodList.clear();
                    shippingMethodList.addAll(cartInfoBean.getLocalProduct().getModeList());
                    shippingMethodAdapter.notifyDataSetChanged();
                    rvShippingMethod.setVisibility(View.VISIBLE);
                    tvAddressNoSupportTip.setVisibility(View.GONE);
                }
            } else {
                llShippingMethod.setVisibility(View.GONE);
            }
        }
        // Pending ticks are removed first so repeated calls keep a single countdown chain. The
        // first tick fires 1000 ms later.
        handler.removeMessages(FLASHSALECOUNTDOWN);
        handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);

    }

    /**
     * Fills the local-sale section: its header, product list and its own shipping methods. A null
     * cartInfoBean leaves the count at 0 and changes no views.
     */
    private void showLocalStashInfo(CartInfoBean.AddressBean activityAddress) {
        localStashItemNum  = 0;
        // Entered when either the other-stash products or the local product list is non-null, even
        // if both are empty.
        if(cartInfoBean != null && (cartInfoBean.getProducts()!= null || (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null )))
        {
            if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getLocalProducts() != null && cartInfoBean.getLocalProduct().getLocalProducts().size() >0){
                tvLocalSale.setVisibility(View.VISIBLE);
                // The placeholder takes the raw local product count. For 3 local products it
                // becomes "3", even if the adapter later holds a different number after filtering.
                String text = LanguageChangeManager.getInstance().translate("shippingMethod_quickShipping_new2502")
                    .replace("{checkouItems}", "" + cartInfoBean.getLocalProduct().getLocalProducts().size());
                tvLocalSale.setText(text);
                rvLocalSale.setVisibility(View.VISIBLE);
                // This overrides the VISIBLE set above, so the header's final visibility depends
                // only on supportSplit being "1".
                if(cartInfoBean.getSwitchConfig()!= null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getSupportSplit()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getSupportSplit(),"1"))
                {
                  tvLocalSale.setVisibility(View.VISIBLE);
                }else
                {
                  tvLocalSale.setVisibility(View.GONE);
                }
                for (int i = 0; i < cartInfoBean.getLocalProduct().getLocalProducts().size(); i++) {
                  if (cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities() != null && cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().size() > 0) {
                    for (int i1 = 0; i1 < cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().size(); i1++) {
                      if (cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(i1).getCountdown() > 0
                          && cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(i1).getDiscountType() == 12) {
                        cartInfoBean.getLocalProduct().getLocalProducts().get(i).setCountDown(cartInfoBean.getLocalProduct().getLocalProducts().get(i).getActivities().get(i1).getCountdown());
                        cartInfoBean.getLocalProduct().getLocalProducts().get(i).setShowCountDown(true);
                      }
                    }
                  }
                }
                localSaleAdapter.setSelectable(cartInfoBean.getPreSaleInfo()!= null);
                filterFreeProductsShow(localSaleAdapter,cartInfoBean.getLocalProduct().getLocalProducts());
                localStashItemNum = localSaleAdapter.getData().size();
                localLine.setVisibility(View.VISIBLE);
            }else
            {
                tvLocalSale.setVisibility(View.GONE);
                rvLocalSale.setVisibility(View.GONE);
                // This also hides tvOther, which showOtherStashInfo may show. Whichever of the two
                // runs last decides its visibility.
                tvOther.setVisibility(View.GONE);
                localLine.setVisibility(View.GONE);
            }
            // A null or empty mode list hides the whole local-sale shipping block.
            if (cartInfoBean.getLocalProduct() != null && cartInfoBean.getLocalProduct().getModeList() != null && cartInfoBean.getLocalProduct().getModeList().size() != 0){
                localSaleLayout.setVisibility(View.VISIBLE);
                rvShippingMethodLocalSale.setVisibility(View.VISIBLE);
                llShippingMethodLocalSale.setVisibility(View.VISIBLE);
                if(cartInfoBean.getSwitchConfig()!=null&& !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getSupportSplit()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getSupportSplit(),"1")){
                    // Layout type 1 with the tinted rounded background is used when splitting is
                    // supported. Type 0 with no background is used otherwise.
                    localSaleShippingMethodAdapter.setLayoutType(1);
                  localSaleLayout.setBackgroundResource(R.drawable.shape_corner_colorf5faf8);
                }else
                {
                  localSaleLayout.setBackground(null);
                  localSaleShippingMethodAdapter.setLayoutType(0);
                }
                tvNoAddressInfo1.setVisibility(View.GONE);
                localSaleShippingMethodList.clear();
                localSaleShippingMethodList.addAll(cartInfoBean.getLocalProduct().getModeList());
                localSaleShippingMethodAdapter.notifyDataSetChanged();
            } else {
                localSaleLayout.setVisibility(View.GONE);
                rvShippingMethodLocalSale.setVisibility(View.GONE);
                llShippingMethodLocalSale.setVisibility(View.GONE);
                // With no local shipping modes, the no-address hint appears only when there is no
                // activity address.
                if (activityAddress != null) {
                    tvNoAddressInfo1.setVisibility(View.GONE);
                } else {
                    tvNoAddressInfo1.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Unlike the other methods, this one does not null-check getSwitchConfig(). The banner needs
     * bulletinMode "1" and the presenter's stored flag for cart2Id.
     */
    private void showNotifyTab() {
        if (!TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getBulletinMode()) && TextUtils.equals("1", cartInfoBean.getSwitchConfig().getBulletinMode()) && mPresenter.hasStoredFlag(cart2Id)) {
            llTopBar.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            list.add(LanguageChangeManager.getInstance().translate("checkout_infoBanner_text"));
            // The marquee receives a single-entry list with the translated banner text.
            tvText.setTexts(this,list);
        } else {
            llTopBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the other-stash section from getProducts() and its shipping methods from
     * activityAddress.
     */
    private void showOtherStashInfo(CartInfoBean.AddressBean activityAddress) {
        otherStashItemNum =0;
        if(cartInfoBean.getProducts() != null && cartInfoBean.getProducts().size() >0){
            tvOther.setVisibility(View.VISIBLE);
            // The placeholder takes the raw product count. For 2 products the header shows "2".
            String otherShipping = LanguageChangeManager.getInstance().translate("shippingMethod_otherShipping_new2502").replace("{checkouItems}","" + cartInfoBean.getProducts().size());
            tvOther.setText(otherShipping);
            llShippingMethod.setVisibility(View.VISIBLE);
          for (int i = 0; i < cartInfoBean.getProducts().size(); i++) {
            if (cartInfoBean.getProducts().get(i).getActivities()!= null && cartInfoBean.getProducts().get(i).getActivities().size() > 0) {
              for (int i1 =0; i1 < cartInfoBean.getProducts().get(i).getActivities().size(); i1++) {
                // The same discount-type-12 rule as the local list applies: the last qualifying
                // activity wins.
                if (cartInfoBean.getProducts().get(i).getActivities().get(i1).getCountdown() > 0
                    && cartInfoBean.getProducts().get(i).getActivities().get(i1).getDiscountType() == 12) {
                  cartInfoBean.getProducts().get(i).setCountDown(cartInfoBean.getProducts().get(i).getActivities().get(i1).getCountdown());
                  cartInfoBean.getProducts().get(i).setShowCountDown(true);
                }
              }
            }
          }
            productAdapter.setSelectable(cartInfoBean.getPreSaleInfo() != null);
            filterFreeProductsShow(productAdapter,cartInfoBean.getProducts());
            rvProduct.setVisibility(View.VISIBLE);
            otherStashItemNum = productAdapter.getData().size();
        }else {
            llShippingMethod.setVisibility(View.GONE);
            tvAddressNoSupportTip.setVisibility(View.GONE);
            tvOther.setVisibility(View.GONE);
            rvProduct.setVisibility(View.GONE);
        }


        // Here the no-address layout is chosen by activityAddress being null, not by the local
        // product.
        if (activityAddress == null) {
            llOrders.setBackground(null);
            tvNoAddressInfo2.setVisibility(View.VISIBLE);
            shippingAmtLine.setVisibility(View.GONE);
            llShippingAmt.setVisibility(View.GONE);

            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getTransportShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getTransportShow(), "1")) {
                llShippingMethod.setVisibility(View.VISIBLE);
                rvShippingMethod.setVisibility(View.GONE);

                tvCouponState.setTextColor(getResources().getColor(R.color.color999999));

            } else {
                llShippingMethod.setVisibility(View.GONE);
            }
        } else {
            // The disclaimer is read from cartInfoBean.getAddress(), not activityAddress, so that
            // address must be non-null in this branch.
            if (TextUtils.isEmpty(cartInfoBean.getAddress().getDisclaimerCopy())) {
                ivShippingMethod.setVisibility(View.GONE);
                ivShippingMethodLocalSale.setVisibility(View.GONE);
            } else {
                ivShippingMethod.setVisibility(View.VISIBLE);
                ivShippingMethodLocalSale.setVisibility(View.VISIBLE);
                shippingMethodTips = cartInfoBean.getAddress().getDisclaimerCopy();
            }

            judgeMixShippingVisiable();

            if (cartInfoBean.getSwitchConfig() != null && !TextUtils.isEmpty(cartInfoBean.getSwitchConfig().getTransportShow()) && TextUtils.equals(cartInfoBean.getSwitchConfig().getTransportShow(), "1")) {
                llShippingMethod.setVisibility(View.VISIBLE);
                llShippingMethodProduct.setVisibility(View.VISIBLE);
                // A null mode list and an empty one are both treated as undeliverable, and the red
                // warning tip is shown.
                if (activityAddress.getModeList() == null || activityAddress.getModeList().size() == 0) {
                    rvShippingMethod.setVisibility(View.GONE);
                    tvAddressNoSupportTip.setBackground(getResources().getDrawable(R.drawable.shape_corner_addr_not_support));
                    tvAddressNoSupportTip.setTextColor(getResources().getColor(R.color.colorE20909));
                    tvAddressNoSupportTip.setText(LanguageChangeManager.getInstance().translate("shipping_method_undeliverable"));
                    tvAddressNoSupportTip.setVisibility(View.VISIBLE);
                } else {
                    shippingMethodList.clear();
                    shippingMethodList.addAll(activityAddress.getModeList());
                    shippingMethodAdapter.notifyDataSetChanged();
                    rvShippingMethod.setVisibility(View.VISIBLE);
                    tvAddressNoSupportTip.setVisibility(View.GONE);
                }
            } else {
                llShippingMethod.setVisibility(View.GONE);
            }
        }
        // The countdown chain is restarted the same way as in showLocalStashInOtherStashView, so
        // calling both methods still leaves only one pending tick.
        handler.removeMessages(FLASHSALECOUNTDOWN);
        handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
    }
    /**
     * Used as the Handler message code. Unless it is assigned elsewhere, it keeps Java's default
     * value of 0.
     */
    private int FLASHSALECOUNTDOWN;


    private Handler handler;


}
