/*
 * Tests how UtilsDataManager hands results on: request() passes a success's data or a failure's
 * message to a ResponseCallBack, and the mark methods report to an AllView. The view lambda
 * appends each mark and payload to two parallel lists, so marks.get(i) belongs with
 * payloads.get(i).
 */
package com.PrineTix.AboveStramer1.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Support;

import com.PrineTix.AboveStramer1.bean.IshowBean;
import com.PrineTix.AboveStramer1.bean.sdk.VersionInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules every screen rests on: BaseResponse unwrapping and the AllView marks. */
@RunWith(RobolectricTestRunner.class)
public class UtilsDataManagerTest {
    private final List<String> marks = new ArrayList<>();
    private final List<Object> payloads = new ArrayList<>();
    private final AllView view = (o, mark) -> {
        marks.add(mark);
        payloads.add(o);
    };

    @Before
    public void resetServer() {
        Support.reset();
    }

    @Test
    public void requestHandsOnTheDataOfASuccessAndTheMessageOfAFailure() {
        List<Object> results = new ArrayList<>();
        // Records data as is and errors with an "error:" prefix, so results shows which path each
        // call took; it serves the two shopLogin calls.
        ResponseCallBack<Object> cb = new ResponseCallBack<Object>() {
            @Override
            public void success(Object data) {
                results.add(data);
            }

            @Override
            public void error(String error) {
                results.add("error:" + error);
            }
        };
        HashMap<String, Object> version = new HashMap<>();
        version.put("device", 2);
        version.put("version", "1.0");
        version.put("app", "bawl");
        UtilsDataManager.getInstance().request(NetDataManager._allrxinternet.versionInfo(version), new ResponseCallBack<VersionInfoBean>() {
            @Override
            public void success(VersionInfoBean data) {
                results.add(data);
            }

            @Override
            public void error(String error) {
                results.add("error:" + error);
            }
        });
        Support.await(() -> results.size() == 1);
        // A successful versionInfo call is unwrapped into a VersionInfoBean with is_show 1.
        assertEquals(1, ((VersionInfoBean) results.get(0)).is_show());

        FormBody wrong = new FormBody.Builder().add("mobile", "13800138000").add("password", "nope").build();
        // The raw Observable cast lets the Object-typed callback take the shopLogin stream; the
        // wrong password comes back through error with the server's message.
        UtilsDataManager.getInstance().request((io.reactivex.Observable) NetDataManager._allrxinternet.shopLogin(wrong), cb);
        Support.await(() -> results.size() == 2);
        assertEquals("error:账号或密码错误", results.get(1));

        Support.set("down", "true");
        UtilsDataManager.getInstance().request((io.reactivex.Observable) NetDataManager._allrxinternet.shopLogin(wrong), cb);
        Support.await(() -> results.size() == 3);
        // With the transport down only the error prefix is checked.
        assertTrue(results.get(2).toString().startsWith("error:"));
    }

    @Test
    public void markMethodsReportStartThenThePayloadUnderTheCallersMark() {
        UtilsDataManager.getInstance().isShow(view, "isShow", new HashMap<>());
        // Two marks are expected: start first, then the caller's own mark with the unwrapped
        // IshowBean as payload.
        Support.await(() -> marks.size() == 2);
        assertEquals(List.of("start", "isShow"), marks);
        assertEquals("1", ((IshowBean) payloads.get(1)).getData().getIs_show());
    }

    @Test
    public void aRefusedCallReportsErrorWithTheServersMessage() {
        UtilsDataManager.getInstance().user_info(view, "user_info", "no-such-token");
        Support.await(() -> marks.size() == 2);
        assertEquals("error", marks.get(1));
        // A refused call reports the mark error and passes the server's message as the payload,
        // not the caller's mark.
        assertEquals("登录已失效,请重新登录", payloads.get(1));
    }

    @Test
    public void aTransportFailureReportsTokenLose() {
        Support.set("down", "true");
        UtilsDataManager.getInstance().user_info(view, "user_info", "token-1001");
        Support.await(() -> marks.size() == 2);
        // A transport failure is told apart from a refusal by the token_lose mark.
        assertEquals("token_lose", marks.get(1));
    }
}
