package com.dravetra.dravetra.ui.refundDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.core.rnmodule.RefundDetailModule;
import com.dravetra.dravetra.core.rnmodule.RefundResultModule;
import com.dravetra.dravetra.ui.refundResult.RefundResultReactActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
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

    private HashMap<String, Object> params(String url, List<Object> answers) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("refundId", "RF1001");
        params.put("url", url);
        params.put("callback", (Callback) args -> answers.add(args[0]));
        return params;
    }

    @Test
    public void theResultsDetailDownloadsTheReturnQrCode() {
        // the result page (opened by RefundApplyModule.returnSuccess with "refundId") views the detail
        RefundResultReactActivity result = AppRun.<RefundResultReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), RefundResultReactActivity.class)
                        .putExtra("refundId", "RF1001")).get();
        JavaOnlyMap view = new JavaOnlyMap();
        view.putString("refundId", "RF1001");
        new RefundResultModule(result).viewDetail(view);
        assertTrue(result.isFinishing());
        Intent intent = AppRun.nextStarted();
        assertEquals(RefundDetailReactActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("RF1001", intent.getStringExtra("refundOrderId"));
        RefundDetailReactActivity detail = AppRun.<RefundDetailReactActivity>launch(intent).get();
        RefundDetailModule module = new RefundDetailModule(detail);

        List<Object> answers = new ArrayList<>();
        module.checkQRCodeUrlHasDown(params(null, answers));
        module.downLoadRefundQRDetail(params(server.baseUrl(StandInServer.Service.NEW) + "img/label-RF1001.png", answers));
        AppRun.until(() -> answers.size() == 2);
        module.checkQRCodeUrlHasDown(params(null, answers));
        assertEquals(List.of(false, true, true), answers);
        assertEquals("/img/label-RF1001.png", server.requests().get(server.requests().size() - 1).path);
    }
}
