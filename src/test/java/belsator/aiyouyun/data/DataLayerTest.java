/*
 * Checks UserBeanDao's login flag, AiyouyunApi.addUid and list-entity parsing. setUp logs out
 * before each test, so a user stored by an earlier test does not count as logged in. login stores
 * a fixed user and is also used by AiyouyunCallbackTest to set up its requests. The addUid test
 * runs once without that user and once with it. The entity test parses two replies to show the
 * count fallback and the empty list.
 */
package belsator.aiyouyun.data;

import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.data.bean.ClerkBean;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.ClerkListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The local user store, the identity params of a request, and a list entity. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private UserBeanDao dao;

    /** Logs a user in the way the login screen stores one: a row flagged "1". */
    public static UserBean login() {
        UserBean user = new UserBean();
        // These values come back in the asserts below and in AiyouyunCallbackTest: id "7" as
        // userid, the uuid as it is, and the token under two keys.
        user.setId("7");
        user.setUid("100");
        user.setUuid("u-100-7");
        user.setClerkname("王医生");
        user.setLogin_token("tok-1");
        // The "1" flag is what makes isLogin and getLoginedUser see this row.
        user.setIslogin("1");
        new UserBeanDao(MainApplication.context).insert(user);
        return user;
    }

    @Before
    public void setUp() {
        dao = new UserBeanDao(MainApplication.context);
        dao.logout();
    }

    @Test
    public void userBeanDao_loginAndLogout() {
        assertFalse(dao.isLogin());
        login();
        UserBean logged = dao.getLoginedUser();
        assertNotNull(logged);
        assertEquals("王医生", logged.getClerkname());
        assertEquals("tok-1", logged.getLogin_token());

        dao.logout();
        assertNull(dao.getLoginedUser());
        // the row stays, only its flag is cleared
        assertEquals("0", dao.getUserBeanByKey(UserBeanDao.Columns.id, "7").getIslogin());
    }

    @Test
    public void addUid_refusesWithoutLogin_addsIdentityWithLogin() {
        final AtomicReference<Exception> error = new AtomicReference<>();
        AiyouyunCallback<AiyouyunResultEntity> callback = new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onResponse(boolean isFromCache, AiyouyunResultEntity entity, Request request, Response response) {
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                error.set(e);
            }
        };
        HttpParams params = new HttpParams();
        // Without a logged-in user addUid returns false, reports "not login" through onError and
        // adds nothing.
        assertFalse(AiyouyunApi.addUid(params, callback));
        assertEquals("not login", error.get().getMessage());
        assertTrue(params.urlParamsMap.isEmpty());

        error.set(null);
        login();
        // Set before the call on purpose; the stored user's uid is "100".
        params.put("uid", "200");
        assertTrue(AiyouyunApi.addUid(params, callback));
        assertNull(error.get());
        // a uid already set by the caller stays
        assertEquals("200", params.urlParamsMap.get("uid"));
        // The rest comes from the stored user: the uuid, userid from id "7", and the token under
        // both login_token and token.
        assertEquals("u-100-7", params.urlParamsMap.get("uuid"));
        assertEquals("7", params.urlParamsMap.get("userid"));
        assertEquals("tok-1", params.urlParamsMap.get("login_token"));
        assertEquals("tok-1", params.urlParamsMap.get("token"));
    }

    @Test
    public void listEntity_countFallsBackToTotal_missingListKeepsEmptyList() {
        ClerkListEntity entity = new ClerkListEntity();
        // A count of 0 falls back to total, so the result is 2.
        entity.parse("{\"respCode\":\"0\",\"respMsg\":\"\",\"respResult\":{\"count\":0,\"total\":2,"
                + "\"list\":[{\"id\":\"1\",\"clerkname\":\"李\"},{\"id\":\"2\",\"clerkname\":\"张\"}]}}");
        assertTrue(entity.isSucc());
        assertEquals(2, entity.total);
        assertEquals("张", ((ClerkBean) entity.list.get(1)).getClerkname());

        entity = new ClerkListEntity();
        // With no list key, total still takes the count of 5, and list stays an empty list, not
        // null.
        entity.parse("{\"respCode\":\"0\",\"respMsg\":\"\",\"respResult\":{\"count\":5}}");
        assertEquals(5, entity.total);
        assertNotNull(entity.list);
        assertTrue(entity.list.isEmpty());
    }
}
