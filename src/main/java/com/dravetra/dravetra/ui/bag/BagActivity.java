/*
 * Runs the shopping-bag screen: it loads the cart through the presenter, shows in-stock and
 * out-of-stock rows in one list, and lets the user change quantities, edit variants, delete items,
 * move them to the wishlist and start checkout. Each user action shows a loading dialog and sends
 * one presenter request, and the matching BagContract.View callback below hides it, shows a toast
 * and mostly reloads the cart, so setCart rebuilds every row. When the cart is empty, the
 * recommendation grid and unpaid-order banner are shown instead. The details and out_details
 * fields, along with the totals kept by setCart, feed the checkout and purchase tracking calls
 * later.
 */
package com.dravetra.dravetra.ui.bag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.bean.DraveTraContentBean;
import com.dravetra.dravetra.core.bean.GAProductBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeUtilParentBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.bean.UnPaidOrderBean;
import com.dravetra.dravetra.core.eventbus.CouponDialogEvent;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.GridItemDecoration2;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.utils.ValueChangeUtil;
import com.dravetra.dravetra.core.widget.CouponDialog;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.checkout.CheckOutActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.dialog.ProductInfoDialog;
import com.dravetra.dravetra.ui.dialog.UsualDialog;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;
import com.google.gson.Gson;
import com.usebutton.merchant.ButtonMerchant;
import com.usebutton.merchant.ButtonProduct;
import com.usebutton.merchant.ButtonProductCompatible;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BagActivity extends BaseAbsActivity<BagPresenter> implements BagContract.View {

    /**
     * Screen name passed to every tracking call made from this activity.
     */
    public static final String ACTIVITY_NAME = "BagActivity";

    /**
     * Delete types passed to the presenter's delCartProduct request and received again by the
     * delCartProduct callback, which uses them to choose the wishlist event and toast.
     */
    public static final int BTN_DELETE = 1;
    public static final int WISH_DELETE = 2;

    /**
     * Direction strings sent with modifyCart; the modifyCart callback compares cart_way with
     * CART_UP to pick the toast.
     */
    private static final String CART_DOWN = "down";
    private static final String CART_UP = "up";

    @BindView(R.id.bag_title_bar)
    TopTitleBar mBagTitleBar;
    @BindView(R.id.bag_list_lin)
    LinearLayout mBagListLin;
    @BindView(R.id.bag_list_refresh)
    RefreshLayout mBagListRefresh;
    @BindView(R.id.bag_list_view)
    RecyclerView mBagListView;
    @BindView(R.id.bag_order_subtotal_tv)
    TextView mBagOrderSubtotalTv;
    @BindView(R.id.bag_check_out_tv)
    TextView mBagCheckOutTv;
    @BindView(R.id.top_sign)
    LinearLayout top_sign;
    @BindView(R.id.bag_list_isnull_view)
    RecyclerView mBagListIsNullView;
    @BindView(R.id.after_pay)
    LinearLayout after_pay;
    @BindView(R.id.after_pay_txt)
    TextView after_pay_txt;
    /**
     * Stay empty until isShowAfterpay receives a flag of 1; the after_pay click passes them to
     * SupportDetailActivity.
     */
    private String afterPayUrl = "";
    private String afterPayQaUrl = "";
    @BindView(R.id.top_sign_unpaid)
    LinearLayout top_sign_unpaid;
    @BindView(R.id.top_sign_unpaid_text)
    TextView top_sign_unpaid_text;
    /**
     * Order id from the latest successful unpaid-order answer; the unpaid banner click does
     * nothing while it is empty.
     */
    private String upPaidOrderId;
    private BagListAdapter bagListAdapter;

    /**
     * In-stock rows from the last setCart. Checkout, purchase tracking and the expand/collapse
     * loop read this list, not the adapter data, which also holds the out-of-stock rows.
     */
    private List<CartBean.DetailsBean> details;
    /**
     * Out-of-stock rows from the last setCart; checkCartProduct picks its failure toast by whether
     * this list is non-empty.
     */
    private List<CartBean.DetailsBean> out_details;
    /**
     * Kept in display form with its "$"; setPurchase removes the "$" before parsing it.
     */
    private String total_price; // 总价
    private String discount_name;// 优惠活动名称
    private int total_num;// 总件数

    private BagProductsListAdapter mBagProductsListAdapter;
    private boolean mIsWishFromToBag;// 是否由心愿单进入购物袋

    /**
     * Set to true only when checkout sends the user to login, and reset in onRestart.
     */
    private boolean isGoLogin = false;
    /**
     * Rebuilt by each setCart with one entry per in-stock row, then sent with the begin-checkout
     * tracking event.
     */
    private List<GAProductBean> mGAList;

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // GA
        setGABasics(mPresenter.readUserToken(), ACTIVITY_NAME, mPresenter.readUserFBAppId());

        // The extras can be missing, and then mIsWishFromToBag keeps its default of false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "i_w_f_t_b" flag changes the wish button below so it closes this screen instead
            // of opening a new wishlist screen.
            mIsWishFromToBag = bundle.getBoolean("i_w_f_t_b", false);
        }

        // 注册广播
        EventBus.getDefault().register(this);

        // The loading state stays until setCart or setRecommendProduct calls showContent, or
        // onFailure shows the error view.
        showLoading(mBagListView);

        mBagTitleBar.setTitleName(getString(R.string.bag));
        // finish() does not leave the lambda, so the return is recorded after the finish request.
        mBagTitleBar.setOnActionBackClickListener(v -> {
            Adjust.trackEvent(new AdjustEvent("xdonpv"));// Adjust埋点
            finish();
            setRecordReturn("Header", "bag_Return");

        });
        mBagTitleBar.setOnActionWishClickListener(v -> {
            setGACommon("App_Bag", "Click", "btnWishlist", false);
            // When the bag was opened from the wishlist, finishing returns there, so wishlist and
            // bag screens do not keep stacking on each other.
            if (mIsWishFromToBag) {
                finish();
            } else {
                Bundle bundle1 = new Bundle();
                // Tells the wishlist screen it was opened from the bag, which mirrors the
                // "i_w_f_t_b" flag read above.
                bundle1.putBoolean("i_b_f_t_w", true);
                openActivity(WishListReactActivity.class, bundle1);
            }
        });

        /**
         * RecyclerView：布局管理器，数据填充适配器，子项点击事件及其下拉刷新功能
         */
        mBagListView.setLayoutManager(new LinearLayoutManager(this));
        // The row count changes often, but each reload swaps the whole data set, so a fixed
        // RecyclerView size does not depend on the number of items.
        mBagListView.setHasFixedSize(true);
        bagListAdapter = new BagListAdapter();
        mBagListView.setAdapter(bagListAdapter);
        // A single child-click handler serves every button in both row layouts, dispatched by view
        // id. Position is the adapter position of the tapped row.
        bagListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CartBean.DetailsBean detailsBean = bagListAdapter.getItem(position);
            if (detailsBean == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_bag_lin: // 编辑
                    // Editing is allowed only for in-stock rows (their layout is
                    // layout_item_bag_list) or for rows whose getProduct_out() is 2. Any other
                    // out-of-stock row ignores the tap.
                    if (detailsBean.getLayoutId() != R.layout.layout_item_bag_list
                            && detailsBean.getProduct_out() != 2) {
                        return;
                    } else {
                        setGACommon("App_Bag", "Click", "btnEditProduct_" + detailsBean.getName(), false);

                        // showProductDialog hides this loading dialog when the product detail
                        // arrives.
                        showDialogLoading();
                        mPresenter.getProductDialogDetail(mPresenter.readUserToken(),
                                detailsBean.getId_product(),
                                detailsBean.getId_product_attribute(),
                                mPresenter.readUserCartId());
                    }
                    break;
                case R.id.item_bag_de_tv: // 增加
                    // The flag blocks a second tap while a request is pending. The modifyCart
                    // callback and onFailure clear it on failure, and on success the reloaded cart
                    // replaces the bean.
                    if (detailsBean.isModifyQuantity()) {
                        return;
                    }
                    detailsBean.setModifyQuantity(true);
                    showDialogLoading();
                    mPresenter.modifyCart(mPresenter.readUserToken(),
                            mPresenter.readUserCartId(),
                            1,
                            CART_UP,
                            detailsBean.getId_product(),
                            "",
                            "",
                            detailsBean.getId_product_attribute(),
                            position);
                    // The tracking event records the quantity from before the change, because the
                    // bean is not updated until the cart reloads.
                    setGAProductAddBag(detailsBean.getId_product(), detailsBean.getName(), detailsBean.getCategory(),
                            "variant", detailsBean.getGa_price(), detailsBean.getQuantity(), position,
                            ACTIVITY_NAME, "ECO_App_Bag", "Product_" + detailsBean.getName());
                    break;
                case R.id.item_bag_in_tv: // 减少
                    if (detailsBean.isModifyQuantity()) {
                        return;
                    }
                    detailsBean.setModifyQuantity(true);
                    // With a quantity of 1, minus asks before deleting the whole row. At quantity
                    // 3, one step down is sent instead.
                    if (detailsBean.getQuantity() > 1) {
                        showDialogLoading();
                        mPresenter.modifyCart(mPresenter.readUserToken(),
                                mPresenter.readUserCartId(),
                                1,
                                CART_DOWN,
                                detailsBean.getId_product(),
                                "",
                                "",
                                detailsBean.getId_product_attribute(),
                                position);
                        setGAProductRemoveBag(detailsBean.getId_product(), detailsBean.getName(), detailsBean.getCategory(),
                                "variant", detailsBean.getGa_price(), detailsBean.getQuantity(), position, ACTIVITY_NAME,
                                "ECO_App_Bag", "Product_" + detailsBean.getName());
                    } else {
                        UsualDialog usualDialog = new UsualDialog();
                        usualDialog.setMessage(getString(R.string.want_to_del));
                        // On confirm the quantity flag stays set until the delete callback
                        // answers. Cancel clears it at once so the buttons work again.
                        usualDialog.setOnPositiveClickListener(getString(R.string.confirm), () -> {
                            showDialogLoading();
                            mPresenter.delCartProduct(mPresenter.readUserToken(),
                                    mPresenter.readUserCartId(),
                                    detailsBean.getId_product_attribute(),
                                    detailsBean.getId_product(),
                                    position,
                                    BTN_DELETE);

                            setGAProductRemoveBag(detailsBean.getId_product(), detailsBean.getName(), detailsBean.getCategory(),
                                    "variant", detailsBean.getGa_price(), detailsBean.getQuantity(), position, ACTIVITY_NAME,
                                    "ECO_App_Bag", "Product_" + detailsBean.getName());
                        });
                        usualDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {
                            detailsBean.setModifyQuantity(false);
                        });
                        usualDialog.show(getSupportFragmentManager(), "UsualDialog");
                    }
                    break;
                case R.id.item_bag_more_del: // 删除商品
                    // A separate delete flag guards the row's delete button in the same way, so an
                    // open confirm dialog cannot be stacked with a second one.
                    if (detailsBean.isDelete()) {
                        return;
                    }
                    detailsBean.setDelete(true);
                    UsualDialog usualDialog = new UsualDialog();
                    usualDialog.setMessage(getString(R.string.want_to_del));
                    usualDialog.setOnPositiveClickListener(getString(R.string.confirm), () -> {
                        showDialogLoading();
                        mPresenter.delCartProduct(mPresenter.readUserToken(),
                                mPresenter.readUserCartId(),
                                detailsBean.getId_product_attribute(),
                                detailsBean.getId_product(),
                                position,
                                BTN_DELETE);
                    });
                    // Cancelling clears the delete flag; a failed delete is cleared by the
                    // delCartProduct callback or by onFailure.
                    usualDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {
                        detailsBean.setDelete(false);
                    });
                    usualDialog.show(getSupportFragmentManager(), "usualDialog1");

                    // GA 删除弹框弹出
                    setGAProductRemoveBag(detailsBean.getId_product(), detailsBean.getName(), detailsBean.getCategory(),
                            "variant", detailsBean.getGa_price(), detailsBean.getQuantity(), position, ACTIVITY_NAME,
                            "ECO_App_Bag", "Product_" + detailsBean.getName() + "_DelectProduct_Confirm");
                    break;
                case R.id.bag_item_find: // 寻找同款
                    // The row's category id is passed as "cg_Id" so the category screen can show
                    // similar items.
                    Intent intent = new Intent(this, CategoryActivity.class);
                    intent.putExtra("cg_Id", detailsBean.getId_category());
                    startActivity(intent);
                    break;
                case R.id.item_bag_more_img: // 展开/收起更多操作
                    // Collapsing one row redraws only that row. Opening one row redraws the whole
                    // list, because every other row may close at the same time.
                    if (detailsBean.isMore_lin_is_show()) {
                        detailsBean.setMore_lin_is_show(false);
                        bagListAdapter.notifyItemChanged(position);
                    } else {
                        // Walks the first details.size() adapter rows, the in-stock ones set by
                        // setCart, and marks only the tapped row as expanded.
                        for (int i = 0; i < details.size(); i++) {
                            if (i == position) {
                                bagListAdapter.getItem(i).setMore_lin_is_show(true);
                            } else {
                                bagListAdapter.getItem(i).setMore_lin_is_show(false);
                            }
                        }
                        bagListAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.item_bag_more_wish: // 心愿单
                    showDialogLoading();
                    // A product already on the wishlist is only removed from the bag, with
                    // WISH_DELETE so the callback posts the wish event. Otherwise the presenter
                    // adds it to the wishlist and removes it together, and setCollectionAndDelete
                    // handles the reply.
                    if (detailsBean.isWishlist()) {
                        mPresenter.delCartProduct(mPresenter.readUserToken(),
                                mPresenter.readUserCartId(),
                                detailsBean.getId_product_attribute(),
                                detailsBean.getId_product(),
                                position,
                                WISH_DELETE);
                    } else {
                        mPresenter.getCollectionAndDelete(mPresenter.readUserToken(),
                                mPresenter.readUserCartId(),
                                detailsBean.getId_product(),
                                detailsBean.getId_product_attribute(),
                                position);
                    }

                    break;
                case R.id.bag_clear_all: { // 清空无库存商品
                    // Removes every out-of-stock item in one request after confirmation;
                    // deleteOutProduct handles the reply.
                    UsualDialog clearDialog = new UsualDialog();
                    clearDialog.setMessage(getString(R.string.bag_delete_out_produce));
                    clearDialog.setOnPositiveClickListener(getString(R.string.confirm), () -> {
                        showDialogLoading();
                        mPresenter.delOutProduct(mPresenter.readUserToken(), mPresenter.readUserCartId());
                    });
                    clearDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {

                    });
                    clearDialog.show(getSupportFragmentManager(), "usualDialog2");
                    break;
                }
                default:
                    break;
            }
        });
        // A row tap opens the product page under the same rule as editing: in-stock rows, or rows
        // whose getProduct_out() is 2.
        bagListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CartBean.DetailsBean detailsBean = bagListAdapter.getItem(position);
            if (detailsBean == null) {
                return;
            } else if (detailsBean.getLayoutId() == R.layout.layout_item_bag_list
                    || detailsBean.getProduct_out() == 2) {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                // "is_b_f" tells the detail screen it was opened from the bag.
                intent.putExtra("is_b_f", true);
                intent.putExtra("p_id", detailsBean.getId_product());
                startActivity(intent);
            }
        });
        /** 下拉刷新 */
        mBagListRefresh.setOnRefreshListener(() -> {
            // setCart, onEmptyPage and onFailure each stop the refresh spinner, so every end of
            // this request clears it.
            mPresenter.getCart(mPresenter.readUserCartId(), mPresenter.readUserToken());
        });

        // init adapter
        /**分割线设置**/
        GridItemDecoration2 decoration = new GridItemDecoration2.Builder(this)
                .horSize(DensityUtil.dip2px(this, 20))
                .verSize(DensityUtil.dip2px(this, 8))
                .showLastDivider(true)
                .isExistHead(true)
                .margin(DensityUtil.dip2px(this, 16), DensityUtil.dip2px(this, 16))
                .build();
        // Two-column grid of recommendations, shown only when the bag is empty.
        mBagListIsNullView.addItemDecoration(decoration);
        mBagListIsNullView.setLayoutManager(new GridLayoutManager(this, 2));
        // Logs one impression per recommended product the first time its view is attached; the
        // bean's over flag stops repeats when the item scrolls back into view.
        mBagProductsListAdapter = new BagProductsListAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Layout positions include the header, so the header is subtracted. With one
                // header, layout position 3 maps to item 2, and the header itself gives -1 and is
                // skipped.
                int position = holder.getLayoutPosition() - mBagProductsListAdapter.getHeaderLayoutCount();
                if (position < 0) {
                    return;
                }
                CartBean.RecommendProductsBean bean = mBagProductsListAdapter.getItem(position);
                if (bean != null && !bean.isOver()) {
                    // Any exception while building the event, such as from the price string, is
                    // only printed, and the bean is still marked as logged.
                    try {
                        setGAProductShow(bean.getId_product(), bean.getName(), "bag", "variant",
                                bean.getNewprice().replace("$", ""), position, ACTIVITY_NAME,
                                "ECO_App_Bag", "Product_" + bean.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bean.setOver(true);
                }
            }
        };
        // The header holds the empty-bag message, and the footer is a blank 60dp space under the
        // last row of the grid.
        mBagProductsListAdapter.addHeaderView(getHeadView());
        RelativeLayout rlEmptyView = new RelativeLayout(this);
        RecyclerView.LayoutParams emptyParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(this, 60));
        rlEmptyView.setLayoutParams(emptyParams);
        mBagProductsListAdapter.addFooterView(rlEmptyView);

        mBagListIsNullView.setAdapter(mBagProductsListAdapter);
        mBagProductsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CartBean.RecommendProductsBean bean = mBagProductsListAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            Intent intent = new Intent(this, ProductDetailActivity.class);
            intent.putExtra("is_b_f", true);
            intent.putExtra("p_id", bean.getId_product());
            startActivity(intent);
            try {
                // The "$" is removed from the display price before it is sent, so "$19.99" is
                // reported as "19.99".
                setGAProductClick(bean.getId_product(), bean.getName(), "bag", "variant",
                        bean.getNewprice().replace("$", ""), 1, position, ACTIVITY_NAME,
                        "ECO_App_Bag", "Product_" + bean.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The observer is bound to this activity's lifecycle. Resetting the shared flag to false
        // right after the reload makes one request trigger only one reload.
        ValueChangeUtil.getInstance().getBagRefreshChange().observe(this, refresh -> {
            if (refresh) {
                mPresenter.getCart(mPresenter.readUserCartId(), mPresenter.readUserToken());
                ValueChangeUtil.getInstance().setBagRefresh(false);
            }
        });
    }

    private View getHeadView() {
        // Inflated without a parent because the adapter attaches it as a header view.
        View headView = LayoutInflater.from(this).inflate(R.layout.bag_empty_top_head_new, null);
        TextView textView = headView.findViewById(R.id.status_empty_img);
        textView.setText(getString(R.string.bag_product_isnull_lin1));
        return headView;
    }

    @Override
    public void deleteOutProduct(boolean isSuccess, String message) {
        cancelDialogLoading();
        if (isSuccess) {
            // On success the cart is reloaded so the out-of-stock section disappears. On failure
            // the server message is shown and the list stays as it was.
            mPresenter.getCart(mPresenter.readUserCartId(), mPresenter.readUserToken());
        } else {
            ToastUtil.showNormal_custom_time(this, message, 2);
        }
    }

    @Override
    protected void initData() {
        // 获取购物袋数据
        mPresenter.getCart(mPresenter.readUserCartId(), mPresenter.readUserToken());

    }

    @Override
    protected void onReload() {
        // 获取购物袋数据
        mPresenter.getCart(mPresenter.readUserCartId(), mPresenter.readUserToken());

    }

    @Override
    public void setCart(CartBean cart) {
        // Cart reloads started by user actions show a loading dialog, and it ends here; the
        // screen's own loading state ends with showContent below.
        cancelDialogLoading();
        setBranchEventCustom(this, "VIEW_CART");
        /** after-pay */
        mPresenter.getUnPaidOrder(mPresenter.readUserToken(), 0);
        mPresenter.isShowAfterPay(mPresenter.readUserToken(), cart.getTotal_price().replace("$", ""));
        showContent();
        mBagListLin.setVisibility(View.VISIBLE);
        mBagListIsNullView.setVisibility(View.GONE);
        mBagCheckOutTv.setClickable(true);
        mBagListRefresh.setRefreshing(false);// 结束刷新
        details = cart.getDetails();
        this.out_details = cart.getOut_details();
        // The layout id on each bean tells BagListAdapter which row layout to use and tells the
        // click handlers whether a row is in stock.
        for (CartBean.DetailsBean b : details) {
            b.setLayoutId(R.layout.layout_item_bag_list);
        }
        List<CartBean.DetailsBean> out_details = cart.getOut_details();
        // Only the first out-of-stock row shows the section title. With three such rows, index 0
        // is true and indexes 1 and 2 are false.
        for (int i = 0; i < out_details.size(); i++) {
            CartBean.DetailsBean bean = out_details.get(i);
            bean.setLayoutId(R.layout.layout_item_bag_list_close);
            bean.setShowCloseTitle(i == 0);
        }
        // Copying details means the out-of-stock rows appended by addData go into the adapter's
        // list only, not into details, which checkout and tracking read.
        bagListAdapter.setNewData(new ArrayList<>(details));
        bagListAdapter.addData(out_details);
        mBagOrderSubtotalTv.setText(cart.getTotal_price());// 总价
        total_price = cart.getTotal_price();// 总价
        total_num = cart.getCart_quantity_total();// 总件数
        // The item count is saved through the presenter each time the cart loads.
        mPresenter.saveBagQuantity(cart.getCart_quantity_total());
        mBagCheckOutTv.setText(getString(R.string.check_out) + "  " + "(" + cart.getCart_quantity_total() + ")");

        // GA
        mGAList = new ArrayList<>();
        List<ButtonProductCompatible> products = new ArrayList<>();
        // Same list as details, so the loop reads one bean per in-stock row.
        int listSize = cart.getDetails().size();
        for (int i = 0; i < listSize; i++) {
            CartBean.DetailsBean bean = details.get(i);
            GAProductBean ga = new GAProductBean(bean.getId_product(), bean.getId_product_attribute(),
                    bean.getName(), bean.getQuantity(), bean.getAtrributes(), bean.getNew_price(),
                    bean.getCategory(), Double.valueOf(bean.getGa_price()), bean.getSize(), bean.getColor(), bean.getSku());
            mGAList.add(ga);

            // button
            try {
                ButtonProduct product = new ButtonProduct();
                List<String> category = new ArrayList<String>();
                category.add(bean.getCategory());
                Map<String, String> attributes = new HashMap<>();
                // Size is used as the key and color as the value, one pair per product.
                attributes.put(bean.getSize(), bean.getColor());
                product.setId(bean.getId_product());
                product.setCategories(category);
                product.setName(bean.getName());
                product.setCurrency("USD");
                // The price becomes an integer by removing the dot, so "12.50" becomes 1250. A
                // price that fails to parse throws, and the empty catch skips only that product.
                product.setValue(Integer.parseInt(bean.getGa_price().replace(".", "")));
                product.setQuantity(bean.getQuantity());
                product.setAttributes(attributes);
                products.add(product);
            } catch (Exception e) {

            }
        }
        // btn 只有当看到购物车列表时 上报
        ButtonMerchant.activity().cartViewed(products);
        List<CartBean.DiscountsBean> discounts = cart.getDiscounts();
        int discountSize = discounts.size();
        // Only the last discount's name survives the loop. An empty list leaves no name.
        discount_name = null;
        for (int i = 0; i < discountSize; i++) {
            CartBean.DiscountsBean discountsBean = discounts.get(i);
            discount_name = discountsBean.getDiscount_name();
        }

    }

    @Override
    public void showProductRecommend(CartBean cart) {
        // Type 1 marks the unpaid-order request made for the empty-bag path, and setCart uses 0.
        // The recommendations are requested with empty arguments.
        mPresenter.getUnPaidOrder(mPresenter.readUserToken(), 1);
        mPresenter.getProductDetailRecommendProduct(mPresenter.readUserToken(), "", "");

    }

    @Override
    public void delCartProduct(String message, boolean success, int position, int deleteType) {
        // The event is recorded for successful and failed deletes alike.
        cancelDialogLoading();
        setRecordReturn("bag", "bag_delete");
        if (success) {
            if (deleteType == BagActivity.WISH_DELETE) {
                // The product id is read from the row at the tapped position before the reload
                // below replaces the list.
                EventBus.getDefault().post(new ProductWishEvent(bagListAdapter.getItem(position).getId_product(), true));
                ToastUtil.showNormal_custom_time(this,
                        getString(R.string.bag_no_add_wish), 2);
            } else {
                ToastUtil.showNormal_custom_time(this,
                        getString(R.string.bag_down_success), 2);

            }
            // Both delete types reload the whole cart, so totals, the row list and the tracking
            // lists are rebuilt in setCart.
            mPresenter.getCart(mPresenter.readUserCartId(), mPresenter.readUserToken());
        } else {
            // On failure the row's delete and quantity flags are cleared so it can be used again.
            // The reload is skipped, so the list stays as it was.
            CartBean.DetailsBean detailsBean = bagListAdapter.getItem(position);
            if (detailsBean != null) {
                detailsBean.setDelete(false);
                detailsBean.setModifyQuantity(false);
            }

            ToastUtil.showNormal_custom_time(this, message, 2);
        }
    }

    @Override
    public void delCoupon(String message, boolean isSuccess) {
        cancelDialogLoading();
        // A failed coupon removal only hides the loading dialog, with no toast and no reload.
        if (isSuccess) {
            // 获取购物袋数据
            mPresenter.getCart(mPresenter.readUserCartId(), mPresenter.readUserToken());
        }
    }

    @Override
    public void showProductDialog(boolean isSuccess, String message, ProductDetailBean productDetailBean) {
        cancelDialogLoading();
        // A null product detail is treated like a failure and shows the message.
        if (isSuccess && productDetailBean != null) {
            ProductInfoDialog productInfoDialog = new ProductInfoDialog();
            productInfoDialog.setProductDetailInfo(productDetailBean);
            productInfoDialog.setOnBagDialogCloseClickListener(() -> {

            });
            // The dialog returns the chosen quantity and attributes, and they are sent with the
            // original product and attribute ids, so the cart line is changed rather than added
            // again.
            productInfoDialog.setOnBagDialogSureClickListener((quantity, attributes) -> {
                showDialogLoading();
                mPresenter.changeCartProduct(mPresenter.readUserCartId(),
                        mPresenter.readUserToken(),
                        productDetailBean.getId_product(),
                        productDetailBean.getId_product_attribute(),
                        quantity,
                        attributes);
            });
            productInfoDialog.show(getSupportFragmentManager(), "productInfoDialog");
        } else {
            ToastUtil.showNormal_custom_time(this, message, 2);
        }
    }

    @Override
    public void isUpdateSuccess(boolean isSuccess, String message) {
        cancelDialogLoading();
        // The first loading dialog is closed and a new one covers the reload, which setCart
        // closes.
        if (isSuccess) {
            showDialogLoading();
            mPresenter.getCart(mPresenter.readUserCartId(), mPresenter.readUserToken());
        } else {
            ToastUtil.showNormal_custom_time(this, message, 2);
        }
    }

    @Override
    public void setCollectionAndDelete(boolean isSuccess, String message, int position, String product_category) {
        cancelDialogLoading();
        if (isSuccess) {
            ToastUtil.showNormal_custom_time(this,
                    getString(R.string.bag_add_wish_success), 2);

            // The wish event is posted after the reload starts but reads the row from the adapter
            // right away, while the list still holds the old data.
            mPresenter.getCart(mPresenter.readUserCartId(), mPresenter.readUserToken());
            EventBus.getDefault().post(new ProductWishEvent(bagListAdapter.getItem(position).getId_product(), true));
        } else {
            ToastUtil.showNormal_custom_time(this, message, 2);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the cart every time the screen comes back to the front, for example from login,
        // product detail or checkout, since those screens can change the cart.
        initData();
        isGoLogin = false;
    }

    @Override
    public void modifyCart(String msg, boolean isSuccess, String cart_way, int position) {
        // Both directions reload the cart on success and differ only in the toast. On failure only
        // the tapped row's quantity flag is cleared.
        cancelDialogLoading();
        if (isSuccess) {
            if (cart_way.equals(CART_UP)) {
                ToastUtil.showNormal_custom_time(this,
                        getString(R.string.bag_add_success), 2);

                mPresenter.getCart(mPresenter.readUserCartId(), mPresenter.readUserToken());
            } else {
                ToastUtil.showNormal_custom_time(this,
                        getString(R.string.bag_down_success), 2);

                mPresenter.getCart(mPresenter.readUserCartId(), mPresenter.readUserToken());
            }
        } else {
            CartBean.DetailsBean detailsBean = bagListAdapter.getItem(position);
            if (detailsBean != null) {
                detailsBean.setModifyQuantity(false);
            }
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void checkCartProduct(boolean isSuccess, String msg) {
        cancelDialogLoading();
        if (isSuccess) {
            setRecordReturn("bag", "bag_checkout");
            Bundle bundle = new Bundle();
            /** FB */
            List<ProductSubscribeUtilParentBean.ProductSubscribeUtilBean> list_fb = new ArrayList<>();
            List<DraveTraContentBean> draveTraContentBeans = new ArrayList<>();
            // Builds two lists from the in-stock rows: product id and SKU for subscriptions, and
            // SKU, price and quantity for the checkout screen's events.
            for (CartBean.DetailsBean productsBean : details) {
                ProductSubscribeUtilParentBean.ProductSubscribeUtilBean productSubscribeUtilBean = new ProductSubscribeUtilParentBean.ProductSubscribeUtilBean();
                productSubscribeUtilBean.setProductId(productsBean.getId_product());
                productSubscribeUtilBean.setProductSku(productsBean.getSku());
                list_fb.add(productSubscribeUtilBean);

                DraveTraContentBean draveTraContentBean = new DraveTraContentBean();
                draveTraContentBean.setId(productsBean.getSku());
                draveTraContentBean.setItem_price(productsBean.getGa_price());
                draveTraContentBean.setQuantity(productsBean.getQuantity());
                draveTraContentBeans.add(draveTraContentBean);
            }
            /** FB end */
            bundle.putParcelableArrayList("draveTraContentBeans", (ArrayList) draveTraContentBeans);
            bundle.putParcelableArrayList("productSubscribeUtilBeans", (ArrayList) list_fb);
            // The first in-stock row's image is passed as the picture for the checkout screen.
            bundle.putString("img_url", details.get(0).getImg_url());
            openActivity(CheckOutActivity.class, bundle);
            if (details != null) {
                // Sends the tracking list built by the last setCart and the last discount name it
                // found.
                setGAStartCheckout(mGAList, discount_name, ACTIVITY_NAME);
            }
        } else {
            // When the check fails, the toast depends on whether the last load had out-of-stock
            // rows, and the cart is reloaded because it no longer matches the server.
            if (out_details != null && out_details.size() > 0) {
                ToastUtil.showNormal_custom_time(this, getString(R.string.bag_have_unavailable_products), 2);
            } else {
                ToastUtil.showNormal_custom_time(this, getString(R.string.bag_have_unavailable_products_two), 2);
            }
            mPresenter.getCart(mPresenter.readUserCartId(), mPresenter.readUserToken());// 数据变了，刷新一次购物袋
        }
    }


    @Override
    public void isShowAfterpay(boolean isSuccess, LiveChatOrAfterPayBean afterPayBean) {
        if (isSuccess) {
            // The bar is shown only when the flag is 1; any other value or a failed request hides
            // it.
            if (afterPayBean.getAfterPayShowFlag() == 1) {
                after_pay.setVisibility(View.VISIBLE);
                after_pay_txt.setText(afterPayBean.getPreAmountStr());
                afterPayUrl = afterPayBean.getAfterPayFaqUrl();
                afterPayQaUrl = afterPayBean.getAfterPayQaUrl();
            } else {
                after_pay.setVisibility(View.GONE);
            }
        } else {
            after_pay.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRecommendProduct(boolean isSuccess, List<RecommendProductParentBean.RecommendProductBean> recommendList) {
        // Switches to the empty-bag layout, hiding the cart list and closing any loading dialog or
        // refresh spinner.
        showContent();
        mBagListLin.setVisibility(View.GONE);
        onEmptyPage();
        List<CartBean.RecommendProductsBean> list = new ArrayList<>();
        if (isSuccess) {
            for (RecommendProductParentBean.RecommendProductBean bean : recommendList) {
                CartBean.RecommendProductsBean recommendProductsBean = new CartBean.RecommendProductsBean();
                recommendProductsBean.setId_product(bean.getProductId());
                recommendProductsBean.setImg_url(bean.getImageUrl());
                recommendProductsBean.setNewprice(bean.getNewPrice());
                recommendProductsBean.setOldprice(bean.getOldPrice());
                recommendProductsBean.setWatermark(bean.getWaterMark());
                recommendProductsBean.setName(bean.getProductName());
                list.add(recommendProductsBean);
            }
        }
        mBagListIsNullView.setVisibility(View.VISIBLE);
        // An empty or failed answer leaves the adapter as it was, so the header with the empty
        // message still shows, along with any earlier recommendations.
        if (list.size() != 0) {
            mBagProductsListAdapter.setNewData(list);
        }

    }

    @Override
    public void setUnPaidOrderInfo(boolean isSuccess, UnPaidOrderBean bean, String msg, int type) {
        // The unpaid banner and the normal top sign are exclusive, and a failed request shows the
        // normal sign.
        if (isSuccess) {
            top_sign_unpaid.setVisibility(View.VISIBLE);
            top_sign.setVisibility(View.GONE);
            top_sign_unpaid_text.setText(bean.getCopywriting());
            upPaidOrderId = bean.getOrderId();
        } else {
            top_sign_unpaid.setVisibility(View.GONE);
            top_sign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEmptyPage() {
        // Ends the loading dialog and refresh spinner, as setCart does, for the path with no cart
        // rows.
        cancelDialogLoading();
        mBagListRefresh.setRefreshing(false);// 结束刷新
        mBagListLin.setVisibility(View.GONE);
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();
        // The posted SwitchHomePageEvent also reaches this activity's own subscriber below, which
        // calls finish as well.
        switchHomePage();
        finish();
    }

    @Override
    public void onFailure(String msg) {
        // Clears the pending flags on every row so all buttons work again after a failed request.
        for (CartBean.DetailsBean b : bagListAdapter.getData()) {
            b.setModifyQuantity(false);
            b.setDelete(false);
        }
        showError();
        cancelDialogLoading();
        mBagListLin.setVisibility(View.GONE);
        mBagListRefresh.setRefreshing(false);
    }

    /**
     * Only these three ids are bound to this handler.
     */
    @OnClick({R.id.bag_check_out_tv, R.id.after_pay, R.id.top_sign_unpaid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.after_pay:
                Bundle bundle = new Bundle();
                bundle.putString("s_link", afterPayUrl);
                bundle.putString("s_title", getString(R.string.after_pay));
                bundle.putString("afterPay_FAQ", afterPayQaUrl);
                openActivity(SupportDetailActivity.class, bundle);
                setGACommon("App_Bag", "Click", "btnAfterpayDetail", false);
                break;
            case R.id.status_empty_retry:
                switchHomePage();
                finish();
                break;
            case R.id.top_sign_unpaid:
                if (!TextUtils.isEmpty(upPaidOrderId)) {
                    Intent intent = new Intent(this, OrderDetailReactActivity.class);
                    intent.putExtra("o_Id", upPaidOrderId);
                    intent.putExtra("status", "Unpaid");
                    startActivity(intent);
                }
                break;
            case R.id.bag_check_out_tv:
                /** 跳转结账页面*/
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    isGoLogin = true;
                    Intent loginIntent = new Intent(this, LoginNewActivity.class);
                    loginIntent.putExtra("l_o_r", "0");
                    loginIntent.putExtra("type", 2);
                    startActivity(loginIntent);
                } else {
                    showDialogLoading();
                    // Purchase tracking is sent before the cart check, so it is recorded even if
                    // the check then fails.
                    setPurchase();
                    Adjust.trackEvent(new AdjustEvent("o11h2i"));// Adjust埋点 开始结账

                    setGACommon("Begin Checkout", "Get CartID", mPresenter.readUserCartId(), true);
                    // checkCartProduct receives the reply and opens checkout only on success.
                    mPresenter.checkCartProduct(mPresenter.readUserToken(),
                            mPresenter.readUserCartId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initComponent, so events stop reaching this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_bag;
    }

    /**
     * 切换到首页
     *
     * @param event Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        finish();
    }

    /**
     * 显示优惠券弹窗
     *
     * @param event Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponDialogEvent(CouponDialogEvent event) {
        // Only events of type 2 open the coupon dialog; other types are ignored here.
        if (event.getType() == 2) {
            CouponDialog c = new CouponDialog();
            c.showCommentDialog(this);
        }
    }

    public void switchHomePage() {
        // Type 0 is posted to every subscriber, including this activity's onHomePageEvent.
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
    }

    public void setPurchase() {
        try {
            // No in-stock rows means there is nothing to report, so no event is sent.
            if (details == null || details.isEmpty()) {
                return;
            }
            //branch
            List<BranchUniversalObject> productList = new ArrayList<BranchUniversalObject>();
            List<DraveTraContentBean> draveTraContentBeans = new ArrayList<DraveTraContentBean>();
            for (CartBean.DetailsBean bean : details) {
                DraveTraContentBean draveTraContentBean = new DraveTraContentBean();
                draveTraContentBean.setId(bean.getSku());
                draveTraContentBean.setItem_price(bean.getGa_price());
                draveTraContentBean.setQuantity(bean.getQuantity());
                draveTraContentBeans.add(draveTraContentBean);
                // One Branch object per in-stock row, with price and quantity parsed from their
                // strings; a parse failure drops into the catch and skips the rest of the method.
                BranchUniversalObject productBuo = new BranchUniversalObject()
                        .setContentMetadata(new ContentMetadata()
                                .setPrice(Double.parseDouble(bean.getGa_price()), CurrencyType.USD)
                                .setProductBrand("dravetra")
                                .setProductName(bean.getName())
                                .setSku(bean.getSku())
                                .setProductVariant(bean.getColor() + "/" + bean.getSize())
                                .setQuantity(Double.parseDouble("" + bean.getQuantity())));
                productList.add(productBuo);
            }
            // The purchase-start event carries the product list but zero revenue and tax.
            setBranchEventCommerce_purchase(this, BRANCH_STANDARD_EVENT.INITIATE_PURCHASE, productList,
                    "",
                    "INITIATE_PURCHASE",
                    Double.parseDouble("0"),
                    Double.parseDouble("0"),
                    0,
                    "");

            Bundle parameterBundle = new Bundle();
            parameterBundle.putString("fb_currency", "USD");
            parameterBundle.putString("fb_content", new Gson().toJson(draveTraContentBeans));
            // The item count and total come from the last setCart. A total of "$45.00" becomes
            // 45.0 once the "$" is removed.
            parameterBundle.putInt("fb_num_items", total_num);
            parameterBundle.putInt("fb_payment_info_available", Integer.parseInt("1"));
            facebookEvents("fb_mobile_initiated_checkout", Double.parseDouble(total_price.replace("$", "")), parameterBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
