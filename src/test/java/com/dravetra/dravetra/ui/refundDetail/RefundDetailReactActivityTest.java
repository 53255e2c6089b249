/*
 * Checks the path from a refund result to the refund detail, and that the detail remembers a
 * downloaded QR code. viewDetail on the result page must finish that page and start the detail
 * with the refund id under "refundOrderId". On the detail, checkQRCodeUrlHasDown is called before
 * and after downloadRefundQRDetail. The shared answers list then records the answers in call
 * order.
 */
package com.dravetra.dravetra.ui.refundDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.ReactPage;
import com.dravetra.dravetra.ui.refundResult.RefundResultReactActivity;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Refund result -> refund detail (React): the detail keeps the return label's QR code the page downloads. */
@RunWith(RobolectricTestRunner.class)
public class RefundDetailReactActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Wraps a RefundDetailModule call for refund RF1001. The callback's first argument is appended
     * to answers, so that list keeps the order in which the calls were answered.
     */
    private static void call(RefundDetailReactActivity detail, String method, String url, List<Object> answers) {
        ReactPage.call(detail, "RefundDetailModule", method, JavaOnlyMap.of("refundId", "RF1001", "url", url),
                args -> answers.add(args[0]));
    }

    @Test
    public void theResultsDetailDownloadsTheReturnQrCode() {
        // the result page (opened by RefundApplyModule.returnSuccess with "refundId") views the detail
        RefundResultReactActivity result = AppRun.<RefundResultReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), RefundResultReactActivity.class)
                        .putExtra("refundId", "RF1001")).get();
        JavaOnlyMap view = new JavaOnlyMap();
        view.putString("refundId", "RF1001");
        ReactPage.call(result, "RefundResultModule", "viewDetail", view);
        // viewDetail finishes the result page as it opens the detail.
        assertTrue(result.isFinishing());
        Intent intent = AppRun.nextStarted();
        assertEquals(RefundDetailReactActivity.class.getName(), intent.getComponent().getClassName());
        // The extra changes name here: the result page got "refundId", but the detail receives
        // "refundOrderId".
        assertEquals("RF1001", intent.getStringExtra("refundOrderId"));
        RefundDetailReactActivity detail = AppRun.<RefundDetailReactActivity>launch(intent).get();

        List<Object> answers = new ArrayList<>();
        // The check takes no url, so null is passed.
        call(detail, "checkQRCodeUrlHasDown", null, answers);
        call(detail, "downLoadRefundQRDetail", server.baseUrl(StandInServer.Service.NEW) + "img/label-RF1001.png", answers);
        // Waiting until both the check and the download have answered keeps the later check from
        // racing the download.
        AppRun.until(() -> answers.size() == 2);
        call(detail, "checkQRCodeUrlHasDown", null, answers);
        // The first false is the check before any download. The first true is the download's own
        // answer. The last true shows the detail still knows the label was downloaded.
        assertEquals(List.of(false, true, true), answers);
        // The server's last request shows the download went to the path under the NEW base.
        assertEquals("/img/label-RF1001.png", server.requests().get(server.requests().size() - 1).path);
    }
}
