package com.dravetra.dravetra.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.AddressBeanNew;
import com.dravetra.dravetra.core.bean.LoginNewResponse;
import com.dravetra.dravetra.core.bean.MessageCountBean;
import com.dravetra.dravetra.core.bean.MessageListBean;
import com.dravetra.dravetra.core.bean.SignUpResponse;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesHttpLoggingInterceptorFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesOkHttpBuilderFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesOkHttpClientFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesRetrofitFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesRetrofitNewFactory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account jobs' requests as the app's Retrofit interfaces send them (HttpModule's clients, the
 * request keys DataManager uses), answered by the stand-in backend and read into the app's beans.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountApisTest {

    private StandInServer server;
    private Apis_UFS ufs;
    private Apis_Java java;
    private Apis old;

    @Before
    public void setUp() {
        server = StandInServer.start();
        OkHttpClient client = HttpModule_ProvidesOkHttpClientFactory.providesOkHttpClient(
                HttpModule_ProvidesOkHttpBuilderFactory.providesOkHttpBuilder(),
                HttpModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor());
        ufs = HttpModule_ProvidesRetrofitNewFactory.providesRetrofitNew(client).create(Apis_UFS.class);
        java = HttpModule_ProvidesRetrofitNewFactory.providesRetrofitNew(client).create(Apis_Java.class);
        old = HttpModule_ProvidesRetrofitFactory.providesRetrofit(client).create(Apis.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RequestBody json(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    @Test
    public void signUpThenSignInAndTheTokenIsKnownLater() {
        BaseBean_New<SignUpResponse> signUp = ufs.signUpNew(json("email", "grace@example.com", "password", "hopper1",
                "siteCode", "1", "verificationCode", "")).blockingFirst();
        assertTrue(signUp.isSuccess());
        assertFalse(ufs.signUpNew(json("email", "grace@example.com", "password", "other1")).blockingFirst().isSuccess());

        BaseBean_New<LoginNewResponse> wrong = ufs.loginNew(json("source", "1", "account", "grace@example.com",
                "password", "wrong", "verificationCode", "")).blockingFirst();
        assertFalse(wrong.isSuccess());
        BaseBean_New<LoginNewResponse> login = ufs.loginNew(json("source", "1", "account", "grace@example.com",
                "password", "hopper1", "verificationCode", "")).blockingFirst();
        assertTrue(login.isSuccess());
        assertEquals(signUp.getData().getAccessToken(), login.getData().getToken());

        // The old API's account page recognises the same token; without one it refuses.
        Map<String, String> form = new HashMap<>();
        form.put("action", "getAccount");
        form.put("access_token", login.getData().getToken());
        BaseBean<AccountBean> account = old.getAccount(form).blockingFirst();
        assertTrue(account.isSuccess());
        assertEquals("grace", account.getData().getNickname());
        form.put("access_token", "");
        assertFalse(old.getAccount(form).blockingFirst().isSuccess());
    }

    @Test
    public void addressBookKeepsWhatTheAppPosts() {
        String token = ufs.loginNew(json("account", "ada@example.com", "password", "secret1")).blockingFirst().getData().getToken();
        assertFalse(java.saveAddress(json("idCountry", "99", "firstname", "Ada"), token).blockingFirst().isSuccess());
        String id = java.saveAddress(json("token", token, "idCountry", "21", "idState", "5", "city", "Los Angeles",
                "address1", "1 Main St", "postcode", "90001", "firstname", "Ada", "lastname", "Lovelace",
                "phone", "5550100", "isDefault", false), token).blockingFirst().getData();
        List<AddressBeanNew.AddressesBeanNew> list = java.getAddress(token).blockingFirst().getData().getList();
        assertEquals(1, list.size());
        assertEquals(id, list.get(0).getIdAddress());
        assertTrue(list.get(0).isDefault());
        assertTrue(java.deleteAddress(id, token).blockingFirst().getData());
        assertEquals(0, java.getAddress(token).blockingFirst().getData().getList().size());
    }

    @Test
    public void batchReadTakesTheMessageIdsTheScreensSend() {
        LoginNewResponse user = ufs.loginNew(json("account", "ada@example.com", "password", "secret1")).blockingFirst().getData();
        Map<String, Object> query = new HashMap<>();
        query.put("userId", user.getUserId());
        query.put("token", user.getToken());
        query.put("pushType", "1");
        query.put("pageIndex", 1);
        query.put("pageSize", 10);
        MessageListBean notifications = ufs.getMessageList(query).blockingFirst().getData();
        List<Integer> ids = new ArrayList<>();
        for (MessageListBean.ListBean message : notifications.getList()) {
            ids.add(message.getMessageId());
        }
        assertEquals(2, ids.size());

        assertTrue(ufs.batchReadMessage(json("token", user.getToken(), "userId", user.getUserId(), "messages", ids))
                .blockingFirst().isSuccess());
        Map<String, Object> count = new HashMap<>();
        count.put("token", user.getUserId());
        for (MessageCountBean unread : ufs.getUnReadMessageCount(count).blockingFirst().getData()) {
            assertEquals(unread.getMessageType() == 1 ? 0 : 1, unread.getUnreadCount());
        }
    }
}
