/*
 * Runs the app's customer Api classes against the StandIn backend, which is started and logged in
 * to before each test and stopped after it. The calls answer asynchronously: answers land in plain
 * lists, either through a proxy screen that records each callback's name and first argument or
 * through a callback that keeps the entity or the error message, and await polls until a list has
 * reached the expected size. One test adds a customer, then finds it by name, by id and by mobile
 * and checks two error answers; the other pages through a search.
 */
package belsator.aiyouyun.data.request;

import com.lzy.okhttputils.cache.CacheMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.data.abe.CustomerByMobileApi;
import belsator.aiyouyun.data.abe.CustomerCreateApi;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.CustomerParamBean;
import belsator.aiyouyun.data.result.CustomerDetailEntity;
import belsator.aiyouyun.data.result.CustomersEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The API layer against the backend stand-in, through the app's own Api classes: what one adds
 * the others list and detail, a list's paging, and the error answers.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // The login follows start, so every request in a test runs with a logged-in session on the
        // backend just started.
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Records what an Api reports to its screen: the callback's name and its argument. */
    private static EditViewPage screen(final List<Object> calls) {
        // A dynamic proxy stands for any EditViewPage without implementing each callback; every
        // call adds two entries, so one callback means a list of size 2.
        return (EditViewPage) Proxy.newProxyInstance(EditViewPage.class.getClassLoader(), new Class[]{EditViewPage.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                calls.add(method.getName());
                calls.add(args == null ? null : args[0]);
                // Returning null for a boolean method would throw NullPointerException, so boolean
                // methods get true and all others get null.
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            }
        });
    }

    private static void await(final List<?> calls, final int size) throws Exception {
        // StandIn.await reports whether the condition came to hold; the assert turns a timeout
        // into a failure.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // At least, not exactly, so an extra late callback cannot make the wait miss.
                return calls.size() >= size;
            }
        }));
    }

    /** A callback that keeps the answer (the entity, or the error's message). */
    private static <T> AiyouyunCallback<T> keep(final List<Object> out) {
        return new AiyouyunCallback<T>() {
            @Override
            public void onResponse(boolean isFromCache, T o, Request request, Response response) {
                out.add(o);
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // A null exception still adds an entry, so a waiting test gets its answer instead
                // of timing out.
                out.add(e == null ? "error" : e.getMessage());
            }
        };
    }

    private static CustomerParamBean customer(String name, String mobile) {
        CustomerParamBean bean = new CustomerParamBean();
        bean.realname = name;
        bean.mobile = mobile;
        return bean;
    }

    @Test
    public void added_is_listed_detailed_and_found() throws Exception {
        List<Object> calls = new ArrayList<>();
        CustomerParamBean bean = customer("钱芳", "13600000001");
        bean.gender = "2";
        new CustomerCreateApi().req(CacheMode.NET_ONLY, bean, screen(calls));
        // Two entries mean one callback: its name, then its argument.
        await(calls, 2);
        assertEquals("onReqCreateSucc", calls.get(0));

        List<Object> list = new ArrayList<>();
        // Page 1 of 20 rows, searched by the name just added; a total of 1 shows only this
        // customer matches.
        AiyouyunApi.customers(CacheMode.NET_ONLY, "钱芳", "1", "20", BackendApiTest.<CustomersEntity>keep(list));
        await(list, 1);
        CustomersEntity found = (CustomersEntity) list.get(0);
        assertEquals(1, found.total);
        CustomerBean row = (CustomerBean) found.list.get(0);
        assertEquals("13600000001", row.mobile);

        List<Object> detail = new ArrayList<>();
        AiyouyunApi.customerDetail(CacheMode.NET_ONLY, row.id, BackendApiTest.<CustomerDetailEntity>keep(detail));
        await(detail, 1);
        assertEquals("钱芳", ((CustomerDetailEntity) detail.get(0)).bean.realname);
        assertEquals("2", ((CustomerDetailEntity) detail.get(0)).bean.getGender());

        calls.clear();
        // The lookup by mobile reports through the screen, so its entity is the second entry after
        // the callback name.
        new CustomerByMobileApi().req(CacheMode.NET_ONLY, "13600000001", screen(calls));
        await(calls, 2);
        assertEquals(row.id, ((CustomerDetailEntity) calls.get(1)).bean.id);

        // errors: an unknown id, a missing required param
        detail.clear();
        AiyouyunApi.customerDetail(CacheMode.NET_ONLY, "999999", BackendApiTest.<CustomerDetailEntity>keep(detail));
        await(detail, 1);
        // An unknown id reaches onError, and the backend's message arrives as the exception's
        // message.
        assertEquals("记录不存在", detail.get(0));
        calls.clear();
        // An empty mobile makes the create call fail with a message naming the missing parameter.
        new CustomerCreateApi().req(CacheMode.NET_ONLY, customer("孙丽", ""), screen(calls));
        await(calls, 2);
        assertEquals("onReqCreateFail", calls.get(0));
        assertEquals("缺少参数 mobile", calls.get(1));
    }

    @Test
    public void list_pages() throws Exception {
        List<Object> added = new ArrayList<>();
        // Five creates go out without waiting between them; waiting for 10 entries waits for all
        // five callbacks.
        for (int i = 1; i <= 5; i++) {
            // Mobiles run from 13600000101 to 13600000105.
            new CustomerCreateApi().req(CacheMode.NET_ONLY, customer("翻页" + i, "1360000010" + i), screen(added));
        }
        await(added, 10);
        List<Object> pages = new ArrayList<>();
        // Pages of 2 over 5 matches: page 1 holds 2 rows, page 3 holds only the fifth, page 4 lies
        // past the end and is empty, and total stays 5 on each.
        AiyouyunApi.customers(CacheMode.NET_ONLY, "翻页", "1", "2", BackendApiTest.<CustomersEntity>keep(pages));
        await(pages, 1);
        AiyouyunApi.customers(CacheMode.NET_ONLY, "翻页", "3", "2", BackendApiTest.<CustomersEntity>keep(pages));
        // Each search waits for its own answer before the next is sent, so the list keeps the
        // pages in request order.
        await(pages, 2);
        AiyouyunApi.customers(CacheMode.NET_ONLY, "翻页", "4", "2", BackendApiTest.<CustomersEntity>keep(pages));
        await(pages, 3);
        int[] rows = new int[3];
        for (int i = 0; i < 3; i++) {
            // Both pages are read through BaseResultEntity, which carries total and list.
            assertEquals(5, ((BaseResultEntity) pages.get(i)).total);
            rows[i] = ((BaseResultEntity) pages.get(i)).list.size();
        }
        assertEquals("[2, 1, 0]", java.util.Arrays.toString(rows));
    }
}
