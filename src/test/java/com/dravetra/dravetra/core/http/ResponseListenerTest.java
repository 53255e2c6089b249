package com.dravetra.dravetra.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CategoryNewParentBean;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesHttpLoggingInterceptorFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesOkHttpBuilderFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesOkHttpClientFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesRetrofitNewFactory;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data path every screen rests on: HttpModule's Retrofit for the "new" API, an Apis_Java call
 * answered by the stand-in backend, and ResponseListener handing the bean or the failure text on.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseListenerTest {

    private StandInServer server;
    /**
     * Failure messages from every collect call in a test accumulate here in call order, which the
     * index-based assertions at the end rely on.
     */
    private final List<String> failures = new ArrayList<>();
    private final BaseView view = new BaseView() {
        @Override
        public void onFailure(String msg) {
            failures.add(msg);
        }

        @Override
        public void onEmptyPage() {
        }
    };

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Chains the generated providers as injection would: a builder and a logging interceptor make
     * the OkHttp client, which backs the Retrofit that creates the Apis_Java proxy.
     */
    private Apis_Java api() {
        return HttpModule_ProvidesRetrofitNewFactory.providesRetrofitNew(
                HttpModule_ProvidesOkHttpClientFactory.providesOkHttpClient(
                        HttpModule_ProvidesOkHttpBuilderFactory.providesOkHttpBuilder(),
                        HttpModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor()))
                .create(Apis_Java.class);
    }

    /**
     * blockingSubscribe runs the call to completion on the calling thread, so the list is complete
     * when returned; a failed call adds nothing to it and only reaches the view.
     */
    private <M> List<M> collect(Flowable<M> call) {
        List<M> answers = new ArrayList<>();
        call.blockingSubscribe(new ResponseListener<M>(view) {
            @Override
            protected void onResponse(M response) {
                answers.add(response);
            }
        });
        return answers;
    }

    @Test
    public void categoryTreeReachesTheBean() {
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        List<BaseBean_New<CategoryNewParentBean>> answers = collect(api().getCategory(body, ""));

        assertTrue(failures.isEmpty());
        // The first answer holds the decoded tree: its first category and that category's first
        // tab are checked by name.
        BaseBean_New<CategoryNewParentBean> answer = answers.get(0);
        assertTrue(answer.isSuccess());
        assertEquals("Women", answer.getData().getList().get(0).getName());
        assertEquals("Clothing", answer.getData().getList().get(0).getTabList().get(0).getName());
    }

    @Test
    public void failuresReachTheViewAsTheirKind() {
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        // the server fails on this call: HTTP 500
        server.on(StandInServer.Service.NEW, "POST", "/CC2001001", r -> {
            throw new IllegalStateException("size filter store down");
        });
        collect(api().getFilterSize(body, ""));
        // no server behind the address
        server.stop();
        collect(api().getCategory(body, ""));
        // a failure the app raises itself keeps its own message
        collect(Flowable.<String>error(new ServerException("Out of stock")));

        // Matched by position: the throwing handler gives "Http Exception", the stopped server
        // gives "Connect Exception", and the ServerException keeps its own text.
        assertEquals("Http Exception", failures.get(0));
        assertEquals("Connect Exception", failures.get(1));
        assertEquals("Out of stock", failures.get(2));
    }
}
