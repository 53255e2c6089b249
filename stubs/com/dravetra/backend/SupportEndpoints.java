// Stand-in for the shop's backend API (not to be had): the support part. Answers the calls the support
// screens' presenters reach that no other part answers: a return's voucher (ViewVoucherPresenter.loadAttachment
// -> DataManager.viewAttachment -> Apis_ORS GET /refund/viewAttachment?serviceOrderNo= -> AttachmentResponse:
// carrierName, trackingNo, attachmentVos[{fileUrl}]), from the catalogue's "support" block.
package com.dravetra.backend;

import com.dravetra.backend.StandInServer.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.dravetra.backend.StandInServer.copy;
import static com.dravetra.backend.StandInServer.fail;
import static com.dravetra.backend.StandInServer.ok;

public final class SupportEndpoints {

    private SupportEndpoints() {
    }

    static void register(StandInServer server) {
        JsonObject support = server.catalogue().getAsJsonObject("support");
        server.on(Service.NEW, "GET", "/refund/viewAttachment", r -> {
            for (JsonElement voucher : support.getAsJsonArray("vouchers")) {
                if (voucher.getAsJsonObject().get("serviceOrderNo").getAsString().equals(r.param("serviceOrderNo"))) {
                    return ok(copy(voucher));
                }
            }
            return fail("ORS0404", "No voucher for this return");
        });
    }
}
