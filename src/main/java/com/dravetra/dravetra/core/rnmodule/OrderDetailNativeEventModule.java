/*
 * Exposes order-detail actions to React Native JavaScript and hands each call to the order detail
 * screen when that screen is the current activity. Every call that touches the screen first checks
 * that getCurrentActivity() is an OrderDetailReactActivity and otherwise does nothing. Apart from
 * changePayMethod, those calls post their work to the UI thread. submitOrder first turns two
 * JavaScript maps into an OrderDetailBean and a ShopifyIdParentBean through the two private
 * converters, which copy only keys that are present and non-null and leave everything else unset.
 * addReview needs no particular screen and starts the review activity from the module's context.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.content.Intent;
import android.os.Bundle;

import com.dravetra.dravetra.core.base.BaseReactJavaModule;
import com.dravetra.dravetra.core.bean.OrderDetailBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * A stateless bridge module: it keeps no fields of its own and works only through the current
 * activity and the inherited context.
 */
public class OrderDetailNativeEventModule extends BaseReactJavaModule {
    public OrderDetailNativeEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KPXORDERDETAILMANAGER";
    }

    /**
     * Forwards the chosen payment method straight to the detail screen on the calling thread.
     * total is passed as its Double string form, so 12.5 becomes "12.5" and 10 becomes "10.0". The
     * callback is handed on unchanged, so the screen, not this module, decides when to answer
     * JavaScript.
     */
    @ReactMethod
    public void changePayMethod(Integer id, String name, Double total, Callback callback) {
        if (getCurrentActivity() instanceof OrderDetailReactActivity) {
            ((OrderDetailReactActivity) getCurrentActivity()).changePayMethod(id, name, total + "", callback);
        }
    }

    /**
     * Asks the user to confirm cancelling orderId. The dialog receives both the order id and the
     * callback, so any reply to JavaScript comes from the screen. When another activity is in
     * front, nothing happens and the callback is not invoked here.
     */
    @ReactMethod
    public void cancelOrder(String orderId, final Callback callback) {
        // React methods run on the native-modules thread rather than the main thread, so showing
        // the dialog is posted to the UI thread.
        if (getCurrentActivity() instanceof OrderDetailReactActivity) {
            ((OrderDetailReactActivity) getCurrentActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((OrderDetailReactActivity) getCurrentActivity()).showForceDialog("Are you sure you want to cancel the order?", orderId, callback);
                }
            });
        }
    }

    /**
     * Hands tracking of orderId to the detail screen on the UI thread. There is no callback, so
     * JavaScript gets no result back from this call.
     */
    @ReactMethod
    public void trackOrder(String orderId) {
        if (getCurrentActivity() instanceof OrderDetailReactActivity) {
            ((OrderDetailReactActivity) getCurrentActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((OrderDetailReactActivity) getCurrentActivity()).trackOrder(orderId);
                }
            });
        }
    }

    /**
     * map1 carries the order detail and map2 the Shopify ids. id is passed through untouched, next
     * to the order id read out of map1.
     */
    @ReactMethod
    public void submitOrder(ReadableMap map1, ReadableMap map2, Integer id) {
        if (getCurrentActivity() instanceof OrderDetailReactActivity) {

            // Both maps are converted here on the calling thread, before posting, so the runnable
            // only captures finished beans. If map1 has no usable id_order, the order id passed to
            // checkOrder is whatever the new bean holds unset.
            final OrderDetailBean orderDetailBean = convertOrderDetail(map1);
            final ShopifyIdParentBean shopifyIdParentBean = convertShopify(map2);

            ((OrderDetailReactActivity) getCurrentActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((OrderDetailReactActivity) getCurrentActivity()).checkOrder(orderDetailBean, shopifyIdParentBean, id, orderDetailBean.getId_order());
                }
            });
        }
    }

    /**
     * Works from any screen because it does not check the current activity. The three JS values
     * are stored as extras under p_id, p_name and p_url, so the receiving activity has to read
     * those exact keys.
     */
    @ReactMethod
    public void addReview(ReadableMap map) {
        String p_id = map.getString("productId");
        String p_name = map.getString("productName");
        String p_url = map.getString("imgUrl");


        Bundle bundle = new Bundle();
        bundle.putString("p_id", p_id);
        bundle.putString("p_name", p_name);
        bundle.putString("p_url", p_url);
        Intent intent = new Intent(mContext, AddReviewActivity.class);
        intent.putExtras(bundle);
        // The module's React context is not an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Builds a ShopifyIdParentBean from the JS map. Its list is set only when "list" is present
     * and non-null, and productSkuList likewise; a missing or null key leaves that field as the
     * new bean had it. Example: {list:[{shopifyProductId:"7"}], productSkuList:null} gives a list
     * of one ShopifyIdBean with only the product id set, and no SKU list.
     */
    private ShopifyIdParentBean convertShopify(ReadableMap readableMap) {

        ShopifyIdParentBean shopifyIdBean = new ShopifyIdParentBean();

        if (readableMap.hasKey("list")) {
            if (!readableMap.isNull("list")) {
                ReadableArray array = readableMap.getArray("list");
                // The list is created before the null check on the array, so a null array still
                // yields an empty list rather than leaving the field unset.
                List<ShopifyIdParentBean.ShopifyIdBean> list = new ArrayList<>();
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        // One ShopifyIdBean is added per array element, even when the element is
                        // null or has none of the four keys. This keeps the native list the same
                        // length and order as the JS array.
                        ShopifyIdParentBean.ShopifyIdBean idBean = new ShopifyIdParentBean.ShopifyIdBean();
                        ReadableMap map = array.getMap(i);
                        if (map != null) {
                            // For each key, hasKey is tested before isNull, and the value is
                            // copied only when both pass; otherwise the field keeps its initial
                            // value.
                            if (map.hasKey("concatResult")) {
                                if (!map.isNull("concatResult")) {
                                    idBean.setConcatResult(map.getString("concatResult"));
                                }
                            }
                        }

                        if (map != null) {
                            if (map.hasKey("shopifyProductId")) {
                                if (!map.isNull("shopifyProductId")) {
                                    idBean.setShopifyProductId(map.getString("shopifyProductId"));
                                }
                            }
                        }

                        if (map != null) {
                            if (map.hasKey("shopifyVariantId")) {
                                if (!map.isNull("shopifyVariantId")) {
                                    idBean.setShopifyVariantId(map.getString("shopifyVariantId"));
                                }
                            }
                        }
                        // productSku is read per item here and also, as a flat list, from
                        // productSkuList below; the two are filled independently.
                        if (map != null) {
                            if (map.hasKey("productSku")) {
                                if (!map.isNull("productSku")) {
                                    idBean.setProductSku(map.getString("productSku"));
                                }
                            }
                        }

                        list.add(idBean);
                    }
                }
                // Set only inside the non-null branch, so an absent "list" key leaves the bean's
                // list untouched.
                shopifyIdBean.setList(list);

            }
        }

        // Elements are read with getString, so the JS array is expected to hold strings, one per
        // SKU, kept in array order.
        if (readableMap.hasKey("productSkuList")) {
            if (!readableMap.isNull("productSkuList")) {
                ReadableArray array = readableMap.getArray("productSkuList");
                List<String> list = new ArrayList<>();
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        list.add(array.getString(i));
                    }
                }
                shopifyIdBean.setProductSkuList(list);
            }
        }

        return shopifyIdBean;
    }


    /**
     * Copies the JS order map into an OrderDetailBean, key by key, with the same rule for every
     * key: skip it when absent or null, so the bean field keeps its initial value. Types differ
     * per key: id_order is read as an int and stored as text, is_payment and show_track stay ints,
     * ga_total_paid is read as a double and stored as text, the PayPal amounts stay doubles, and
     * most other values are read as strings.
     */
    private OrderDetailBean convertOrderDetail(ReadableMap readableMap) {
        OrderDetailBean orderDetailBean = new OrderDetailBean();
        if (readableMap.hasKey("id_order")) {
            if (!readableMap.isNull("id_order")) {
                // The int is turned into decimal text, so 1024 becomes "1024".
                orderDetailBean.setId_order(readableMap.getInt("id_order") + "");
            }
        }
        if (readableMap.hasKey("products")) {
            if (!readableMap.isNull("products")) {
                // As with the SKU list, an empty list is stored when the array itself comes back
                // null.
                List<OrderDetailBean.ProductsBean> lists = new ArrayList<>();
                ReadableArray array = readableMap.getArray("products");
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        // One ProductsBean per element, including null elements, which stay blank,
                        // so the product list matches the JS array in length and order.
                        OrderDetailBean.ProductsBean productsBean = new OrderDetailBean.ProductsBean();
                        ReadableMap map = array.getMap(i);
                        if (map != null) {
                            if (map.hasKey("name")) {
                                if (!map.isNull("name")) {
                                    productsBean.setName(map.getString("name"));
                                }
                            }
                        }
                        if (map != null) {
                            if (map.hasKey("id_product")) {
                                if (!map.isNull("id_product")) {
                                    productsBean.setId_product(map.getString("id_product"));
                                }
                            }
                        }
                        if (map != null) {
                            if (map.hasKey("id_product_attribute")) {
                                if (!map.isNull("id_product_attribute")) {
                                    productsBean.setId_product_attribute(map.getString("id_product_attribute"));
                                }
                            }
                        }
                        // quantity, price and product_stock are read with getString like the text
                        // fields, so JavaScript is expected to send them as strings.
                        if (map != null) {
                            if (map.hasKey("quantity")) {
                                if (!map.isNull("quantity")) {
                                    productsBean.setQuantity(map.getString("quantity"));
                                }
                            }
                        }
                        if (map != null) {
                            if (map.hasKey("sku")) {
                                if (!map.isNull("sku")) {
                                    productsBean.setSku(map.getString("sku"));
                                }
                            }
                        }
                        if (map != null) {
                            if (map.hasKey("price")) {
                                if (!map.isNull("price")) {
                                    productsBean.setPrice(map.getString("price"));
                                }
                            }
                        }
                        if (map != null) {
                            if (map.hasKey("color")) {
                                if (!map.isNull("color")) {
                                    productsBean.setColor(map.getString("color"));
                                }
                            }
                        }
                        if (map != null) {
                            if (map.hasKey("size")) {
                                if (!map.isNull("size")) {
                                    productsBean.setSize(map.getString("size"));
                                }
                            }
                        }
                        if (map != null) {
                            if (map.hasKey("product_stock")) {
                                if (!map.isNull("product_stock")) {
                                    productsBean.setProduct_stock(map.getString("product_stock"));
                                }
                            }
                        }
                        if (map != null) {
                            if (map.hasKey("img_url")) {
                                if (!map.isNull("img_url")) {
                                    productsBean.setImg_url(map.getString("img_url"));
                                }
                            }
                        }

                        lists.add(productsBean);
                    }

                }
                // Attached only when "products" was present and non-null; otherwise the bean's
                // product list is never set.
                orderDetailBean.setProducts(lists);
            }
        }

        if (readableMap.hasKey("is_payment")) {
            if (!readableMap.isNull("is_payment")) {
                // Read with getInt, so a JS number is expected, and it is kept as an int rather
                // than text.
                orderDetailBean.setIs_payment(readableMap.getInt("is_payment"));
            }
        }

        if (readableMap.hasKey("show_track")) {
            if (!readableMap.isNull("show_track")) {
                // Same handling as is_payment: an int flag copied only when present and non-null.
                orderDetailBean.setShow_track(readableMap.getInt("show_track"));
            }
        }

        // Shipping and billing addresses are parsed the same way into separate AddressBean
        // instances, each holding only a name and an address.
        if (readableMap.hasKey("shipping_address")) {
            if (!readableMap.isNull("shipping_address")) {
                OrderDetailBean.AddressBean addressBean = new OrderDetailBean.AddressBean();

                ReadableMap map = readableMap.getMap("shipping_address");
                if (map != null) {
                    if (map.hasKey("name")) {
                        if (!map.isNull("name")) {
                            addressBean.setName(map.getString("name"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("address")) {
                        if (!map.isNull("address")) {
                            addressBean.setAddress(map.getString("address"));
                        }
                    }
                }
                // The AddressBean is attached once the key is non-null, even when the nested map
                // supplies neither field.
                orderDetailBean.setShipping_address(addressBean);
            }

        }

        if (readableMap.hasKey("billing_address")) {
            if (!readableMap.isNull("billing_address")) {
                OrderDetailBean.AddressBean addressBean = new OrderDetailBean.AddressBean();
                ReadableMap map = readableMap.getMap("billing_address");
                if (map != null) {
                    if (map.hasKey("name")) {
                        if (!map.isNull("name")) {
                            addressBean.setName(map.getString("name"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("address")) {
                        if (!map.isNull("address")) {
                            addressBean.setAddress(map.getString("address"));
                        }
                    }
                }
                // The billing bean is a new instance, so changing one address never touches the
                // other.
                orderDetailBean.setBilling_address(addressBean);
            }

        }

        if (readableMap.hasKey("add_date")) {
            if (!readableMap.isNull("add_date")) {
                orderDetailBean.setAdd_date(readableMap.getString("add_date"));
            }
        }

        // The totals are taken as strings from JavaScript and stored as they arrive, unlike
        // ga_total_paid below.
        if (readableMap.hasKey("total_products")) {
            if (!readableMap.isNull("total_products")) {
                orderDetailBean.setTotal_products(readableMap.getString("total_products"));
            }
        }

        if (readableMap.hasKey("total_discounts")) {
            if (!readableMap.isNull("total_discounts")) {
                orderDetailBean.setTotal_discounts(readableMap.getString("total_discounts"));
            }
        }

        if (readableMap.hasKey("total_tax_price")) {
            if (!readableMap.isNull("total_tax_price")) {
                orderDetailBean.setTotal_tax_price(readableMap.getString("total_tax_price"));
            }
        }

        if (readableMap.hasKey("total_shipping")) {
            if (!readableMap.isNull("total_shipping")) {
                orderDetailBean.setTotal_shipping(readableMap.getString("total_shipping"));
            }
        }

        if (readableMap.hasKey("total_paid")) {
            if (!readableMap.isNull("total_paid")) {
                orderDetailBean.setTotal_paid(readableMap.getString("total_paid"));
            }
        }

        if (readableMap.hasKey("ga_total_paid")) {
            if (!readableMap.isNull("ga_total_paid")) {
                // ga_total_paid arrives as a number and is stored as Double text: 19.9 becomes
                // "19.9", and 20 becomes "20.0".
                orderDetailBean.setGa_total_paid(readableMap.getDouble("ga_total_paid") + "");
            }
        }

        // The carrier keeps its id and name as strings; as with the addresses, a bean is attached
        // whenever the key is non-null, even if both fields stay unset.
        if (readableMap.hasKey("carrier")) {
            if (!readableMap.isNull("carrier")) {
                ReadableMap map = readableMap.getMap("carrier");

                OrderDetailBean.CarrierBean carrierBean = new OrderDetailBean.CarrierBean();
                if (map != null) {
                    if (map.hasKey("id_new_carrier")) {
                        if (!map.isNull("id_new_carrier")) {
                            carrierBean.setId_new_carrier(map.getString("id_new_carrier"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("name")) {
                        if (!map.isNull("name")) {
                            carrierBean.setName(map.getString("name"));
                        }
                    }
                }

                orderDetailBean.setCarrier(carrierBean);
            }
        }


        // The PayPal block mixes types: its five amounts are read as doubles and kept numeric,
        // while the email, currency code and address parts are strings.
        if (readableMap.hasKey("paypalData")) {
            if (!readableMap.isNull("paypalData")) {
                ReadableMap map = readableMap.getMap("paypalData");
                OrderDetailBean.PaypalDataBean paypalDataBean = new OrderDetailBean.PaypalDataBean();
                if (map != null) {
                    if (map.hasKey("email")) {
                        if (!map.isNull("email")) {
                            paypalDataBean.setEmail(map.getString("email"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("order_total_price")) {
                        if (!map.isNull("order_total_price")) {
                            paypalDataBean.setOrder_total_price(map.getDouble("order_total_price"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("total_discount_price")) {
                        if (!map.isNull("total_discount_price")) {
                            paypalDataBean.setTotal_discount_price(map.getDouble("total_discount_price"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("total_tax_price")) {
                        if (!map.isNull("total_tax_price")) {
                            // The nested total_tax_price goes to setTotal_tax_priceX, kept apart
                            // from the order-level total_tax_price read earlier as a string.
                            paypalDataBean.setTotal_tax_priceX(map.getDouble("total_tax_price"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("total_shipping_price")) {
                        if (!map.isNull("total_shipping_price")) {
                            paypalDataBean.setTotal_shipping_price(map.getDouble("total_shipping_price"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("subtotal_price")) {
                        if (!map.isNull("subtotal_price")) {
                            paypalDataBean.setSubtotal_price(map.getDouble("subtotal_price"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("currency_code")) {
                        if (!map.isNull("currency_code")) {
                            paypalDataBean.setCurrency_code(map.getString("currency_code"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("address_shipping_name")) {
                        if (!map.isNull("address_shipping_name")) {
                            paypalDataBean.setAddress_shipping_name(map.getString("address_shipping_name"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("address_line_1")) {
                        if (!map.isNull("address_line_1")) {
                            paypalDataBean.setAddress_line_1(map.getString("address_line_1"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("address_line_2")) {
                        if (!map.isNull("address_line_2")) {
                            paypalDataBean.setAddress_line_2(map.getString("address_line_2"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("address_country_code")) {
                        if (!map.isNull("address_country_code")) {
                            paypalDataBean.setAddress_country_code(map.getString("address_country_code"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("address_state")) {
                        if (!map.isNull("address_state")) {
                            paypalDataBean.setAddress_state(map.getString("address_state"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("address_city")) {
                        if (!map.isNull("address_city")) {
                            paypalDataBean.setAddress_city(map.getString("address_city"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("address_postal_code")) {
                        if (!map.isNull("address_postal_code")) {
                            paypalDataBean.setAddress_postal_code(map.getString("address_postal_code"));
                        }
                    }
                }
                if (map != null) {
                    if (map.hasKey("address_phone_number")) {
                        if (!map.isNull("address_phone_number")) {
                            paypalDataBean.setAddress_phone_number(map.getString("address_phone_number"));
                        }
                    }
                }

                // items is read as a single map, not an array, so at most one ItemsBean is built.
                // Its quantity is read as an int, while unit_amount and tax are doubles.
                if (map != null) {
                    if (map.hasKey("items")) {
                        if (!map.isNull("items")) {
                            ReadableMap map1 = map.getMap("items");

                            OrderDetailBean.PaypalDataBean.ItemsBean itemsBean = new OrderDetailBean.PaypalDataBean.ItemsBean();

                            if (map1 != null) {
                                if (map1.hasKey("name")) {
                                    if (!map1.isNull("name")) {
                                        itemsBean.setName(map1.getString("name"));
                                    }
                                }
                            }

                            if (map1 != null) {
                                if (map1.hasKey("quantity")) {
                                    if (!map1.isNull("quantity")) {
                                        itemsBean.setQuantity(map1.getInt("quantity"));
                                    }
                                }
                            }

                            if (map1 != null) {
                                if (map1.hasKey("unit_amount")) {
                                    if (!map1.isNull("unit_amount")) {
                                        itemsBean.setUnit_amount(map1.getDouble("unit_amount"));
                                    }
                                }
                            }
                            if (map1 != null) {
                                if (map1.hasKey("tax")) {
                                    if (!map1.isNull("tax")) {
                                        itemsBean.setTax(map1.getDouble("tax"));
                                    }
                                }
                            }
                            // Set only inside the non-null branch, so without items the
                            // PaypalDataBean's items stay unset.
                            paypalDataBean.setItems(itemsBean);
                        }
                    }
                }

                // Attached whenever paypalData is non-null, even if none of its fields were
                // filled.
                orderDetailBean.setPaypalData(paypalDataBean);
            }
        }

        // Each payment option becomes a PaymentTypeBean with an int id and a string name and image
        // URL, in array order; null elements still add a blank bean.
        if (readableMap.hasKey("payment_type")) {
            if (!readableMap.isNull("payment_type")) {
                List<OrderDetailBean.PaymentTypeBean> beans = new ArrayList<>();
                ReadableArray array = readableMap.getArray("payment_type");
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        OrderDetailBean.PaymentTypeBean paymentTypeBean = new OrderDetailBean.PaymentTypeBean();
                        ReadableMap map = array.getMap(i);
                        if (map != null) {
                            if (map.hasKey("id")) {
                                if (!map.isNull("id")) {
                                    paymentTypeBean.setId(map.getInt("id"));
                                }
                            }
                        }
                        if (map != null) {
                            if (map.hasKey("name")) {
                                if (!map.isNull("name")) {
                                    paymentTypeBean.setName(map.getString("name"));
                                }
                            }
                        }
                        if (map != null) {
                            if (map.hasKey("img_url")) {
                                if (!map.isNull("img_url")) {
                                    paymentTypeBean.setImg_url(map.getString("img_url"));
                                }
                            }
                        }
                        beans.add(paymentTypeBean);
                    }
                }
                // As with products, an empty list is stored when the array comes back null.
                orderDetailBean.setPayment_type(beans);
            }
        }

        if (readableMap.hasKey("country_code")) {
            if (!readableMap.isNull("country_code")) {
                orderDetailBean.setCountry_code(readableMap.getString("country_code"));
            }
        }

        // The bean is returned even when readableMap holds none of the keys, in which case every
        // field keeps its initial value.
        return orderDetailBean;
    }


}
