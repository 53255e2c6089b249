/*
 * Checks the return label viewers reached from the refund detail screen. The detail's module
 * downloads the label's QR image from the server's NEW service. Only after that download has
 * answered does the test ask for the PNG viewer and expect it to show an image. The PDF viewer is
 * then checked for the refundId extra and for closing from its back button.
 */
package com.dravetra.dravetra.ui.refundDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.ReactPage;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Return label viewers: the refund detail downloads the label's QR code and shows it (PngActivity); the PDF viewer opens. */
@RunWith(RobolectricTestRunner.class)
public class PngActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theDownloadedQrCodeShowsAndThePdfViewerOpens() {
        RefundDetailReactActivity detail = AppRun.<RefundDetailReactActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), RefundDetailReactActivity.class)
                        .putExtra("refundOrderId", "RF1001")).get();
        List<Object> answers = new ArrayList<>();
        // The url is built on the server's NEW base, so the download goes to the test server. The
        // callback's first argument is recorded to show when the download has answered.
        ReactPage.call(detail, "RefundDetailModule", "downLoadRefundQRDetail", JavaOnlyMap.of("refundId", "RF1001",
                "url", server.baseUrl(StandInServer.Service.NEW) + "img/label-RF1001.png"), args -> answers.add(args[0]));
        // Blocks until the download callback fires, so showReturnLabelPng has a stored label to
        // show.
        AppRun.until(() -> !answers.isEmpty());

        JavaOnlyMap label = new JavaOnlyMap();
        label.putString("refundId", "RF1001");
        ReactPage.call(detail, "RefundDetailModule", "showReturnLabelPng", label);
        Intent png = AppRun.nextStarted();
        assertEquals(PngActivity.class.getName(), png.getComponent().getClassName());
        PngActivity viewer = AppRun.<PngActivity>launch(png).get();
        // A non-null drawable shows the PNG viewer loaded the downloaded label into its image
        // view.
        assertNotNull(((ImageView) viewer.findViewById(R.id.iv_png)).getDrawable());

        ReactPage.call(detail, "RefundDetailModule", "showReturnLabelPdf", label);
        Intent pdf = AppRun.nextStarted();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("RF1001", pdf.getStringExtra("refundId"));
        PdfActivity pdfViewer = AppRun.<PdfActivity>launch(pdf).get();
        // The title bar's back button must finish the PDF viewer.
        pdfViewer.findViewById(R.id.top_title_back).performClick();
        assertTrue(pdfViewer.isFinishing());
    }
}
