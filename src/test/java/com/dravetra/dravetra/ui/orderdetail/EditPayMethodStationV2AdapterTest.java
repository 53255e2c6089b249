/*
 * Checks, under Robolectric, that EditPayMethodStationV2Adapter shows one row per payment bean in
 * list order and that its card row takes typed text. The test builds two beans with the payment
 * helper and hosts the adapter in a RecyclerView inside a bare FragmentActivity. It then forces a
 * measure and layout pass so that view holders exist before name reads each row's method label.
 */
package com.dravetra.dravetra.ui.orderdetail;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditPayMethodStationV2AdapterTest {

    @Test
    public void showsThePaymentRowsAndTakesACardNumber() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<SelfPaymentsBean.PaymentsBean> payments = new ArrayList<>();
        payments.add(payment("Credit Card", "Credit Card", "1"));
        payments.add(payment("PayPal", "PayPal", "0"));
        // The cart payment comes from the bean's CREATOR reading a freshly obtained Parcel that
        // has nothing written to it.
        CartInfoBean.PaymentBean cartPayment = CartInfoBean.PaymentBean.CREATOR.createFromParcel(Parcel.obtain());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(new EditPayMethodStationV2Adapter(activity, payments, cartPayment, false, true));
        // Without an explicit measure and layout at 1080 by 1920 pixels the RecyclerView binds no
        // children, and findViewHolderForAdapterPosition would return null for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Rows keep list order: position 0 is the first bean added and position 1 the second.
        assertEquals("Credit Card", name(list, 0));
        assertEquals("PayPal", name(list, 1));
        // Typing a card number into the selected card row must not crash.
        View number = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_number);
        ((EditText) number.findViewById(R.id.tv_number)).setText("4242424242424242");
    }

    /**
     * Builds a payment bean with only its type, display name and check flag set; the first row
     * passes "1" as the flag and the second "0".
     */
    private static SelfPaymentsBean.PaymentsBean payment(String payType, String payName, String checkFlag) {
        SelfPaymentsBean.PaymentsBean payment = new SelfPaymentsBean.PaymentsBean();
        payment.setPayType(payType);
        payment.setPayName(payName);
        payment.setCheckFlag(checkFlag);
        return payment;
    }

    /**
     * Reads the tv_pay_method label of the holder at the given adapter position; this needs a
     * prior layout pass, because a position that was never laid out has no holder.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_pay_method)).getText().toString();
    }
}
