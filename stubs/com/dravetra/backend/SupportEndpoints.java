// Stand-in for the shop's backend API (not to be had): the support part. Answers the calls the support
// screens' presenters reach that no other part answers: a return's voucher (ViewVoucherPresenter.loadAttachment
// -> DataManager.viewAttachment -> Apis_ORS GET /refund/viewAttachment?serviceOrderNo= -> AttachmentResponse:
// carrierName, trackingNo, attachmentVos[{fileUrl}]), the one the app uploaded (UploadVoucherPresenter.upCerts ->
// POST /refund/upCerts: serviceOrderNo, trackingNo, attachments[{fileUrl}], kept in the store's object "voucher"
// of the service order number), else the catalogue's "support" block; an exchange's return label
// (ExchangeOrderDetailReactPresenter.downloadPdf -> GET /exchange/downloadPdf?aeId=: a one-page PDF naming it).
package com.dravetra.backend;

import com.dravetra.backend.StandInServer.Service;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static com.dravetra.backend.StandInServer.copy;
import static com.dravetra.backend.StandInServer.fail;
import static com.dravetra.backend.StandInServer.ok;

public final class SupportEndpoints {

    private SupportEndpoints() {
    }

    static void register(StandInServer server) {
        JsonObject support = server.catalogue().getAsJsonObject("support");
        server.on(Service.NEW, "GET", "/refund/viewAttachment", r -> {
            JsonObject uploaded = server.store().object("voucher", String.valueOf(r.param("serviceOrderNo")));
            if (uploaded.has("serviceOrderNo")) {
                return ok(copy(uploaded));
            }
            for (JsonElement voucher : support.getAsJsonArray("vouchers")) {
                if (voucher.getAsJsonObject().get("serviceOrderNo").getAsString().equals(r.param("serviceOrderNo"))) {
                    return ok(copy(voucher));
                }
            }
            return fail("ORS0404", "No voucher for this return");
        });
        server.on(Service.NEW, "POST", "/refund/upCerts", r -> {
            String serviceOrderNo = r.param("serviceOrderNo");
            if (serviceOrderNo == null || serviceOrderNo.isEmpty() || r.param("trackingNo") == null || r.param("trackingNo").isEmpty()) {
                return fail("ORS0400", "The return and its tracking number are needed");
            }
            JsonObject voucher = server.store().object("voucher", serviceOrderNo);
            voucher.addProperty("serviceOrderNo", serviceOrderNo);
            voucher.addProperty("carrierName", "");
            voucher.addProperty("trackingNo", r.param("trackingNo"));
            voucher.add("attachmentVos", r.json.has("attachments") ? r.json.get("attachments").deepCopy() : new JsonArray());
            return ok(null);
        });
        server.onFile(Service.NEW, "GET", "/exchange/downloadPdf", "application/pdf",
                r -> r.param("aeId") == null || r.param("aeId").isEmpty() ? null : pdf("Return label for exchange " + r.param("aeId")));
    }

    /** A one-page PDF showing a line of (ASCII) text. */
    private static byte[] pdf(String text) {
        String line = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 14 Tf 72 720 Td (" + line + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
